/*
 * Holds one GifModule and forwards to its provideRetrofit, either through get on a factory made by
 * create or through proxyProvideRetrofit on a module the caller supplies.
 */
package com.valmeto.chat.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Wraps GifModule.provideRetrofit as a Factory. Nothing is cached, so each get builds a new
 * Retrofit and client.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GifModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final GifModule module;

  public GifModule_ProvideRetrofitFactory(GifModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // A null from the module stops here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GifModule_ProvideRetrofitFactory create(GifModule module) {
    return new GifModule_ProvideRetrofitFactory(module);
  }

  // Same call and null check as get, run on the given module instead of the held one.
  public static Retrofit proxyProvideRetrofit(GifModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
