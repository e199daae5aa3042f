/*
 * Declares suspending storage for end-contents records: an insert that replaces any conflicting
 * row, and a lookup by userId and contentsNo that gives null when absent.
 */
package com.naver.series.core.database.end

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.naver.series.data.model.database.contentshome.EndContentsEntity

@Dao
interface EndContentsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(endContentsModel: EndContentsEntity)

    @Query("SELECT * FROM EndContentsModel WHERE userId = :userId AND contentsNo = :contentsNo")
    suspend fun get(userId: String, contentsNo: Int): EndContentsEntity?
}
