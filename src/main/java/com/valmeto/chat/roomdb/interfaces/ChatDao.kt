package com.valmeto.chat.roomdb.interfaces

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.chatenum.ChatMessageStatus
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.ui.chat.model.ChatModel

/**
 * Room data access for chat rows. Lists of a chat come oldest first; chatTime is millisecond text
 * of one length, so it sorts as text.
 */
@Dao
interface ChatDao {

    /**
     * REPLACE overwrites the row with the same message id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chatModel: ChatModel)

    @Update
    fun update(chatModel: ChatModel)

    @Delete
    fun delete(chatModel: ChatModel)

    @Query("SELECT * FROM ChatModel WHERE messageId = :messageId")
    fun getChat(messageId: String): List<ChatModel>

    /**
     * Both directions of the one-to-one chat between mUserId and mToId.
     */
    @Query("SELECT * FROM ChatModel WHERE (sender = :mUserId AND receiver = :mToId) OR (sender = :mToId AND receiver = :mUserId) ORDER BY chatTime")
    fun getChat(mToId: String, mUserId: String): List<ChatModel>

    @Query("SELECT * FROM ChatModel WHERE messageId = :messageId")
    fun getGroupChat(messageId: String): List<ChatModel>

    /**
     * Group rows carry the group id in receiver whoever sent them, so mUserId takes no part.
     */
    @Query("SELECT * FROM ChatModel WHERE receiver = :mGroupId ORDER BY chatTime")
    fun getGroupChat(mGroupId: String, mUserId: String): List<ChatModel>

    @Query("UPDATE ChatModel SET messageType = :messageType WHERE messageId = :messageId")
    fun updateMessageForDeleteForEveryone(messageId: String, messageType: String = ChatMessageTypes.DELETEFOREVERYONE.type)

    /**
     * The unread markers the user keeps, one per chat; receiver is the chat id.
     */
    @Query("SELECT * FROM ChatModel WHERE messageType = :type AND sender = :mUserId")
    fun getUnreadList(type: String, mUserId: String): List<ChatModel>

    /**
     * The one-to-one chat's rows other than markers, such as the unread and date rows.
     */
    @Query("SELECT * FROM ChatModel WHERE ((sender = :mUserId AND receiver = :receiver) OR (sender = :receiver AND receiver = :mUserId)) AND messageType NOT IN (:infoTypes)")
    fun getMessageCount(mUserId: String, receiver: String, infoTypes: List<String> = BaseUtils.infoMessageTypes()): List<ChatModel>

    @Query("SELECT * FROM ChatModel WHERE receiver = :receiver AND messageType NOT IN (:infoTypes)")
    fun getGroupMessageCount(mUserId: String, receiver: String, infoTypes: List<String>): List<ChatModel>

    @Query("DELETE FROM ChatModel WHERE messageType = :type AND receiver = :receiver AND sender = :mUserId")
    fun deleteUnreadMessage(type: String, receiver: String, mUserId: String)

    @Query("SELECT * FROM ChatModel WHERE messageStatus = :status AND messageType IN (:mediaTypes) AND sender = :mUserId")
    fun fetchUnsentMediaMessages(status: String, mediaTypes: List<String>, mUserId: String): List<ChatModel>

    /**
     * Moves the user's media to receiver that are still in status `from` (not sent) to `status`.
     */
    @Query("UPDATE ChatModel SET messageStatus = :status WHERE messageStatus = :from AND messageType IN (:mediaTypes) AND receiver = :receiver AND sender = :mUserId")
    fun updateRetryStatus(
        status: String, mediaTypes: List<String>, receiver: String, mUserId: String,
        from: String = ChatMessageStatus.NOT_SENT.ordinal.toString()
    )
}
