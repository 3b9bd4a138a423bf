/*
 * A dialog that takes a line of text and a colour; the colour starts white and follows
 * VerticalSlideColorPicker while the text preview takes the same colour. The companion show()
 * attaches the dialog to the activity's fragment manager and returns it, so the caller sets the
 * listener on the returned fragment before the user can press Done.
 */
package com.valmeto.chat.ui.photoedit.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.valmeto.chat.databinding.AddTextDialogBinding

/**
 * Asks for a line of text and its colour, picked on the side strip. Done hands both to the
 * listener and closes the dialog.
 */
class TextEditorDialogFragment : DialogFragment() {

    interface TextEditor {
        fun onDone(inputText: String?, colorCode: Int)
    }

    private var textEditor: TextEditor? = null
    /**
     * White until the picker is first touched, so untouched text is reported as white.
     */
    private var colorCode = Color.WHITE

    companion object {
        /**
         * DialogFragment.show commits its transaction rather than running it at once, so setting
         * the listener on the returned fragment right after this call is in time.
         */
        fun show(activity: AppCompatActivity): TextEditorDialogFragment {
            val fragment = TextEditorDialogFragment()
            fragment.show(activity.supportFragmentManager, TextEditorDialogFragment::class.java.simpleName)
            return fragment
        }
    }

    fun setOnTextEditorListener(textEditor: TextEditor) {
        this.textEditor = textEditor
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AddTextDialogBinding.inflate(inflater, container, false)
        binding.colorPickerViewDialog.setOnColorChangeListener(object : VerticalSlideColorPicker.OnColorChangeListener {
            override fun onColorChange(selectedColor: Int) {
                colorCode = selectedColor
                binding.addTextEditText.setTextColor(selectedColor)
            }
        })
        binding.addTextDoneTv.setOnClickListener {
            // Dismisses first, then reports the text. Empty text calls no listener, but
            // whitespace-only text is passed on because nothing trims it.
            dismiss()
            val text = binding.addTextEditText.text.toString()
            if (text.isNotEmpty()) textEditor?.onDone(text, colorCode)
        }
        return binding.root
    }
}
