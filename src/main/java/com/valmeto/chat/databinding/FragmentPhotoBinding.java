/*
 * Wraps the fragment_photo layout, a ConstraintLayout root with rv_photos and textview_no_photos,
 * in final, typed fields. Either inflate overload produces the tree and hands it to bind. bind
 * resolves the two ids in order and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final AppCompatTextView textviewNoPhotos;

  private FragmentPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvPhotos,
      @NonNull AppCompatTextView textviewNoPhotos) {
    this.rootView = rootView;
    this.rvPhotos = rvPhotos;
    this.textviewNoPhotos = textviewNoPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than parent. Attaching is
    // then done by hand, and only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      RecyclerView rvPhotos = rootView.findViewById(R.id.rv_photos);
      if (rvPhotos == null) {
        id = R.id.rv_photos;
        break missingId;
      }

      AppCompatTextView textviewNoPhotos = rootView.findViewById(R.id.textview_no_photos);
      if (textviewNoPhotos == null) {
        id = R.id.textview_no_photos;
        break missingId;
      }

      // The root is cast rather than looked up, so a view passed to bind that is not a
      // ConstraintLayout ends in ClassCastException instead of the missing-view error.
      return new FragmentPhotoBinding((ConstraintLayout) rootView, rvPhotos, textviewNoPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
