package com.valmeto.chat.ui.groupchat.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One member of one group; objectId is BaseUtils.getObjectId("groupId-memberId"). A removed member
 * keeps the row with checkRemoved set.
 */
@Entity(tableName = "GroupMemberModel")
class GroupMemberModel {
    @PrimaryKey
    var objectId: String = ""
    var groupId: String = ""
    var memberId: String = ""
    var checkAdmin: Boolean = false
    var checkRemoved: Boolean = false
}
