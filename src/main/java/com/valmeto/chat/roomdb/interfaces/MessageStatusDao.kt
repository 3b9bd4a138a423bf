/*
 * Room data-access methods for MessageStatusModel rows. Each row links a message to a group, and
 * rows can be read by message alone or by group and message together.
 */
package com.valmeto.chat.roomdb.interfaces

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valmeto.chat.ui.groupchat.model.MessageStatusModel

@Dao
interface MessageStatusDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(messageStatusModel: MessageStatusModel)

    @Update
    fun update(messageStatusModel: MessageStatusModel)

    @Delete
    fun delete(messageStatusModel: MessageStatusModel)

    @Query("DELETE FROM MessageStatusModel")
    fun deleteAll()

    /**
     * Each entry is deleted by primary key, and entries with no stored match are skipped.
     */
    @Delete
    fun deleteList(listChatModel: List<MessageStatusModel?>?)

    /**
     * Returns a message's status rows from every group, because no mGroupId filter is applied.
     */
    @Query("SELECT * FROM MessageStatusModel WHERE mMessageId = :mMessageId")
    fun getMessageList(mMessageId: String?): List<MessageStatusModel>

    /**
     * Both ids must match, so a null for either one returns no rows.
     */
    @Query("SELECT * FROM MessageStatusModel WHERE mGroupId = :mGroupId AND mMessageId = :mMessageId")
    fun messageStatusList(mGroupId: String?, mMessageId: String?): List<MessageStatusModel?>?
}
