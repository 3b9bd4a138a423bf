/*
 * Binds the item_forward_contact layout: a RelativeLayout row holding a circular contact image and
 * a name text view. inflate inflates the layout and may attach it before passing it to bind, which
 * finds the two required children by id. If either child is absent, bind throws with that child's
 * resource name. The root is exposed both through getRoot() and as layoutForwardContact.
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

public final class ItemForwardContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageviewForwardContact;

  @NonNull
  public final RelativeLayout layoutForwardContact;

  @NonNull
  public final AppCompatTextView textviewForwardName;

  private ItemForwardContactBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageviewForwardContact,
      @NonNull RelativeLayout layoutForwardContact,
      @NonNull AppCompatTextView textviewForwardName) {
    this.rootView = rootView;
    this.imageviewForwardContact = imageviewForwardContact;
    this.layoutForwardContact = layoutForwardContact;
    this.textviewForwardName = textviewForwardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller or a container that adds this row
    // supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForwardContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. It is done below with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_forward_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview_forward_contact;
      // Requires a de.hdodenhof CircleImageView under this id; any other view type fails the cast
      // on assignment.
      CircleImageView imageviewForwardContact = rootView.findViewById(id);
      if (imageviewForwardContact == null) {
        break missingId;
      }

      // Cast after the image lookup, so a missing image is reported before a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout layoutForwardContact = (RelativeLayout) rootView;

      id = R.id.textview_forward_name;
      AppCompatTextView textviewForwardName = rootView.findViewById(id);
      if (textviewForwardName == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and layoutForwardContact, so both refer to one view.
      return new ItemForwardContactBinding((RelativeLayout) rootView, imageviewForwardContact,
          layoutForwardContact, textviewForwardName);
    }
    // id is either imageview_forward_contact or textview_forward_name, whichever lookup broke out
    // of the block, and getResourceName renders it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
