/*
 * Wraps the group-info screen's inflated layout so callers get its thirteen named child views as
 * typed, non-null fields instead of calling findViewById themselves. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each child by ID, in a fixed
 * order, and builds the instance only when every lookup succeeds. Otherwise it throws and names
 * the first missing ID. The root must be a CoordinatorLayout, and getRoot returns that same
 * object.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valmeto.chat.R;

public final class ActivityGroupInfoBinding implements ViewBinding {
  /**
   * The layout root, held privately and reached through getRoot; unlike the child views it has no
   * public field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is safe to use without a null check, because bind calls the constructor
   * only after all thirteen lookups have returned non-null.
   */
  @NonNull
  public final AppBarLayout appbarGroupInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingGroupInfo;

  @NonNull
  public final AppCompatImageView imageviewGroupDetailsEdit;

  @NonNull
  public final AppCompatImageView imageviewGroupIcon;

  @NonNull
  public final LinearLayout layoutAddParticipants;

  @NonNull
  public final LinearLayout layoutDescGroupInfo;

  @NonNull
  public final RecyclerView rvGroupMembers;

  @NonNull
  public final AppCompatTextView textviewDeleteGroup;

  @NonNull
  public final AppCompatTextView textviewExitGroup;

  @NonNull
  public final AppCompatTextView textviewGroupDescription;

  @NonNull
  public final AppCompatTextView textviewGroupDescriptionInfo;

  @NonNull
  public final Toolbar toolbarGroupName;

  @NonNull
  public final AppCompatTextView tvParticipantCount;

  private ActivityGroupInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarGroupInfo, @NonNull CollapsingToolbarLayout collapsingGroupInfo,
      @NonNull AppCompatImageView imageviewGroupDetailsEdit,
      @NonNull AppCompatImageView imageviewGroupIcon, @NonNull LinearLayout layoutAddParticipants,
      @NonNull LinearLayout layoutDescGroupInfo, @NonNull RecyclerView rvGroupMembers,
      @NonNull AppCompatTextView textviewDeleteGroup, @NonNull AppCompatTextView textviewExitGroup,
      @NonNull AppCompatTextView textviewGroupDescription,
      @NonNull AppCompatTextView textviewGroupDescriptionInfo, @NonNull Toolbar toolbarGroupName,
      @NonNull AppCompatTextView tvParticipantCount) {
    this.rootView = rootView;
    this.appbarGroupInfo = appbarGroupInfo;
    this.collapsingGroupInfo = collapsingGroupInfo;
    this.imageviewGroupDetailsEdit = imageviewGroupDetailsEdit;
    this.imageviewGroupIcon = imageviewGroupIcon;
    this.layoutAddParticipants = layoutAddParticipants;
    this.layoutDescGroupInfo = layoutDescGroupInfo;
    this.rvGroupMembers = rvGroupMembers;
    this.textviewDeleteGroup = textviewDeleteGroup;
    this.textviewExitGroup = textviewExitGroup;
    this.textviewGroupDescription = textviewGroupDescription;
    this.textviewGroupDescriptionInfo = textviewGroupDescriptionInfo;
    this.toolbarGroupName = toolbarGroupName;
    this.tvParticipantCount = tvParticipantCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root has no container to resolve its layout attributes against,
    // and the caller must add the returned tree to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; the parent, when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_group_info, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break below skips the return and falls through to the throw, with id still holding the
    // ID whose lookup failed.
    missingId: {
      // findViewById searches rootView and its descendants. The order of these lookups decides
      // which ID is reported when several are absent: if both appbar_group_info and
      // toolbar_group_name are missing, appbar_group_info is reported.
      id = R.id.appbar_group_info;
      AppBarLayout appbarGroupInfo = rootView.findViewById(id);
      if (appbarGroupInfo == null) {
        break missingId;
      }

      id = R.id.collapsing_group_info;
      CollapsingToolbarLayout collapsingGroupInfo = rootView.findViewById(id);
      if (collapsingGroupInfo == null) {
        break missingId;
      }

      id = R.id.imageview_group_details_edit;
      AppCompatImageView imageviewGroupDetailsEdit = rootView.findViewById(id);
      if (imageviewGroupDetailsEdit == null) {
        break missingId;
      }

      id = R.id.imageview_group_icon;
      AppCompatImageView imageviewGroupIcon = rootView.findViewById(id);
      if (imageviewGroupIcon == null) {
        break missingId;
      }

      id = R.id.layout_add_participants;
      LinearLayout layoutAddParticipants = rootView.findViewById(id);
      if (layoutAddParticipants == null) {
        break missingId;
      }

      id = R.id.layout_desc_group_info;
      LinearLayout layoutDescGroupInfo = rootView.findViewById(id);
      if (layoutDescGroupInfo == null) {
        break missingId;
      }

      id = R.id.rv_group_members;
      RecyclerView rvGroupMembers = rootView.findViewById(id);
      if (rvGroupMembers == null) {
        break missingId;
      }

      id = R.id.textview_delete_group;
      AppCompatTextView textviewDeleteGroup = rootView.findViewById(id);
      if (textviewDeleteGroup == null) {
        break missingId;
      }

      id = R.id.textview_exit_group;
      AppCompatTextView textviewExitGroup = rootView.findViewById(id);
      if (textviewExitGroup == null) {
        break missingId;
      }

      id = R.id.textview_group_description;
      AppCompatTextView textviewGroupDescription = rootView.findViewById(id);
      if (textviewGroupDescription == null) {
        break missingId;
      }

      id = R.id.textview_group_description_info;
      AppCompatTextView textviewGroupDescriptionInfo = rootView.findViewById(id);
      if (textviewGroupDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_group_name;
      Toolbar toolbarGroupName = rootView.findViewById(id);
      if (toolbarGroupName == null) {
        break missingId;
      }

      id = R.id.tv_participant_count;
      AppCompatTextView tvParticipantCount = rootView.findViewById(id);
      if (tvParticipantCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type makes
      // bind throw ClassCastException even when all child views are present.
      return new ActivityGroupInfoBinding((CoordinatorLayout) rootView, appbarGroupInfo,
          collapsingGroupInfo, imageviewGroupDetailsEdit, imageviewGroupIcon, layoutAddParticipants,
          layoutDescGroupInfo, rvGroupMembers, textviewDeleteGroup, textviewExitGroup,
          textviewGroupDescription, textviewGroupDescriptionInfo, toolbarGroupName,
          tvParticipantCount);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
