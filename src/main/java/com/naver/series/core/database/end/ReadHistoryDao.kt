/*
 * Stores and reads per-volume read history looked up by user, content and volume, and exposes a
 * content's newest update time as a Flow that Room re-queries when ReadHistoryModel changes.
 */
package com.naver.series.core.database.end

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.naver.series.data.model.database.viewer.ReadHistoryEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface ReadHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: ReadHistoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(historyList: Array<ReadHistoryEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(history: ReadHistoryEntity)

    /**
     * Returns null when no row matches all three of user, content and volume.
     */
    @Query("SELECT * FROM ReadHistoryModel WHERE userId = :userID AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    suspend fun select(userID: String, contentsNo: Int, volumeNo: Int): ReadHistoryEntity?

    @Query("SELECT updateTime FROM ReadHistoryModel WHERE userId = :userID AND contentsNo = :contentsNo ORDER BY updateTime DESC LIMIT 1")
    fun selectLatestUpdateTime(userID: String, contentsNo: Int): Flow<Long?>

    /**
     * Removes every read history row of the user across all contents.
     */
    @Query("DELETE FROM ReadHistoryModel WHERE userId = :userID")
    suspend fun delete(userID: String)
}
