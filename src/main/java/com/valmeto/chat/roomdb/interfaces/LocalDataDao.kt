/*
 * Room data-access methods for LocalDataModel rows. Rows are inserted or replaced, then read back
 * by message id, and the table can be cleared in one call.
 */
package com.valmeto.chat.roomdb.interfaces

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valmeto.chat.common.model.LocalDataModel

@Dao
interface LocalDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(localDataModel: LocalDataModel)

    @Update
    fun update(localDataModel: LocalDataModel)

    @Delete
    fun delete(localDataModel: LocalDataModel)

    /**
     * Every row with the given message id is returned, and a null id matches nothing.
     */
    @Query("SELECT * FROM LocalDataModel WHERE mMessageId = :mMessageId")
    fun getLocalData(mMessageId: String?): List<LocalDataModel>

    @Query("DELETE FROM LocalDataModel")
    fun deleteAll()
}
