package com.valmeto.chat.ui.chat.model

/**
 * Socket payload of a delivery receipt: the message, who sent it and who received it.
 */
class ChatDelieverModel {
    var messageId: String = ""
    var sender: String = ""
    var receiver: String = ""
}
