/*
 * Room data-access methods for AudioStatus rows, keyed by message id and user id. Callers can use
 * checkAlreadyExists before inserting, and updateAudioStatus to mark a message's audio as seen.
 */
package com.valmeto.chat.roomdb.interfaces

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valmeto.chat.ui.chat.model.AudioStatus

@Dao
interface AudioStatusDao {

    /**
     * REPLACE overwrites any row that clashes on the primary key or a unique index instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(audioStatus: AudioStatus)

    @Update
    fun update(audioStatus: AudioStatus)

    @Delete
    fun delete(audioStatus: AudioStatus)

    @Delete
    fun deleteList(listAudioStatus: List<AudioStatus>)

    @Query("DELETE FROM AudioStatus")
    fun deleteAll()

    /**
     * A null id binds as SQL NULL, and "= NULL" is never true, so the result is an empty list.
     */
    @Query("SELECT * FROM AudioStatus WHERE mMessageId = :mMessageId")
    fun getAudioMessage(mMessageId: String?): List<AudioStatus>?

    @Query("SELECT * FROM AudioStatus WHERE mMessageId = :mMessageId AND aUserId =:mUserId")
    fun checkAlreadyExists(mMessageId: String?, mUserId: String): List<AudioStatus>

    /**
     * This changes every row for the message, whatever its aUserId, unlike checkAlreadyExists,
     * which narrows by user.
     */
    @Query("UPDATE AudioStatus SET status = 'seen' WHERE mMessageId =:mMessageId")
    fun updateAudioStatus(mMessageId: String?)

}
