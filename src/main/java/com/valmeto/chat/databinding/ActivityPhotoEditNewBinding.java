/*
 * Holds typed references to the views of the activity_photo_edit_new layout, so callers reach them
 * as fields instead of looking them up by id. Both inflate overloads build the view tree and pass
 * its root to bind, which finds each child by id under that root in a fixed order. bind creates an
 * instance only if every lookup succeeds. The root ConstraintLayout is returned by getRoot() and
 * is also exposed as layoutParent. The first missing child stops binding with a
 * NullPointerException that names its resource.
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

/**
 * All fields are final and are set once by the private constructor, so a binding never changes
 * which views it points at.
 */
public final class ActivityPhotoEditNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalSlideColorPicker colorPickerView;

  @NonNull
  public final FloatingActionButton fabPhotoDone;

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

  /**
   * Same object as rootView: bind takes it from the cast root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final RelativeLayout toolbarPhotoEdit;

  /**
   * Private, so bind is the only way to get an instance, and by then every view argument has
   * already passed its null check.
   */
  private ActivityPhotoEditNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalSlideColorPicker colorPickerView,
      @NonNull FloatingActionButton fabPhotoDone, @NonNull AppCompatImageView imgPhotoEditBack,
      @NonNull AppCompatImageView imgPhotoEditCrop, @NonNull AppCompatImageView imgPhotoEditPaint,
      @NonNull AppCompatImageView imgPhotoEditRedo, @NonNull AppCompatImageView imgPhotoEditStickers,
      @NonNull AppCompatImageView imgPhotoEditText, @NonNull AppCompatImageView imgPhotoEditUndo,
      @NonNull ConstraintLayout layoutParent, @NonNull PhotoEditorView photoEditorView,
      @NonNull RelativeLayout toolbarPhotoEdit) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.fabPhotoDone = fabPhotoDone;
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

  /**
   * Inflates with no parent. The layout's root therefore gets no parent-generated layout params
   * and is returned detached.
   */
  @NonNull
  public static ActivityPhotoEditNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_photo_edit_new, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each step sets id before calling findViewById, so after a break, id still names the view
    // that came back null. When several views are missing, the lookup order decides which one is
    // reported.
    missingId: {
      id = R.id.color_picker_view;
      // findViewById searches rootView and its descendants. A view with this id but a different
      // class fails with ClassCastException when the generic result is assigned.
      VerticalSlideColorPicker colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.fab_photo_done;
      FloatingActionButton fabPhotoDone = rootView.findViewById(id);
      if (fabPhotoDone == null) {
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

      // No id check here. A root that is not a ConstraintLayout throws ClassCastException instead
      // of the missing-view error.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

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

      return new ActivityPhotoEditNewBinding((ConstraintLayout) rootView, colorPickerView,
          fabPhotoDone, imgPhotoEditBack, imgPhotoEditCrop, imgPhotoEditPaint, imgPhotoEditRedo,
          imgPhotoEditStickers, imgPhotoEditText, imgPhotoEditUndo, layoutParent, photoEditorView,
          toolbarPhotoEdit);
    }
    // Example: if fab_photo_done is absent, id still holds R.id.fab_photo_done, and the message
    // ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
