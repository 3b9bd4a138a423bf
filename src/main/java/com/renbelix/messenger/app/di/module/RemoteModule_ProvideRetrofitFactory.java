/*
 * Adapts RemoteModule to Dagger's Factory. The held module is asked for Retrofit on every get,
 * while proxyProvideRetrofit makes the same call on whatever module the caller passes, with no
 * factory object needed.
 */
package com.renbelix.messenger.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit from RemoteModule.provideRetrofit. Nothing is cached, so each get() invokes
 * the module.
 */
public final class RemoteModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RemoteModule module;

  public RemoteModule_ProvideRetrofitFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // A null from provideRetrofit fails here as a NullPointerException carrying this message, so
    // no dependant ever receives null.
    return Preconditions.checkNotNull(
        module.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteModule_ProvideRetrofitFactory create(RemoteModule module) {
    return new RemoteModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit proxyProvideRetrofit(RemoteModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
