/*
 * Turns TypeInjectModule.provideRegistrationRepo into a Dagger Factory, failing with
 * NullPointerException and a fixed message when the module returns null. get() uses the stored
 * module, and proxyProvideRegistrationRepo accepts a module argument instead, which is how
 * DaggerAppComponent obtains the repository. Each call reaches the module afresh without caching.
 */
package com.renbelix.messenger.app.di;

import com.renbelix.messenger.app.ui.register.repository.RegistrationApiRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypeInjectModule_ProvideRegistrationRepoFactory implements Factory<RegistrationApiRepo> {
  private final TypeInjectModule module;

  public TypeInjectModule_ProvideRegistrationRepoFactory(TypeInjectModule module) {
    this.module = module;
  }

  @Override
  public RegistrationApiRepo get() {
    return Preconditions.checkNotNull(module.provideRegistrationRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TypeInjectModule_ProvideRegistrationRepoFactory create(TypeInjectModule module) {
    return new TypeInjectModule_ProvideRegistrationRepoFactory(module);
  }

  public static RegistrationApiRepo proxyProvideRegistrationRepo(TypeInjectModule instance) {
    return Preconditions.checkNotNull(instance.provideRegistrationRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
