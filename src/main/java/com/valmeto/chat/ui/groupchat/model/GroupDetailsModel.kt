package com.valmeto.chat.ui.groupchat.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A group as the socket sends it and as it is stored, one row per group id.
 */
@Entity(tableName = "GroupDetailsModel")
class GroupDetailsModel {
    @PrimaryKey
    @ColumnInfo(name = "mId")
    var groupId: String = ""
    var groupTitle: String = ""
    var groupDescription: String = ""
    var groupImage: String = ""
    var isCurrentUserExitedFromGroup: Boolean = false
}
