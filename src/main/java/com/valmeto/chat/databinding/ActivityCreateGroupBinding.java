/*
 * Gives typed access to the views of the activity_create_group layout: a subject field, a back
 * image, a round group icon, the app bar, a RecyclerView, a button, a text view and a plain view.
 * inflate builds the tree and passes it to bind. bind resolves each id in a fixed order and either
 * returns an instance holding them all or throws, naming the first id that was not found.
 * Construction is private, so every instance comes from bind with all fields set.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCreateGroupBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another
   * class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edittextGroupSubject;

  @NonNull
  public final AppCompatImageView imageviewBack;

  @NonNull
  public final CircleImageView imageviewGroupIcon;

  @NonNull
  public final RelativeLayout layoutAppBar;

  /**
   * The same object as rootView: bind assigns the root itself here, with no id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final RecyclerView rvCreateGroup;

  @NonNull
  public final AppCompatButton textviewNext;

  @NonNull
  public final AppCompatTextView textviewParticipant;

  /**
   * Typed as plain View, so any view class with id view is accepted without a cast failure.
   */
  @NonNull
  public final View view;

  private ActivityCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edittextGroupSubject, @NonNull AppCompatImageView imageviewBack,
      @NonNull CircleImageView imageviewGroupIcon, @NonNull RelativeLayout layoutAppBar,
      @NonNull ConstraintLayout layoutParent, @NonNull RecyclerView rvCreateGroup,
      @NonNull AppCompatButton textviewNext, @NonNull AppCompatTextView textviewParticipant,
      @NonNull View view) {
    this.rootView = rootView;
    this.edittextGroupSubject = edittextGroupSubject;
    this.imageviewBack = imageviewBack;
    this.imageviewGroupIcon = imageviewGroupIcon;
    this.layoutAppBar = layoutAppBar;
    this.layoutParent = layoutParent;
    this.rvCreateGroup = rvCreateGroup;
    this.textviewNext = textviewNext;
    this.textviewParticipant = textviewParticipant;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call, the view given to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when present, only shapes the root's layout
    // params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. If bind then throws, the root
      // remains in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.edittext_group_subject;
      // findViewById is generic, so a view with this id but another class throws
      // ClassCastException at this assignment instead of being reported as missing.
      AppCompatEditText edittextGroupSubject = rootView.findViewById(id);
      if (edittextGroupSubject == null) {
        break missingId;
      }

      id = R.id.imageview_back;
      AppCompatImageView imageviewBack = rootView.findViewById(id);
      if (imageviewBack == null) {
        break missingId;
      }

      id = R.id.imageview_group_icon;
      CircleImageView imageviewGroupIcon = rootView.findViewById(id);
      if (imageviewGroupIcon == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      RelativeLayout layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }

      // No id is assigned here, because the parent layout is the root itself and this step cannot
      // break.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.rv_create_group;
      RecyclerView rvCreateGroup = rootView.findViewById(id);
      if (rvCreateGroup == null) {
        break missingId;
      }

      id = R.id.textview_next;
      AppCompatButton textviewNext = rootView.findViewById(id);
      if (textviewNext == null) {
        break missingId;
      }

      id = R.id.textview_participant;
      AppCompatTextView textviewParticipant = rootView.findViewById(id);
      if (textviewParticipant == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded. rootView and layoutParent end up
      // holding the same object.
      return new ActivityCreateGroupBinding((ConstraintLayout) rootView, edittextGroupSubject,
          imageviewBack, imageviewGroupIcon, layoutAppBar, layoutParent, rvCreateGroup, textviewNext,
          textviewParticipant, view);
    }
    // Reached only through a break. The message uses the qualified name of the failed id, for
    // example "com.valmeto.chat:id/view".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException although nothing was dereferenced. Its message carries the
    // qualified name of the one missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
