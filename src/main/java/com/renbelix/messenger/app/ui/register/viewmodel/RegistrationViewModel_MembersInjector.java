/*
 * Sets the registrationApiRepo field of an already constructed RegistrationViewModel by
 * implementing Dagger's MembersInjector. The constructor or create keeps a Provider, and
 * injectMembers fetches one value from it and hands it to the static setter.
 */
package com.renbelix.messenger.app.ui.register.viewmodel;

import com.renbelix.messenger.app.ui.register.repository.RegistrationApiRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationViewModel_MembersInjector
    implements MembersInjector<RegistrationViewModel> {
  private final Provider<RegistrationApiRepo> registrationApiRepoProvider;

  public RegistrationViewModel_MembersInjector(
      Provider<RegistrationApiRepo> registrationApiRepoProvider) {
    this.registrationApiRepoProvider = registrationApiRepoProvider;
  }

  public static MembersInjector<RegistrationViewModel> create(
      Provider<RegistrationApiRepo> registrationApiRepoProvider) {
    return new RegistrationViewModel_MembersInjector(registrationApiRepoProvider);
  }

  @Override
  public void injectMembers(RegistrationViewModel instance) {
    // Calls get once per injection, so each viewmodel passed in receives whatever the provider
    // yields at that moment.
    injectRegistrationApiRepo(instance, registrationApiRepoProvider.get());
  }

  public static void injectRegistrationApiRepo(RegistrationViewModel instance,
      RegistrationApiRepo registrationApiRepo) {
    instance.registrationApiRepo = registrationApiRepo;
  }
}
