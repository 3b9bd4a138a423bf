/*
 * Binds the image-zoom layout: the back button, the photo view and the progress bar are found by
 * ID, while layoutParent is the ConstraintLayout root itself, so it needs no lookup. inflate
 * builds the tree and passes its root to bind, which throws on the first child that is missing.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.valmeto.chat.R;

public final class ActivityImageZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewBack;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityImageZoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageviewBack, @NonNull ConstraintLayout layoutParent,
      @NonNull PhotoView photoView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageviewBack = imageviewBack;
    this.layoutParent = layoutParent;
    this.photoView = photoView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout's own root; attaching, when asked, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageZoomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break lands at the throw after this block, with id naming the lookup that failed.
    missingId: {
      id = R.id.imageview_back;
      AppCompatImageView imageviewBack = rootView.findViewById(id);
      if (imageviewBack == null) {
        break missingId;
      }

      // The root is reused as layoutParent, so layoutParent and getRoot() return the same object,
      // and id is not changed for it.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast twice, once above for layoutParent and once here; both need the layout
      // root to be a ConstraintLayout.
      return new ActivityImageZoomBinding((ConstraintLayout) rootView, imageviewBack, layoutParent,
          photoView, progressBar);
    }
    // Only reached by a break; the resource name of the failed ID is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
