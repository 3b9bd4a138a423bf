package com.valmeto.chat.clickinterface

import com.valmeto.chat.ui.chat.model.ChatModel

/**
 * Taps on chat rows, passed to the chat adapters by the screen that shows them.
 */
interface ChatClickOptions {
    fun videoOptions(chatModel: ChatModel)
    fun imageOptions(chatModel: ChatModel)
    fun documentOptions(chatModel: ChatModel)
    fun locationOptions(chatModel: ChatModel)
    fun replyRedirection(replyMessageId: String)

    /**
     * Retry of a failed media upload in a one-to-one chat.
     */
    fun enableRetry(chatModel: ChatModel)

    /**
     * Retry of a failed media upload in a group chat.
     */
    fun retryOptions(chatModel: ChatModel)
}
