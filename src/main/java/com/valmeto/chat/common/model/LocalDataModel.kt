/*
 * Room entity keyed by mMessageId that tracks a download id, a downloaded int and a storage path;
 * messageId is lateinit and must be set before use.
 */
package com.valmeto.chat.common.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LocalDataModel")
class LocalDataModel {
    var downloadId: Long = 0
    var downloaded = 0
    @PrimaryKey
    @ColumnInfo(name = "mMessageId")
    lateinit var messageId: String
    var userId: String? = null
    var storagePath: String? = null
}
