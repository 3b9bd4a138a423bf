/*
 * Adapts TypeInjectModule.provideHomeRepo to Dagger's Factory interface and turns a null result
 * into a NullPointerException with a fixed message. get() uses the module bound at construction,
 * and proxyProvideHomeRepo does the same for a module passed per call, which is the path
 * DaggerAppComponent takes; neither caches.
 */
package com.renbelix.messenger.app.di;

import com.renbelix.messenger.app.ui.home.repository.HomeApiRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypeInjectModule_ProvideHomeRepoFactory implements Factory<HomeApiRepo> {
  private final TypeInjectModule module;

  public TypeInjectModule_ProvideHomeRepoFactory(TypeInjectModule module) {
    this.module = module;
  }

  @Override
  public HomeApiRepo get() {
    return Preconditions.checkNotNull(module.provideHomeRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TypeInjectModule_ProvideHomeRepoFactory create(TypeInjectModule module) {
    return new TypeInjectModule_ProvideHomeRepoFactory(module);
  }

  public static HomeApiRepo proxyProvideHomeRepo(TypeInjectModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
