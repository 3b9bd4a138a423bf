package com.valmeto.chat.ui.groupchat.model

/**
 * Socket payload naming a group message deleted for everyone.
 */
class DeletedOnGroupSocketModel {
    var groupId: String = ""
    var messageId: String = ""
}
