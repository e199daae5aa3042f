/*
 * Room queries on RecentReadCache that list every cached entry, newest viewDate first, or delete
 * one user's entries.
 */
package com.naver.series.core.database.recentread

import androidx.room.Dao
import androidx.room.Query
import com.naver.series.core.database.BaseDAO
import com.naver.series.data.model.database.recentread.RecentReadCacheEntity

@Dao
interface RecentReadCacheDAO : BaseDAO<RecentReadCacheEntity> {

    /**
     * There is no user filter, so entries of all users are returned.
     */
    @Query("SELECT * FROM RecentReadCache ORDER BY viewDate DESC")
    suspend fun getRecentReadList(): List<RecentReadCacheEntity>


    @Query("DELETE FROM RecentReadCache WHERE userID = :userID")
    suspend fun deleteAll(userID: String)
}
