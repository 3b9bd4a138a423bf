/*
 * Room data-access methods for FriendDetailsModel rows. Callers can use checkFriendAlreadyExists,
 * keyed by friend id and owning user, before insert or update, and getFriendList reads the whole
 * table.
 */
package com.valmeto.chat.roomdb.interfaces

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valmeto.chat.common.model.FriendDetailsModel

@Dao
interface FriendDetailsDao {

    /**
     * On a clash with an existing primary key the stored row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(friendDetailsModel: FriendDetailsModel)

    @Update
    fun update(friendDetailsModel: FriendDetailsModel)

    @Delete
    fun delete(friendDetailsModel: FriendDetailsModel)

    @Query("DELETE FROM FriendDetailsModel")
    fun deleteAll()

    /**
     * No user filter, so rows stored for every mUserId are returned together.
     */
    @Query("SELECT * FROM FriendDetailsModel")
    fun getFriendList(): List<FriendDetailsModel?>?

    @Query("SELECT * FROM FriendDetailsModel WHERE id = :id AND mUserId = :mUserId")
    fun checkFriendAlreadyExists(id: String?, mUserId: String): List<FriendDetailsModel?>?

}
