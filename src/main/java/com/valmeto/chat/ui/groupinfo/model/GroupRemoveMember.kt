/*
 * Gson payload for removing group members, pairing a chat message with a members list and a
 * separate removed_members list.
 */
package com.valmeto.chat.ui.groupinfo.model

import com.google.gson.annotations.SerializedName
import com.valmeto.chat.ui.chat.model.ChatModel

class GroupRemoveMember {

    lateinit var message: ChatModel
    var sender: String = ""
    @SerializedName("group_id")
    var groupId: String = ""
    lateinit var members: ArrayList<String>
    @SerializedName("removed_members")
    lateinit var removedMembers: ArrayList<String>
}
