/*
 * Binds the photo-edit screen layout: an editor surface, a vertical colour picker, a toolbar row
 * of tool icons and four floating action buttons, each exposed as a typed non-null field. inflate
 * creates the tree detached, optionally adds it to the parent, then passes the root to bind. bind
 * looks up fourteen children by ID in declaration order, reuses the ConstraintLayout root as
 * layoutParent, and throws naming the first ID it cannot find. An instance is built only when
 * every lookup succeeds.
 */
package com.valmeto.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valmeto.chat.R;
import com.valmeto.chat.ui.photoedit.view.VerticalSlideColorPicker;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityPhotoEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also exposed as
   * layoutParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalSlideColorPicker colorPickerView;

  @NonNull
  public final FloatingActionButton fabAddPhoto;

  @NonNull
  public final FloatingActionButton fabPhotoDone;

  /**
   * Typed as FloatingActionButton, like imgForward, despite the img prefix, so the layout must
   * declare a FloatingActionButton at this ID.
   */
  @NonNull
  public final FloatingActionButton imgBackward;

  @NonNull
  public final FloatingActionButton imgForward;

  @NonNull
  public final AppCompatImageView imgPhotoEditBack;

  @NonNull
  public final AppCompatImageView imgPhotoEditCrop;

  @NonNull
  public final AppCompatImageView imgPhotoEditPaint;

  @NonNull
  public final AppCompatImageView imgPhotoEditRedo;

  @NonNull
  public final AppCompatImageView imgPhotoEditStickers;

  @NonNull
  public final AppCompatImageView imgPhotoEditText;

  @NonNull
  public final AppCompatImageView imgPhotoEditUndo;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final RelativeLayout toolbarPhotoEdit;

  /**
   * Private; bind is the only caller, after confirming every argument is non-null, and
   * layoutParent is passed the same object as rootView.
   */
  private ActivityPhotoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalSlideColorPicker colorPickerView,
      @NonNull FloatingActionButton fabAddPhoto, @NonNull FloatingActionButton fabPhotoDone,
      @NonNull FloatingActionButton imgBackward, @NonNull FloatingActionButton imgForward,
      @NonNull AppCompatImageView imgPhotoEditBack,
      @NonNull AppCompatImageView imgPhotoEditCrop,
      @NonNull AppCompatImageView imgPhotoEditPaint,
      @NonNull AppCompatImageView imgPhotoEditRedo,
      @NonNull AppCompatImageView imgPhotoEditStickers,
      @NonNull AppCompatImageView imgPhotoEditText,
      @NonNull AppCompatImageView imgPhotoEditUndo, @NonNull ConstraintLayout layoutParent,
      @NonNull PhotoEditorView photoEditorView, @NonNull RelativeLayout toolbarPhotoEdit) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.fabAddPhoto = fabAddPhoto;
    this.fabPhotoDone = fabPhotoDone;
    this.imgBackward = imgBackward;
    this.imgForward = imgForward;
    this.imgPhotoEditBack = imgPhotoEditBack;
    this.imgPhotoEditCrop = imgPhotoEditCrop;
    this.imgPhotoEditPaint = imgPhotoEditPaint;
    this.imgPhotoEditRedo = imgPhotoEditRedo;
    this.imgPhotoEditStickers = imgPhotoEditStickers;
    this.imgPhotoEditText = imgPhotoEditText;
    this.imgPhotoEditUndo = imgPhotoEditUndo;
    this.layoutParent = layoutParent;
    this.photoEditorView = photoEditorView;
    this.toolbarPhotoEdit = toolbarPhotoEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; the parent, if given,
    // only supplies its layout parameters here.
    View root = inflater.inflate(R.layout.activity_photo_edit, parent, false);
    // addView on a null parent throws a NullPointerException, so a true flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block to the throw below; id keeps the last ID tried,
    // which is the one that failed.
    missingId: {
      id = R.id.color_picker_view;
      // The colour picker is a custom view class from the app's own photoedit package, so the
      // layout must declare that exact class at this ID.
      VerticalSlideColorPicker colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.fab_add_photo;
      FloatingActionButton fabAddPhoto = rootView.findViewById(id);
      if (fabAddPhoto == null) {
        break missingId;
      }

      id = R.id.fab_photo_done;
      FloatingActionButton fabPhotoDone = rootView.findViewById(id);
      if (fabPhotoDone == null) {
        break missingId;
      }

      id = R.id.img_backward;
      FloatingActionButton imgBackward = rootView.findViewById(id);
      if (imgBackward == null) {
        break missingId;
      }

      id = R.id.img_forward;
      FloatingActionButton imgForward = rootView.findViewById(id);
      if (imgForward == null) {
        break missingId;
      }

      id = R.id.img_photo_edit_back;
      AppCompatImageView imgPhotoEditBack = rootView.findViewById(id);
      if (imgPhotoEditBack == null) {
        break missingId;
      }

      id = R.id.img_photo_edit_crop;
      AppCompatImageView imgPhotoEditCrop = rootView.findViewById(id);
      if (imgPhotoEditCrop == null) {
        break missingId;
      }

      id = R.id.img_photo_edit_paint;
      AppCompatImageView imgPhotoEditPaint = rootView.findViewById(id);
      if (imgPhotoEditPaint == null) {
        break missingId;
      }

      id = R.id.img_photo_edit_redo;
      AppCompatImageView imgPhotoEditRedo = rootView.findViewById(id);
      if (imgPhotoEditRedo == null) {
        break missingId;
      }

      id = R.id.img_photo_edit_stickers;
      AppCompatImageView imgPhotoEditStickers = rootView.findViewById(id);
      if (imgPhotoEditStickers == null) {
        break missingId;
      }

      id = R.id.img_photo_edit_text;
      AppCompatImageView imgPhotoEditText = rootView.findViewById(id);
      if (imgPhotoEditText == null) {
        break missingId;
      }

      id = R.id.img_photo_edit_undo;
      AppCompatImageView imgPhotoEditUndo = rootView.findViewById(id);
      if (imgPhotoEditUndo == null) {
        break missingId;
      }

      // layoutParent is taken from the root and not looked up, so the toolbar lookups before it
      // and the editor lookups after it are the only checks that can fail.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      // Lookup order sets which ID appears in the error when several are missing: if both
      // img_photo_edit_undo and photo_editor_view are absent, img_photo_edit_undo is reported.
      id = R.id.photo_editor_view;
      PhotoEditorView photoEditorView = rootView.findViewById(id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.toolbar_photo_edit;
      RelativeLayout toolbarPhotoEdit = rootView.findViewById(id);
      if (toolbarPhotoEdit == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast of the root to ConstraintLayout
      // throws ClassCastException for any other root type.
      return new ActivityPhotoEditBinding((ConstraintLayout) rootView, colorPickerView,
          fabAddPhoto, fabPhotoDone, imgBackward, imgForward, imgPhotoEditBack, imgPhotoEditCrop,
          imgPhotoEditPaint, imgPhotoEditRedo, imgPhotoEditStickers, imgPhotoEditText,
          imgPhotoEditUndo, layoutParent, photoEditorView, toolbarPhotoEdit);
    }
    // Only a break reaches this line. getResourceName maps the failed numeric ID to its full
    // resource name, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
