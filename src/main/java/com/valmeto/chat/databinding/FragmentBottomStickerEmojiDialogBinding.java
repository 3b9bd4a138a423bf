/*
 * Holds typed references to the views of the fragment_bottom_sticker_emoji_dialog layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and end in bind. bind finds
 * four child views by id, casts the root and passes everything to the private constructor. A
 * missing view stops binding with a NullPointerException that names its resource, so a returned
 * binding has every field set.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class FragmentBottomStickerEmojiDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final AppCompatTextView txtClose;

  @NonNull
  public final AppCompatTextView txtDone;

  /**
   * Private, so instances come only from bind, either directly or through inflate, and only after
   * bind has checked each view for null.
   */
  private FragmentBottomStickerEmojiDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View lineView, @NonNull RecyclerView rvEmoji, @NonNull AppCompatTextView txtClose,
      @NonNull AppCompatTextView txtDone) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.rvEmoji = rvEmoji;
    this.txtClose = txtClose;
    this.txtDone = txtDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomStickerEmojiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomStickerEmojiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root instead of
    // parent, which is the view bind expects. parent, when given, only supplies layout params.
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_bottom_sticker_emoji_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomStickerEmojiDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      View lineView = rootView.findViewById(R.id.lineView);
      if (lineView == null) {
        id = R.id.lineView;
        break missingId;
      }

      RecyclerView rvEmoji = rootView.findViewById(R.id.rvEmoji);
      if (rvEmoji == null) {
        id = R.id.rvEmoji;
        break missingId;
      }

      AppCompatTextView txtClose = rootView.findViewById(R.id.txtClose);
      if (txtClose == null) {
        id = R.id.txtClose;
        break missingId;
      }

      AppCompatTextView txtDone = rootView.findViewById(R.id.txtDone);
      if (txtDone == null) {
        id = R.id.txtDone;
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // all four children were found.
      return new FragmentBottomStickerEmojiDialogBinding((LinearLayout) rootView, lineView, rvEmoji,
          txtClose, txtDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
