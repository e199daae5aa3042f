/*
 * Stores download requests and their per-volume download rows, linked by the rows' reqId.
 * Multi-step writes and reads run inside Room transactions, so a request and its volume rows are
 * written or read together. Inserting a request reads its id back by rowid and then stamps that id
 * onto each child row. A retry creates a new request and moves a range of failed rows onto it.
 * Readers fetch a request with only its pending volumes, or the next unfinished request to work
 * on, and a cleanup deletes requests that no pending row still references.
 */
package com.naver.series.core.database.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.naver.series.core.database.BaseDAO
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.data.model.database.download.DownloadRequestEntity
import com.naver.series.data.model.database.download.DownloadRequestVolumeListEntity

@Dao
abstract class DownloadRequestDao : BaseDAO<DownloadRequestEntity> {

    /**
     * Returns only unfinished requests (completed = 0) for the user.
     */
    @Query("SELECT * FROM DownloadRequest WHERE userId = :userId AND completed = 0")
    abstract suspend fun getDownloadRequestList(userId: String): List<DownloadRequestEntity>

    @Transaction
    open suspend fun getPendingDownloadRequest(requestId: Long): DownloadRequestVolumeListEntity? {
        // This returns null when no request has this id. Otherwise the pending rows are matched on
        // the request's own userId and contentsNo as well as the reqId.
        val downloadRequest = getDownloadRequestInternal(requestId) ?: return null
        val pendingDownloadVolumeList = getPendingDownloadStateInternal(
            requestId,
            downloadRequest.userId,
            downloadRequest.contentsNo
        )
        return DownloadRequestVolumeListEntity(
            downloadRequest,
            pendingDownloadVolumeList
        )
    }
    
    /**
     * Lower paused values sort first, then the oldest id. For example, with request 5 at paused=1
     * and request 7 at paused=0, request 7 is returned.
     */
    @Transaction
    @Query("SELECT * FROM DownloadRequest WHERE userId = :userId AND completed = 0 ORDER BY paused ASC, id ASC LIMIT 1")
    abstract suspend fun getFirstPriorityRequest(userId: String): DownloadRequestVolumeListEntity?

    @Transaction
    open suspend fun insertDownloadRequest(
        downloadRequest: DownloadRequestEntity,
        downloadVolumeList: List<DownloadEntity>
    ): Long {
        val rowId = insert(downloadRequest)
        // Insert yields the SQLite rowid, so the request's id column is read back through it
        // before the child rows reference it.
        val requestId = getDownloadRequestIdByRowId(rowId)
        // Each volume is copied with the new request id. Because the insert uses REPLACE, a row
        // that clashes on its key is overwritten and ends up under this request.
        insertDownloadEntity(*downloadVolumeList.map { downloadEntity ->
            downloadEntity.copy(
                reqId = requestId
            )
        }.toTypedArray())
        return requestId
    }

    @Transaction
    open suspend fun insertRetryDownloadRequest(
        newDownloadRequest: DownloadRequestEntity,
        startReqId: Long,
        endReqId: Long
    ): Long {
        val rowId = insert(newDownloadRequest)
        val newReqId = getDownloadRequestIdByRowId(rowId)
        // This runs in the same transaction as the insert, so failed rows are never reassigned to
        // a request that was not written. The updated-row count is discarded.
        updateToRetry(
            userId = newDownloadRequest.userId,
            contentsNo = newDownloadRequest.contentsNo,
            startReqId = startReqId,
            endReqId = endReqId,
            newReqId = newReqId
        )
        return newReqId
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertDownloadEntity(vararg downloadEntity: DownloadEntity)

    @Query("SELECT id FROM DownloadRequest WHERE rowId = :rowId")
    abstract suspend fun getDownloadRequestIdByRowId(rowId: Long): Long

    @Query("SELECT * FROM DownloadRequest WHERE id = :requestId")
    abstract suspend fun getDownloadRequestInternal(requestId: Long): DownloadRequestEntity?

    @Query("SELECT * FROM download WHERE reqId = :requestId AND userId = :userId AND contentsNo = :contentsNo AND status = 'PENDING'")
    abstract suspend fun getPendingDownloadStateInternal(
        requestId: Long,
        userId: String,
        contentsNo: Int
    ): List<DownloadEntity>

    /**
     * Both bounds are inclusive: with startReqId 3 and endReqId 5, FAILURE rows under reqId 3, 4
     * and 5 become PENDING under newReqId, and failureCause is cleared.
     */
    @Query("UPDATE download SET status = 'PENDING', failureCause = null, reqId = :newReqId WHERE userId = :userId AND contentsNo = :contentsNo AND status = 'FAILURE' AND reqId >= :startReqId AND reqId <= :endReqId")
    abstract suspend fun updateToRetry(
        userId: String,
        contentsNo: Int,
        startReqId: Long,
        endReqId: Long,
        newReqId: Long
    ): Int

    /**
     * Removes every request of the user that has no PENDING volume, including ones whose volumes
     * all finished or failed.
     */
    @Query("DELETE FROM DownloadRequest WHERE userId = :userId AND id NOT IN (SELECT reqId FROM download WHERE userId = :userId AND status = 'PENDING' GROUP BY reqId)")
    abstract suspend fun deleteDownloadRequestIfNotExistsVolume(userId: String)
}
