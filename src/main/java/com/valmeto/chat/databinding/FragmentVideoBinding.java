/*
 * Gives typed access to the fragment_video layout: a ConstraintLayout root, rv_videos and
 * textview_no_videos. inflate only creates the tree; bind does the work, finding each child with
 * findViewById in a fixed order. When a child is absent, bind reports that first missing id in a
 * NullPointerException. When both are present, it stores them in final fields behind the private
 * constructor.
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

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final AppCompatTextView textviewNoVideos;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvVideos,
      @NonNull AppCompatTextView textviewNoVideos) {
    this.rootView = rootView;
    this.rvVideos = rvVideos;
    this.textviewNoVideos = textviewNoVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no LayoutParams derived from a container; callers that
    // need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // The inflater never attaches the view itself, so this is the only place the root joins
    // parent. A null parent here fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      RecyclerView rvVideos = rootView.findViewById(R.id.rv_videos);
      if (rvVideos == null) {
        id = R.id.rv_videos;
        break missingId;
      }

      AppCompatTextView textviewNoVideos = rootView.findViewById(R.id.textview_no_videos);
      if (textviewNoVideos == null) {
        id = R.id.textview_no_videos;
        break missingId;
      }

      // rootView has been searched successfully for both ids at this point; the cast to
      // ConstraintLayout is the last check that can fail.
      return new FragmentVideoBinding((ConstraintLayout) rootView, rvVideos, textviewNoVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
