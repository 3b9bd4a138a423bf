package com.valmeto.chat.ui.groupchat.model

/**
 * Socket request to delete a group message for everyone: the members to tell and the message.
 */
class GroupDeleteMessageSocketModel {
    var members: ArrayList<String> = ArrayList()
    var message: MessageModel? = null

    inner class MessageModel {
        var sender: String = ""
        var messageId: String = ""
        var groupId: String = ""
        var status: String = ""
    }
}
