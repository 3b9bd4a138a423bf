/*
 * Fills the apiInterface field of an existing HomeApiRepo with a RenbeLixApiCall: injectMembers
 * fetches one from the provider and passes it to the static injectApiInterface, which assigns the
 * field directly.
 */
package com.renbelix.messenger.app.ui.home.repository;

import com.renbelix.messenger.app.apiservice.RenbeLixApiCall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeApiRepo_MembersInjector implements MembersInjector<HomeApiRepo> {
  private final Provider<RenbeLixApiCall> apiInterfaceProvider;

  public HomeApiRepo_MembersInjector(Provider<RenbeLixApiCall> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<HomeApiRepo> create(Provider<RenbeLixApiCall> apiInterfaceProvider) {
    return new HomeApiRepo_MembersInjector(apiInterfaceProvider);
  }


  @Override
  public void injectMembers(HomeApiRepo instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  public static void injectApiInterface(HomeApiRepo instance, RenbeLixApiCall apiInterface) {
    // A plain field write, so apiInterface must be visible from this package, and any earlier
    // value is overwritten.
    instance.apiInterface = apiInterface;
  }
}
