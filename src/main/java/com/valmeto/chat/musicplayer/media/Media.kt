package com.valmeto.chat.musicplayer.media

import android.media.MediaPlayer

/**
 * One audio message in play: the message id it belongs to and the player holding its uri.
 */
class Media(val messageId: String, val player: MediaPlayer)
