package com.valmeto.chat.ui.groupchat.model

/**
 * One element of the group member list; the group comes as an object holding its id.
 */
class GetGroupMembersModel {
    lateinit var groupId: GroupId
    var memberId: String = ""
    var checkAdmin: Boolean = false

    class GroupId {
        var groupId: String = ""
    }
}
