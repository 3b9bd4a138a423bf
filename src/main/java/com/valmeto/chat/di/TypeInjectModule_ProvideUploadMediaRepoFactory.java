/*
 * Adapts TypeInjectModule's provideUploadMediaRepo to Dagger's Factory interface. get calls the
 * stored module on each request. The static proxy, used by DaggerAppComponent when injecting
 * UploadMediaViewModel, calls the module it is given directly.
 */
package com.valmeto.chat.di;

import com.valmeto.chat.common.repository.UploadMediaApiRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TypeInjectModule_ProvideUploadMediaRepoFactory implements Factory<UploadMediaApiRepo> {
  private final TypeInjectModule module;

  public TypeInjectModule_ProvideUploadMediaRepoFactory(TypeInjectModule module) {
    this.module = module;
  }

  @Override
  public UploadMediaApiRepo get() {
    // The result is not cached, so each get may yield whatever the module returns at that moment.
    // A null throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUploadMediaRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TypeInjectModule_ProvideUploadMediaRepoFactory create(TypeInjectModule module) {
    return new TypeInjectModule_ProvideUploadMediaRepoFactory(module);
  }

  public static UploadMediaApiRepo proxyProvideUploadMediaRepo(TypeInjectModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUploadMediaRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
