/*
 * Holds the aw_player layout's root LinearLayout and the children found under it by id. inflate
 * produces the root and calls bind, which performs four lookups, then reuses the root as
 * playerLayout. A NullPointerException naming the id ends binding if any lookup fails.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class AwPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar mediaSeekbar;

  @NonNull
  public final AppCompatImageView pause;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final TextView playbackTime;

  /**
   * Same object as rootView and getRoot(); bind gets it by casting the root, not by id.
   */
  @NonNull
  public final LinearLayout playerLayout;

  private AwPlayerBinding(@NonNull LinearLayout rootView, @NonNull SeekBar mediaSeekbar,
      @NonNull AppCompatImageView pause, @NonNull AppCompatImageView play,
      @NonNull TextView playbackTime, @NonNull LinearLayout playerLayout) {
    this.rootView = rootView;
    this.mediaSeekbar = mediaSeekbar;
    this.pause = pause;
    this.play = play;
    this.playbackTime = playbackTime;
    this.playerLayout = playerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the player's root so bind can search it; attaching,
    // if requested, needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.aw_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwPlayerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.media_seekbar;
      SeekBar mediaSeekbar = rootView.findViewById(id);
      if (mediaSeekbar == null) {
        break missingId;
      }

      // The lookup order fixes which id the error names. Example: with both pause and play absent,
      // only pause is reported.
      id = R.id.pause;
      AppCompatImageView pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playback_time;
      TextView playbackTime = rootView.findViewById(id);
      if (playbackTime == null) {
        break missingId;
      }

      // Taken straight from the root. A root that is not a LinearLayout throws ClassCastException
      // here rather than the missing-view error.
      LinearLayout playerLayout = (LinearLayout) rootView;

      return new AwPlayerBinding((LinearLayout) rootView, mediaSeekbar, pause, play, playbackTime,
          playerLayout);
    }
    // id keeps the value set just before the failing lookup, so the message ends with that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
