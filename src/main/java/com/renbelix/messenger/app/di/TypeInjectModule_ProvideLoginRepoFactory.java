/*
 * Exposes TypeInjectModule.provideLoginRepo as a Dagger Factory and rejects a null result with
 * NullPointerException. The instance path reads the module stored by create or the constructor,
 * and the static proxyProvideLoginRepo takes the module as an argument. Every call asks the module
 * again and caches nothing.
 */
package com.renbelix.messenger.app.di;

import com.renbelix.messenger.app.ui.splash.repository.LoginApiRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypeInjectModule_ProvideLoginRepoFactory implements Factory<LoginApiRepo> {
  private final TypeInjectModule module;

  public TypeInjectModule_ProvideLoginRepoFactory(TypeInjectModule module) {
    this.module = module;
  }

  @Override
  public LoginApiRepo get() {
    return Preconditions.checkNotNull(module.provideLoginRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TypeInjectModule_ProvideLoginRepoFactory create(TypeInjectModule module) {
    return new TypeInjectModule_ProvideLoginRepoFactory(module);
  }

  public static LoginApiRepo proxyProvideLoginRepo(TypeInjectModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
