/*
 * Binds the item_menu layout, a LinearLayout root with an icon image and a title text. The inflate
 * overloads build the tree and pass it to bind. bind finds both children by id, in that order, and
 * only then calls the private constructor. Neither child is optional, so a binding always holds
 * non-null references to both.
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

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewIcon;

  @NonNull
  public final AppCompatTextView textviewTitle;

  private ItemMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageviewIcon, @NonNull AppCompatTextView textviewTitle) {
    this.rootView = rootView;
    this.imageviewIcon = imageviewIcon;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params come only from its own layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root that bind casts.
    // attachToParent then decides whether addView attaches it.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is checked first: if both children are missing, the error names imageview_icon and
    // textview_title is never looked up.
    missingId: {
      id = R.id.imageview_icon;
      AppCompatImageView imageviewIcon = rootView.findViewById(id);
      if (imageviewIcon == null) {
        break missingId;
      }

      id = R.id.textview_title;
      AppCompatTextView textviewTitle = rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException
      // even though both children were found.
      return new ItemMenuBinding((LinearLayout) rootView, imageviewIcon, textviewTitle);
    }
    // id names whichever lookup failed last, turned into text of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
