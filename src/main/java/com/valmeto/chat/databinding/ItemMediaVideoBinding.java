/*
 * Binds the item_media_video layout, a CardView root around an AppCompatImageView with id
 * imageview_video. inflate builds the tree and then delegates to bind, which validates the image
 * and calls the private constructor. cardVideo is the root card itself rather than a separate
 * child.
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

public final class ItemMediaVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final AppCompatImageView imageviewVideo;

  private ItemMediaVideoBinding(@NonNull CardView rootView, @NonNull CardView cardVideo,
      @NonNull AppCompatImageView imageviewVideo) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.imageviewVideo = imageviewVideo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_video, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView. Passing false
    // returns the card unattached for the caller to add, for example a list adapter.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as cardVideo; a root of any other class throws ClassCastException before
      // the image lookup.
      CardView cardVideo = (CardView) rootView;

      id = R.id.imageview_video;
      AppCompatImageView imageviewVideo = rootView.findViewById(id);
      if (imageviewVideo == null) {
        break missingId;
      }

      return new ItemMediaVideoBinding((CardView) rootView, cardVideo, imageviewVideo);
    }
    // With a single lookup, the only possible name here is the one for imageview_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
