package com.valmeto.chat.ui.attachment.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatEditText

/*
* This is a EditText subclassed so we can capture the back key and dismiss
* the popup window.
* */
class MenuEditText : AppCompatEditText {

    interface PopupListener{
        fun getPopup(): PopupWindow
    }

    var popupListener: PopupListener? = null

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * Runs before the keyboard handles the key, so back can close the popup first.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK
            && event.action == KeyEvent.ACTION_UP){ //if pressing on backbutton, dismiss the popup
            val popup = popupListener?.getPopup()
            if (popup != null && popup.isShowing) {
                popup.dismiss()
                // Consuming the key stops the keyboard and activity from also reacting; with no
                // popup showing, back behaves as usual.
                return true
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
