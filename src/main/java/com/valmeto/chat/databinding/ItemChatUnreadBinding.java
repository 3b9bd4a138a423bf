/*
 * Binds the item_chat_unread layout, whose ConstraintLayout root holds a single required text
 * view. inflate builds the view and may attach it to a parent, then bind finds the text view by id
 * and either builds the binding or throws, naming the missing id.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class ItemChatUnreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewUnread;

  private ItemChatUnreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewUnread) {
    this.rootView = rootView;
    this.textViewUnread = textViewUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUnreadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the root and its descendants, so this id may sit on any view in the
      // inflated tree.
      id = R.id.text_view_unread;
      AppCompatTextView textViewUnread = rootView.findViewById(id);
      if (textViewUnread == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after the lookup has succeeded.
      return new ItemChatUnreadBinding((ConstraintLayout) rootView, textViewUnread);
    }
    // With only one lookup in the block, the missing id reported here can only be
    // text_view_unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
