/*
 * Bridges Dagger to RenbeLixMessengerModule.provideMessengerApi: get() first pulls a Retrofit from
 * the stored provider, then hands it to the module and rejects a null result. The static create()
 * is how a graph wires the factory, and proxyProvideMessengerApi does the same build with a
 * Retrofit the caller supplies.
 */
package com.renbelix.messenger.app.di.module;

import com.renbelix.messenger.app.apiservice.RenbeLixMessengerApiCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies RenbeLixMessengerApiCall built from the Retrofit that retrofitProvider returns. Which
 * Retrofit that is depends only on the provider handed to create(), not on this class.
 */
public final class RenbeLixMessengerModule_ProvideMessengerApiFactory
    implements Factory<RenbeLixMessengerApiCall> {
  private final RenbeLixMessengerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RenbeLixMessengerModule_ProvideMessengerApiFactory(
      RenbeLixMessengerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RenbeLixMessengerApiCall get() {
    // A null from the module raises NullPointerException carrying the message below, so injection
    // sites never receive null, and nothing is cached here, so each call runs the module again.
    return Preconditions.checkNotNull(
        module.provideMessengerApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RenbeLixMessengerModule_ProvideMessengerApiFactory create(
      RenbeLixMessengerModule module, Provider<Retrofit> retrofitProvider) {
    return new RenbeLixMessengerModule_ProvideMessengerApiFactory(module, retrofitProvider);
  }

  public static RenbeLixMessengerApiCall proxyProvideMessengerApi(
      RenbeLixMessengerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideMessengerApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
