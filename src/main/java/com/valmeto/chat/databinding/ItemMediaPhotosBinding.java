/*
 * Binds the item_media_photos layout: a CardView root holding an AppCompatImageView with id
 * imageview_photo. Either inflate overload builds the tree and then calls bind, which checks that
 * the image exists before building the binding. cardListPhoto and rootView refer to the same card.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class ItemMediaPhotosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardListPhoto;

  @NonNull
  public final AppCompatImageView imageviewPhoto;

  private ItemMediaPhotosBinding(@NonNull CardView rootView, @NonNull CardView cardListPhoto,
      @NonNull AppCompatImageView imageviewPhoto) {
    this.rootView = rootView;
    this.cardListPhoto = cardListPhoto;
    this.imageviewPhoto = imageviewPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach here, since it would then return the parent instead of the
    // card. Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_media_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPhotosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for the card; the cast fails with ClassCastException if the layout root
      // is some other view type.
      CardView cardListPhoto = (CardView) rootView;

      id = R.id.imageview_photo;
      AppCompatImageView imageviewPhoto = rootView.findViewById(id);
      if (imageviewPhoto == null) {
        break missingId;
      }

      return new ItemMediaPhotosBinding((CardView) rootView, cardListPhoto, imageviewPhoto);
    }
    // id can only be R.id.imageview_photo at this point, so the message names that view in the
    // form package:id/imageview_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
