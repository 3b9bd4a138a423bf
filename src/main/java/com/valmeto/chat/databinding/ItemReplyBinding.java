/*
 * Keeps typed references to the views of the item_reply layout, so callers can reach them as
 * fields instead of repeating lookups. An instance comes from one of the inflate methods, which
 * build the tree from R.layout.item_reply and pass its root to bind, or from calling bind directly
 * on a tree that already exists. bind resolves each id under the root and checks that it is
 * present, then hands every view to the private constructor, so each public field is set once and
 * is non-null afterwards. The root view serves both as the result of getRoot and as the
 * layoutParent field.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

/**
 * Every field is final and set only in the constructor, so an instance stays tied to the one view
 * tree it was bound to; binding another root means calling bind again and getting a new instance.
 */
public final class ItemReplyBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It is kept private and exposed through getRoot, and it is
   * the same object that layoutParent refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewEdited;

  @NonNull
  public final AppCompatImageView imageviewReceiverEdited;

  @NonNull
  public final AppCompatImageView imageviewReceiverReply;

  @NonNull
  public final AppCompatImageView imageviewSenderReply;

  @NonNull
  public final LinearLayout layoutChild;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutReceiverChild;

  @NonNull
  public final RelativeLayout layoutReceiverReply;

  @NonNull
  public final RelativeLayout layoutReceiverReplyIn;

  @NonNull
  public final RelativeLayout layoutSenderReply;

  @NonNull
  public final LinearLayout layoutSenderReplySent;

  @NonNull
  public final LinearLayout llReceivedReplyUi;

  @NonNull
  public final LinearLayout llSenderReplyUi;

  @NonNull
  public final AppCompatTextView textviewForwardedIn;

  @NonNull
  public final AppCompatTextView textviewReceiverReply;

  @NonNull
  public final AppCompatTextView textviewReceiverReplyMsg;

  @NonNull
  public final AppCompatTextView textviewReceiverReplyTime;

  @NonNull
  public final AppCompatTextView textviewReplierName;

  @NonNull
  public final AppCompatTextView textviewReplierNameIn;

  @NonNull
  public final AppCompatTextView textviewSenderName;

  @NonNull
  public final AppCompatTextView textviewSenderReply;

  @NonNull
  public final AppCompatTextView textviewSenderReplyMsg;

  @NonNull
  public final AppCompatTextView textviewSenderReplyTime;

  /**
   * Only bind calls this, after every lookup has succeeded. Adding a view to the layout therefore
   * means adding a field, a parameter here and a lookup in bind together, keeping the argument
   * order in the bind call matched to this list.
   */
  private ItemReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageviewEdited,
      @NonNull AppCompatImageView imageviewReceiverEdited,
      @NonNull AppCompatImageView imageviewReceiverReply,
      @NonNull AppCompatImageView imageviewSenderReply, @NonNull LinearLayout layoutChild,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayout layoutReceiverChild,
      @NonNull RelativeLayout layoutReceiverReply, @NonNull RelativeLayout layoutReceiverReplyIn,
      @NonNull RelativeLayout layoutSenderReply, @NonNull LinearLayout layoutSenderReplySent,
      @NonNull LinearLayout llReceivedReplyUi, @NonNull LinearLayout llSenderReplyUi,
      @NonNull AppCompatTextView textviewForwardedIn,
      @NonNull AppCompatTextView textviewReceiverReply,
      @NonNull AppCompatTextView textviewReceiverReplyMsg,
      @NonNull AppCompatTextView textviewReceiverReplyTime,
      @NonNull AppCompatTextView textviewReplierName, @NonNull AppCompatTextView textviewReplierNameIn,
      @NonNull AppCompatTextView textviewSenderName, @NonNull AppCompatTextView textviewSenderReply,
      @NonNull AppCompatTextView textviewSenderReplyMsg,
      @NonNull AppCompatTextView textviewSenderReplyTime) {
    this.rootView = rootView;
    this.imageviewEdited = imageviewEdited;
    this.imageviewReceiverEdited = imageviewReceiverEdited;
    this.imageviewReceiverReply = imageviewReceiverReply;
    this.imageviewSenderReply = imageviewSenderReply;
    this.layoutChild = layoutChild;
    this.layoutParent = layoutParent;
    this.layoutReceiverChild = layoutReceiverChild;
    this.layoutReceiverReply = layoutReceiverReply;
    this.layoutReceiverReplyIn = layoutReceiverReplyIn;
    this.layoutSenderReply = layoutSenderReply;
    this.layoutSenderReplySent = layoutSenderReplySent;
    this.llReceivedReplyUi = llReceivedReplyUi;
    this.llSenderReplyUi = llSenderReplyUi;
    this.textviewForwardedIn = textviewForwardedIn;
    this.textviewReceiverReply = textviewReceiverReply;
    this.textviewReceiverReplyMsg = textviewReceiverReplyMsg;
    this.textviewReceiverReplyTime = textviewReceiverReplyTime;
    this.textviewReplierName = textviewReplierName;
    this.textviewReplierNameIn = textviewReplierNameIn;
    this.textviewSenderName = textviewSenderName;
    this.textviewSenderReply = textviewSenderReply;
    this.textviewSenderReplyMsg = textviewSenderReplyMsg;
    this.textviewSenderReplyTime = textviewSenderReplyTime;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers can
   * use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element have no
   * container to produce layout parameters from; use the three-argument form when the view will
   * sit inside a list or other parent.
   */
  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build layout
    // parameters and returns the layout's own root rather than parent; attaching is done by hand
    // below, so bind always receives the item root it expects.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    // When attachToParent is true, parent must be non-null, because a null parent reaches addView
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout containing all the listed ids. For example, if
   * textview_sender_name is absent, id still holds R.id.textview_sender_name when control leaves
   * the block, and the exception names that resource.
   */
  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw.
    // Because id is reassigned before each lookup, it always holds the id that was just tried.
    missingId: {
      id = R.id.imageview_edited;
      // findViewById is generic, so this assignment casts its result; a view with this id but an
      // incompatible class throws ClassCastException here instead of being reported as missing.
      AppCompatImageView imageviewEdited = rootView.findViewById(id);
      if (imageviewEdited == null) {
        break missingId;
      }

      id = R.id.imageview_receiver_edited;
      AppCompatImageView imageviewReceiverEdited = rootView.findViewById(id);
      if (imageviewReceiverEdited == null) {
        break missingId;
      }

      id = R.id.imageview_receiver_reply;
      AppCompatImageView imageviewReceiverReply = rootView.findViewById(id);
      if (imageviewReceiverReply == null) {
        break missingId;
      }

      id = R.id.imageview_sender_reply;
      AppCompatImageView imageviewSenderReply = rootView.findViewById(id);
      if (imageviewSenderReply == null) {
        break missingId;
      }

      id = R.id.layout_child;
      LinearLayout layoutChild = rootView.findViewById(id);
      if (layoutChild == null) {
        break missingId;
      }

      // The root itself is the layoutParent, so it is cast rather than looked up. A root that is
      // not a RelativeLayout throws ClassCastException, not the missing-view error.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layout_receiver_child;
      LinearLayout layoutReceiverChild = rootView.findViewById(id);
      if (layoutReceiverChild == null) {
        break missingId;
      }

      id = R.id.layout_receiver_reply;
      RelativeLayout layoutReceiverReply = rootView.findViewById(id);
      if (layoutReceiverReply == null) {
        break missingId;
      }

      id = R.id.layout_receiver_reply_in;
      RelativeLayout layoutReceiverReplyIn = rootView.findViewById(id);
      if (layoutReceiverReplyIn == null) {
        break missingId;
      }

      id = R.id.layout_sender_reply;
      RelativeLayout layoutSenderReply = rootView.findViewById(id);
      if (layoutSenderReply == null) {
        break missingId;
      }

      id = R.id.layout_sender_reply_sent;
      LinearLayout layoutSenderReplySent = rootView.findViewById(id);
      if (layoutSenderReplySent == null) {
        break missingId;
      }

      id = R.id.ll_received_reply_ui;
      LinearLayout llReceivedReplyUi = rootView.findViewById(id);
      if (llReceivedReplyUi == null) {
        break missingId;
      }

      id = R.id.ll_sender_reply_ui;
      LinearLayout llSenderReplyUi = rootView.findViewById(id);
      if (llSenderReplyUi == null) {
        break missingId;
      }

      id = R.id.textview_forwarded_in;
      AppCompatTextView textviewForwardedIn = rootView.findViewById(id);
      if (textviewForwardedIn == null) {
        break missingId;
      }

      id = R.id.textview_receiver_reply;
      AppCompatTextView textviewReceiverReply = rootView.findViewById(id);
      if (textviewReceiverReply == null) {
        break missingId;
      }

      id = R.id.textview_receiver_reply_msg;
      AppCompatTextView textviewReceiverReplyMsg = rootView.findViewById(id);
      if (textviewReceiverReplyMsg == null) {
        break missingId;
      }

      id = R.id.textview_receiver_reply_time;
      AppCompatTextView textviewReceiverReplyTime = rootView.findViewById(id);
      if (textviewReceiverReplyTime == null) {
        break missingId;
      }

      id = R.id.textview_replier_name;
      AppCompatTextView textviewReplierName = rootView.findViewById(id);
      if (textviewReplierName == null) {
        break missingId;
      }

      id = R.id.textview_replier_name_in;
      AppCompatTextView textviewReplierNameIn = rootView.findViewById(id);
      if (textviewReplierNameIn == null) {
        break missingId;
      }

      id = R.id.textview_sender_name;
      AppCompatTextView textviewSenderName = rootView.findViewById(id);
      if (textviewSenderName == null) {
        break missingId;
      }

      id = R.id.textview_sender_reply;
      AppCompatTextView textviewSenderReply = rootView.findViewById(id);
      if (textviewSenderReply == null) {
        break missingId;
      }

      id = R.id.textview_sender_reply_msg;
      AppCompatTextView textviewSenderReplyMsg = rootView.findViewById(id);
      if (textviewSenderReplyMsg == null) {
        break missingId;
      }

      id = R.id.textview_sender_reply_time;
      AppCompatTextView textviewSenderReplyTime = rootView.findViewById(id);
      if (textviewSenderReplyTime == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so no argument passed here is null.
      return new ItemReplyBinding((RelativeLayout) rootView, imageviewEdited,
          imageviewReceiverEdited, imageviewReceiverReply, imageviewSenderReply, layoutChild,
          layoutParent, layoutReceiverChild, layoutReceiverReply, layoutReceiverReplyIn,
          layoutSenderReply, layoutSenderReplySent, llReceivedReplyUi, llSenderReplyUi,
          textviewForwardedIn, textviewReceiverReply, textviewReceiverReplyMsg,
          textviewReceiverReplyTime, textviewReplierName, textviewReplierNameIn,
          textviewSenderName, textviewSenderReply, textviewSenderReplyMsg, textviewSenderReplyTime);
    }
    // Converts the numeric id into its full resource name, in the package:type/entry form, so the
    // message shows which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout without a required view is caught at once instead
    // of at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
