/*
 * Reads and writes EndContentsModel rows keyed by user ID and contents number. Reads come as a
 * one-shot suspend call or as LiveData that re-emits when the table changes.
 */
package com.naver.series.repository.database.end

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.naver.series.data.model.viewer.end.EndContentsModel

@Dao
interface EndContentsDao {
    @Query("SELECT * FROM EndContentsModel WHERE userId = :userId AND contentsNo = :contentsNo")
    suspend fun get(userId: String, contentsNo: Int): EndContentsModel?

    @Query("SELECT * FROM EndContentsModel WHERE userId = :userId AND contentsNo = :contentsNo")
    fun getLiveDataModel(userId: String, contentsNo: Int): LiveData<EndContentsModel?>

    /**
     * REPLACE makes this an upsert: a row with the same primary key is removed and the new one is
     * stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(endContentsModel: EndContentsModel)
}
