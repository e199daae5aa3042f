/*
 * Stores and queries download requests per user, and picks which pending request should run next.
 * getDistinctFirstRequest wraps the ordered head query in a stream that emits again only when the
 * head request's id or completion flag changes. insertDownloadRequest pauses the user's earlier
 * viewer-opening requests before inserting the new one, in one transaction, so the head query sees
 * both changes together.
 */
package com.naver.series.download.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.naver.series.common.room.BaseDao
import com.naver.series.domain.model.download.DownloadRequest

import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class DownloadRequestDao : BaseDao<DownloadRequest> {
    /**
     * Room emits on every table change, and this filter drops any emission whose head has the same
     * id and completed flag. Edits to other columns of the same row, such as paused, are therefore
     * not emitted again.
     */
    fun getDistinctFirstRequest(userId: String) =
        selectFirstRequest(userId).distinctUntilChanged { old, request -> isSameRequest(old, request) }

    private fun isSameRequest(old: DownloadRequest, request: DownloadRequest) = (old.id == request.id) && (old.completed == request.completed)

    /**
     * Orders incomplete rows with openViewer ones first, then unpaused before paused, then lowest
     * id. For example, (id 3, openViewer 0), (id 5, openViewer 1, paused 1) and (id 7, openViewer
     * 1, paused 0) yield id 7.
     */
    @Query("SELECT * FROM downloadRequest WHERE userId = :userId AND completed = 0 ORDER BY openViewer DESC, paused ASC, id ASC LIMIT 1")
    protected abstract fun selectFirstRequest(userId: String): Flowable<DownloadRequest>

    fun getLatestRequestByContentsNo(
        userId: String,
        contentsNo: Int
    ) = selectRequestByContentsNo(userId, contentsNo).distinctUntilChanged()

    /**
     * Returns the request with the highest id for the title, completed or not.
     */
    @Query("SELECT * FROM downloadRequest WHERE userId = :userId AND contentsNo = :contentsNo ORDER BY id DESC LIMIT 1")
    abstract fun selectRequestByContentsNo(userId: String, contentsNo: Int): Flowable<DownloadRequest>

    /**
     * Both id bounds are inclusive, and completed requests are left out.
     */
    @Query("SELECT * FROM downloadRequest WHERE userId = :userId AND id >= :startReqId AND id <= :endReqId AND completed = 0")
    abstract fun getRequestsBySession(
        userId: String,
        startReqId: Long,
        endReqId: Long
    ): List<DownloadRequest>

    @Transaction
    open fun insertDownloadRequest(model: DownloadRequest): Long {
        // Sets paused = 1 on the user's earlier viewer-opening rows, which sorts them behind
        // unpaused ones in selectFirstRequest.
        if (model.openViewer) {
            updateToPause(model.userId)
        }

        // Only one model is passed, so the single generated row id is returned.
        return insert(model).first()
    }

    @Insert
    abstract override fun insert(vararg model: DownloadRequest): Array<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun update(vararg model: DownloadRequest)

    @Delete
    abstract override fun delete(vararg model: DownloadRequest)

    @Query("UPDATE downloadRequest SET completed = 1 WHERE userId = :userId AND id = :reqId")
    abstract fun updateCompleted(userId: String, reqId: Long)

    @Query("SELECT COUNT(id) FROM downloadRequest WHERE userId = :userId AND completed = 0")
    abstract fun selectIncompleteCount(userId: String): Long

    @Query("UPDATE downloadRequest SET paused = 1 WHERE userId = :userId AND openViewer = 1")
    abstract fun updateToPause(userId: String)

    /**
     * Looks up by id alone, without the userId filter that selectById applies.
     */
    @Query("SELECT * FROM downloadRequest WHERE id = :requestId")
    abstract fun get(requestId: Long): DownloadRequest?

    @Query("DELETE FROM downloadRequest WHERE completed = 0")
    abstract fun deleteIncompleteAll()

    @Query("DELETE FROM downloadRequest WHERE userId = :userId AND contentsNo = :contentsNo AND completed = 0")
    abstract fun deleteIncompleteByContentsNo(userId: String, contentsNo: Int)

    @Query("DELETE FROM downloadRequest WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract fun deleteByContentsNo(userId: String, contentsNo: Int)

    @Query("DELETE FROM downloadRequest WHERE id = :id")
    abstract fun deleteById(id: Long)

    /**
     * The Maybe completes empty when no row matches.
     */
    @Query("SELECT * FROM downloadRequest WHERE userId = :userId AND id = :reqId")
    abstract fun selectById(userId: String, reqId: Long): Maybe<DownloadRequest>

    @Query("DELETE FROM downloadRequest WHERE userId = :userId AND id = :reqId")
    abstract fun delete(userId: String, reqId: Long)
}
