/*
 * Builds GifApiCall in two steps: a Retrofit is taken from retrofitProvider, then passed to the
 * held GifModule's provideTestApi. proxyProvideTestApi skips the provider and takes both the
 * module and the Retrofit from the caller.
 */
package com.valmeto.chat.di.module;

import com.valmeto.chat.apiservice.GifApiCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies GifApiCall from GifModule.provideTestApi, asking retrofitProvider again on each get. The
 * component caches the result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GifModule_ProvideTestApiFactory implements Factory<GifApiCall> {
  private final GifModule module;

  // Read only inside get, so a Retrofit is requested per call rather than when the factory is
  // built.
  private final Provider<Retrofit> retrofitProvider;

  public GifModule_ProvideTestApiFactory(GifModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GifApiCall get() {
    // The Retrofit is fetched first. A null GifApiCall from the module then ends in a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTestApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GifModule_ProvideTestApiFactory create(
      GifModule module, Provider<Retrofit> retrofitProvider) {
    return new GifModule_ProvideTestApiFactory(module, retrofitProvider);
  }

  public static GifApiCall proxyProvideTestApi(GifModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTestApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
