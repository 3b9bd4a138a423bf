/*
 * Gives typed access to the views of the activity_chat layout: the message field, image and text
 * views, the call icons, the reply area, the record button and view, the chat RecyclerView, a
 * floating action button, and a nested binding for the layout_gif subtree. inflate builds the tree
 * and hands it to bind. bind finds each view by id in a fixed order, binds the layout_gif view
 * through LayoutGifStrikersBinding.bind, and returns one instance holding everything, or throws
 * naming the first id it could not find. The private constructor makes bind the only way to get an
 * instance.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valmeto.chat.R;
import com.valmeto.chat.recordaudio.RecordButton;
import com.valmeto.chat.recordaudio.RecordView;
import com.valmeto.chat.ui.attachment.view.MenuEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * RelativeLayout root that getRoot returns. bind casts the view it receives, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with id _view. Like bottomView, it is typed only as View, so a view of any
   * class with that id is accepted.
   */
  @NonNull
  public final View View;

  @NonNull
  public final View bottomView;

  @NonNull
  public final MenuEditText edittextMessage;

  @NonNull
  public final FloatingActionButton fabDown;

  @NonNull
  public final AppCompatImageView imageviewBack;

  @NonNull
  public final AppCompatImageView imageviewCancel;

  @NonNull
  public final AppCompatImageView imageviewPin;

  @NonNull
  public final CircleImageView imageviewProfile;

  @NonNull
  public final AppCompatImageView imageviewReplyContent;

  @NonNull
  public final AppCompatImageView imageviewSend;

  @NonNull
  public final AppCompatImageView ivCall;

  @NonNull
  public final AppCompatImageView ivVideoCall;

  @NonNull
  public final Toolbar layoutAppBar;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutEnd;

  /**
   * Holds a binding built over the layout_gif view, not the raw view, so the views inside that
   * subtree are reached through this object.
   */
  @NonNull
  public final LayoutGifStrikersBinding layoutGif;

  @NonNull
  public final LinearLayout layoutGroupInfo;

  /**
   * The same object as rootView, because bind assigns the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutReply;

  @NonNull
  public final LinearLayout layoutReplyMsg;

  @NonNull
  public final LinearLayout llChatCalls;

  @NonNull
  public final FrameLayout menuChatContainer;

  @NonNull
  public final RecordButton recordButton;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final AppCompatTextView textviewCancel;

  @NonNull
  public final AppCompatTextView textviewName;

  @NonNull
  public final AppCompatTextView textviewReplyContent;

  @NonNull
  public final AppCompatTextView textviewStatus;

  @NonNull
  public final AppCompatTextView textviewUsername;

  /**
   * Called only from bind, once all lookups have succeeded. The parameter _view is stored in the
   * field named View.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull View _view,
      @NonNull View bottomView, @NonNull MenuEditText edittextMessage,
      @NonNull FloatingActionButton fabDown, @NonNull AppCompatImageView imageviewBack,
      @NonNull AppCompatImageView imageviewCancel, @NonNull AppCompatImageView imageviewPin,
      @NonNull CircleImageView imageviewProfile,
      @NonNull AppCompatImageView imageviewReplyContent, @NonNull AppCompatImageView imageviewSend,
      @NonNull AppCompatImageView ivCall, @NonNull AppCompatImageView ivVideoCall,
      @NonNull Toolbar layoutAppBar, @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout layoutEnd, @NonNull LayoutGifStrikersBinding layoutGif,
      @NonNull LinearLayout layoutGroupInfo, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutReply, @NonNull LinearLayout layoutReplyMsg,
      @NonNull LinearLayout llChatCalls, @NonNull FrameLayout menuChatContainer,
      @NonNull RecordButton recordButton, @NonNull RecordView recordView,
      @NonNull RecyclerView rvChat, @NonNull AppCompatTextView textviewCancel,
      @NonNull AppCompatTextView textviewName, @NonNull AppCompatTextView textviewReplyContent,
      @NonNull AppCompatTextView textviewStatus, @NonNull AppCompatTextView textviewUsername) {
    this.rootView = rootView;
    this.View = _view;
    this.bottomView = bottomView;
    this.edittextMessage = edittextMessage;
    this.fabDown = fabDown;
    this.imageviewBack = imageviewBack;
    this.imageviewCancel = imageviewCancel;
    this.imageviewPin = imageviewPin;
    this.imageviewProfile = imageviewProfile;
    this.imageviewReplyContent = imageviewReplyContent;
    this.imageviewSend = imageviewSend;
    this.ivCall = ivCall;
    this.ivVideoCall = ivVideoCall;
    this.layoutAppBar = layoutAppBar;
    this.layoutContent = layoutContent;
    this.layoutEnd = layoutEnd;
    this.layoutGif = layoutGif;
    this.layoutGroupInfo = layoutGroupInfo;
    this.layoutParent = layoutParent;
    this.layoutReply = layoutReply;
    this.layoutReplyMsg = layoutReplyMsg;
    this.llChatCalls = llChatCalls;
    this.menuChatContainer = menuChatContainer;
    this.recordButton = recordButton;
    this.recordView = recordView;
    this.rvChat = rvChat;
    this.textviewCancel = textviewCancel;
    this.textviewName = textviewName;
    this.textviewReplyContent = textviewReplyContent;
    this.textviewStatus = textviewStatus;
    this.textviewUsername = textviewUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call, the one that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the root is attached to
    // nothing until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params for the
    // root, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The one-argument overload never takes
      // this branch.
      parent.addView(root);
    }
    // If bind throws, a root that was just attached stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      // The order only affects reporting: when several views are missing, the message names
      // whichever comes first in this sequence, starting with _view.
      id = R.id._view;
      View _view = rootView.findViewById(id);
      if (_view == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.edittext_message;
      // findViewById is generic, so a view with this id but a different class throws
      // ClassCastException at this assignment instead of taking the missing-id branch.
      MenuEditText edittextMessage = rootView.findViewById(id);
      if (edittextMessage == null) {
        break missingId;
      }

      id = R.id.fab_down;
      FloatingActionButton fabDown = rootView.findViewById(id);
      if (fabDown == null) {
        break missingId;
      }

      id = R.id.imageview_back;
      AppCompatImageView imageviewBack = rootView.findViewById(id);
      if (imageviewBack == null) {
        break missingId;
      }

      id = R.id.imageview_cancel;
      AppCompatImageView imageviewCancel = rootView.findViewById(id);
      if (imageviewCancel == null) {
        break missingId;
      }

      id = R.id.imageview_pin;
      AppCompatImageView imageviewPin = rootView.findViewById(id);
      if (imageviewPin == null) {
        break missingId;
      }

      id = R.id.imageview_profile;
      CircleImageView imageviewProfile = rootView.findViewById(id);
      if (imageviewProfile == null) {
        break missingId;
      }

      id = R.id.imageview_reply_content;
      AppCompatImageView imageviewReplyContent = rootView.findViewById(id);
      if (imageviewReplyContent == null) {
        break missingId;
      }

      id = R.id.imageview_send;
      AppCompatImageView imageviewSend = rootView.findViewById(id);
      if (imageviewSend == null) {
        break missingId;
      }

      id = R.id.iv_call;
      AppCompatImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_video_call;
      AppCompatImageView ivVideoCall = rootView.findViewById(id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      Toolbar layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_end;
      RelativeLayout layoutEnd = rootView.findViewById(id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layout_gif;
      // Looked up as a plain View first, so that a missing layout_gif is reported by name before
      // the nested binding is built.
      View layoutGif = rootView.findViewById(id);
      if (layoutGif == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind is not caught here. It leaves this method with
      // that call's own message, not the missing-id message built after the block.
      LayoutGifStrikersBinding binding_layoutGif = LayoutGifStrikersBinding.bind(layoutGif);

      id = R.id.layout_group_info;
      LinearLayout layoutGroupInfo = rootView.findViewById(id);
      if (layoutGroupInfo == null) {
        break missingId;
      }

      // No lookup and no change to id: the parent layout is the root itself, so this step cannot
      // break.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layout_reply;
      RelativeLayout layoutReply = rootView.findViewById(id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.layout_reply_msg;
      LinearLayout layoutReplyMsg = rootView.findViewById(id);
      if (layoutReplyMsg == null) {
        break missingId;
      }

      id = R.id.ll_chat_calls;
      LinearLayout llChatCalls = rootView.findViewById(id);
      if (llChatCalls == null) {
        break missingId;
      }

      id = R.id.menuChatContainer;
      FrameLayout menuChatContainer = rootView.findViewById(id);
      if (menuChatContainer == null) {
        break missingId;
      }

      id = R.id.record_button;
      RecordButton recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_view;
      RecordView recordView = rootView.findViewById(id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.textview_cancel;
      AppCompatTextView textviewCancel = rootView.findViewById(id);
      if (textviewCancel == null) {
        break missingId;
      }

      id = R.id.textview_name;
      AppCompatTextView textviewName = rootView.findViewById(id);
      if (textviewName == null) {
        break missingId;
      }

      id = R.id.textview_reply_content;
      AppCompatTextView textviewReplyContent = rootView.findViewById(id);
      if (textviewReplyContent == null) {
        break missingId;
      }

      id = R.id.textview_status;
      AppCompatTextView textviewStatus = rootView.findViewById(id);
      if (textviewStatus == null) {
        break missingId;
      }

      id = R.id.textview_username;
      AppCompatTextView textviewUsername = rootView.findViewById(id);
      if (textviewUsername == null) {
        break missingId;
      }

      // Passes binding_layoutGif instead of the raw layout_gif view. The root goes in twice: once
      // cast for rootView and once as layoutParent.
      return new ActivityChatBinding((RelativeLayout) rootView, _view, bottomView, edittextMessage,
          fabDown, imageviewBack, imageviewCancel, imageviewPin, imageviewProfile,
          imageviewReplyContent, imageviewSend, ivCall, ivVideoCall, layoutAppBar, layoutContent,
          layoutEnd, binding_layoutGif, layoutGroupInfo, layoutParent, layoutReply, layoutReplyMsg,
          llChatCalls, menuChatContainer, recordButton, recordView, rvChat, textviewCancel,
          textviewName, textviewReplyContent, textviewStatus, textviewUsername);
    }
    // Reached only through a break, with id still holding the failed lookup. The exception message
    // carries the qualified name, for example "com.valmeto.chat:id/rv_chat".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a missing view ends here. A view of the wrong class escapes earlier as a
    // ClassCastException, so callers that catch this exception do not see that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
