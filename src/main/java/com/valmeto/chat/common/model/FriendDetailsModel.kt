package com.valmeto.chat.common.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Only user may be null; the string fields default to "". The table keeps the ids alone: user is
 * not stored.
 */
@Entity(tableName = "FriendDetailsModel")
class FriendDetailsModel {
    @Ignore
    var user :UserDetailsModel? = null
    @PrimaryKey
    var objectId :String =""
    @ColumnInfo(name = "mUserId")
    var sender :String =""
    @ColumnInfo(name = "id")
    var receiver :String =""
}
