/*
 * Gives typed, non-null access to the views in the activity_group_chat_info layout that this
 * binding requires. Callers get an instance through one of the inflate overloads, which inflate
 * the layout and pass its root to bind, or they call bind directly on a tree that is already
 * inflated. bind finds each view by ID under the root, and only when every lookup succeeds does it
 * call the private constructor, which stores the root and each view in final fields. A missing
 * view ends binding with a NullPointerException that names the resource, so a constructed instance
 * never holds a null view.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valmeto.chat.R;

/**
 * Every field is final and assigned once in the constructor, so the view references stay fixed for
 * the life of the instance. getRoot meets the ViewBinding contract by returning the
 * CoordinatorLayout root.
 */
public final class ActivityGroupChatInfoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same View object passed to bind, cast
   * to CoordinatorLayout there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is non-null once constructed, because bind checks every lookup
   * for null and throws before construction if any fails.
   */
  @NonNull
  public final AppBarLayout appbarMessageInfo;

  @NonNull
  public final CardView cardInfoDocument;

  @NonNull
  public final CardView cardInfoVideo;

  @NonNull
  public final CardView cardMessageDelivered;

  @NonNull
  public final CardView cardMessageInfoImage;

  @NonNull
  public final CardView cardMessageSeen;

  @NonNull
  public final CollapsingToolbarLayout collapsingMessageInfo;

  @NonNull
  public final AppCompatImageView imageviewGroupInfoBackground;

  @NonNull
  public final AppCompatImageView imageviewInfoDocument;

  @NonNull
  public final AppCompatImageView imageviewInfoImage;

  @NonNull
  public final AppCompatImageView imageviewInfoLocation;

  @NonNull
  public final AppCompatImageView imageviewInfoVideo;

  @NonNull
  public final AppCompatImageView imageviewPauseInfoAudio;

  @NonNull
  public final AppCompatImageView imageviewPlayInfoAudio;

  @NonNull
  public final AppCompatImageView imageviewReply;

  @NonNull
  public final AppCompatImageView imgMsgInfoStickers;

  @NonNull
  public final RelativeLayout layoutInfoDocument;

  @NonNull
  public final RelativeLayout layoutInfoReply;

  @NonNull
  public final RelativeLayout layoutInfoVideo;

  @NonNull
  public final RelativeLayout layoutMessageInfoAudio;

  @NonNull
  public final RelativeLayout layoutMessageInfoImage;

  @NonNull
  public final RelativeLayout layoutMessageInfoLocation;

  @NonNull
  public final RelativeLayout layoutMessageInfoStickers;

  @NonNull
  public final RelativeLayout layoutMessageInfoText;

  @NonNull
  public final FrameLayout layoutPlayInfoAudio;

  @NonNull
  public final LinearLayout layoutReplySent;

  @NonNull
  public final FrameLayout layoutSeekbarInfoAudio;

  @NonNull
  public final LinearLayout layoutSenderReply;

  @NonNull
  public final LinearLayout llReplyUi;

  /**
   * Both RecyclerViews are only located here. This class attaches no adapter or layout manager to
   * either; that setup is left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvMessageDelivered;

  @NonNull
  public final RecyclerView rvMessageSeen;

  /**
   * The field's declared type must match the class used for seekbar_msg_info_audio in the layout,
   * or a subclass of it. Otherwise the assignment from findViewById in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar seekbarMsgInfoAudio;

  @NonNull
  public final AppCompatTextView textviewAudioSlash;

  @NonNull
  public final AppCompatTextView textviewDeliveredRemaining;

  @NonNull
  public final AppCompatTextView textviewDocumentName;

  @NonNull
  public final AppCompatTextView textviewInfoAudioRuntime;

  @NonNull
  public final AppCompatTextView textviewInfoAudioTotaltime;

  @NonNull
  public final AppCompatTextView textviewInfoDocumentTime;

  @NonNull
  public final AppCompatTextView textviewInfoImageTime;

  @NonNull
  public final AppCompatTextView textviewInfoLocationTime;

  @NonNull
  public final AppCompatTextView textviewInfoStickersTime;

  @NonNull
  public final AppCompatTextView textviewInfoVideoTime;

  @NonNull
  public final AppCompatTextView textviewMessageInfo;

  @NonNull
  public final AppCompatTextView textviewMessageInfoAudioTime;

  @NonNull
  public final AppCompatTextView textviewMessageTime;

  @NonNull
  public final AppCompatTextView textviewReplierName;

  @NonNull
  public final AppCompatTextView textviewReply;

  @NonNull
  public final AppCompatTextView textviewReplyMsg;

  @NonNull
  public final AppCompatTextView textviewReplyTime;

  @NonNull
  public final AppCompatTextView textviewSeenRemaining;

  @NonNull
  public final Toolbar toolbarMessageInfo;

  /**
   * Private, so instances come only from bind, where every argument has already been null-checked.
   * Many parameters share a type, so the order must match the argument list in bind exactly: a
   * swapped pair would compile but store the wrong view in a field.
   */
  private ActivityGroupChatInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarMessageInfo, @NonNull CardView cardInfoDocument,
      @NonNull CardView cardInfoVideo, @NonNull CardView cardMessageDelivered,
      @NonNull CardView cardMessageInfoImage, @NonNull CardView cardMessageSeen,
      @NonNull CollapsingToolbarLayout collapsingMessageInfo,
      @NonNull AppCompatImageView imageviewGroupInfoBackground,
      @NonNull AppCompatImageView imageviewInfoDocument,
      @NonNull AppCompatImageView imageviewInfoImage,
      @NonNull AppCompatImageView imageviewInfoLocation,
      @NonNull AppCompatImageView imageviewInfoVideo,
      @NonNull AppCompatImageView imageviewPauseInfoAudio,
      @NonNull AppCompatImageView imageviewPlayInfoAudio,
      @NonNull AppCompatImageView imageviewReply, @NonNull AppCompatImageView imgMsgInfoStickers,
      @NonNull RelativeLayout layoutInfoDocument, @NonNull RelativeLayout layoutInfoReply,
      @NonNull RelativeLayout layoutInfoVideo, @NonNull RelativeLayout layoutMessageInfoAudio,
      @NonNull RelativeLayout layoutMessageInfoImage,
      @NonNull RelativeLayout layoutMessageInfoLocation,
      @NonNull RelativeLayout layoutMessageInfoStickers,
      @NonNull RelativeLayout layoutMessageInfoText, @NonNull FrameLayout layoutPlayInfoAudio,
      @NonNull LinearLayout layoutReplySent, @NonNull FrameLayout layoutSeekbarInfoAudio,
      @NonNull LinearLayout layoutSenderReply, @NonNull LinearLayout llReplyUi,
      @NonNull RecyclerView rvMessageDelivered, @NonNull RecyclerView rvMessageSeen,
      @NonNull AppCompatSeekBar seekbarMsgInfoAudio,
      @NonNull AppCompatTextView textviewAudioSlash,
      @NonNull AppCompatTextView textviewDeliveredRemaining,
      @NonNull AppCompatTextView textviewDocumentName,
      @NonNull AppCompatTextView textviewInfoAudioRuntime,
      @NonNull AppCompatTextView textviewInfoAudioTotaltime,
      @NonNull AppCompatTextView textviewInfoDocumentTime,
      @NonNull AppCompatTextView textviewInfoImageTime,
      @NonNull AppCompatTextView textviewInfoLocationTime,
      @NonNull AppCompatTextView textviewInfoStickersTime,
      @NonNull AppCompatTextView textviewInfoVideoTime, @NonNull AppCompatTextView textviewMessageInfo,
      @NonNull AppCompatTextView textviewMessageInfoAudioTime,
      @NonNull AppCompatTextView textviewMessageTime, @NonNull AppCompatTextView textviewReplierName,
      @NonNull AppCompatTextView textviewReply, @NonNull AppCompatTextView textviewReplyMsg,
      @NonNull AppCompatTextView textviewReplyTime, @NonNull AppCompatTextView textviewSeenRemaining,
      @NonNull Toolbar toolbarMessageInfo) {
    // Plain assignments with no copying or validation; all checks happen in bind before this runs.
    this.rootView = rootView;
    this.appbarMessageInfo = appbarMessageInfo;
    this.cardInfoDocument = cardInfoDocument;
    this.cardInfoVideo = cardInfoVideo;
    this.cardMessageDelivered = cardMessageDelivered;
    this.cardMessageInfoImage = cardMessageInfoImage;
    this.cardMessageSeen = cardMessageSeen;
    this.collapsingMessageInfo = collapsingMessageInfo;
    this.imageviewGroupInfoBackground = imageviewGroupInfoBackground;
    this.imageviewInfoDocument = imageviewInfoDocument;
    this.imageviewInfoImage = imageviewInfoImage;
    this.imageviewInfoLocation = imageviewInfoLocation;
    this.imageviewInfoVideo = imageviewInfoVideo;
    this.imageviewPauseInfoAudio = imageviewPauseInfoAudio;
    this.imageviewPlayInfoAudio = imageviewPlayInfoAudio;
    this.imageviewReply = imageviewReply;
    this.imgMsgInfoStickers = imgMsgInfoStickers;
    this.layoutInfoDocument = layoutInfoDocument;
    this.layoutInfoReply = layoutInfoReply;
    this.layoutInfoVideo = layoutInfoVideo;
    this.layoutMessageInfoAudio = layoutMessageInfoAudio;
    this.layoutMessageInfoImage = layoutMessageInfoImage;
    this.layoutMessageInfoLocation = layoutMessageInfoLocation;
    this.layoutMessageInfoStickers = layoutMessageInfoStickers;
    this.layoutMessageInfoText = layoutMessageInfoText;
    this.layoutPlayInfoAudio = layoutPlayInfoAudio;
    this.layoutReplySent = layoutReplySent;
    this.layoutSeekbarInfoAudio = layoutSeekbarInfoAudio;
    this.layoutSenderReply = layoutSenderReply;
    this.llReplyUi = llReplyUi;
    this.rvMessageDelivered = rvMessageDelivered;
    this.rvMessageSeen = rvMessageSeen;
    this.seekbarMsgInfoAudio = seekbarMsgInfoAudio;
    this.textviewAudioSlash = textviewAudioSlash;
    this.textviewDeliveredRemaining = textviewDeliveredRemaining;
    this.textviewDocumentName = textviewDocumentName;
    this.textviewInfoAudioRuntime = textviewInfoAudioRuntime;
    this.textviewInfoAudioTotaltime = textviewInfoAudioTotaltime;
    this.textviewInfoDocumentTime = textviewInfoDocumentTime;
    this.textviewInfoImageTime = textviewInfoImageTime;
    this.textviewInfoLocationTime = textviewInfoLocationTime;
    this.textviewInfoStickersTime = textviewInfoStickersTime;
    this.textviewInfoVideoTime = textviewInfoVideoTime;
    this.textviewMessageInfo = textviewMessageInfo;
    this.textviewMessageInfoAudioTime = textviewMessageInfoAudioTime;
    this.textviewMessageTime = textviewMessageTime;
    this.textviewReplierName = textviewReplierName;
    this.textviewReply = textviewReply;
    this.textviewReplyMsg = textviewReplyMsg;
    this.textviewReplyTime = textviewReplyTime;
    this.textviewSeenRemaining = textviewSeenRemaining;
    this.toolbarMessageInfo = toolbarMessageInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that was passed into bind. When the binding came from
    // inflate, this is the top-level view of activity_group_chat_info.
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result. Without a parent the inflater has no
   * container to build layout parameters from, so the root element's own layout parameters are not
   * applied until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityGroupChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null; if given, only the inflater uses it, to build
   * layout parameters.
   */
  @NonNull
  public static ActivityGroupChatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent. A non-null parent still supplies LayoutParams for that root. Attaching
    // by hand afterwards keeps root pointing at the CoordinatorLayout that bind needs.
    View root = inflater.inflate(R.layout.activity_group_chat_info, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent and keeps the LayoutParams the inflater produced
      // from parent.
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout that contains every required ID, and it may come from any
   * inflation. findViewById searches rootView and all its descendants, so each view may sit at any
   * depth. Throws NullPointerException when an ID is absent, and ClassCastException when a found
   * view or the root is not of the expected type.
   */
  @NonNull
  public static ActivityGroupChatInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets every failed lookup exit to the one error path below, with id still
    // holding the ID just tried; only full success returns from inside it. Lookup order decides
    // which ID gets reported. For example, if both appbar_message_info and toolbar_message_info
    // are missing, appbar_message_info is reported, because it is checked first and the search
    // stops there.
    missingId: {
      // Each step sets id before calling findViewById, so a null result sends the right ID to the
      // error path. Setting id after the call would report the previous view instead.
      id = R.id.appbar_message_info;
      AppBarLayout appbarMessageInfo = rootView.findViewById(id);
      if (appbarMessageInfo == null) {
        break missingId;
      }

      id = R.id.card_info_document;
      CardView cardInfoDocument = rootView.findViewById(id);
      if (cardInfoDocument == null) {
        break missingId;
      }

      id = R.id.card_info_video;
      CardView cardInfoVideo = rootView.findViewById(id);
      if (cardInfoVideo == null) {
        break missingId;
      }

      id = R.id.card_message_delivered;
      CardView cardMessageDelivered = rootView.findViewById(id);
      if (cardMessageDelivered == null) {
        break missingId;
      }

      id = R.id.card_message_info_image;
      CardView cardMessageInfoImage = rootView.findViewById(id);
      if (cardMessageInfoImage == null) {
        break missingId;
      }

      id = R.id.card_message_seen;
      CardView cardMessageSeen = rootView.findViewById(id);
      if (cardMessageSeen == null) {
        break missingId;
      }

      id = R.id.collapsing_message_info;
      CollapsingToolbarLayout collapsingMessageInfo = rootView.findViewById(id);
      if (collapsingMessageInfo == null) {
        break missingId;
      }

      id = R.id.imageview_group_info_background;
      AppCompatImageView imageviewGroupInfoBackground = rootView.findViewById(id);
      if (imageviewGroupInfoBackground == null) {
        break missingId;
      }

      id = R.id.imageview_info_document;
      AppCompatImageView imageviewInfoDocument = rootView.findViewById(id);
      if (imageviewInfoDocument == null) {
        break missingId;
      }

      id = R.id.imageview_info_image;
      AppCompatImageView imageviewInfoImage = rootView.findViewById(id);
      if (imageviewInfoImage == null) {
        break missingId;
      }

      id = R.id.imageview_info_location;
      AppCompatImageView imageviewInfoLocation = rootView.findViewById(id);
      if (imageviewInfoLocation == null) {
        break missingId;
      }

      id = R.id.imageview_info_video;
      AppCompatImageView imageviewInfoVideo = rootView.findViewById(id);
      if (imageviewInfoVideo == null) {
        break missingId;
      }

      id = R.id.imageview_pause_info_audio;
      AppCompatImageView imageviewPauseInfoAudio = rootView.findViewById(id);
      if (imageviewPauseInfoAudio == null) {
        break missingId;
      }

      id = R.id.imageview_play_info_audio;
      AppCompatImageView imageviewPlayInfoAudio = rootView.findViewById(id);
      if (imageviewPlayInfoAudio == null) {
        break missingId;
      }

      id = R.id.imageview_reply;
      AppCompatImageView imageviewReply = rootView.findViewById(id);
      if (imageviewReply == null) {
        break missingId;
      }

      id = R.id.img_msg_info_stickers;
      AppCompatImageView imgMsgInfoStickers = rootView.findViewById(id);
      if (imgMsgInfoStickers == null) {
        break missingId;
      }

      id = R.id.layout_info_document;
      RelativeLayout layoutInfoDocument = rootView.findViewById(id);
      if (layoutInfoDocument == null) {
        break missingId;
      }

      id = R.id.layout_info_reply;
      RelativeLayout layoutInfoReply = rootView.findViewById(id);
      if (layoutInfoReply == null) {
        break missingId;
      }

      id = R.id.layout_info_video;
      RelativeLayout layoutInfoVideo = rootView.findViewById(id);
      if (layoutInfoVideo == null) {
        break missingId;
      }

      id = R.id.layout_message_info_audio;
      RelativeLayout layoutMessageInfoAudio = rootView.findViewById(id);
      if (layoutMessageInfoAudio == null) {
        break missingId;
      }

      id = R.id.layout_message_info_image;
      RelativeLayout layoutMessageInfoImage = rootView.findViewById(id);
      if (layoutMessageInfoImage == null) {
        break missingId;
      }

      id = R.id.layout_message_info_location;
      RelativeLayout layoutMessageInfoLocation = rootView.findViewById(id);
      if (layoutMessageInfoLocation == null) {
        break missingId;
      }

      id = R.id.layout_message_info_stickers;
      RelativeLayout layoutMessageInfoStickers = rootView.findViewById(id);
      if (layoutMessageInfoStickers == null) {
        break missingId;
      }

      id = R.id.layout_message_info_text;
      RelativeLayout layoutMessageInfoText = rootView.findViewById(id);
      if (layoutMessageInfoText == null) {
        break missingId;
      }

      // This is a FrameLayout, unlike the RelativeLayout and LinearLayout containers around it.
      // Changing the element type in the layout means changing the field, the constructor
      // parameter and this local together.
      id = R.id.layout_play_info_audio;
      FrameLayout layoutPlayInfoAudio = rootView.findViewById(id);
      if (layoutPlayInfoAudio == null) {
        break missingId;
      }

      id = R.id.layout_reply_sent;
      LinearLayout layoutReplySent = rootView.findViewById(id);
      if (layoutReplySent == null) {
        break missingId;
      }

      id = R.id.layout_seekbar_info_audio;
      FrameLayout layoutSeekbarInfoAudio = rootView.findViewById(id);
      if (layoutSeekbarInfoAudio == null) {
        break missingId;
      }

      id = R.id.layout_sender_reply;
      LinearLayout layoutSenderReply = rootView.findViewById(id);
      if (layoutSenderReply == null) {
        break missingId;
      }

      id = R.id.ll_reply_ui;
      LinearLayout llReplyUi = rootView.findViewById(id);
      if (llReplyUi == null) {
        break missingId;
      }

      id = R.id.rv_message_delivered;
      RecyclerView rvMessageDelivered = rootView.findViewById(id);
      if (rvMessageDelivered == null) {
        break missingId;
      }

      id = R.id.rv_message_seen;
      RecyclerView rvMessageSeen = rootView.findViewById(id);
      if (rvMessageSeen == null) {
        break missingId;
      }

      id = R.id.seekbar_msg_info_audio;
      AppCompatSeekBar seekbarMsgInfoAudio = rootView.findViewById(id);
      if (seekbarMsgInfoAudio == null) {
        break missingId;
      }

      id = R.id.textview_audio_slash;
      AppCompatTextView textviewAudioSlash = rootView.findViewById(id);
      if (textviewAudioSlash == null) {
        break missingId;
      }

      id = R.id.textview_delivered_remaining;
      AppCompatTextView textviewDeliveredRemaining = rootView.findViewById(id);
      if (textviewDeliveredRemaining == null) {
        break missingId;
      }

      id = R.id.textview_document_name;
      AppCompatTextView textviewDocumentName = rootView.findViewById(id);
      if (textviewDocumentName == null) {
        break missingId;
      }

      id = R.id.textview_info_audio_runtime;
      AppCompatTextView textviewInfoAudioRuntime = rootView.findViewById(id);
      if (textviewInfoAudioRuntime == null) {
        break missingId;
      }

      id = R.id.textview_info_audio_totaltime;
      AppCompatTextView textviewInfoAudioTotaltime = rootView.findViewById(id);
      if (textviewInfoAudioTotaltime == null) {
        break missingId;
      }

      id = R.id.textview_info_document_time;
      AppCompatTextView textviewInfoDocumentTime = rootView.findViewById(id);
      if (textviewInfoDocumentTime == null) {
        break missingId;
      }

      id = R.id.textview_info_image_time;
      AppCompatTextView textviewInfoImageTime = rootView.findViewById(id);
      if (textviewInfoImageTime == null) {
        break missingId;
      }

      id = R.id.textview_info_location_time;
      AppCompatTextView textviewInfoLocationTime = rootView.findViewById(id);
      if (textviewInfoLocationTime == null) {
        break missingId;
      }

      id = R.id.textview_info_stickers_time;
      AppCompatTextView textviewInfoStickersTime = rootView.findViewById(id);
      if (textviewInfoStickersTime == null) {
        break missingId;
      }

      id = R.id.textview_info_video_time;
      AppCompatTextView textviewInfoVideoTime = rootView.findViewById(id);
      if (textviewInfoVideoTime == null) {
        break missingId;
      }

      id = R.id.textview_message_info;
      AppCompatTextView textviewMessageInfo = rootView.findViewById(id);
      if (textviewMessageInfo == null) {
        break missingId;
      }

      id = R.id.textview_message_info_audio_time;
      AppCompatTextView textviewMessageInfoAudioTime = rootView.findViewById(id);
      if (textviewMessageInfoAudioTime == null) {
        break missingId;
      }

      id = R.id.textview_message_time;
      AppCompatTextView textviewMessageTime = rootView.findViewById(id);
      if (textviewMessageTime == null) {
        break missingId;
      }

      id = R.id.textview_replier_name;
      AppCompatTextView textviewReplierName = rootView.findViewById(id);
      if (textviewReplierName == null) {
        break missingId;
      }

      id = R.id.textview_reply;
      AppCompatTextView textviewReply = rootView.findViewById(id);
      if (textviewReply == null) {
        break missingId;
      }

      id = R.id.textview_reply_msg;
      AppCompatTextView textviewReplyMsg = rootView.findViewById(id);
      if (textviewReplyMsg == null) {
        break missingId;
      }

      id = R.id.textview_reply_time;
      AppCompatTextView textviewReplyTime = rootView.findViewById(id);
      if (textviewReplyTime == null) {
        break missingId;
      }

      id = R.id.textview_seen_remaining;
      AppCompatTextView textviewSeenRemaining = rootView.findViewById(id);
      if (textviewSeenRemaining == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required view was found.
      id = R.id.toolbar_message_info;
      Toolbar toolbarMessageInfo = rootView.findViewById(id);
      if (toolbarMessageInfo == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded. A root of another type
      // therefore gives ClassCastException, not the missing-ID message. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityGroupChatInfoBinding((CoordinatorLayout) rootView, appbarMessageInfo,
          cardInfoDocument, cardInfoVideo, cardMessageDelivered, cardMessageInfoImage,
          cardMessageSeen, collapsingMessageInfo, imageviewGroupInfoBackground,
          imageviewInfoDocument, imageviewInfoImage, imageviewInfoLocation, imageviewInfoVideo,
          imageviewPauseInfoAudio, imageviewPlayInfoAudio, imageviewReply, imgMsgInfoStickers,
          layoutInfoDocument, layoutInfoReply, layoutInfoVideo, layoutMessageInfoAudio,
          layoutMessageInfoImage, layoutMessageInfoLocation, layoutMessageInfoStickers,
          layoutMessageInfoText, layoutPlayInfoAudio, layoutReplySent, layoutSeekbarInfoAudio,
          layoutSenderReply, llReplyUi, rvMessageDelivered, rvMessageSeen, seekbarMsgInfoAudio,
          textviewAudioSlash, textviewDeliveredRemaining, textviewDocumentName,
          textviewInfoAudioRuntime, textviewInfoAudioTotaltime, textviewInfoDocumentTime,
          textviewInfoImageTime, textviewInfoLocationTime, textviewInfoStickersTime,
          textviewInfoVideoTime, textviewMessageInfo, textviewMessageInfoAudioTime,
          textviewMessageTime, textviewReplierName, textviewReply, textviewReplyMsg,
          textviewReplyTime, textviewSeenRemaining, toolbarMessageInfo);
    }
    // Reached only through break, so id is the first ID whose lookup found nothing.
    // getResourceName returns the full package:type/entry form; for example, a missing
    // card_info_video gives a message ending in id/card_info_video.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises the same NullPointerException type, so a caller that catches it
    // can tell which view was absent only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
