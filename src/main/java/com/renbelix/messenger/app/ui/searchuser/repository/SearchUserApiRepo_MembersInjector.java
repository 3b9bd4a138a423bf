/*
 * Fills SearchUserApiRepo.apiInterface with a RenbeLixApiCall after the repository exists.
 * injectMembers pulls one value from the stored Provider and passes it to injectApiInterface,
 * which does the assignment.
 */
package com.renbelix.messenger.app.ui.searchuser.repository;

import com.renbelix.messenger.app.apiservice.RenbeLixApiCall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserApiRepo_MembersInjector implements MembersInjector<SearchUserApiRepo> {
  private final Provider<RenbeLixApiCall> apiInterfaceProvider;

  public SearchUserApiRepo_MembersInjector(Provider<RenbeLixApiCall> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<SearchUserApiRepo> create(
      Provider<RenbeLixApiCall> apiInterfaceProvider) {
    return new SearchUserApiRepo_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(SearchUserApiRepo instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  /**
   * Assigns directly without checks, so a null argument leaves apiInterface null; the field must
   * stay visible to this package for the write to compile.
   */
  public static void injectApiInterface(SearchUserApiRepo instance,
      RenbeLixApiCall apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
