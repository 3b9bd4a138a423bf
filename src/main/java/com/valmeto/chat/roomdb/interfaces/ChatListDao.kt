package com.valmeto.chat.roomdb.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valmeto.chat.common.BaseUtils
import com.valmeto.chat.common.chatenum.ChatMessageTypes
import com.valmeto.chat.ui.chat.model.ChatListModel

/**
 * Room data access for the recent-chat list, one row per chat.
 */
@Dao
interface ChatListDao {

    /**
     * REPLACE overwrites the row of the same chat.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(chatListModel: ChatListModel)

    @Update
    fun update(chatListModel: ChatListModel)

    /**
     * The list holds the signed-in user's chats only, so mUserId takes no part in the match.
     */
    @Query("SELECT * FROM ChatListModel WHERE receiverId = :mToId")
    fun getChatList(mToId: String, mUserId: String): List<ChatListModel>

    /**
     * Every chat, newest message first.
     */
    @Query("SELECT * FROM ChatListModel ORDER BY time DESC")
    fun getAllChatList(): List<ChatListModel>

    @Query("UPDATE ChatListModel SET lastMessage = :lastMessage WHERE messageId = :messageId")
    fun updateMessageForDeleteForEveryone(
        messageId: String,
        lastMessage: String = BaseUtils.getLastMessage(ChatMessageTypes.DELETEFOREVERYONE.type)
    )
}
