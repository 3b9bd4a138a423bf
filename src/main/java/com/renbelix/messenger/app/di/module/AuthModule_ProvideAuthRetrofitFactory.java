/*
 * Supplies Retrofit to Dagger from AuthModule.provideAuthRetrofit, which takes no inputs, so this
 * factory holds only the module.
 */
package com.renbelix.messenger.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AuthModule_ProvideAuthRetrofitFactory implements Factory<Retrofit> {
  private final AuthModule module;

  public AuthModule_ProvideAuthRetrofitFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // Calls the module on each get() with no caching here, and a null return throws
    // NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideAuthRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthModule_ProvideAuthRetrofitFactory create(AuthModule module) {
    return new AuthModule_ProvideAuthRetrofitFactory(module);
  }

  public static Retrofit proxyProvideAuthRetrofit(AuthModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
