/*
 * Presents TypeInjectModule.provideSearchUserRepo as a Dagger Factory of SearchUserApiRepo and
 * throws NullPointerException if the module yields null. The instance get() relies on the module
 * captured at construction, and the static proxyProvideSearchUserRepo, used by DaggerAppComponent,
 * takes it per call. No result is remembered between calls.
 */
package com.renbelix.messenger.app.di;

import com.renbelix.messenger.app.ui.searchuser.repository.SearchUserApiRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TypeInjectModule_ProvideSearchUserRepoFactory implements Factory<SearchUserApiRepo> {
  private final TypeInjectModule module;

  public TypeInjectModule_ProvideSearchUserRepoFactory(TypeInjectModule module) {
    this.module = module;
  }

  @Override
  public SearchUserApiRepo get() {
    return Preconditions.checkNotNull(module.provideSearchUserRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TypeInjectModule_ProvideSearchUserRepoFactory create(TypeInjectModule module) {
    return new TypeInjectModule_ProvideSearchUserRepoFactory(module);
  }

  public static SearchUserApiRepo proxyProvideSearchUserRepo(TypeInjectModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchUserRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
