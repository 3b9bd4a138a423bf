/*
 * Turns RenbeLixChatModule.provideRenbeLixRetrofit into a Factory around one held module.
 * proxyProvideRenbeLixRetrofit offers the same call for a module supplied by the caller, so
 * callers can choose a factory or a direct call.
 */
package com.valmeto.chat.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Wraps RenbeLixChatModule.provideRenbeLixRetrofit as a Factory. Nothing is cached, so each get
 * builds a new Retrofit and client.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RenbeLixChatModule_ProvideRenbeLixRetrofitFactory implements Factory<Retrofit> {
  private final RenbeLixChatModule module;

  public RenbeLixChatModule_ProvideRenbeLixRetrofitFactory(RenbeLixChatModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // The module's Retrofit is checked so that a null fails right here as a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideRenbeLixRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RenbeLixChatModule_ProvideRenbeLixRetrofitFactory create(RenbeLixChatModule module) {
    return new RenbeLixChatModule_ProvideRenbeLixRetrofitFactory(module);
  }

  // Runs the module call and null check of get on the passed instance, without building a factory.
  public static Retrofit proxyProvideRenbeLixRetrofit(RenbeLixChatModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRenbeLixRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
