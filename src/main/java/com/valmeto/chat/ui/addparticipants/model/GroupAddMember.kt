/*
 * Gson-mapped holder for a group id, a chat message, existing and new member lists and a sender.
 */
package com.valmeto.chat.ui.addparticipants.model

import com.google.gson.annotations.SerializedName
import com.valmeto.chat.ui.chat.model.ChatModel
import com.valmeto.chat.ui.groupchat.model.MembersModel

class GroupAddMember {
    @SerializedName("group_id")
    var groupId: String = ""
    /**
     * Reading any lateinit field before it is assigned throws.
     */
    lateinit var message: ChatModel
    @SerializedName("existing_members")
    lateinit var existingMembers: ArrayList<MembersModel>
    @SerializedName("new_members")
    lateinit var newMembers: ArrayList<MembersModel>
    var sender: String = ""
}
