/*
 * Fills the GroupInfoRepo field of a GroupInfoViewModel as its Dagger MembersInjector. The
 * constructor or create keeps the provider. Each injectMembers call takes one repo from it and
 * hands it to the static setter.
 */
package com.valmeto.chat.ui.groupinfo.viewmodel;

import com.valmeto.chat.ui.groupinfo.repository.GroupInfoRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupInfoViewModel_MembersInjector implements MembersInjector<GroupInfoViewModel> {
  private final Provider<GroupInfoRepo> mGroupInfoRepoProvider;

  public GroupInfoViewModel_MembersInjector(Provider<GroupInfoRepo> mGroupInfoRepoProvider) {
    this.mGroupInfoRepoProvider = mGroupInfoRepoProvider;
  }

  public static MembersInjector<GroupInfoViewModel> create(
      Provider<GroupInfoRepo> mGroupInfoRepoProvider) {
    return new GroupInfoViewModel_MembersInjector(mGroupInfoRepoProvider);
  }

  @Override
  public void injectMembers(GroupInfoViewModel instance) {
    injectMGroupInfoRepo(instance, mGroupInfoRepoProvider.get());
  }

  public static void injectMGroupInfoRepo(GroupInfoViewModel instance,
      GroupInfoRepo mGroupInfoRepo) {
    // Writes the field directly, so the view model must expose it to this package. A later call
    // replaces the earlier repo, and a null argument is stored as is.
    instance.mGroupInfoRepo = mGroupInfoRepo;
  }
}
