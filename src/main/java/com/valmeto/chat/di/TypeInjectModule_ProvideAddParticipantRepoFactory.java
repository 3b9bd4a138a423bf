/*
 * Adapts TypeInjectModule's provideAddParticipantRepo to Dagger's Factory interface. The instance
 * form calls the module on every get. The static proxy, which DaggerAppComponent uses when
 * injecting AddParticipantViewModel, calls a given module without creating a factory.
 */
package com.valmeto.chat.di;

import com.valmeto.chat.ui.addparticipants.repository.AddParticipantRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TypeInjectModule_ProvideAddParticipantRepoFactory implements Factory<AddParticipantRepo> {
  private final TypeInjectModule module;

  public TypeInjectModule_ProvideAddParticipantRepoFactory(TypeInjectModule module) {
    this.module = module;
  }

  @Override
  public AddParticipantRepo get() {
    // Nothing is cached, and a null from the module becomes a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideAddParticipantRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TypeInjectModule_ProvideAddParticipantRepoFactory create(TypeInjectModule module) {
    return new TypeInjectModule_ProvideAddParticipantRepoFactory(module);
  }

  public static AddParticipantRepo proxyProvideAddParticipantRepo(TypeInjectModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddParticipantRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
