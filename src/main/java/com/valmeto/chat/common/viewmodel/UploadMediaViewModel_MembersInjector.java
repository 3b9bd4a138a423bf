/*
 * Sets the uploadApiRepo field of an UploadMediaViewModel to an UploadMediaApiRepo taken from the
 * Provider held since creation. injectMembers does one get per call and delegates the write to
 * injectUploadApiRepo.
 */
package com.valmeto.chat.common.viewmodel;

import com.valmeto.chat.common.repository.UploadMediaApiRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadMediaViewModel_MembersInjector implements MembersInjector<UploadMediaViewModel> {
  private final Provider<UploadMediaApiRepo> uploadApiRepoProvider;

  public UploadMediaViewModel_MembersInjector(
      Provider<UploadMediaApiRepo> uploadApiRepoProvider) {
    this.uploadApiRepoProvider = uploadApiRepoProvider;
  }

  public static MembersInjector<UploadMediaViewModel> create(
      Provider<UploadMediaApiRepo> uploadApiRepoProvider) {
    return new UploadMediaViewModel_MembersInjector(uploadApiRepoProvider);
  }

  @Override
  public void injectMembers(UploadMediaViewModel instance) {
    // If get throws, the exception propagates out of injectMembers and uploadApiRepo keeps its
    // prior value.
    injectUploadApiRepo(instance, uploadApiRepoProvider.get());
  }

  public static void injectUploadApiRepo(UploadMediaViewModel instance,
      UploadMediaApiRepo uploadApiRepo) {
    instance.uploadApiRepo = uploadApiRepo;
  }
}
