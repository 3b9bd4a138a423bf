/*
 * Binds the item_deleted_message layout, which shows a deleted incoming or outgoing message with
 * times and the sender name. inflate inflates the layout, optionally attaches it, and passes the
 * root to bind. bind casts the root, looks up each child in a fixed order, and throws on the first
 * absent id. A successful call fills every field, and the root is exposed both as getRoot() and as
 * layoutChatMessage.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class ItemDeletedMessageBinding implements ViewBinding {
  /**
   * Holds the same instance as layoutChatMessage; both come from the single root view given to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutChatMessage;

  @NonNull
  public final FrameLayout layoutInMessage;

  @NonNull
  public final RelativeLayout layoutOutMessage;

  @NonNull
  public final AppCompatTextView textviewInDeletedMessage;

  @NonNull
  public final AppCompatTextView textviewInMessageTime;

  @NonNull
  public final AppCompatTextView textviewOutDeletedMessage;

  @NonNull
  public final AppCompatTextView textviewOutMessageTime;

  @NonNull
  public final AppCompatTextView textviewSenderName;

  private ItemDeletedMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutChatMessage, @NonNull FrameLayout layoutInMessage,
      @NonNull RelativeLayout layoutOutMessage,
      @NonNull AppCompatTextView textviewInDeletedMessage,
      @NonNull AppCompatTextView textviewInMessageTime,
      @NonNull AppCompatTextView textviewOutDeletedMessage,
      @NonNull AppCompatTextView textviewOutMessageTime,
      @NonNull AppCompatTextView textviewSenderName) {
    this.rootView = rootView;
    this.layoutChatMessage = layoutChatMessage;
    this.layoutInMessage = layoutInMessage;
    this.layoutOutMessage = layoutOutMessage;
    this.textviewInDeletedMessage = textviewInDeletedMessage;
    this.textviewInMessageTime = textviewInMessageTime;
    this.textviewOutDeletedMessage = textviewOutDeletedMessage;
    this.textviewOutMessageTime = textviewOutMessageTime;
    this.textviewSenderName = textviewSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeletedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving layout params to whoever later adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeletedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView below, so a true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_deleted_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeletedMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup here, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-view check can report an id.
      RelativeLayout layoutChatMessage = (RelativeLayout) rootView;

      id = R.id.layout_in_message;
      // In this layout layout_in_message must be a FrameLayout. findViewById's result is cast to
      // the declared type on assignment, so a view of another type under this id throws
      // ClassCastException rather than taking the missing-view path.
      FrameLayout layoutInMessage = rootView.findViewById(id);
      if (layoutInMessage == null) {
        break missingId;
      }

      id = R.id.layout_out_message;
      RelativeLayout layoutOutMessage = rootView.findViewById(id);
      if (layoutOutMessage == null) {
        break missingId;
      }

      id = R.id.textview_in_deleted_message;
      AppCompatTextView textviewInDeletedMessage = rootView.findViewById(id);
      if (textviewInDeletedMessage == null) {
        break missingId;
      }

      // The id names are shared with other item layouts, but each lookup resolves only within this
      // inflated tree, so there is no clash.
      id = R.id.textview_in_message_time;
      AppCompatTextView textviewInMessageTime = rootView.findViewById(id);
      if (textviewInMessageTime == null) {
        break missingId;
      }

      id = R.id.textview_out_deleted_message;
      AppCompatTextView textviewOutDeletedMessage = rootView.findViewById(id);
      if (textviewOutDeletedMessage == null) {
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

      // Arguments follow the constructor's parameter order. Four of them are AppCompatTextView, so
      // the order is the only thing keeping each text view in its matching field.
      return new ItemDeletedMessageBinding((RelativeLayout) rootView, layoutChatMessage,
          layoutInMessage, layoutOutMessage, textviewInDeletedMessage, textviewInMessageTime,
          textviewOutDeletedMessage, textviewOutMessageTime, textviewSenderName);
    }
    // Reached only by a break, so id is the last one assigned. For instance, a missing
    // textview_out_deleted_message leaves id at R.id.textview_out_deleted_message, and that
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch the missing-view case must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
