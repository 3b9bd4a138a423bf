/*
 * Gives typed access to the views of the item_chat_message layout, covering incoming and outgoing
 * message bubbles, their times, forwarded labels, edited icons and the sender name. Either inflate
 * path first inflates the layout and may add it to a parent, then hands the root to bind. bind
 * looks up every required child by id and stops at the first one it cannot find, so a caller gets
 * either a fully populated object or an exception. The root view is exposed twice, as getRoot()
 * and as layoutChatMessage. All fields are final and set once in the private constructor.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class ItemChatMessageBinding implements ViewBinding {
  /**
   * Refers to the same object as layoutChatMessage, because bind passes the root view for both
   * constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewEdited;

  @NonNull
  public final AppCompatImageView imageviewReceiverEdited;

  @NonNull
  public final RelativeLayout layoutChatMessage;

  @NonNull
  public final RelativeLayout layoutChild;

  @NonNull
  public final FrameLayout layoutInChild;

  @NonNull
  public final RelativeLayout layoutInMessage;

  @NonNull
  public final RelativeLayout layoutOutMessage;

  @NonNull
  public final AppCompatTextView textviewForwardedIn;

  @NonNull
  public final AppCompatTextView textviewForwardedOut;

  @NonNull
  public final AppCompatTextView textviewInMessage;

  @NonNull
  public final AppCompatTextView textviewInMessageTime;

  @NonNull
  public final AppCompatTextView textviewOutMessage;

  @NonNull
  public final AppCompatTextView textviewOutMessageTime;

  @NonNull
  public final AppCompatTextView textviewSenderName;

  private ItemChatMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageviewEdited,
      @NonNull AppCompatImageView imageviewReceiverEdited,
      @NonNull RelativeLayout layoutChatMessage, @NonNull RelativeLayout layoutChild,
      @NonNull FrameLayout layoutInChild, @NonNull RelativeLayout layoutInMessage,
      @NonNull RelativeLayout layoutOutMessage, @NonNull AppCompatTextView textviewForwardedIn,
      @NonNull AppCompatTextView textviewForwardedOut,
      @NonNull AppCompatTextView textviewInMessage,
      @NonNull AppCompatTextView textviewInMessageTime,
      @NonNull AppCompatTextView textviewOutMessage,
      @NonNull AppCompatTextView textviewOutMessageTime,
      @NonNull AppCompatTextView textviewSenderName) {
    this.rootView = rootView;
    this.imageviewEdited = imageviewEdited;
    this.imageviewReceiverEdited = imageviewReceiverEdited;
    this.layoutChatMessage = layoutChatMessage;
    this.layoutChild = layoutChild;
    this.layoutInChild = layoutInChild;
    this.layoutInMessage = layoutInMessage;
    this.layoutOutMessage = layoutOutMessage;
    this.textviewForwardedIn = textviewForwardedIn;
    this.textviewForwardedOut = textviewForwardedOut;
    this.textviewInMessage = textviewInMessage;
    this.textviewInMessageTime = textviewInMessageTime;
    this.textviewOutMessage = textviewOutMessage;
    this.textviewOutMessageTime = textviewOutMessageTime;
    this.textviewSenderName = textviewSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. With a null parent, LayoutInflater does not build layout params
    // from the root element's layout attributes, so a caller that later adds this root to a
    // container supplies the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the parent is used only
    // to build layout params. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can report which view
    // was absent.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return; reaching the end
    // of the block means a required view is missing.
    missingId: {
      id = R.id.imageview_edited;
      AppCompatImageView imageviewEdited = rootView.findViewById(id);
      if (imageviewEdited == null) {
        break missingId;
      }

      id = R.id.imageview_receiver_edited;
      AppCompatImageView imageviewReceiverEdited = rootView.findViewById(id);
      if (imageviewReceiverEdited == null) {
        break missingId;
      }

      // The root is cast rather than looked up. The two image lookups above run first, so a
      // missing edited icon is reported before a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout layoutChatMessage = (RelativeLayout) rootView;

      id = R.id.layout_child;
      RelativeLayout layoutChild = rootView.findViewById(id);
      if (layoutChild == null) {
        break missingId;
      }

      id = R.id.layout_in_child;
      FrameLayout layoutInChild = rootView.findViewById(id);
      if (layoutInChild == null) {
        break missingId;
      }

      id = R.id.layout_in_message;
      RelativeLayout layoutInMessage = rootView.findViewById(id);
      if (layoutInMessage == null) {
        break missingId;
      }

      id = R.id.layout_out_message;
      RelativeLayout layoutOutMessage = rootView.findViewById(id);
      if (layoutOutMessage == null) {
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

      id = R.id.textview_in_message;
      AppCompatTextView textviewInMessage = rootView.findViewById(id);
      if (textviewInMessage == null) {
        break missingId;
      }

      id = R.id.textview_in_message_time;
      AppCompatTextView textviewInMessageTime = rootView.findViewById(id);
      if (textviewInMessageTime == null) {
        break missingId;
      }

      id = R.id.textview_out_message;
      AppCompatTextView textviewOutMessage = rootView.findViewById(id);
      if (textviewOutMessage == null) {
        break missingId;
      }

      id = R.id.textview_out_message_time;
      AppCompatTextView textviewOutMessageTime = rootView.findViewById(id);
      if (textviewOutMessageTime == null) {
        break missingId;
      }

      id = R.id.textview_sender_name;
      AppCompatTextView textviewSenderName = rootView.findViewById(id);
      if (textviewSenderName == null) {
        break missingId;
      }

      // The same root is cast again for rootView. The constructor argument order must match the
      // parameter list exactly, since several arguments share the type AppCompatTextView and a
      // swap would still compile.
      return new ItemChatMessageBinding((RelativeLayout) rootView, imageviewEdited,
          imageviewReceiverEdited, layoutChatMessage, layoutChild, layoutInChild, layoutInMessage,
          layoutOutMessage, textviewForwardedIn, textviewForwardedOut, textviewInMessage,
          textviewInMessageTime, textviewOutMessage, textviewOutMessageTime, textviewSenderName);
    }
    // id still holds the value from the failed lookup. For example, if layout_child is absent, the
    // break happens right after id was set to R.id.layout_child, and getResourceName returns its
    // full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning a partially bound object, so a layout that lacks a view
    // the code expects is caught at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
