/*
 * Binds the item_chat_date layout, a ConstraintLayout root with a single text view,
 * text_view_date. inflate builds the tree and defers to bind. bind looks up the one child and
 * throws a NullPointerException naming it if it is absent; otherwise it returns a binding holding
 * the root and that text view.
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

public final class ItemChatDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewDate;

  private ItemChatDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewDate) {
    this.rootView = rootView;
    this.textViewDate = textViewDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the item's own root; attaching is done only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      AppCompatTextView textViewDate = rootView.findViewById(R.id.text_view_date);
      if (textViewDate == null) {
        id = R.id.text_view_date;
        break missingId;
      }

      // With text_view_date found, the cast of the root to ConstraintLayout is the only step left
      // that can fail.
      return new ItemChatDateBinding((ConstraintLayout) rootView, textViewDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
