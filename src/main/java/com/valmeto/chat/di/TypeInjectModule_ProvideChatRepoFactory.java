/*
 * Adapts TypeInjectModule's provideChatRepo to Dagger's Factory interface. get asks the stored
 * module on each call. The static proxy, used by DaggerAppComponent when injecting ChatViewModel,
 * does the same for a module passed in.
 */
package com.valmeto.chat.di;

import com.valmeto.chat.ui.chat.repository.ChatApiRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TypeInjectModule_ProvideChatRepoFactory implements Factory<ChatApiRepo> {
  private final TypeInjectModule module;

  public TypeInjectModule_ProvideChatRepoFactory(TypeInjectModule module) {
    this.module = module;
  }

  @Override
  public ChatApiRepo get() {
    // Every call reaches the module again, and a null result throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideChatRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TypeInjectModule_ProvideChatRepoFactory create(TypeInjectModule module) {
    return new TypeInjectModule_ProvideChatRepoFactory(module);
  }

  public static ChatApiRepo proxyProvideChatRepo(TypeInjectModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChatRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
