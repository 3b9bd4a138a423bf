/*
 * Produces the upload ApiCall by asking retrofitProvider for a Retrofit and giving it to the held
 * NoAuthModule's provideTestApi. proxyProvideTestApi performs the same step with a module and
 * Retrofit the caller already has.
 */
package com.valmeto.chat.di.module;

import com.valmeto.chat.apiservice.ApiCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ApiCall from NoAuthModule.provideTestApi, asking retrofitProvider again on each get. The
 * component caches the result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoAuthModule_ProvideTestApiFactory implements Factory<ApiCall> {
  private final NoAuthModule module;

  // Consulted only when get runs, never at construction.
  private final Provider<Retrofit> retrofitProvider;

  public NoAuthModule_ProvideTestApiFactory(NoAuthModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiCall get() {
    // The provider is called before the module. A null ApiCall from provideTestApi raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTestApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoAuthModule_ProvideTestApiFactory create(
      NoAuthModule module, Provider<Retrofit> retrofitProvider) {
    return new NoAuthModule_ProvideTestApiFactory(module, retrofitProvider);
  }

  public static ApiCall proxyProvideTestApi(NoAuthModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideTestApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
