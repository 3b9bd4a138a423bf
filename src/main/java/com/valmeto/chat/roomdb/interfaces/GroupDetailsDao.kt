/*
 * Room data-access methods for GroupDetailsModel rows keyed by mId. Leaving a group is recorded by
 * setting a flag on the stored row rather than deleting it.
 */
package com.valmeto.chat.roomdb.interfaces

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valmeto.chat.ui.groupchat.model.GroupDetailsModel

@Dao
interface GroupDetailsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(groupDetailsModel: GroupDetailsModel)

    @Update
    fun update(groupDetailsModel: GroupDetailsModel)

    @Delete
    fun delete(groupDetailsModel: GroupDetailsModel)

    /**
     * Rows are matched by primary key, and list entries with no stored match are skipped.
     */
    @Delete
    fun deleteList(listGroupDetails: List<GroupDetailsModel?>?)

    @Query("DELETE FROM GroupDetailsModel")
    fun deleteAll()

    /**
     * A null mId never matches in SQL, so it yields an empty list.
     */
    @Query("SELECT * FROM GroupDetailsModel WHERE mId = :mId")
    fun getGroupDetails(mId: String?): List<GroupDetailsModel>

    /**
     * The row stays in place with isCurrentUserExitedFromGroup set to 1, so getGroupDetails still
     * returns it afterwards.
     */
    @Query("UPDATE GroupDetailsModel SET isCurrentUserExitedFromGroup =  1 WHERE mId = :mId")
    fun exitFromGroup(mId: String?);
}
