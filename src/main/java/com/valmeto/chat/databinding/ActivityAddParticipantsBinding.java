/*
 * Gives typed access to the views of the activity_add_participants layout: a search field, a back
 * image, the app bar, a progress bar, two RecyclerViews, three text views and a button. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each view by id and
 * either returns one instance holding them all or throws, naming the first id it could not find.
 * The constructor is private, so every instance comes from bind with all fields set and final.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class ActivityAddParticipantsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns. bind casts the view it was given, so a root
   * that is not a ConstraintLayout fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edittextSearchMember;

  @NonNull
  public final AppCompatImageView imageviewBack;

  @NonNull
  public final RelativeLayout layoutAppBar;

  /**
   * The same object as rootView: bind assigns the root itself here instead of looking a child up
   * by id.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvSelectedContact;

  @NonNull
  public final AppCompatTextView textviewCreateGroup;

  @NonNull
  public final AppCompatButton textviewNext;

  @NonNull
  public final AppCompatTextView textviewNoContacts;

  /**
   * Called only from bind, and only after every lookup has returned non-null, so no field ever
   * holds null.
   */
  private ActivityAddParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edittextSearchMember, @NonNull AppCompatImageView imageviewBack,
      @NonNull RelativeLayout layoutAppBar, @NonNull ConstraintLayout layoutParent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvContacts,
      @NonNull RecyclerView rvSelectedContact, @NonNull AppCompatTextView textviewCreateGroup,
      @NonNull AppCompatButton textviewNext, @NonNull AppCompatTextView textviewNoContacts) {
    this.rootView = rootView;
    this.edittextSearchMember = edittextSearchMember;
    this.imageviewBack = imageviewBack;
    this.layoutAppBar = layoutAppBar;
    this.layoutParent = layoutParent;
    this.progressBar = progressBar;
    this.rvContacts = rvContacts;
    this.rvSelectedContact = rvSelectedContact;
    this.textviewCreateGroup = textviewCreateGroup;
    this.textviewNext = textviewNext;
    this.textviewNoContacts = textviewNoContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, namely the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityAddParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes and attaches it nowhere.
    // The caller places the result, for example by passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets the inflater build the
    // root's layout params from that parent's type, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_add_participants, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The one-argument overload passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    // If the layout lacks an expected id, bind throws after the root may already have been added
    // to parent, and the root stays there.
    return bind(root);
  }

  @NonNull
  public static ActivityAddParticipantsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      // The first null ends the block, so later ids are never checked. Only one missing view is
      // reported, even when several are absent.
      id = R.id.edittext_search_member;
      // findViewById is generic, so a view with this id but a different class fails with
      // ClassCastException at this assignment rather than reaching the missing-id report.
      AppCompatEditText edittextSearchMember = rootView.findViewById(id);
      if (edittextSearchMember == null) {
        break missingId;
      }

      id = R.id.imageview_back;
      AppCompatImageView imageviewBack = rootView.findViewById(id);
      if (imageviewBack == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      RelativeLayout layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }

      // No lookup and no change to id here. The parent layout is the root itself, and this step
      // cannot break.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.rv_selected_contact;
      RecyclerView rvSelectedContact = rootView.findViewById(id);
      if (rvSelectedContact == null) {
        break missingId;
      }

      id = R.id.textview_create_group;
      AppCompatTextView textviewCreateGroup = rootView.findViewById(id);
      if (textviewCreateGroup == null) {
        break missingId;
      }

      id = R.id.textview_next;
      AppCompatButton textviewNext = rootView.findViewById(id);
      if (textviewNext == null) {
        break missingId;
      }

      id = R.id.textview_no_contacts;
      AppCompatTextView textviewNoContacts = rootView.findViewById(id);
      if (textviewNoContacts == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast a second time for rootView,
      // so rootView and layoutParent hold the same object.
      return new ActivityAddParticipantsBinding((ConstraintLayout) rootView, edittextSearchMember,
          imageviewBack, layoutAppBar, layoutParent, progressBar, rvContacts, rvSelectedContact,
          textviewCreateGroup, textviewNext, textviewNoContacts);
    }
    // Reached only through a break. getResourceName returns the qualified name, for example
    // "com.valmeto.chat:id/rv_contacts", and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although no null was dereferenced. Code that catches it
    // around bind or inflate finds the qualified id name in getMessage().
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
