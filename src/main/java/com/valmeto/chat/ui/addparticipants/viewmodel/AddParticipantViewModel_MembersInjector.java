/*
 * Fills the AddParticipantRepo field of an AddParticipantViewModel from a Provider. create wraps a
 * provider in an injector; injectMembers asks it for one repo and hands that to the static
 * injectMAddParticipantRepo, which writes the field.
 */
package com.valmeto.chat.ui.addparticipants.viewmodel;

import com.valmeto.chat.ui.addparticipants.repository.AddParticipantRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddParticipantViewModel_MembersInjector implements MembersInjector<AddParticipantViewModel> {
  private final Provider<AddParticipantRepo> mAddParticipantRepoProvider;

  public AddParticipantViewModel_MembersInjector(
      Provider<AddParticipantRepo> mAddParticipantRepoProvider) {
    this.mAddParticipantRepoProvider = mAddParticipantRepoProvider;
  }

  public static MembersInjector<AddParticipantViewModel> create(
      Provider<AddParticipantRepo> mAddParticipantRepoProvider) {
    return new AddParticipantViewModel_MembersInjector(mAddParticipantRepoProvider);
  }

  /**
   * Calls get() once per injection. Whether view models share one AddParticipantRepo depends on
   * how that binding is scoped.
   */
  @Override
  public void injectMembers(AddParticipantViewModel instance) {
    injectMAddParticipantRepo(instance, mAddParticipantRepoProvider.get());
  }

  public static void injectMAddParticipantRepo(AddParticipantViewModel instance,
      AddParticipantRepo mAddParticipantRepo) {
    // A direct field write, not a setter, so the field must be visible from this package.
    instance.mAddParticipantRepo = mAddParticipantRepo;
  }
}
