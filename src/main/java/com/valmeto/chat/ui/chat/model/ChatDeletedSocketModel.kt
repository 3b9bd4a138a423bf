package com.valmeto.chat.ui.chat.model

/**
 * Socket payload naming a one-to-one message deleted for everyone.
 */
class ChatDeletedSocketModel {
    var messageId: String = ""
}
