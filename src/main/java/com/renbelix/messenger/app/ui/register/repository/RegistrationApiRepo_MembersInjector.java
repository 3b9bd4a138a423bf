/*
 * Injects an ApiCall into the apiInterface field of a RegistrationApiRepo after construction;
 * injectMembers pulls from the provider and delegates to injectApiInterface, which callers can
 * also use with their own ApiCall.
 */
package com.renbelix.messenger.app.ui.register.repository;

import com.renbelix.messenger.app.apiservice.ApiCall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationApiRepo_MembersInjector
    implements MembersInjector<RegistrationApiRepo> {
  private final Provider<ApiCall> apiInterfaceProvider;

  public RegistrationApiRepo_MembersInjector(Provider<ApiCall> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<RegistrationApiRepo> create(
      Provider<ApiCall> apiInterfaceProvider) {
    return new RegistrationApiRepo_MembersInjector(apiInterfaceProvider);
  }


  @Override
  public void injectMembers(RegistrationApiRepo instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  public static void injectApiInterface(RegistrationApiRepo instance, ApiCall apiInterface) {
    // There is no null check here, so a null argument leaves the field null.
    instance.apiInterface = apiInterface;
  }
}
