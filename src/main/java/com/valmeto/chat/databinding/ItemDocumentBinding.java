/*
 * Binds the item_document layout, which holds a sent document bubble with a retry area and a
 * received document bubble, each with a name, a time and an icon, plus forwarded labels and a
 * sender name. inflate inflates and optionally attaches the layout, then passes it to bind. bind
 * walks the required ids in a fixed order and throws on the first one it cannot find. A successful
 * call fills every field, and the LinearLayout root is exposed twice, as getRoot() and as
 * layoutDocumentParent.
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

public final class ItemDocumentBinding implements ViewBinding {
  /**
   * The same instance as layoutDocumentParent; bind casts the single root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageviewReceivedDocument;

  @NonNull
  public final AppCompatImageView imageviewSendDocument;

  @NonNull
  public final LinearLayout layoutDocumentParent;

  @NonNull
  public final LinearLayout layoutReceivedDocument;

  /**
   * A RelativeLayout, while the received side, layoutReceivedDocument, is a LinearLayout, so code
   * that adjusts these containers must use the matching LayoutParams type for each.
   */
  @NonNull
  public final RelativeLayout layoutSendDocument;

  /**
   * A RelativeLayout container; its paired text view is tvSenderRetryDocument. Both are required,
   * so the layout must include them even when no retry is shown.
   */
  @NonNull
  public final RelativeLayout rlSenderRetryDocument;

  @NonNull
  public final AppCompatTextView textviewForwardedIn;

  @NonNull
  public final AppCompatTextView textviewForwardedOut;

  @NonNull
  public final AppCompatTextView textviewReceivedDocumentName;

  @NonNull
  public final AppCompatTextView textviewReceivedDocumentTime;

  @NonNull
  public final AppCompatTextView textviewSendDocumentName;

  @NonNull
  public final AppCompatTextView textviewSendDocumentTime;

  @NonNull
  public final AppCompatTextView textviewSenderName;

  @NonNull
  public final AppCompatTextView tvSenderRetryDocument;

  private ItemDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageviewReceivedDocument,
      @NonNull AppCompatImageView imageviewSendDocument,
      @NonNull LinearLayout layoutDocumentParent,
      @NonNull LinearLayout layoutReceivedDocument,
      @NonNull RelativeLayout layoutSendDocument, @NonNull RelativeLayout rlSenderRetryDocument,
      @NonNull AppCompatTextView textviewForwardedIn,
      @NonNull AppCompatTextView textviewForwardedOut,
      @NonNull AppCompatTextView textviewReceivedDocumentName,
      @NonNull AppCompatTextView textviewReceivedDocumentTime,
      @NonNull AppCompatTextView textviewSendDocumentName,
      @NonNull AppCompatTextView textviewSendDocumentTime,
      @NonNull AppCompatTextView textviewSenderName,
      @NonNull AppCompatTextView tvSenderRetryDocument) {
    this.rootView = rootView;
    this.imageviewReceivedDocument = imageviewReceivedDocument;
    this.imageviewSendDocument = imageviewSendDocument;
    this.layoutDocumentParent = layoutDocumentParent;
    this.layoutReceivedDocument = layoutReceivedDocument;
    this.layoutSendDocument = layoutSendDocument;
    this.rlSenderRetryDocument = rlSenderRetryDocument;
    this.textviewForwardedIn = textviewForwardedIn;
    this.textviewForwardedOut = textviewForwardedOut;
    this.textviewReceivedDocumentName = textviewReceivedDocumentName;
    this.textviewReceivedDocumentTime = textviewReceivedDocumentTime;
    this.textviewSendDocumentName = textviewSendDocumentName;
    this.textviewSendDocumentTime = textviewSendDocumentTime;
    this.textviewSenderName = textviewSenderName;
    this.tvSenderRetryDocument = tvSenderRetryDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root then carries no parent-derived
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching happens through addView, which throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the view being searched for when a break
    // occurs.
    int id;
    missingId: {
      id = R.id.imageview_received_document;
      AppCompatImageView imageviewReceivedDocument = rootView.findViewById(id);
      if (imageviewReceivedDocument == null) {
        break missingId;
      }

      id = R.id.imageview_send_document;
      AppCompatImageView imageviewSendDocument = rootView.findViewById(id);
      if (imageviewSendDocument == null) {
        break missingId;
      }

      // The cast comes after the two image lookups, so a missing image is reported first, and a
      // root that is not a LinearLayout throws ClassCastException only after those succeed.
      LinearLayout layoutDocumentParent = (LinearLayout) rootView;

      id = R.id.layout_received_document;
      LinearLayout layoutReceivedDocument = rootView.findViewById(id);
      if (layoutReceivedDocument == null) {
        break missingId;
      }

      id = R.id.layout_send_document;
      // Declared as RelativeLayout; a view of another type under layout_send_document throws
      // ClassCastException on this assignment instead of reaching the missing-id message.
      RelativeLayout layoutSendDocument = rootView.findViewById(id);
      if (layoutSendDocument == null) {
        break missingId;
      }

      id = R.id.rl_sender_retry_document;
      RelativeLayout rlSenderRetryDocument = rootView.findViewById(id);
      if (rlSenderRetryDocument == null) {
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

      id = R.id.textview_received_document_name;
      AppCompatTextView textviewReceivedDocumentName = rootView.findViewById(id);
      if (textviewReceivedDocumentName == null) {
        break missingId;
      }

      id = R.id.textview_received_document_time;
      AppCompatTextView textviewReceivedDocumentTime = rootView.findViewById(id);
      if (textviewReceivedDocumentTime == null) {
        break missingId;
      }

      id = R.id.textview_send_document_name;
      AppCompatTextView textviewSendDocumentName = rootView.findViewById(id);
      if (textviewSendDocumentName == null) {
        break missingId;
      }

      id = R.id.textview_send_document_time;
      AppCompatTextView textviewSendDocumentTime = rootView.findViewById(id);
      if (textviewSendDocumentTime == null) {
        break missingId;
      }

      id = R.id.textview_sender_name;
      AppCompatTextView textviewSenderName = rootView.findViewById(id);
      if (textviewSenderName == null) {
        break missingId;
      }

      // The last lookup. If it fails, id equals R.id.tv_sender_retry_document and the message
      // names that view.
      id = R.id.tv_sender_retry_document;
      AppCompatTextView tvSenderRetryDocument = rootView.findViewById(id);
      if (tvSenderRetryDocument == null) {
        break missingId;
      }

      // Fourteen views after the root, eight of them AppCompatTextView, so the order must match
      // the constructor parameters one for one or text views land in the wrong fields without any
      // compile error.
      return new ItemDocumentBinding((LinearLayout) rootView, imageviewReceivedDocument,
          imageviewSendDocument, layoutDocumentParent, layoutReceivedDocument, layoutSendDocument,
          rlSenderRetryDocument, textviewForwardedIn, textviewForwardedOut,
          textviewReceivedDocumentName, textviewReceivedDocumentTime, textviewSendDocumentName,
          textviewSendDocumentTime, textviewSenderName, tvSenderRetryDocument);
    }
    // Converts the numeric id left by the failed lookup into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
