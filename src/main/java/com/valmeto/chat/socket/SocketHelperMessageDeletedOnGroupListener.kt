/*
 * Marks a group message as deleted for everyone when the socket reports it. The payload is parsed
 * into DeletedOnGroupSocketModel, and its messageId updates the same chatDao and chatListDao
 * tables that one-to-one deletions use.
 */
package com.valmeto.chat.socket

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valmeto.chat.common.ChatApp
import com.valmeto.chat.ui.groupchat.model.DeletedOnGroupSocketModel
import io.socket.emitter.Emitter
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

internal object SocketHelperMessageDeletedOnGroupListener : Emitter.Listener {

    override fun call(vararg args: Any) {
        val gson = GsonBuilder().create()
        val deletedOnGroupSocketModel = gson.fromJson(
            args[0].toString(),
            DeletedOnGroupSocketModel::class.java
        )
        Timber.tag("Robin").e("mMessageDeletedOnGroupListener: ${Gson().toJson(deletedOnGroupSocketModel)}")
        ChatApp.mAppDatabase!!.chatDao.updateMessageForDeleteForEveryone(deletedOnGroupSocketModel.messageId)
        ChatApp.mAppDatabase!!.chatListDao.updateMessageForDeleteForEveryone(deletedOnGroupSocketModel.messageId)
        // Subscribers receive the same two string events as for one-to-one deletions, and only
        // after both writes are done.
        EventBus.getDefault().post("messenger")
        EventBus.getDefault().post("message_update")
    }

}
