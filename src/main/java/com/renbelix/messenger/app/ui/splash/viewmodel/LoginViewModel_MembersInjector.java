/*
 * Writes a LoginApiRepo into LoginViewModel.loginApiRepo after the viewmodel is built. The value
 * is read from the Provider passed to the constructor or to create, each time injectMembers runs.
 */
package com.renbelix.messenger.app.ui.splash.viewmodel;

import com.renbelix.messenger.app.ui.splash.repository.LoginApiRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<LoginApiRepo> loginApiRepoProvider;

  public LoginViewModel_MembersInjector(Provider<LoginApiRepo> loginApiRepoProvider) {
    this.loginApiRepoProvider = loginApiRepoProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<LoginApiRepo> loginApiRepoProvider) {
    return new LoginViewModel_MembersInjector(loginApiRepoProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    injectLoginApiRepo(instance, loginApiRepoProvider.get());
  }

  /**
   * Usable without a Provider; it overwrites the field, and a null argument is stored as is.
   */
  public static void injectLoginApiRepo(LoginViewModel instance, LoginApiRepo loginApiRepo) {
    instance.loginApiRepo = loginApiRepo;
  }
}
