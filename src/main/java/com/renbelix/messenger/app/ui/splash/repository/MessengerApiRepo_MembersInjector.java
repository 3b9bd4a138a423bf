/*
 * Sets the single RenbeLixMessengerApiCall dependency of MessengerApiRepo. The constructor or
 * create stores a Provider, and every injectMembers call asks it for one value and passes that
 * value to the static setter.
 */
package com.renbelix.messenger.app.ui.splash.repository;

import com.renbelix.messenger.app.apiservice.RenbeLixMessengerApiCall;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills apiMessengerInterface after construction with the same RenbeLixMessengerApiCall type that
 * LoginApiRepo also receives.
 */
public final class MessengerApiRepo_MembersInjector implements MembersInjector<MessengerApiRepo> {
  private final Provider<RenbeLixMessengerApiCall> apiMessengerInterfaceProvider;

  public MessengerApiRepo_MembersInjector(
      Provider<RenbeLixMessengerApiCall> apiMessengerInterfaceProvider) {
    this.apiMessengerInterfaceProvider = apiMessengerInterfaceProvider;
  }

  public static MembersInjector<MessengerApiRepo> create(
      Provider<RenbeLixMessengerApiCall> apiMessengerInterfaceProvider) {
    return new MessengerApiRepo_MembersInjector(apiMessengerInterfaceProvider);
  }

  @Override
  public void injectMembers(MessengerApiRepo instance) {
    // Nothing is cached here; get runs on each injection, so whether two repositories share one
    // handle depends on how the provider was bound.
    injectApiMessengerInterface(instance, apiMessengerInterfaceProvider.get());
  }

  public static void injectApiMessengerInterface(MessengerApiRepo instance,
      RenbeLixMessengerApiCall apiMessengerInterface) {
    instance.apiMessengerInterface = apiMessengerInterface;
  }
}
