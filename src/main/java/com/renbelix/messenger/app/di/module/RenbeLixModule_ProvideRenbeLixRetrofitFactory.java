/*
 * Feeds Dagger a Retrofit built by RenbeLixModule.provideRenbeLixRetrofit, which needs no
 * dependencies, so the factory holds just the module; create() wires it and
 * proxyProvideRenbeLixRetrofit calls the module directly.
 */
package com.renbelix.messenger.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit from RenbeLixModule.provideRenbeLixRetrofit. Nothing is cached, so each get()
 * invokes the module.
 */
public final class RenbeLixModule_ProvideRenbeLixRetrofitFactory implements Factory<Retrofit> {
  private final RenbeLixModule module;

  public RenbeLixModule_ProvideRenbeLixRetrofitFactory(RenbeLixModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // A null Retrofit from the module triggers NullPointerException with the message below,
    // stopping injection at this point.
    return Preconditions.checkNotNull(
        module.provideRenbeLixRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RenbeLixModule_ProvideRenbeLixRetrofitFactory create(RenbeLixModule module) {
    return new RenbeLixModule_ProvideRenbeLixRetrofitFactory(module);
  }

  public static Retrofit proxyProvideRenbeLixRetrofit(RenbeLixModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRenbeLixRetrofit(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
