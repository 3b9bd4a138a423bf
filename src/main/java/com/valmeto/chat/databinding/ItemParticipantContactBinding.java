/*
 * Binds the item_participant_contact layout: a RelativeLayout root with a CircleImageView for the
 * contact picture, a selection tick image and a name text. The inflate overloads build the tree
 * and hand it to bind, which finds the three children by id in order. bind reuses the root as
 * layoutContactList and then calls the private constructor. The fields are final and public, so
 * callers read the views directly, and a binding never points at another tree.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemParticipantContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageviewContact;

  @NonNull
  public final AppCompatImageView imageviewSelectedTick;

  @NonNull
  public final RelativeLayout layoutContactList;

  @NonNull
  public final AppCompatTextView textviewContactName;

  private ItemParticipantContactBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageviewContact,
      @NonNull AppCompatImageView imageviewSelectedTick,
      @NonNull RelativeLayout layoutContactList, @NonNull AppCompatTextView textviewContactName) {
    this.rootView = rootView;
    this.imageviewContact = imageviewContact;
    this.imageviewSelectedTick = imageviewSelectedTick;
    this.layoutContactList = layoutContactList;
    this.textviewContactName = textviewContactName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipantContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipantContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_participant_contact, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException. With false, attaching is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipantContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, picture, tick and then name, and stop at the first one that returns
    // null. For example, a layout missing only the tick fails with id set to
    // imageview_selected_tick, and the name view is never searched.
    missingId: {
      id = R.id.imageview_contact;
      CircleImageView imageviewContact = rootView.findViewById(id);
      if (imageviewContact == null) {
        break missingId;
      }

      id = R.id.imageview_selected_tick;
      AppCompatImageView imageviewSelectedTick = rootView.findViewById(id);
      if (imageviewSelectedTick == null) {
        break missingId;
      }

      // layoutContactList is the root itself, not a looked-up child. The cast throws
      // ClassCastException for a root of any other type.
      RelativeLayout layoutContactList = (RelativeLayout) rootView;

      id = R.id.textview_contact_name;
      AppCompatTextView textviewContactName = rootView.findViewById(id);
      if (textviewContactName == null) {
        break missingId;
      }

      return new ItemParticipantContactBinding((RelativeLayout) rootView, imageviewContact,
          imageviewSelectedTick, layoutContactList, textviewContactName);
    }
    // The message carries the resource name of the first missing view, such as one ending in
    // id/imageview_selected_tick in the case above, and the exception replaces any partly built
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
