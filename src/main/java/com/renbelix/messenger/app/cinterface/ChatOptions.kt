/*
 * Callback that receives the ChatListModel of a clicked item.
 */
package com.renbelix.messenger.app.cinterface

import com.valmeto.chat.ui.chat.model.ChatListModel

interface ChatOptions {
    fun itemClick(chatListModel: ChatListModel)
}
