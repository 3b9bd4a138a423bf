package com.valmeto.chat.ui.addparticipants.repository;

import com.valmeto.chat.apiservice.RenbeLixChatApiCall;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AddParticipantRepo.apiInterface after the repo is constructed.
 */
public final class AddParticipantRepo_MembersInjector implements MembersInjector<AddParticipantRepo> {
  private final Provider<RenbeLixChatApiCall> apiInterfaceProvider;

  public AddParticipantRepo_MembersInjector(Provider<RenbeLixChatApiCall> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<AddParticipantRepo> create(
      Provider<RenbeLixChatApiCall> apiInterfaceProvider) {
    return new AddParticipantRepo_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(AddParticipantRepo instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  public static void injectApiInterface(AddParticipantRepo instance,
      RenbeLixChatApiCall apiInterface) {
    // Plain assignment; the lateinit field is public on the JVM, so this class can write it.
    instance.apiInterface = apiInterface;
  }
}
