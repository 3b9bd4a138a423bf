package com.valmeto.chat.ui.chat.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Played state of an audio message for one user. status becomes "seen" once the audio is played.
 */
@Entity(tableName = "AudioStatus", primaryKeys = ["mMessageId", "aUserId"])
class AudioStatus {
    @ColumnInfo(name = "mMessageId")
    var messageId: String = ""
    @ColumnInfo(name = "aUserId")
    var userId: String = ""
    var status: String? = null
}
