package com.valmeto.chat.ui.groupchat.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Delivery and read state of one group message: the member ids it reached and those who saw it.
 * The lists are stored as JSON text through ConverterModel.
 */
@Entity(tableName = "MessageStatusModel")
class MessageStatusModel {
    @PrimaryKey
    @ColumnInfo(name = "mMessageId")
    var messageId: String = ""
    @ColumnInfo(name = "mGroupId")
    var groupId: String = ""
    var seenId: ArrayList<String> = ArrayList()
    var deliveredId: ArrayList<String> = ArrayList()
}
