/*
 * Room implementation of ReadHistoryDataAccess over the ReadHistoryModel table, which holds
 * per-volume reading history keyed by user, contents number and volume number. Inserts replace
 * existing rows. The plain update and the page update block the caller's thread.
 */
package com.naver.series.repository.database.end

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.naver.series.core.database.readrecord.ReadHistoryDataAccess
import com.naver.series.data.model.viewer.ReadHistoryEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ReadHistoryDao : ReadHistoryDataAccess {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(history: ReadHistoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(historyList: Array<ReadHistoryEntity>)

    @Query("DELETE FROM ReadHistoryModel WHERE userId = :userID")
    override suspend fun delete(userID: String)

    @Query("SELECT * FROM ReadHistoryModel WHERE userId = :userID AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    override suspend fun select(userID: String, contentsNo: Int, volumeNo: Int): ReadHistoryEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(history: ReadHistoryEntity)

    /**
     * Returns the newest updateTime across every volume of the contents for this user. The Flow
     * re-emits when the table changes and emits null when no row matches.
     */
    @Query("SELECT updateTime FROM ReadHistoryModel WHERE userId = :userID AND contentsNo = :contentsNo ORDER BY updateTime DESC LIMIT 1")
    override fun selectLatestUpdateTime(userID: String, contentsNo: Int): Flow<Long?>

    @Query("UPDATE ReadHistoryModel SET recentReadLocation = :recentReadPage WHERE contentsNo = :contentsNo AND volumeNo = :volumeNo")
    fun updateRecentReadPage(contentsNo: Int, volumeNo: Int, recentReadPage: String)
}
