package com.valmeto.chat.ui.chat.model

/**
 * Socket payload telling that an audio message was played.
 */
class AudioMessage {
    var messageId: String? = null
    var sender: String = ""
    var receiver: String = ""
}
