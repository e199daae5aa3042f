/*
 * Room data access for queued log records. New rows are inserted, unsent rows for one user and
 * event type are counted and fetched in size-limited batches, changed rows are written back, and
 * rows flagged sent are purged.
 */
package com.naver.series.core.database.airs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.naver.series.data.model.airs.AirsLog

import timber.log.Timber

@Dao
abstract class AirsLogDao {

    /**
     * IGNORE drops a row whose key clashes with an existing one, without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertLog(log: AirsLog)

    @Update
    abstract fun updateLog(log: AirsLog)

    @Transaction
    open fun updateLogs(logs: List<AirsLog>) {
        // All updates share one transaction; a failing row is logged and skipped so the rest still
        // commit.
        logs.forEach { log ->
            try {
                updateLog(log)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    @Query("DELETE FROM AirsLog WHERE sent = 1")
    abstract fun deleteSendLogs()

    @Query("SELECT count(*) FROM AirsLog WHERE userId = :userId AND eventType = :eventType AND sent = 0")
    abstract fun getLogCountForSending(userId: String, eventType: AirsLog.EventType): Int

    @Query("SELECT * FROM AirsLog WHERE userId = :userId AND eventType = :eventType AND sent = 0 LIMIT :size")
    abstract fun getLogsForSending(
        userId: String,
        eventType: AirsLog.EventType,
        size: Int
    ): List<AirsLog>
}
