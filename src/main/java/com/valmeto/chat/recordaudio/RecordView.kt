package com.valmeto.chat.recordaudio

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.valmeto.chat.databinding.RecordViewLayoutBinding

/**
 * The bar shown while the record button is held: a running counter, and a "slide to cancel" hint
 * that follows the finger. Sliding further left than a third of the width cancels the recording.
 * Releasing within a second reports onLessThanSecond instead of onFinish.
 */
class RecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    interface OnRecordListener {
        fun onStart()
        fun onCancel()
        fun onFinish(recordTime: Long)
        fun onLessThanSecond()
    }

    private val binding = RecordViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var recordListener: OnRecordListener? = null
    private var startTime = 0L
    private var startX = 0f
    private var canceled = false

    init {
        visibility = View.GONE
    }

    fun setOnRecordListener(listener: OnRecordListener) {
        recordListener = listener
    }

    fun onActionDown(rawX: Float) {
        startX = rawX
        canceled = false
        startTime = SystemClock.elapsedRealtime()
        visibility = View.VISIBLE
        binding.counterTv.base = startTime
        binding.counterTv.start()
        recordListener?.onStart()
    }

    fun onActionMove(rawX: Float) {
        if (canceled) return
        val offset = (rawX - startX).coerceAtMost(0f)
        binding.slideToCancel.translationX = offset
        if (-offset > width / 3f && width > 0) {
            canceled = true
            hide()
            recordListener?.onCancel()
        }
    }

    fun onActionUp() {
        if (canceled) return
        hide()
        val recordTime = SystemClock.elapsedRealtime() - startTime
        if (recordTime < 1000) recordListener?.onLessThanSecond() else recordListener?.onFinish(recordTime)
    }

    private fun hide() {
        binding.counterTv.stop()
        binding.slideToCancel.translationX = 0f
        visibility = View.GONE
    }
}
