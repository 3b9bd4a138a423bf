/*
 * Fills the loginApiRepo field of MessengerViewModel, which is typed MessengerApiRepo, from a
 * Provider of that type held since construction. injectMembers fetches one value and passes it to
 * injectLoginApiRepo.
 */
package com.renbelix.messenger.app.ui.splash.viewmodel;

import com.renbelix.messenger.app.ui.splash.repository.MessengerApiRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessengerViewModel_MembersInjector implements MembersInjector<MessengerViewModel> {
  private final Provider<MessengerApiRepo> loginApiRepoProvider;

  public MessengerViewModel_MembersInjector(
      Provider<MessengerApiRepo> loginApiRepoProvider) {
    this.loginApiRepoProvider = loginApiRepoProvider;
  }

  public static MembersInjector<MessengerViewModel> create(
      Provider<MessengerApiRepo> loginApiRepoProvider) {
    return new MessengerViewModel_MembersInjector(loginApiRepoProvider);
  }

  @Override
  public void injectMembers(MessengerViewModel instance) {
    injectLoginApiRepo(instance, loginApiRepoProvider.get());
  }

  /**
   * Direct field write with no check, so the field must remain reachable from this package, and
   * any previous value is replaced.
   */
  public static void injectLoginApiRepo(MessengerViewModel instance, MessengerApiRepo loginApiRepo) {
    instance.loginApiRepo = loginApiRepo;
  }
}
