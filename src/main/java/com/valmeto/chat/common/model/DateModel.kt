/*
 * Room entity for the DateModel table, keyed by mMessageId. Field names differ from column names,
 * so queries must use the column names, such as mUserId for sender.
 */
package com.valmeto.chat.common.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DateModel")
class DateModel {
    @ColumnInfo(name = "mUserId")
    var sender : String =""
    @ColumnInfo(name = "user_id")
    var receiver : String =""
    @PrimaryKey
    @ColumnInfo(name = "mMessageId")
    var dateMessageId : String =""
    @ColumnInfo(name = "mDate")
    var chatDay : String =""
}
