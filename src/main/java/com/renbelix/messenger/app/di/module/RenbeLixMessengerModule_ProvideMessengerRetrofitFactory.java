/*
 * Lets Dagger obtain a Retrofit from RenbeLixMessengerModule.provideMessengerRetrofit, either
 * through an instance made by create() or through the static proxyProvideMessengerRetrofit for a
 * caller holding the module.
 */
package com.renbelix.messenger.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies Retrofit from RenbeLixMessengerModule.provideMessengerRetrofit and calls the module on
 * each get(). No instance is kept here.
 */
public final class RenbeLixMessengerModule_ProvideMessengerRetrofitFactory
    implements Factory<Retrofit> {
  /**
   * The module is the only state, so the module itself decides whether repeated calls share one
   * Retrofit.
   */
  private final RenbeLixMessengerModule module;

  public RenbeLixMessengerModule_ProvideMessengerRetrofitFactory(RenbeLixMessengerModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // Whichever path is taken, a null Retrofit from the module throws NullPointerException rather
    // than being returned.
    return Preconditions.checkNotNull(
        module.provideMessengerRetrofit(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RenbeLixMessengerModule_ProvideMessengerRetrofitFactory create(
      RenbeLixMessengerModule module) {
    return new RenbeLixMessengerModule_ProvideMessengerRetrofitFactory(module);
  }

  public static Retrofit proxyProvideMessengerRetrofit(RenbeLixMessengerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMessengerRetrofit(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
