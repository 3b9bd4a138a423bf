/*
 * Seeks the media to the seek bar's progress only when the user releases the thumb. Progress
 * changes during a drag and the start of a drag do nothing.
 */
package com.valmeto.chat.ui.groupchat.view

import android.widget.SeekBar

import com.valmeto.chat.musicplayer.common.seek
import com.valmeto.chat.musicplayer.media.Media

class MediaSeekBarListener(private val media: Media): SeekBar.OnSeekBarChangeListener {
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        media.seek(seekBar.progress)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // no Implementation
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // no Implementation
    }
}
