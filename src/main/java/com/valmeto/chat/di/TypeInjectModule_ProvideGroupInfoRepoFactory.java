/*
 * Adapts TypeInjectModule's provideGroupInfoRepo to Dagger's Factory interface. get calls the
 * stored module each time. The static proxy, which DaggerAppComponent uses when injecting
 * GroupInfoViewModel, calls a given module without building a factory.
 */
package com.valmeto.chat.di;

import com.valmeto.chat.ui.groupinfo.repository.GroupInfoRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TypeInjectModule_ProvideGroupInfoRepoFactory implements Factory<GroupInfoRepo> {
  private final TypeInjectModule module;

  public TypeInjectModule_ProvideGroupInfoRepoFactory(TypeInjectModule module) {
    this.module = module;
  }

  @Override
  public GroupInfoRepo get() {
    // No instance is kept between calls, and a null from the module throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGroupInfoRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TypeInjectModule_ProvideGroupInfoRepoFactory create(TypeInjectModule module) {
    return new TypeInjectModule_ProvideGroupInfoRepoFactory(module);
  }

  public static GroupInfoRepo proxyProvideGroupInfoRepo(TypeInjectModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGroupInfoRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
