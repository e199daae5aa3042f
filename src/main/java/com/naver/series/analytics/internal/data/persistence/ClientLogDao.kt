/*
 * Declares the reads and writes on the ClientLog table. These are a watched read of every row,
 * per-user reads oldest first, inserts that skip duplicates, batch deletes and trimming to the
 * newest rows.
 */
package com.naver.series.analytics.internal.data.persistence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.naver.series.analytics.internal.data.model.ClientLog
import kotlinx.coroutines.flow.Flow

@Dao
interface ClientLogDao {
    @Query("SELECT * FROM ClientLog")
    fun getAll(): Flow<List<ClientLog>>
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(clientLog: ClientLog)
    @Query("SELECT * FROM ClientLog WHERE userId = :userId ORDER BY eventTimestamp ASC LIMIT :limit")
    suspend fun getBy(userId: String, limit: Int): List<ClientLog>
    @Delete
    suspend fun delete(clientLogs: List<ClientLog>)
    /**
     * Removes each row at or older than the 1001st-newest timestamp. With 1000 rows or fewer,
     * nothing is removed.
     */
    @Query("DELETE FROM ClientLog WHERE eventTimestamp <= (SELECT eventTimestamp FROM ClientLog ORDER BY eventTimestamp DESC LIMIT 1 OFFSET 1000)")
    suspend fun deleteOverLimit()

    companion object
}
