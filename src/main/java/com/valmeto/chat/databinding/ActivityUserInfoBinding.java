/*
 * Gives typed access to the activity_user_info views through final fields, filled once when the
 * view tree is bound. Either inflate overload creates the tree and calls bind on its root. bind
 * looks up twelve children by id under the root, takes layoutParent from the root itself, and
 * builds the instance only if every lookup returns non-null. If any lookup fails, a
 * NullPointerException names the first id in lookup order that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valmeto.chat.R;

/**
 * Every public field is final and non-null once constructed, so callers can use them without null
 * checks.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewDob;

  @NonNull
  public final AppCompatImageView imageviewGender;

  @NonNull
  public final AppCompatImageView imageviewProfile;

  @NonNull
  public final AppCompatImageView imageviewUser;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * Refers to the root view, the same object getRoot() returns; no child lookup produces it.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final AppCompatTextView textviewBlockContact;

  @NonNull
  public final AppCompatTextView textviewDob;

  @NonNull
  public final AppCompatTextView textviewGender;

  @NonNull
  public final AppCompatTextView textviewName;

  @NonNull
  public final AppCompatTextView textviewUnblockContact;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Only bind calls this constructor, after every lookup has returned a view.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageviewDob, @NonNull AppCompatImageView imageviewGender,
      @NonNull AppCompatImageView imageviewProfile, @NonNull AppCompatImageView imageviewUser,
      @NonNull AppBarLayout layoutAppBar, @NonNull LinearLayout layoutName,
      @NonNull ConstraintLayout layoutParent, @NonNull AppCompatTextView textviewBlockContact,
      @NonNull AppCompatTextView textviewDob, @NonNull AppCompatTextView textviewGender,
      @NonNull AppCompatTextView textviewName, @NonNull AppCompatTextView textviewUnblockContact,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.imageviewDob = imageviewDob;
    this.imageviewGender = imageviewGender;
    this.imageviewProfile = imageviewProfile;
    this.imageviewUser = imageviewUser;
    this.layoutAppBar = layoutAppBar;
    this.layoutName = layoutName;
    this.layoutParent = layoutParent;
    this.textviewBlockContact = textviewBlockContact;
    this.textviewDob = textviewDob;
    this.textviewGender = textviewGender;
    this.textviewName = textviewName;
    this.textviewUnblockContact = textviewUnblockContact;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root keeps no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the inflated root, which bind needs;
    // with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Leaving this block by break skips the return, so control only reaches the error code when a
    // lookup returned null.
    missingId: {
      id = R.id.imageview_dob;
      // A lookup also succeeds if the id sits on rootView itself, since findViewById checks the
      // view it is called on before its descendants.
      AppCompatImageView imageviewDob = rootView.findViewById(id);
      if (imageviewDob == null) {
        break missingId;
      }

      id = R.id.imageview_gender;
      AppCompatImageView imageviewGender = rootView.findViewById(id);
      if (imageviewGender == null) {
        break missingId;
      }

      id = R.id.imageview_profile;
      AppCompatImageView imageviewProfile = rootView.findViewById(id);
      if (imageviewProfile == null) {
        break missingId;
      }

      id = R.id.imageview_user;
      AppCompatImageView imageviewUser = rootView.findViewById(id);
      if (imageviewUser == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      AppBarLayout layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      // Cast without an id lookup. If the root is not a ConstraintLayout, ClassCastException is
      // thrown here rather than the missing-view error.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.textview_block_contact;
      AppCompatTextView textviewBlockContact = rootView.findViewById(id);
      if (textviewBlockContact == null) {
        break missingId;
      }

      id = R.id.textview_dob;
      AppCompatTextView textviewDob = rootView.findViewById(id);
      if (textviewDob == null) {
        break missingId;
      }

      id = R.id.textview_gender;
      AppCompatTextView textviewGender = rootView.findViewById(id);
      if (textviewGender == null) {
        break missingId;
      }

      id = R.id.textview_name;
      AppCompatTextView textviewName = rootView.findViewById(id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_unblock_contact;
      AppCompatTextView textviewUnblockContact = rootView.findViewById(id);
      if (textviewUnblockContact == null) {
        break missingId;
      }

      // This is the last lookup, so its id is reported only when all earlier views were found.
      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((ConstraintLayout) rootView, imageviewDob, imageviewGender,
          imageviewProfile, imageviewUser, layoutAppBar, layoutName, layoutParent,
          textviewBlockContact, textviewDob, textviewGender, textviewName, textviewUnblockContact,
          toolBar);
    }
    // id holds the value assigned just before the failed lookup. For example, if textview_dob is
    // absent, the message names R.id.textview_dob's resource even when later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
