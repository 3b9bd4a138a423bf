/*
 * Connects RenbeLixModule.provideRenbeLixApi to Dagger: the factory stores the module and a
 * Retrofit provider, and get() combines them into a RenbeLixApiCall. proxyProvideRenbeLixApi
 * performs the same call with a given Retrofit, and both paths reject null.
 */
package com.renbelix.messenger.app.di.module;

import com.renbelix.messenger.app.apiservice.RenbeLixApiCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies RenbeLixApiCall from RenbeLixModule.provideRenbeLixApi using the Retrofit from
 * retrofitProvider. Each get() asks the provider again and builds through the module again.
 */
public final class RenbeLixModule_ProvideRenbeLixApiFactory implements Factory<RenbeLixApiCall> {
  private final RenbeLixModule module;

  /**
   * Set at construction and never replaced, so the Retrofit it yields is whatever the graph bound
   * for that provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RenbeLixModule_ProvideRenbeLixApiFactory(
      RenbeLixModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RenbeLixApiCall get() {
    // A null from provideRenbeLixApi throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRenbeLixApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RenbeLixModule_ProvideRenbeLixApiFactory create(
      RenbeLixModule module, Provider<Retrofit> retrofitProvider) {
    return new RenbeLixModule_ProvideRenbeLixApiFactory(module, retrofitProvider);
  }

  public static RenbeLixApiCall proxyProvideRenbeLixApi(RenbeLixModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideRenbeLixApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
