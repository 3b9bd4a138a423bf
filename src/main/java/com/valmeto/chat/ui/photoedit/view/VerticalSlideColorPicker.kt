/*
 * Paints a top-to-bottom gradient through eight evenly spaced colours and reports the colour under
 * the finger on every touch event. onSizeChanged rebuilds the gradient for the current height, so
 * before the first layout the paint has no shader. colorAt repeats the gradient's maths in code,
 * blending linearly between the two stops around the touch point, so the reported colour matches
 * the colour drawn there.
 */
package com.valmeto.chat.ui.photoedit.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A vertical strip of colours, from white through the hues to black. Touching or sliding along it
 * reports the colour under the finger.
 */
class VerticalSlideColorPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    interface OnColorChangeListener {
        fun onColorChange(selectedColor: Int)
    }

    private val colors = intArrayOf(Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.BLACK)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var onColorChangeListener: OnColorChangeListener? = null

    fun setOnColorChangeListener(listener: OnColorChangeListener) {
        onColorChangeListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Null positions spread the eight stops evenly from y = 0 to the height, and CLAMP repeats
        // the end colours beyond them.
        paint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(), colors, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Down, move and up all report a colour. Drags past the edges give fractions outside 0 to
        // 1, which colorAt clamps, and a zero height reports the top colour.
        onColorChangeListener?.onColorChange(colorAt(if (height > 0) event.y / height else 0f))
        // Returning true claims the gesture, so the move events keep coming.
        return true
    }

    /**
     * The colour at fraction (0 top, 1 bottom) of the strip, blended between its two neighbours.
     */
    private fun colorAt(fraction: Float): Int {
        // Example: a fraction of 0.5 gives scaled 3.5, so i = 3 (green), t = 0.5 and b is cyan,
        // and the result is rgb(0, 255, 127), the blue 127.5 truncated.
        val scaled = fraction.coerceIn(0f, 1f) * (colors.size - 1)
        // A fraction of 1 gives scaled 7; capping i at 6 keeps i + 1 inside the array, and t = 1
        // then yields exactly black.
        val i = scaled.toInt().coerceAtMost(colors.size - 2)
        val t = scaled - i
        val a = colors[i]
        val b = colors[i + 1]
        return Color.rgb(
            (Color.red(a) + (Color.red(b) - Color.red(a)) * t).toInt(),
            (Color.green(a) + (Color.green(b) - Color.green(a)) * t).toInt(),
            (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t).toInt()
        )
    }
}
