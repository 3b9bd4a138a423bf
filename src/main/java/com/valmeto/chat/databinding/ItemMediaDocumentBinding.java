/*
 * Binds the item_media_document layout, whose CardView root wraps one AppCompatImageView with id
 * imageview_media_document. The inflate overloads build the view tree and pass it to bind, the
 * only path to the private constructor. rootView and cardDocument end up as the same CardView.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class ItemMediaDocumentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardDocument;

  @NonNull
  public final AppCompatImageView imageviewMediaDocument;

  private ItemMediaDocumentBinding(@NonNull CardView rootView, @NonNull CardView cardDocument,
      @NonNull AppCompatImageView imageviewMediaDocument) {
    this.rootView = rootView;
    this.cardDocument = cardDocument;
    this.imageviewMediaDocument = imageviewMediaDocument;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself, which bind casts. A given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_media_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is reused as cardDocument without a lookup, and a root that is not a CardView
      // throws ClassCastException here.
      CardView cardDocument = (CardView) rootView;

      id = R.id.imageview_media_document;
      AppCompatImageView imageviewMediaDocument = rootView.findViewById(id);
      if (imageviewMediaDocument == null) {
        break missingId;
      }

      return new ItemMediaDocumentBinding((CardView) rootView, cardDocument,
          imageviewMediaDocument);
    }
    // Only one id is ever looked up, so a failure here always names imageview_media_document.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
