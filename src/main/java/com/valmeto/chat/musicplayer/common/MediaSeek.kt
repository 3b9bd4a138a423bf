package com.valmeto.chat.musicplayer.common

import com.valmeto.chat.musicplayer.media.Media

/**
 * Moves the media to position, in milliseconds.
 */
fun Media.seek(position: Int) {
    player.seekTo(position)
}
