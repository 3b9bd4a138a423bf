/*
 * Holds typed references to the views of the item_location layout: a RelativeLayout root holding
 * image, layout and text views for the sent and received sides, two forwarded labels and a sender
 * name. The inflate overloads turn the layout into a view tree and hand it to bind. bind looks up
 * each child by id and builds the instance. The constructor is private, so bind is the only way to
 * get a binding, and its final fields tie it to that one view tree.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewReceiveLocation;

  @NonNull
  public final AppCompatImageView imageviewSentLocation;

  /**
   * This is the same object as rootView; bind sets it from the root cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout layoutLocationParent;

  @NonNull
  public final RelativeLayout layoutReceivedLocation;

  @NonNull
  public final RelativeLayout layoutSentLocation;

  @NonNull
  public final AppCompatTextView textviewForwardedIn;

  @NonNull
  public final AppCompatTextView textviewForwardedOut;

  @NonNull
  public final AppCompatTextView textviewReceiveLocationTime;

  @NonNull
  public final AppCompatTextView textviewSendLocationTime;

  @NonNull
  public final AppCompatTextView textviewSenderName;

  private ItemLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageviewReceiveLocation,
      @NonNull AppCompatImageView imageviewSentLocation,
      @NonNull RelativeLayout layoutLocationParent, @NonNull RelativeLayout layoutReceivedLocation,
      @NonNull RelativeLayout layoutSentLocation, @NonNull AppCompatTextView textviewForwardedIn,
      @NonNull AppCompatTextView textviewForwardedOut,
      @NonNull AppCompatTextView textviewReceiveLocationTime,
      @NonNull AppCompatTextView textviewSendLocationTime,
      @NonNull AppCompatTextView textviewSenderName) {
    this.rootView = rootView;
    this.imageviewReceiveLocation = imageviewReceiveLocation;
    this.imageviewSentLocation = imageviewSentLocation;
    this.layoutLocationParent = layoutLocationParent;
    this.layoutReceivedLocation = layoutReceivedLocation;
    this.layoutSentLocation = layoutSentLocation;
    this.textviewForwardedIn = textviewForwardedIn;
    this.textviewForwardedOut = textviewForwardedOut;
    this.textviewReceiveLocationTime = textviewReceiveLocationTime;
    this.textviewSendLocationTime = textviewSendLocationTime;
    this.textviewSenderName = textviewSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent, which
    // bind needs. A non-null parent still supplies layout params, and the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup being tried, so a break leaves it naming the first
    // missing view, and views after it are not looked up. For example, if imageview_sent_location
    // is absent, id keeps that value and the two layouts and five text views are never searched.
    missingId: {
      id = R.id.imageview_receive_location;
      AppCompatImageView imageviewReceiveLocation = rootView.findViewById(id);
      if (imageviewReceiveLocation == null) {
        break missingId;
      }

      id = R.id.imageview_sent_location;
      AppCompatImageView imageviewSentLocation = rootView.findViewById(id);
      if (imageviewSentLocation == null) {
        break missingId;
      }

      // The root itself serves as this layout, so it needs no lookup. A root of another type fails
      // here with ClassCastException before any later id is checked.
      RelativeLayout layoutLocationParent = (RelativeLayout) rootView;

      id = R.id.layout_received_location;
      RelativeLayout layoutReceivedLocation = rootView.findViewById(id);
      if (layoutReceivedLocation == null) {
        break missingId;
      }

      id = R.id.layout_sent_location;
      RelativeLayout layoutSentLocation = rootView.findViewById(id);
      if (layoutSentLocation == null) {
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

      id = R.id.textview_receive_location_time;
      AppCompatTextView textviewReceiveLocationTime = rootView.findViewById(id);
      if (textviewReceiveLocationTime == null) {
        break missingId;
      }

      id = R.id.textview_send_location_time;
      AppCompatTextView textviewSendLocationTime = rootView.findViewById(id);
      if (textviewSendLocationTime == null) {
        break missingId;
      }

      id = R.id.textview_sender_name;
      AppCompatTextView textviewSenderName = rootView.findViewById(id);
      if (textviewSenderName == null) {
        break missingId;
      }

      return new ItemLocationBinding((RelativeLayout) rootView, imageviewReceiveLocation,
          imageviewSentLocation, layoutLocationParent, layoutReceivedLocation, layoutSentLocation,
          textviewForwardedIn, textviewForwardedOut, textviewReceiveLocationTime,
          textviewSendLocationTime, textviewSenderName);
    }
    // getResourceName gives a name of the form package:id/entry, so the missing sent image above
    // yields a message ending in id/imageview_sent_location. A NullPointerException is thrown
    // rather than a null binding being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
