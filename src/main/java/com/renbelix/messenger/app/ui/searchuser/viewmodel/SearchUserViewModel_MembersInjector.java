/*
 * Supplies a SearchUserViewModel with its SearchUserApiRepo after construction. The Provider kept
 * at creation is read in injectMembers, and the result is written through injectSearchUserApiRepo.
 */
package com.renbelix.messenger.app.ui.searchuser.viewmodel;

import com.renbelix.messenger.app.ui.searchuser.repository.SearchUserApiRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserViewModel_MembersInjector
    implements MembersInjector<SearchUserViewModel> {
  private final Provider<SearchUserApiRepo> searchUserApiRepoProvider;

  public SearchUserViewModel_MembersInjector(
      Provider<SearchUserApiRepo> searchUserApiRepoProvider) {
    this.searchUserApiRepoProvider = searchUserApiRepoProvider;
  }

  public static MembersInjector<SearchUserViewModel> create(
      Provider<SearchUserApiRepo> searchUserApiRepoProvider) {
    return new SearchUserViewModel_MembersInjector(searchUserApiRepoProvider);
  }

  @Override
  public void injectMembers(SearchUserViewModel instance) {
    injectSearchUserApiRepo(instance, searchUserApiRepoProvider.get());
  }

  /**
   * Static, so code that already holds a SearchUserApiRepo can set the field without going through
   * a Provider; it overwrites any earlier value.
   */
  public static void injectSearchUserApiRepo(SearchUserViewModel instance,
      SearchUserApiRepo searchUserApiRepo) {
    instance.searchUserApiRepo = searchUserApiRepo;
  }
}
