/*
 * Handles an audio-played socket event: it parses the first argument into an AudioMessage, updates
 * the stored audio status for its messageId, then posts that same AudioMessage on EventBus for
 * subscribers.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.ui.chat.model.AudioMessage
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

object AudioPlayedListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Timber.tag("Krish").e("mAudioPlayedListener: " + Gson().toJson(args[0].toString()))

        val audioMessage =
            GsonBuilder().create().fromJson(args[0].toString(), AudioMessage::class.java)

        ChatApp.mAppDatabase!!.audioStatusDao.updateAudioStatus(audioMessage.messageId)

        EventBus.getDefault().post(audioMessage)
    }
}
