/*
 * Binds the item_deliver_seen_members layout: a RelativeLayout row with a circular image and two
 * text views. inflate builds the view tree and optionally attaches it before delegating to bind.
 * bind finds each required child by id and either returns a complete binding or throws with the
 * name of the first missing id. The root is exposed both through getRoot() and as
 * layoutGroupMembers.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDeliverSeenMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the layout must declare this view with
   * that class for the lookup's cast to succeed.
   */
  @NonNull
  public final CircleImageView imageviewDeliverSeenMember;

  @NonNull
  public final RelativeLayout layoutGroupMembers;

  @NonNull
  public final AppCompatTextView textviewDeliverSeenMember;

  @NonNull
  public final AppCompatTextView textviewDeliverSeenName;

  private ItemDeliverSeenMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageviewDeliverSeenMember,
      @NonNull RelativeLayout layoutGroupMembers,
      @NonNull AppCompatTextView textviewDeliverSeenMember,
      @NonNull AppCompatTextView textviewDeliverSeenName) {
    this.rootView = rootView;
    this.imageviewDeliverSeenMember = imageviewDeliverSeenMember;
    this.layoutGroupMembers = layoutGroupMembers;
    this.textviewDeliverSeenMember = textviewDeliverSeenMember;
    this.textviewDeliverSeenName = textviewDeliverSeenName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliverSeenMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so no layout params are generated from the root
    // element's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliverSeenMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params; attaching happens manually
    // below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_deliver_seen_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliverSeenMembersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview_deliver_seen_member;
      CircleImageView imageviewDeliverSeenMember = rootView.findViewById(id);
      if (imageviewDeliverSeenMember == null) {
        break missingId;
      }

      // Taken straight from the root by cast. It runs after the image lookup, so a missing image
      // is reported before a root of the wrong type throws ClassCastException.
      RelativeLayout layoutGroupMembers = (RelativeLayout) rootView;

      id = R.id.textview_deliver_seen_member;
      AppCompatTextView textviewDeliverSeenMember = rootView.findViewById(id);
      if (textviewDeliverSeenMember == null) {
        break missingId;
      }

      id = R.id.textview_deliver_seen_name;
      AppCompatTextView textviewDeliverSeenName = rootView.findViewById(id);
      if (textviewDeliverSeenName == null) {
        break missingId;
      }

      // rootView and layoutGroupMembers receive the same object, cast twice to RelativeLayout.
      return new ItemDeliverSeenMembersBinding((RelativeLayout) rootView,
          imageviewDeliverSeenMember, layoutGroupMembers, textviewDeliverSeenMember,
          textviewDeliverSeenName);
    }
    // id holds whichever of the three lookups failed, and getResourceName turns it into the
    // readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
