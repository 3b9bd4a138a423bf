/*
 * Gives typed access to the views of the activity_exo_player layout: a back image, a PlayerView
 * and a ProgressBar under a ConstraintLayout root. inflate builds the tree and calls bind. bind
 * finds the three ids in order and either returns the binding or throws, naming the first one that
 * is missing.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.valmeto.chat.R;

public final class ActivityExoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewBack;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityExoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageviewBack, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageviewBack = imageviewBack;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by hand below, and only with a non-null
    // parent, because otherwise addView fails.
    View root = inflater.inflate(R.layout.activity_exo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.imageview_back;
      AppCompatImageView imageviewBack = rootView.findViewById(id);
      if (imageviewBack == null) {
        break missingId;
      }

      id = R.id.player_view;
      // findViewById is generic, so a view with id player_view that is not a PlayerView throws
      // ClassCastException here rather than reaching the missing-id message.
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null. A root that is not a ConstraintLayout
      // fails at this cast with ClassCastException.
      return new ActivityExoPlayerBinding((ConstraintLayout) rootView, imageviewBack, playerView,
          progressBar);
    }
    // Only the break statements lead here, so id names the view that was null; for example, if
    // playerView is absent, id is the player_view id. getResourceName turns that id into the
    // qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
