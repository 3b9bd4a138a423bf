package com.valmeto.chat.clickinterface

import com.valmeto.chat.ui.chat.model.ChatListModel

/**
 * Receives the recent-chat list loaded by ChatResponse.conversation.
 */
interface ChatConversation {
    fun conversationCallBack(listConversation: List<ChatListModel>)
}
