// Stand-in for the kotlin-android-extensions synthetic properties of activity_photo_edit_new,
// which Kotlin 1.9 no longer generates: each property looks its view up by id.
package kotlinx.android.synthetic.main.activity_photo_edit_new

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.valmeto.chat.R
import com.valmeto.chat.ui.photoedit.view.VerticalSlideColorPicker
import ja.burhanrashid52.photoeditor.PhotoEditorView

/**
 * Every read calls findViewById again, whereas the generated synthetic properties cached each view
 * per activity after its first lookup.
 */
val Activity.photo_editor_view: PhotoEditorView get() = findViewById(R.id.photo_editor_view)
val Activity.color_picker_view: VerticalSlideColorPicker get() = findViewById(R.id.color_picker_view)
val Activity.img_photo_edit_back: ImageView get() = findViewById(R.id.img_photo_edit_back)
val Activity.img_photo_edit_undo: ImageView get() = findViewById(R.id.img_photo_edit_undo)
val Activity.img_photo_edit_redo: ImageView get() = findViewById(R.id.img_photo_edit_redo)
val Activity.img_photo_edit_crop: ImageView get() = findViewById(R.id.img_photo_edit_crop)
val Activity.img_photo_edit_stickers: ImageView get() = findViewById(R.id.img_photo_edit_stickers)
val Activity.img_photo_edit_text: ImageView get() = findViewById(R.id.img_photo_edit_text)
val Activity.img_photo_edit_paint: ImageView get() = findViewById(R.id.img_photo_edit_paint)
val Activity.fab_photo_done: View get() = findViewById(R.id.fab_photo_done)
