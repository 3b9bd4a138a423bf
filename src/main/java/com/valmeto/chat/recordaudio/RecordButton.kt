package com.valmeto.chat.recordaudio

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * The mic button of the message bar. Holding it records through the RecordView it is given:
 * press starts, sliding left cancels, release finishes.
 */
class RecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var recordView: RecordView? = null

    fun setRecordView(recordView: RecordView) {
        this.recordView = recordView
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = recordView ?: return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.onActionDown(event.rawX)
            MotionEvent.ACTION_MOVE -> view.onActionMove(event.rawX)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.onActionUp()
        }
        return true
    }
}
