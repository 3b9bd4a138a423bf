/*
 * Gives named, typed access to the views of the item_audio layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the tree and passes it to bind, which resolves
 * twenty-four child views by id in a fixed order. bind also reuses the root itself as llItemAudio,
 * and only then calls the private constructor, which copies every reference into final fields. The
 * first id that findViewById cannot resolve ends binding with a NullPointerException, so a binding
 * that is returned always has all fields set.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class ItemAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is final and assigned once in the constructor, so pointing
   * it at another view means binding again.
   */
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
  public final ConstraintLayout layoutReceiveAudio;

  @NonNull
  public final ConstraintLayout layoutSendAudio;

  /**
   * Not a child view: bind stores the root itself here, so llItemAudio and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout llItemAudio;

  @NonNull
  public final ConstraintLayout rlSenderRetryAudio;

  /**
   * Only the reference is held; progress, maximum and listeners of this SeekBar and of seekbarOut
   * are left to the caller.
   */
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
  public final AppCompatTextView textviewTotalTimeIn;

  @NonNull
  public final AppCompatTextView textviewTotalTimeOut;

  @NonNull
  public final AppCompatTextView tvSenderRetryAudio;

  /**
   * Typed as AppCompatImageView, so the view with id view_dummy must be one. Otherwise the
   * assignment in bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatImageView viewDummy;

  @NonNull
  public final AppCompatImageView viewDummyReceiver;

  /**
   * Declared as a plain View, so any widget type carrying the id view_receive_audio satisfies
   * bind; the same holds for viewSendAudio.
   */
  @NonNull
  public final View viewReceiveAudio;

  @NonNull
  public final View viewSendAudio;

  /**
   * Private, and only called by bind after every argument has passed its null check. Parameters
   * take rootView first, then the twenty-five public views in field order.
   */
  private ItemAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageviewMicReceiveAudio,
      @NonNull AppCompatImageView imageviewMicSend,
      @NonNull AppCompatImageView imageviewPauseIn,
      @NonNull AppCompatImageView imageviewPauseSend,
      @NonNull AppCompatImageView imageviewPlayIn,
      @NonNull AppCompatImageView imageviewPlaySend,
      @NonNull ConstraintLayout layoutReceiveAudio, @NonNull ConstraintLayout layoutSendAudio,
      @NonNull ConstraintLayout llItemAudio, @NonNull ConstraintLayout rlSenderRetryAudio,
      @NonNull SeekBar seekbarIn, @NonNull SeekBar seekbarOut,
      @NonNull AppCompatTextView textviewAudioTimeIn,
      @NonNull AppCompatTextView textviewAudioTimeOut,
      @NonNull AppCompatTextView textviewForwardedIn,
      @NonNull AppCompatTextView textviewForwardedOut,
      @NonNull AppCompatTextView textviewRuntimeIn, @NonNull AppCompatTextView textviewRuntimeOut,
      @NonNull AppCompatTextView textviewTotalTimeIn,
      @NonNull AppCompatTextView textviewTotalTimeOut,
      @NonNull AppCompatTextView tvSenderRetryAudio, @NonNull AppCompatImageView viewDummy,
      @NonNull AppCompatImageView viewDummyReceiver, @NonNull View viewReceiveAudio,
      @NonNull View viewSendAudio) {
    // bind passes the same root object here and as llItemAudio, so the root is reachable through
    // two fields.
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
    this.rlSenderRetryAudio = rlSenderRetryAudio;
    this.seekbarIn = seekbarIn;
    this.seekbarOut = seekbarOut;
    this.textviewAudioTimeIn = textviewAudioTimeIn;
    this.textviewAudioTimeOut = textviewAudioTimeOut;
    this.textviewForwardedIn = textviewForwardedIn;
    this.textviewForwardedOut = textviewForwardedOut;
    this.textviewRuntimeIn = textviewRuntimeIn;
    this.textviewRuntimeOut = textviewRuntimeOut;
    this.textviewTotalTimeIn = textviewTotalTimeIn;
    this.textviewTotalTimeOut = textviewTotalTimeOut;
    this.tvSenderRetryAudio = tvSenderRetryAudio;
    this.viewDummy = viewDummy;
    this.viewDummyReceiver = viewDummyReceiver;
    this.viewReceiveAudio = viewReceiveAudio;
    this.viewSendAudio = viewSendAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same instance as llItemAudio, typed as ConstraintLayout to match the layout's root.
    return rootView;
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no LayoutParams from a container. RecyclerView-style
    // item inflation usually needs the three-argument form with the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is item_audio's root, never parent, which
    // bind requires. parent only lends layout params.
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Only the first absent id is reported. If both imageview_pause_in and seekbar_out are
      // missing, the message names imageview_pause_in and seekbar_out is never looked up.
      AppCompatImageView imageviewMicReceiveAudio = rootView.findViewById(R.id.imageview_mic_receive_audio);
      if (imageviewMicReceiveAudio == null) {
        id = R.id.imageview_mic_receive_audio;
        break missingId;
      }

      AppCompatImageView imageviewMicSend = rootView.findViewById(R.id.imageview_mic_send);
      if (imageviewMicSend == null) {
        id = R.id.imageview_mic_send;
        break missingId;
      }

      AppCompatImageView imageviewPauseIn = rootView.findViewById(R.id.imageview_pause_in);
      if (imageviewPauseIn == null) {
        id = R.id.imageview_pause_in;
        break missingId;
      }

      AppCompatImageView imageviewPauseSend = rootView.findViewById(R.id.imageview_pause_send);
      if (imageviewPauseSend == null) {
        id = R.id.imageview_pause_send;
        break missingId;
      }

      AppCompatImageView imageviewPlayIn = rootView.findViewById(R.id.imageview_play_in);
      if (imageviewPlayIn == null) {
        id = R.id.imageview_play_in;
        break missingId;
      }

      AppCompatImageView imageviewPlaySend = rootView.findViewById(R.id.imageview_play_send);
      if (imageviewPlaySend == null) {
        id = R.id.imageview_play_send;
        break missingId;
      }

      ConstraintLayout layoutReceiveAudio = rootView.findViewById(R.id.layout_receive_audio);
      if (layoutReceiveAudio == null) {
        id = R.id.layout_receive_audio;
        break missingId;
      }

      ConstraintLayout layoutSendAudio = rootView.findViewById(R.id.layout_send_audio);
      if (layoutSendAudio == null) {
        id = R.id.layout_send_audio;
        break missingId;
      }

      // No lookup for the root: it is cast directly. A root that is not a ConstraintLayout throws
      // ClassCastException here, and only after the eight lookups above have succeeded.
      ConstraintLayout llItemAudio = (ConstraintLayout) rootView;

      ConstraintLayout rlSenderRetryAudio = rootView.findViewById(R.id.rl_sender_retry_audio);
      if (rlSenderRetryAudio == null) {
        id = R.id.rl_sender_retry_audio;
        break missingId;
      }

      SeekBar seekbarIn = rootView.findViewById(R.id.seekbar_in);
      if (seekbarIn == null) {
        id = R.id.seekbar_in;
        break missingId;
      }

      // With seekbar_out absent, id becomes R.id.seekbar_out and the thirteen lookups that follow
      // are skipped.
      SeekBar seekbarOut = rootView.findViewById(R.id.seekbar_out);
      if (seekbarOut == null) {
        id = R.id.seekbar_out;
        break missingId;
      }

      AppCompatTextView textviewAudioTimeIn = rootView.findViewById(R.id.textview_audio_time_in);
      if (textviewAudioTimeIn == null) {
        id = R.id.textview_audio_time_in;
        break missingId;
      }

      AppCompatTextView textviewAudioTimeOut = rootView.findViewById(R.id.textview_audio_time_out);
      if (textviewAudioTimeOut == null) {
        id = R.id.textview_audio_time_out;
        break missingId;
      }

      AppCompatTextView textviewForwardedIn = rootView.findViewById(R.id.textview_forwarded_in);
      if (textviewForwardedIn == null) {
        id = R.id.textview_forwarded_in;
        break missingId;
      }

      AppCompatTextView textviewForwardedOut = rootView.findViewById(R.id.textview_forwarded_out);
      if (textviewForwardedOut == null) {
        id = R.id.textview_forwarded_out;
        break missingId;
      }

      AppCompatTextView textviewRuntimeIn = rootView.findViewById(R.id.textview_runtime_in);
      if (textviewRuntimeIn == null) {
        id = R.id.textview_runtime_in;
        break missingId;
      }

      AppCompatTextView textviewRuntimeOut = rootView.findViewById(R.id.textview_runtime_out);
      if (textviewRuntimeOut == null) {
        id = R.id.textview_runtime_out;
        break missingId;
      }

      AppCompatTextView textviewTotalTimeIn = rootView.findViewById(R.id.textview_total_time_in);
      if (textviewTotalTimeIn == null) {
        id = R.id.textview_total_time_in;
        break missingId;
      }

      AppCompatTextView textviewTotalTimeOut = rootView.findViewById(R.id.textview_total_time_out);
      if (textviewTotalTimeOut == null) {
        id = R.id.textview_total_time_out;
        break missingId;
      }

      AppCompatTextView tvSenderRetryAudio = rootView.findViewById(R.id.tv_sender_retry_audio);
      if (tvSenderRetryAudio == null) {
        id = R.id.tv_sender_retry_audio;
        break missingId;
      }

      AppCompatImageView viewDummy = rootView.findViewById(R.id.view_dummy);
      if (viewDummy == null) {
        id = R.id.view_dummy;
        break missingId;
      }

      AppCompatImageView viewDummyReceiver = rootView.findViewById(R.id.view_dummy_receiver);
      if (viewDummyReceiver == null) {
        id = R.id.view_dummy_receiver;
        break missingId;
      }

      // This and the next lookup accept any View subtype, unlike the typed image and text view
      // lookups above.
      View viewReceiveAudio = rootView.findViewById(R.id.view_receive_audio);
      if (viewReceiveAudio == null) {
        id = R.id.view_receive_audio;
        break missingId;
      }

      View viewSendAudio = rootView.findViewById(R.id.view_send_audio);
      if (viewSendAudio == null) {
        id = R.id.view_send_audio;
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Swapping two views of the
      // same type, such as seekbarIn and seekbarOut, still compiles but stores each view in the
      // other's field.
      return new ItemAudioBinding((ConstraintLayout) rootView, imageviewMicReceiveAudio,
          imageviewMicSend, imageviewPauseIn, imageviewPauseSend, imageviewPlayIn,
          imageviewPlaySend, layoutReceiveAudio, layoutSendAudio, llItemAudio, rlSenderRetryAudio,
          seekbarIn, seekbarOut, textviewAudioTimeIn, textviewAudioTimeOut, textviewForwardedIn,
          textviewForwardedOut, textviewRuntimeIn, textviewRuntimeOut, textviewTotalTimeIn,
          textviewTotalTimeOut, tvSenderRetryAudio, viewDummy, viewDummyReceiver, viewReceiveAudio,
          viewSendAudio);
    }
    // getResourceName returns the full package:type/entry name, so a missing seekbar_in is
    // reported as com.valmeto.chat:id/seekbar_in. If the id itself is unknown to the resources,
    // this call throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing and callers are not forced to handle a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
