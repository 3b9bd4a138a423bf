package com.valmeto.chat.roomdb.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valmeto.chat.ui.groupchat.model.GroupMemberModel

/**
 * Room data access for group members.
 */
@Dao
interface GroupMemberDao {

    /**
     * REPLACE overwrites the row with the same objectId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(groupMemberModel: GroupMemberModel)

    @Update
    fun update(groupMemberModel: GroupMemberModel)

    @Query("SELECT * FROM GroupMemberModel WHERE groupId = :groupId AND memberId = :memberId")
    fun getGroupMemberDetails(groupId: String, memberId: String): List<GroupMemberModel>

    /**
     * The group's current members; removed members keep a row but are left out.
     */
    @Query("SELECT * FROM GroupMemberModel WHERE groupId = :groupId AND checkRemoved = 0")
    fun getGroupMembers(groupId: String): List<GroupMemberModel>

    /**
     * checkAdmin is 1 to make the member an admin and 0 to take it back.
     */
    @Query("UPDATE GroupMemberModel SET checkAdmin = :checkAdmin WHERE groupId = :groupId AND memberId = :memberId")
    fun addOrRemoveAdmin(groupId: String, memberId: String, checkAdmin: Int)
}
