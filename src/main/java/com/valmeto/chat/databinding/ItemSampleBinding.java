/*
 * Keeps typed references to the views of the item_sample layout, which holds playback controls,
 * seek bars and time labels for both an incoming side and an outgoing side. An instance comes from
 * an inflate method, which builds the tree from R.layout.item_sample and passes its root to bind,
 * or from bind called directly on an existing tree. bind looks up each id, stops at the first one
 * that is absent, and otherwise passes every view to the private constructor. The root
 * LinearLayout is returned by getRoot and is also stored as llItemAudio.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

/**
 * All view fields are final and assigned once in the constructor, so a binding refers to exactly
 * one inflated tree for its lifetime.
 */
public final class ItemSampleBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, reachable through getRoot; llItemAudio refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewMicReceiveAudio;

  @NonNull
  public final AppCompatImageView imageviewMicSend;

  @NonNull
  public final AppCompatImageView imageviewPauseIn;

  @NonNull
  public final AppCompatImageView imageviewPauseSend;

  @NonNull
  public final AppCompatImageView imageviewPlayIn;

  @NonNull
  public final AppCompatImageView imageviewPlaySend;

  @NonNull
  public final LinearLayout layoutReceiveAudio;

  @NonNull
  public final LinearLayout layoutSendAudio;

  @NonNull
  public final LinearLayout llItemAudio;

  @NonNull
  public final LinearLayout playPauseLayout;

  @NonNull
  public final LinearLayout playPauseLayoutReceiver;

  @NonNull
  public final ConstraintLayout rlSenderRetryAudio;

  @NonNull
  public final SeekBar seekbarIn;

  @NonNull
  public final SeekBar seekbarOut;

  @NonNull
  public final AppCompatTextView textviewAudioTimeIn;

  @NonNull
  public final AppCompatTextView textviewAudioTimeOut;

  @NonNull
  public final AppCompatTextView textviewForwardedIn;

  @NonNull
  public final AppCompatTextView textviewForwardedOut;

  @NonNull
  public final AppCompatTextView textviewRuntimeIn;

  @NonNull
  public final AppCompatTextView textviewRuntimeOut;

  @NonNull
  public final AppCompatTextView textviewSenderName;

  @NonNull
  public final AppCompatTextView textviewTotalTimeIn;

  @NonNull
  public final AppCompatTextView textviewTotalTimeOut;

  @NonNull
  public final AppCompatTextView tvSenderRetryAudio;

  /**
   * Typed as plain View, so bind accepts any view class under view_send_audio, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View viewSendAudio;

  /**
   * Only bind calls this, and only after all lookups succeeded. A new view needs a matching field,
   * parameter and lookup, with the argument order in bind kept in step with this parameter list.
   */
  private ItemSampleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageviewMicReceiveAudio,
      @NonNull AppCompatImageView imageviewMicSend,
      @NonNull AppCompatImageView imageviewPauseIn,
      @NonNull AppCompatImageView imageviewPauseSend,
      @NonNull AppCompatImageView imageviewPlayIn,
      @NonNull AppCompatImageView imageviewPlaySend, @NonNull LinearLayout layoutReceiveAudio,
      @NonNull LinearLayout layoutSendAudio, @NonNull LinearLayout llItemAudio,
      @NonNull LinearLayout playPauseLayout, @NonNull LinearLayout playPauseLayoutReceiver,
      @NonNull ConstraintLayout rlSenderRetryAudio, @NonNull SeekBar seekbarIn,
      @NonNull SeekBar seekbarOut, @NonNull AppCompatTextView textviewAudioTimeIn,
      @NonNull AppCompatTextView textviewAudioTimeOut,
      @NonNull AppCompatTextView textviewForwardedIn,
      @NonNull AppCompatTextView textviewForwardedOut, @NonNull AppCompatTextView textviewRuntimeIn,
      @NonNull AppCompatTextView textviewRuntimeOut, @NonNull AppCompatTextView textviewSenderName,
      @NonNull AppCompatTextView textviewTotalTimeIn,
      @NonNull AppCompatTextView textviewTotalTimeOut,
      @NonNull AppCompatTextView tvSenderRetryAudio, @NonNull View viewSendAudio) {
    this.rootView = rootView;
    this.imageviewMicReceiveAudio = imageviewMicReceiveAudio;
    this.imageviewMicSend = imageviewMicSend;
    this.imageviewPauseIn = imageviewPauseIn;
    this.imageviewPauseSend = imageviewPauseSend;
    this.imageviewPlayIn = imageviewPlayIn;
    this.imageviewPlaySend = imageviewPlaySend;
    this.layoutReceiveAudio = layoutReceiveAudio;
    this.layoutSendAudio = layoutSendAudio;
    this.llItemAudio = llItemAudio;
    this.playPauseLayout = playPauseLayout;
    this.playPauseLayoutReceiver = playPauseLayoutReceiver;
    this.rlSenderRetryAudio = rlSenderRetryAudio;
    this.seekbarIn = seekbarIn;
    this.seekbarOut = seekbarOut;
    this.textviewAudioTimeIn = textviewAudioTimeIn;
    this.textviewAudioTimeOut = textviewAudioTimeOut;
    this.textviewForwardedIn = textviewForwardedIn;
    this.textviewForwardedOut = textviewForwardedOut;
    this.textviewRuntimeIn = textviewRuntimeIn;
    this.textviewRuntimeOut = textviewRuntimeOut;
    this.textviewSenderName = textviewSenderName;
    this.textviewTotalTimeIn = textviewTotalTimeIn;
    this.textviewTotalTimeOut = textviewTotalTimeOut;
    this.tvSenderRetryAudio = tvSenderRetryAudio;
    this.viewSendAudio = viewSendAudio;
  }

  /**
   * Returns the root with its LinearLayout type, which is narrower than the View that ViewBinding
   * requires, so no cast is needed for LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the layout's root element produce no
   * layout parameters; use the three-argument form when the result goes into a container.
   */
  @NonNull
  public static ItemSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item's own root while still using parent to
    // build layout parameters; the attach, if requested, follows by hand so bind never receives
    // parent instead of the item.
    View root = inflater.inflate(R.layout.item_sample, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding every listed id. For example, a layout
   * lacking seekbar_out leaves id at R.id.seekbar_out when the block is left, and the exception
   * names that resource.
   */
  @NonNull
  public static ItemSampleBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block and skips the return, landing on the throw with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.imageview_mic_receive_audio;
      // The generic findViewById result is cast on assignment, so a view with this id but an
      // unrelated class throws ClassCastException rather than the missing-view error.
      AppCompatImageView imageviewMicReceiveAudio = rootView.findViewById(id);
      if (imageviewMicReceiveAudio == null) {
        break missingId;
      }

      id = R.id.imageview_mic_send;
      AppCompatImageView imageviewMicSend = rootView.findViewById(id);
      if (imageviewMicSend == null) {
        break missingId;
      }

      id = R.id.imageview_pause_in;
      AppCompatImageView imageviewPauseIn = rootView.findViewById(id);
      if (imageviewPauseIn == null) {
        break missingId;
      }

      id = R.id.imageview_pause_send;
      AppCompatImageView imageviewPauseSend = rootView.findViewById(id);
      if (imageviewPauseSend == null) {
        break missingId;
      }

      id = R.id.imageview_play_in;
      AppCompatImageView imageviewPlayIn = rootView.findViewById(id);
      if (imageviewPlayIn == null) {
        break missingId;
      }

      id = R.id.imageview_play_send;
      AppCompatImageView imageviewPlaySend = rootView.findViewById(id);
      if (imageviewPlaySend == null) {
        break missingId;
      }

      id = R.id.layout_receive_audio;
      LinearLayout layoutReceiveAudio = rootView.findViewById(id);
      if (layoutReceiveAudio == null) {
        break missingId;
      }

      id = R.id.layout_send_audio;
      LinearLayout layoutSendAudio = rootView.findViewById(id);
      if (layoutSendAudio == null) {
        break missingId;
      }

      // The root stands in for llItemAudio, so it is cast rather than searched for; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout llItemAudio = (LinearLayout) rootView;

      id = R.id.play_pause_layout;
      LinearLayout playPauseLayout = rootView.findViewById(id);
      if (playPauseLayout == null) {
        break missingId;
      }

      id = R.id.play_pause_layout_receiver;
      LinearLayout playPauseLayoutReceiver = rootView.findViewById(id);
      if (playPauseLayoutReceiver == null) {
        break missingId;
      }

      id = R.id.rl_sender_retry_audio;
      // Needs a ConstraintLayout from the androidx constraintlayout library under this id; any
      // other container type fails the cast on assignment.
      ConstraintLayout rlSenderRetryAudio = rootView.findViewById(id);
      if (rlSenderRetryAudio == null) {
        break missingId;
      }

      id = R.id.seekbar_in;
      SeekBar seekbarIn = rootView.findViewById(id);
      if (seekbarIn == null) {
        break missingId;
      }

      id = R.id.seekbar_out;
      SeekBar seekbarOut = rootView.findViewById(id);
      if (seekbarOut == null) {
        break missingId;
      }

      id = R.id.textview_audio_time_in;
      AppCompatTextView textviewAudioTimeIn = rootView.findViewById(id);
      if (textviewAudioTimeIn == null) {
        break missingId;
      }

      id = R.id.textview_audio_time_out;
      AppCompatTextView textviewAudioTimeOut = rootView.findViewById(id);
      if (textviewAudioTimeOut == null) {
        break missingId;
      }

      id = R.id.textview_forwarded_in;
      AppCompatTextView textviewForwardedIn = rootView.findViewById(id);
      if (textviewForwardedIn == null) {
        break missingId;
      }

      id = R.id.textview_forwarded_out;
      AppCompatTextView textviewForwardedOut = rootView.findViewById(id);
      if (textviewForwardedOut == null) {
        break missingId;
      }

      id = R.id.textview_runtime_in;
      AppCompatTextView textviewRuntimeIn = rootView.findViewById(id);
      if (textviewRuntimeIn == null) {
        break missingId;
      }

      id = R.id.textview_runtime_out;
      AppCompatTextView textviewRuntimeOut = rootView.findViewById(id);
      if (textviewRuntimeOut == null) {
        break missingId;
      }

      id = R.id.textview_sender_name;
      AppCompatTextView textviewSenderName = rootView.findViewById(id);
      if (textviewSenderName == null) {
        break missingId;
      }

      id = R.id.textview_total_time_in;
      AppCompatTextView textviewTotalTimeIn = rootView.findViewById(id);
      if (textviewTotalTimeIn == null) {
        break missingId;
      }

      id = R.id.textview_total_time_out;
      AppCompatTextView textviewTotalTimeOut = rootView.findViewById(id);
      if (textviewTotalTimeOut == null) {
        break missingId;
      }

      id = R.id.tv_sender_retry_audio;
      AppCompatTextView tvSenderRetryAudio = rootView.findViewById(id);
      if (tvSenderRetryAudio == null) {
        break missingId;
      }

      id = R.id.view_send_audio;
      // The target type is View, so this lookup can fail only when the id is absent, never through
      // a class mismatch.
      View viewSendAudio = rootView.findViewById(id);
      if (viewSendAudio == null) {
        break missingId;
      }

      // Reached only if all the lookups succeeded, so every argument is non-null.
      return new ItemSampleBinding((LinearLayout) rootView, imageviewMicReceiveAudio,
          imageviewMicSend, imageviewPauseIn, imageviewPauseSend, imageviewPlayIn,
          imageviewPlaySend, layoutReceiveAudio, layoutSendAudio, llItemAudio, playPauseLayout,
          playPauseLayoutReceiver, rlSenderRetryAudio, seekbarIn, seekbarOut, textviewAudioTimeIn,
          textviewAudioTimeOut, textviewForwardedIn, textviewForwardedOut, textviewRuntimeIn,
          textviewRuntimeOut, textviewSenderName, textviewTotalTimeIn, textviewTotalTimeOut,
          tvSenderRetryAudio, viewSendAudio);
    }
    // Converts the numeric id into its package:type/entry resource name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing during bind exposes a layout without a required view immediately, before any field
    // could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
