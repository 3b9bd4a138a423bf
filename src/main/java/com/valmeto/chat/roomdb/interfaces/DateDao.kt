/*
 * Room data-access methods for DateModel rows. The three getDate overloads look rows up by message
 * id, optionally narrowed by user, and by user and date.
 */
package com.valmeto.chat.roomdb.interfaces

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valmeto.chat.common.model.DateModel

@Dao
interface DateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dateModel: DateModel)

    @Update
    fun update(dateModel: DateModel)

    @Delete
    fun delete(dateModel: DateModel)

    /**
     * The list overload deletes every given row whose primary key matches a stored row.
     */
    @Delete
    fun delete(dateModel: List<DateModel?>?)

    @Query("DELETE FROM DateModel")
    fun deleteAll()

    /**
     * The getDate overloads differ only in parameter count. Each one filters on mMessageId first,
     * and this one needs all three columns to match exactly.
     */
    @Query("SELECT * FROM DateModel WHERE mMessageId = :id AND mUserId = :mUserId  AND mDate = :mDate")
    fun getDate(id: String, mUserId: String, mDate: String): List<DateModel?>?

    @Query("SELECT * FROM DateModel WHERE mMessageId = :id")
    fun getDate(id: String): List<DateModel>

    /**
     * Unlike the three-argument overload, this one matches the user against the user_id column,
     * not mUserId.
     */
    @Query("SELECT * FROM DateModel WHERE mMessageId = :id AND user_id = :mUserId ")
    fun getDate(id: String, mUserId: String): List<DateModel?>?
}
