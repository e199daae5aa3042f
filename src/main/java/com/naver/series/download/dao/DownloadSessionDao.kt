/*
 * Keeps one progress row per user and title, which spans a range of download request ids and
 * counts how many of those requests succeeded or failed. insertOrUpdate runs with each new request
 * id. It starts a fresh row when none exists or the old range has fully finished; otherwise it
 * widens the open range to the new id. updateSessionState then recounts total, success and failure
 * over that range from the download DAO, which it reaches through the SeriesDatabase singleton.
 */
package com.naver.series.download.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.naver.series.common.room.BaseDao
import com.naver.series.domain.model.download.DownloadSession
import com.naver.series.download.model.DownloadStatus
import com.naver.series.repository.database.SeriesDatabase

import io.reactivex.Flowable

@Dao
abstract class DownloadSessionDao : BaseDao<DownloadSession> {
    /**
     * Repeated equal emissions are dropped, so table changes that leave this session's row as it
     * was do not reach subscribers.
     */
    fun getDistinctSessionStream(
        userId: String,
        contentsNo: Int
    ): Flowable<DownloadSession> {
        return selectSessionStream(userId, contentsNo).distinctUntilChanged()
    }

    /**
     * Returns sessions whose resultNotified flag is still 0, whatever their progress.
     */
    @Query("SELECT * FROM downloadSession WHERE userId = :userId AND resultNotified = 0")
    abstract fun getSessionsForNotification(userId: String): List<DownloadSession>

    @Transaction
    open fun insertOrUpdate(
        userId: String,
        contentsNo: Int,
        downloadReqId: Long,
        invalidOldSession: Boolean
    ) {
        val oldSession = selectSession(userId, contentsNo)

        if (oldSession == null) {
            createSession(userId, contentsNo, downloadReqId)
        } else if (oldSession.succeed + oldSession.failure == oldSession.total) {
            // Every request of the old session has finished, so a new session starts
            if (invalidOldSession) {
                // With invalidOldSession the finished row is deleted first; either way, the new
                // session is then written through insertReplace.
                delete(oldSession)
            }

            createSession(userId, contentsNo, downloadReqId)
        } else {
            // Example: an open session starting at id 10 with total 3 and succeed 1 receives id
            // 15. It keeps startReqId 10 and its succeed and failure counts, sets endReqId to 15,
            // and takes a total recounted over ids 10 through 15.
            val totalCount = SeriesDatabase.getInstance().downloadDao().selectTotalCount(
                userId,
                contentsNo,
                oldSession.startReqId,
                downloadReqId
            )

            update(oldSession.copy(endReqId = downloadReqId, total = totalCount))
        }
    }

    @Transaction
    open fun updateSessionState(
        userId: String,
        contentsNo: Int
    ) {
        val oldSession = selectSession(userId, contentsNo)

        // Does nothing when the user has no session for this title.
        oldSession?.let {
            val total = SeriesDatabase.getInstance().downloadDao().selectTotalCountBySession(
                userId,
                contentsNo,
                it.startReqId,
                it.endReqId
            )

            // Succeeded and failed counts cover the same id range, filtered to COMPLETE and
            // FAILURE status. Requests in any other status count only toward total.
            val succeed = SeriesDatabase.getInstance().downloadDao().selectDownloadCountBySession(
                userId,
                contentsNo,
                it.startReqId,
                it.endReqId,
                DownloadStatus.COMPLETE
            )

            val failure = SeriesDatabase.getInstance().downloadDao().selectDownloadCountBySession(
                userId,
                contentsNo,
                it.startReqId,
                it.endReqId,
                DownloadStatus.FAILURE
            )

            update(it.copy(total = total, succeed = succeed, failure = failure))
        }
    }

    @Query("SELECT * FROM downloadSession WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract fun selectSessionStream(
        userId: String,
        contentsNo: Int
    ): Flowable<DownloadSession>

    /**
     * Yields the session only while some of its requests are unfinished, and null once succeed
     * plus failure reaches total.
     */
    @Query("SELECT * FROM downloadSession WHERE userId = :userId AND contentsNo = :contentsNo AND total > (succeed + failure)")
    abstract fun selectSessionLiveData(
        userId: String,
        contentsNo: Int
    ): LiveData<DownloadSession?>

    @Insert
    abstract override fun insert(vararg model: DownloadSession): Array<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun update(vararg model: DownloadSession)

    @Delete
    abstract override fun delete(vararg model: DownloadSession)

    /**
     * A conflicting row is replaced instead of making the insert fail; createSession relies on
     * this.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertReplace(vararg model: DownloadSession): Array<Long>

    @Query("SELECT * FROM downloadSession WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract fun selectSession(userId: String, contentsNo: Int): DownloadSession?

    private fun createSession(
        userId: String,
        contentsNo: Int,
        downloadReqId: Long
    ) {
        // A new session covers only this one request id as both start and end, with success and
        // failure counts at zero.
        val totalCount = SeriesDatabase.getInstance().downloadDao().selectTotalCount(
            userId,
            contentsNo,
            downloadReqId,
            downloadReqId
        )
        insertReplace(
            DownloadSession(
                userId,
                contentsNo,
                downloadReqId,
                downloadReqId,
                totalCount,
                0,
                0,
                false
            )
        )
    }
}
