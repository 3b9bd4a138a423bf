/*
 * Lets Dagger obtain RenbeLixChatApiCall through RenbeLixChatModule.provideRenbeLixApi, with a
 * null check on the result.
 */
package com.valmeto.chat.di.module;

import com.valmeto.chat.apiservice.RenbeLixChatApiCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies RenbeLixChatApiCall from RenbeLixChatModule.provideRenbeLixApi, asking retrofitProvider
 * again on each get. The component caches the result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RenbeLixChatModule_ProvideRenbeLixApiFactory implements Factory<RenbeLixChatApiCall> {
  private final RenbeLixChatModule module;

  // Held as a Provider so that no Retrofit is built until get runs; each get then takes a fresh
  // one from it.
  private final Provider<Retrofit> retrofitProvider;

  public RenbeLixChatModule_ProvideRenbeLixApiFactory(RenbeLixChatModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RenbeLixChatApiCall get() {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRenbeLixApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Only stores its arguments, so making the factory calls neither the module nor the provider.
  public static RenbeLixChatModule_ProvideRenbeLixApiFactory create(
      RenbeLixChatModule module, Provider<Retrofit> retrofitProvider) {
    return new RenbeLixChatModule_ProvideRenbeLixApiFactory(module, retrofitProvider);
  }

  // Calls the module directly with a Retrofit the caller already holds, skipping retrofitProvider
  // but keeping the same null check.
  public static RenbeLixChatApiCall proxyProvideRenbeLixApi(RenbeLixChatModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideRenbeLixApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
