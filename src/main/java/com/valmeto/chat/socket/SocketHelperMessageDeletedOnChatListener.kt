/*
 * Marks a one-to-one chat message as deleted for everyone when the socket reports it. The parsed
 * messageId goes to both chatDao and chatListDao, so the message row and the conversation list
 * entry change together.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.ui.chat.model.ChatDeletedSocketModel
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal object SocketHelperMessageDeletedOnChatListener : Emitter.Listener {

    override fun call(vararg args: Any) {
        val gson = GsonBuilder().create()
        val deletedOnChatSocketModel = gson.fromJson(
            args[0].toString(),
            ChatDeletedSocketModel::class.java
        )
        Timber.tag("Robin").e("mMessageDeletedOnChatListener: ${Gson().toJson(deletedOnChatSocketModel)}")
        ChatApp.mAppDatabase!!.chatDao.updateMessageForDeleteForEveryone(deletedOnChatSocketModel.messageId)
        ChatApp.mAppDatabase!!.chatListDao.updateMessageForDeleteForEveryone(deletedOnChatSocketModel.messageId)
        // Both writes finish before either string event is posted, and each event is posted once
        // per socket message.
        EventBus.getDefault().post("messenger")
        EventBus.getDefault().post("message_update")
    }

}
