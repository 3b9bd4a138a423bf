/*
 * Supplies ApiCall to Dagger through RemoteModule.provideTestApi, feeding it the Retrofit that
 * retrofitProvider returns. Injection goes through get(), and proxyProvideTestApi takes an
 * explicit Retrofit for callers that bypass the provider.
 */
package com.renbelix.messenger.app.di.module;

import com.renbelix.messenger.app.apiservice.ApiCall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideTestApiFactory implements Factory<ApiCall> {
 private final RemoteModule module;

 private final Provider<Retrofit> retrofitProvider;

 public RemoteModule_ProvideTestApiFactory(
 RemoteModule module, Provider<Retrofit> retrofitProvider) {
  this.module = module;
  this.retrofitProvider = retrofitProvider;
 }

 @Override
 public ApiCall get() {
  // The Retrofit is fetched before the module runs, so a provider failure surfaces here, and a
  // null ApiCall throws NullPointerException.
  return Preconditions.checkNotNull(
    module.provideTestApi(retrofitProvider.get()),
    "Cannot return null from a non-@Nullable @Provides method");
 }

 public static RemoteModule_ProvideTestApiFactory create(
 RemoteModule module, Provider<Retrofit> retrofitProvider) {
  return new RemoteModule_ProvideTestApiFactory(module, retrofitProvider);
 }

 public static ApiCall proxyProvideTestApi(RemoteModule instance, Retrofit retrofit) {
  return Preconditions.checkNotNull(
    instance.provideTestApi(retrofit),
    "Cannot return null from a non-@Nullable @Provides method");
 }
}
