package com.valmeto.chat.common

import android.content.Context
import com.valmeto.chat.clickinterface.ChatConversation

/**
 * Loads the recent-chat list for the home screen.
 */
object ChatResponse {

    /**
     * Reads every stored chat, newest message first, and hands the list to chatConversation on the
     * calling thread.
     */
    fun conversation(context: Context, chatConversation: ChatConversation) {
        chatConversation.conversationCallBack(ChatApp.mAppDatabase!!.chatListDao.getAllChatList())
    }
}
