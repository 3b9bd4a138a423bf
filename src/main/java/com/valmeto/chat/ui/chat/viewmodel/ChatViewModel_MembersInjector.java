/*
 * Sets the ChatApiRepo field of a ChatViewModel from a Dagger provider. injectMembers takes one
 * repo per call and passes it to the static setter, which can also be used alone.
 */
package com.valmeto.chat.ui.chat.viewmodel;

import com.valmeto.chat.ui.chat.repository.ChatApiRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  private final Provider<ChatApiRepo> chatApiRepoProvider;

  public ChatViewModel_MembersInjector(Provider<ChatApiRepo> chatApiRepoProvider) {
    this.chatApiRepoProvider = chatApiRepoProvider;
  }

  public static MembersInjector<ChatViewModel> create(Provider<ChatApiRepo> chatApiRepoProvider) {
    return new ChatViewModel_MembersInjector(chatApiRepoProvider);
  }

  @Override
  public void injectMembers(ChatViewModel instance) {
    injectChatApiRepo(instance, chatApiRepoProvider.get());
  }

  /**
   * A plain field assignment with no null check; calling it again replaces the earlier repo.
   */
  public static void injectChatApiRepo(ChatViewModel instance, ChatApiRepo chatApiRepo) {
    instance.chatApiRepo = chatApiRepo;
  }
}
