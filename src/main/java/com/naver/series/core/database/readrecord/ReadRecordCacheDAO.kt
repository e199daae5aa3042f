/*
 * Declares the Room queries for cached read records of one user, on top of the shared insert,
 * update and delete operations it takes from BaseDAO.
 */
package com.naver.series.core.database.readrecord

import androidx.room.Dao
import androidx.room.Query
import com.naver.series.core.database.BaseDAO
import com.naver.series.data.model.database.viewer.ReadRecordCacheEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ReadRecordCacheDAO: BaseDAO<ReadRecordCacheEntity> {
    @Query("SELECT * FROM ReadRecordCache WHERE userID = :userID")
    suspend fun select(userID: String): List<ReadRecordCacheEntity>

    /**
     * Room re-runs the count and emits a new value whenever the ReadRecordCache table changes.
     */
    @Query("SELECT count(*) FROM ReadRecordCache WHERE userID = :userID")
    fun count(userID: String): Flow<Int>
}
