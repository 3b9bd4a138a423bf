/*
 * Sets HomeViewModel.homeApiRepo on an already constructed view model: injectMembers takes a
 * HomeApiRepo from the provider and hands it to the static injectHomeApiRepo for a plain field
 * assignment.
 */
package com.renbelix.messenger.app.ui.home.viewmodel;

import com.renbelix.messenger.app.ui.home.repository.HomeApiRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<HomeApiRepo> homeApiRepoProvider;

  public HomeViewModel_MembersInjector(Provider<HomeApiRepo> homeApiRepoProvider) {
    this.homeApiRepoProvider = homeApiRepoProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<HomeApiRepo> homeApiRepoProvider) {
    return new HomeViewModel_MembersInjector(homeApiRepoProvider);
  }


  @Override
  public void injectMembers(HomeViewModel instance) {
    // The provider is asked on every injection, so each view model gets whatever instance the
    // graph's HomeApiRepo binding returns.
    injectHomeApiRepo(instance, homeApiRepoProvider.get());
  }

  public static void injectHomeApiRepo(HomeViewModel instance, HomeApiRepo homeApiRepo) {
    instance.homeApiRepo = homeApiRepo;
  }
}
