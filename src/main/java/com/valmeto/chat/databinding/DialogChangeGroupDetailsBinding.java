/*
 * Gives typed access to the dialog_change_group_details views: two buttons, an edit text, a linear
 * layout and two text views under a RelativeLayout root. Each inflate overload inflates the layout
 * without attaching it, optionally adds it to the parent, and passes the root to bind. bind looks
 * up the six children by id in a fixed order and builds the instance only when all are found. The
 * first id that is not found is reported in a NullPointerException, so a layout missing any of
 * these ids cannot be bound.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valmeto.chat.R;

public final class DialogChangeGroupDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot(). Unlike several other layouts, none of the public fields refer to this
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGroupDialogCancel;

  @NonNull
  public final AppCompatButton btnGroupDialogOk;

  @NonNull
  public final AppCompatEditText edittextDialogGroupSubject;

  /**
   * Found by id under the root, so it is a descendant or the root itself, not simply assumed to be
   * the root.
   */
  @NonNull
  public final LinearLayout llGroupDialog;

  @NonNull
  public final AppCompatTextView textviewDialogGroupDesc;

  @NonNull
  public final AppCompatTextView textviewGroupDialogTitle;

  /**
   * Reached only from bind, so each argument is a view that findViewById returned non-null.
   */
  private DialogChangeGroupDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnGroupDialogCancel, @NonNull AppCompatButton btnGroupDialogOk,
      @NonNull AppCompatEditText edittextDialogGroupSubject, @NonNull LinearLayout llGroupDialog,
      @NonNull AppCompatTextView textviewDialogGroupDesc,
      @NonNull AppCompatTextView textviewGroupDialogTitle) {
    this.rootView = rootView;
    this.btnGroupDialogCancel = btnGroupDialogCancel;
    this.btnGroupDialogOk = btnGroupDialogOk;
    this.edittextDialogGroupSubject = edittextDialogGroupSubject;
    this.llGroupDialog = llGroupDialog;
    this.textviewDialogGroupDesc = textviewDialogGroupDesc;
    this.textviewGroupDialogTitle = textviewGroupDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. With no parent, the root's layout params are not generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the dialog root that bind searches rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_change_group_details, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeGroupDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Any null lookup breaks to the error path below, and later lookups are skipped.
    missingId: {
      id = R.id.btn_group_dialog_cancel;
      AppCompatButton btnGroupDialogCancel = rootView.findViewById(id);
      if (btnGroupDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_group_dialog_ok;
      AppCompatButton btnGroupDialogOk = rootView.findViewById(id);
      if (btnGroupDialogOk == null) {
        break missingId;
      }

      id = R.id.edittext_dialog_group_subject;
      AppCompatEditText edittextDialogGroupSubject = rootView.findViewById(id);
      if (edittextDialogGroupSubject == null) {
        break missingId;
      }

      // Any view class assignable to LinearLayout satisfies this lookup. A view with this id of
      // another class fails with ClassCastException instead of the missing-view error.
      id = R.id.ll_group_dialog;
      LinearLayout llGroupDialog = rootView.findViewById(id);
      if (llGroupDialog == null) {
        break missingId;
      }

      id = R.id.textview_dialog_group_desc;
      AppCompatTextView textviewDialogGroupDesc = rootView.findViewById(id);
      if (textviewDialogGroupDesc == null) {
        break missingId;
      }

      id = R.id.textview_group_dialog_title;
      AppCompatTextView textviewGroupDialogTitle = rootView.findViewById(id);
      if (textviewGroupDialogTitle == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a RelativeLayout throws ClassCastException
      // only after all six children were found.
      return new DialogChangeGroupDetailsBinding((RelativeLayout) rootView, btnGroupDialogCancel,
          btnGroupDialogOk, edittextDialogGroupSubject, llGroupDialog, textviewDialogGroupDesc,
          textviewGroupDialogTitle);
    }
    // Example: if btn_group_dialog_ok is missing, id still equals R.id.btn_group_dialog_ok, and
    // the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
