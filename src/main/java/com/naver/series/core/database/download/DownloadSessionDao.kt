/*
 * Reads per-user, per-content download session rows, either once or as Room flows that re-emit
 * when the table changes.
 */
package com.naver.series.core.database.download

import androidx.room.Dao
import androidx.room.Query
import com.naver.series.core.database.BaseDAO
import com.naver.series.data.model.database.download.DownloadSessionEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DownloadSessionDao : BaseDAO<DownloadSessionEntity> {
    @Query("SELECT * FROM DownloadSession WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract suspend fun getDownloadSession(userId: String, contentsNo: Int): DownloadSessionEntity?

    @Query("SELECT * FROM DownloadSession WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract fun getDownloadSessionStream(userId: String, contentsNo: Int): Flow<DownloadSessionEntity?>

    /**
     * This matches only sessions whose startReqId is strictly greater than reqId and whose failure
     * count is positive. A session starting at reqId itself is excluded.
     */
    @Query("SELECT * FROM DownloadSession WHERE userId = :userId AND contentsNo = :contentsNo AND startReqId > :reqId AND failure > 0")
    abstract fun getFailureDownloadSessionAfter(
        userId: String,
        contentsNo: Int,
        reqId: Long
    ): Flow<DownloadSessionEntity?>
}
