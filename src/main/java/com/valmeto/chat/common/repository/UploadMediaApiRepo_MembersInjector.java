/*
 * Performs post-construction injection for UploadMediaApiRepo. A Provider of ApiCall is kept from
 * create or the constructor, and injectMembers fetches one value from it per call and stores it
 * through injectApiInterface.
 */
package com.valmeto.chat.common.repository;

import com.valmeto.chat.apiservice.ApiCall;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets UploadMediaApiRepo.apiInterface, typed ApiCall rather than RenbeLixApiCall, after the repo
 * is constructed.
 */
public final class UploadMediaApiRepo_MembersInjector implements MembersInjector<UploadMediaApiRepo> {
  private final Provider<ApiCall> apiInterfaceProvider;

  public UploadMediaApiRepo_MembersInjector(Provider<ApiCall> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<UploadMediaApiRepo> create(
      Provider<ApiCall> apiInterfaceProvider) {
    return new UploadMediaApiRepo_MembersInjector(apiInterfaceProvider);
  }

  @Override
  public void injectMembers(UploadMediaApiRepo instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  /**
   * Can be called directly with an ApiCall already in hand; the assignment replaces any earlier
   * value without checks.
   */
  public static void injectApiInterface(UploadMediaApiRepo instance, ApiCall apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
