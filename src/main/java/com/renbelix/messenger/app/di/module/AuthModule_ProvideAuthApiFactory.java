/*
 * Supplies AuthApiCall objects to Dagger by passing a Retrofit, fetched from retrofitProvider,
 * into AuthModule.provideAuthApi. get() serves the injection graph, while proxyProvideAuthApi lets
 * a caller that already holds a Retrofit invoke the module directly with the same null check.
 */
package com.renbelix.messenger.app.di.module;

import com.renbelix.messenger.app.apiservice.AuthApiCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthModule_ProvideAuthApiFactory implements Factory<AuthApiCall> {
  private final AuthModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthModule_ProvideAuthApiFactory(
      AuthModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiCall get() {
    // Fetches a Retrofit from the provider on every call, and a null result from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAuthApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideAuthApiFactory create(
      AuthModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthModule_ProvideAuthApiFactory(module, retrofitProvider);
  }

  public static AuthApiCall proxyProvideAuthApi(AuthModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAuthApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
