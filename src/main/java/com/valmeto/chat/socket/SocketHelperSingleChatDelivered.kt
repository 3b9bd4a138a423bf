/*
 * Marks a one-to-one chat message as delivered when the socket reports delivery. The message is
 * looked up in chatDao by the parsed messageId. Its status ordinal is raised to DELIVERED only if
 * it is lower. The row is then saved and posted on EventBus, followed by a "message_update"
 * string.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.ui.chat.model.ChatDelieverModel
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal object SocketHelperSingleChatDelivered : Emitter.Listener {

    override fun call(vararg args: Any) {
        val gson = GsonBuilder().create()
        val deliveredModel = gson.fromJson(
            args[0].toString(),
            ChatDelieverModel::class.java
        )
        Timber.tag("Robin").e("mSingleChatDelivered: ${Gson().toJson(deliveredModel)}")
        val chatList = ChatApp.mAppDatabase!!.chatDao.getChat(deliveredModel.messageId)
        if (chatList.isNotEmpty()) {
            // Never downgrade a status that is already past DELIVERED
            if (chatList[0].messageStatus < ChatMessageStatus.DELIVERED.ordinal)
                chatList[0].messageStatus = ChatMessageStatus.DELIVERED.ordinal
            // The save and both posts also run when the status is left unchanged, so a repeated
            // delivery event still notifies subscribers.
            ChatApp.mAppDatabase!!.chatDao.update(chatList[0])
            EventBus.getDefault().post(chatList[0])
            EventBus.getDefault().post("message_update")
        }
    }

}
