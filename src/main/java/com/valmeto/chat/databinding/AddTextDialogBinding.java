/*
 * Wraps the add_text_dialog layout, whose root is a RelativeLayout. The inflate overloads create
 * the tree and hand its root to bind, which looks up three children by id and fails fast if any is
 * absent.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;
import com.valmeto.chat.ui.photoedit.view.VerticalSlideColorPicker;

public final class AddTextDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addTextDoneTv;

  @NonNull
  public final AppCompatEditText addTextEditText;

  @NonNull
  public final VerticalSlideColorPicker colorPickerViewDialog;

  /**
   * Private; bind calls it only after all three lookups succeed.
   */
  private AddTextDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addTextDoneTv, @NonNull AppCompatEditText addTextEditText,
      @NonNull VerticalSlideColorPicker colorPickerViewDialog) {
    this.rootView = rootView;
    this.addTextDoneTv = addTextDoneTv;
    this.addTextEditText = addTextEditText;
    this.colorPickerViewDialog = colorPickerViewDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root itself; when attachToParent is true, a
    // non-null parent is required for the addView call.
    View root = inflater.inflate(R.layout.add_text_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTextDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The lookup order decides the reported id. If both add_text_edit_text and
    // color_picker_view_dialog are missing, only add_text_edit_text is named.
    missingId: {
      id = R.id.add_text_done_tv;
      AppCompatTextView addTextDoneTv = rootView.findViewById(id);
      if (addTextDoneTv == null) {
        break missingId;
      }

      id = R.id.add_text_edit_text;
      AppCompatEditText addTextEditText = rootView.findViewById(id);
      if (addTextEditText == null) {
        break missingId;
      }

      id = R.id.color_picker_view_dialog;
      VerticalSlideColorPicker colorPickerViewDialog = rootView.findViewById(id);
      if (colorPickerViewDialog == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // children were found.
      return new AddTextDialogBinding((RelativeLayout) rootView, addTextDoneTv, addTextEditText,
          colorPickerViewDialog);
    }
    // id is the last value assigned, which belongs to the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
