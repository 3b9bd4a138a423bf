/*
 * Lets the user mark up a picture picked elsewhere and returns the edited copy to the caller.
 * onCreate loads the image named by the "imageUri" extra into a PhotoEditor. Toolbar taps, routed
 * through onClick, add stickers, text or brush strokes, undo or redo them, or toggle the brush and
 * its color picker. The sticker sheet and the text dialog report back through listeners that place
 * their bitmap or text on the editor. On done, saveImage writes the result as a JPEG in the
 * app-private "Photos" directory, puts the "toId" extra into the file name, and finishes with
 * RESULT_OK and the saved path.
 */
package com.valmeto.chat.ui.photoedit.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.valmeto.chat.R
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.SharedPreferenceEditor

import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.SaveSettings

import kotlinx.android.synthetic.main.activity_photo_edit_new.*

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PhotoEditNewActivity : AppCompatActivity(), StickerBSFragment.StickerListener,
    View.OnClickListener {

    /**
     * Built in onCreate before any listener is wired, so the !! uses elsewhere depend on onCreate
     * having run first.
     */
    private var mPhotoEditor: PhotoEditor? = null
    /**
     * Last color reported by the picker. It is kept even while the picker is hidden and is applied
     * when brush mode is turned on.
     */
    private var mSelectedColor= 0
    private var mStickerBSFragment: StickerBSFragment? = null
    private var toId:String?=null
    /**
     * Cleared when the sticker sheet opens and set again when a sticker is picked, so taps while
     * the sheet is showing don't open it twice.
     */
    var stickersClickable = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_edit_new)

        mPhotoEditor = PhotoEditor.Builder(this, photo_editor_view)
            .setPinchTextScalable(true)
            .build()

        color_picker_view.setOnColorChangeListener(object: VerticalSlideColorPicker.OnColorChangeListener {
            override fun onColorChange(selectedColor: Int) {
                mSelectedColor = selectedColor
                // While the picker is hidden, the color only waits in mSelectedColor until
                // showBrush(true) applies it to the brush and the paint button.
                if (color_picker_view.visibility == View.VISIBLE) {
                    img_photo_edit_paint.setBackgroundColor(selectedColor)
                    mPhotoEditor!!.brushColor = selectedColor
                }
            }
        })

        img_photo_edit_back.setOnClickListener(this)
        img_photo_edit_undo.setOnClickListener(this)
        img_photo_edit_redo.setOnClickListener(this)
        img_photo_edit_crop.setOnClickListener(this)
        img_photo_edit_stickers.setOnClickListener(this)
        img_photo_edit_text.setOnClickListener(this)
        img_photo_edit_paint.setOnClickListener(this)
        fab_photo_done.setOnClickListener(this)
        stickersClickable = true

        mStickerBSFragment = StickerBSFragment()
        mStickerBSFragment!!.setStickerListener(this)

        // An IOException while reading the image is logged and the editor closes, so nothing is
        // sent.
        try {
            toId = intent.getStringExtra("toId")
            val image = intent.getStringExtra("imageUri")
            val imageUri = Uri.parse(image)
            val bitmap =
                MediaStore.Images.Media.getBitmap(this.contentResolver, imageUri)
            photo_editor_view.source.setImageBitmap(bitmap)

        } catch (e: IOException) {
            e.printStackTrace()
            finish()
        }

    }

    /**
     * Re-enables the sticker button, then places the chosen bitmap on the editor; a null bitmap
     * throws at the !!.
     */
    override fun onStickerClick(bitmap: Bitmap?) {
        stickersClickable = true
        mPhotoEditor!!.addImage(bitmap!!)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_photo_edit_back -> finish()
            R.id.img_photo_edit_undo -> mPhotoEditor!!.undo()
            R.id.img_photo_edit_redo -> mPhotoEditor!!.redo()
            R.id.img_photo_edit_stickers -> {
                // The same fragment instance is reused, so a second tap is ignored while the sheet
                // is up; it opens again once a sticker is chosen or the sheet is dismissed.
                if (stickersClickable || !mStickerBSFragment!!.isAdded) {
                    stickersClickable = false
                    showBrush(false)
                    mStickerBSFragment!!.show(supportFragmentManager, mStickerBSFragment!!.tag)
                }
            }
            R.id.img_photo_edit_text -> {
                // Brush mode is turned off before the dialog opens. The dialog's onDone then adds
                // the text in the chosen color, and a null text throws.
                showBrush(false)
                val textEditorDialogFragment = TextEditorDialogFragment.show(this)
                textEditorDialogFragment.setOnTextEditorListener(object :
                    TextEditorDialogFragment.TextEditor {
                    override fun onDone(inputText: String?, colorCode: Int) {
                        mPhotoEditor!!.addText(inputText!!, colorCode)
                    }
                })
            }
            // The picker's visibility doubles as the brush on/off state, so each tap flips it.
            R.id.img_photo_edit_paint -> if (color_picker_view.getVisibility() == View.VISIBLE) {
                showBrush(false)
            } else {
                showBrush(true)
            }
            R.id.fab_photo_done -> saveImage()
        }
    }

    /**
     * Keeps three things in step: the editor's drawing mode, the paint button's background (the
     * selected color when on, transparent when off) and the picker's visibility.
     */
    private fun showBrush(enableBrush: Boolean) {
        if (enableBrush) {
            mPhotoEditor!!.brushColor = mSelectedColor
            img_photo_edit_paint.setBackgroundColor(mSelectedColor)
            mPhotoEditor!!.setBrushDrawingMode(true)
            color_picker_view.setVisibility(View.VISIBLE)
        } else {
            img_photo_edit_paint.setBackgroundColor(getResources().getColor(android.R.color.transparent))
            mPhotoEditor!!.setBrushDrawingMode(false)
            color_picker_view.setVisibility(View.INVISIBLE)
        }
    }

    private fun saveImage() {
        // For example, a time T, user 42 and recipient 7 give "T-42-7", which getMessageId turns
        // into the file's base name. A missing "toId" extra leaves the text "null" at the end.
        val inputFileName = BaseUtils.getUTCTime() + "-" + SharedPreferenceEditor.getUserId(this) + "-" +toId
        val contextWrapper = ContextWrapper(applicationContext)
        val directory = contextWrapper.getDir("Photos", Context.MODE_PRIVATE)
        val imageFile = File(
            directory.absolutePath,
            BaseUtils.getMessageId(inputFileName) + ".jpg"
        )
        try {
            // An empty file is created at the target path before saveAsFile is called. An
            // IOException here is only logged, and saving still goes on.
            if (!imageFile.exists()) {
                try {
                    val outStream = FileOutputStream(imageFile)
                    outStream.flush()
                    outStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            val saveSettings = SaveSettings.Builder()
                .setClearViewsEnabled(true)
                .setTransparencyEnabled(true)
                .build()

            mPhotoEditor!!.saveAsFile(
                imageFile.getAbsolutePath(),
                saveSettings,
                object : PhotoEditor.OnSaveListener {
                    override fun onSuccess(imagePath: String) {

                        // The caller reads the saved file's location from the "imagePath" extra.
                        setResult(Activity.RESULT_OK, Intent().putExtra("imagePath",imagePath))
                        finish()

                    }

                    override fun onFailure(exception: Exception) {
                        // The activity stays open after a failed save, so the user can tap done
                        // again.
                        BaseUtils.showToast(this@PhotoEditNewActivity, "Failed to save Image")
                    }
                })
        } catch (e: IOException) {
            // The exception's message is shown to the user, and the editor stays open.
            e.printStackTrace()
            BaseUtils.showToast(this, e.message)
        }
    }

}
