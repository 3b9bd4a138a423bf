package com.valmeto.chat.ui.groupchat.model

/**
 * Socket payload of a group the user was added to, with its members. Reading a field whose key
 * was absent throws.
 */
class GroupModel {
    lateinit var group: GroupDetailsModel
    lateinit var members: ArrayList<MembersModel>
}
