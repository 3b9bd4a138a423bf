/*
 * Wraps TypeInjectModule.provideMessengerRepo as a Dagger Factory of MessengerApiRepo, throwing
 * NullPointerException if the module returns null. get() uses the module fixed at construction,
 * and proxyProvideMessengerRepo, which DaggerAppComponent calls, takes the module per call.
 * Nothing is cached, so each call reaches the module.
 */
package com.renbelix.messenger.app.di;

import com.renbelix.messenger.app.ui.splash.repository.MessengerApiRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypeInjectModule_ProvideMessengerRepoFactory implements Factory<MessengerApiRepo> {
  private final TypeInjectModule module;

  public TypeInjectModule_ProvideMessengerRepoFactory(TypeInjectModule module) {
    this.module = module;
  }

  @Override
  public MessengerApiRepo get() {
    return Preconditions.checkNotNull(module.provideMessengerRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TypeInjectModule_ProvideMessengerRepoFactory create(TypeInjectModule module) {
    return new TypeInjectModule_ProvideMessengerRepoFactory(module);
  }

  public static MessengerApiRepo proxyProvideMessengerRepo(TypeInjectModule instance) {
    return Preconditions.checkNotNull(instance.provideMessengerRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
