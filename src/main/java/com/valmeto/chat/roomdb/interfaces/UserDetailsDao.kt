/*
 * Room data-access methods for UserDetailsModel rows. Lookups are by user id, by owning user with
 * blocked rows left out, or by the isFriend flag, and deleteFromFriendList removes the rows whose
 * flag is 0.
 */
package com.valmeto.chat.roomdb.interfaces

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valmeto.chat.common.model.UserDetailsModel

@Dao
interface UserDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userDetailsModel: UserDetailsModel)

    @Update
    fun update(userDetailsModel: UserDetailsModel)

    @Delete
    fun delete(userDetailsModel: UserDetailsModel)

    /**
     * Removes every row, friends and non-friends alike, unlike deleteFromFriendList.
     */
    @Query("DELETE FROM UserDetailsModel")
    fun deleteAll()

    //id is userId
    @Query("SELECT lastLogin, avatarUrl, id, name, mobile, isOnline , isBlock , mUserId , isFriend , isInvited , lastMessage , chatDate   FROM UserDetailsModel WHERE id = :id")
    fun getUserDetails(id: String?): List<UserDetailsModel>

    /**
     * Keeps only rows with isBlock = 0. A null mUserId matches nothing, since SQL "= NULL" is
     * never true.
     */
    @Query("SELECT * FROM UserDetailsModel WHERE mUserId = :mUserId AND isBlock = 0")
    fun getUserDetailsList(mUserId: String?): List<UserDetailsModel?>?

    @Query("SELECT * FROM UserDetailsModel WHERE id NOT IN (:mAlreadyInMemberList) AND isFriend = 1")
    fun getFriendList(mAlreadyInMemberList: ArrayList<String?>?): List<UserDetailsModel?>?

    @Query("DELETE FROM UserDetailsModel WHERE isFriend = 0")
    fun deleteFromFriendList()

    /**
     * Uses the same isFriend = 1 filter as getFriendList but has no exclusion list, so every
     * friend row comes back whatever its mUserId.
     */
    @Query("SELECT * FROM UserDetailsModel WHERE isFriend = 1")
    fun getUsersList(): List<UserDetailsModel?>?
}
