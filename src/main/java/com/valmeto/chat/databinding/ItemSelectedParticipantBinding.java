/*
 * Keeps typed references to the item_selected_participant layout: a root LinearLayout with a
 * remove icon, a circular image and a name label. The inflate methods build the tree and pass its
 * root to bind, which looks up the three ids and either builds the binding or throws, naming the
 * first id that is absent.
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
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSelectedParticipantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewRemoveContact;

  /**
   * Uses CircleImageView from the de.hdodenhof circleimageview library, so the layout must declare
   * that class under this id, or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView imageviewSelectedContact;

  @NonNull
  public final AppCompatTextView textviewContactName;

  private ItemSelectedParticipantBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageviewRemoveContact,
      @NonNull CircleImageView imageviewSelectedContact,
      @NonNull AppCompatTextView textviewContactName) {
    this.rootView = rootView;
    this.imageviewRemoveContact = imageviewRemoveContact;
    this.imageviewSelectedContact = imageviewSelectedContact;
    this.textviewContactName = textviewContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without attaching; the attach is
    // done below only when requested, and with a null parent and true it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_selected_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedParticipantBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageview_remove_contact;
      AppCompatImageView imageviewRemoveContact = rootView.findViewById(id);
      if (imageviewRemoveContact == null) {
        break missingId;
      }

      id = R.id.imageview_selected_contact;
      // The generic lookup is cast on assignment, so a plain ImageView under this id throws
      // ClassCastException here.
      CircleImageView imageviewSelectedContact = rootView.findViewById(id);
      if (imageviewSelectedContact == null) {
        break missingId;
      }

      id = R.id.textview_contact_name;
      AppCompatTextView textviewContactName = rootView.findViewById(id);
      if (textviewContactName == null) {
        break missingId;
      }

      return new ItemSelectedParticipantBinding((LinearLayout) rootView, imageviewRemoveContact,
          imageviewSelectedContact, textviewContactName);
    }
    // id holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
