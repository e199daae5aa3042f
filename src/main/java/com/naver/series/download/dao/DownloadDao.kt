/*
 * Provides Room access to the download table, joined with DownloadVolume metadata and
 * ReadHistoryModel. Suspend, blocking, Rx, LiveData and Flow methods all read and write the same
 * rows, keyed by userId, contentsNo and volumeNo and grouped by the request id reqId. A download
 * queue can observe getDistinctNextDownload, which yields the next PENDING row of a request only
 * while none of its rows is DOWNLOADING. Status updates and reqId reassignment then drive what it
 * yields next. Expiry queries compare DownloadVolume.rightEndDate with a caller-supplied server
 * time, and two raw-query paths build SQL whose ORDER BY varies by sort option.
 */
package com.naver.series.download.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import com.naver.series.core.database.download.DownloadDataAccess
import com.naver.series.data.model.viewer.ReadHistoryEntity
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.download.DownloadStorage
import com.naver.series.download.model.Download
import com.naver.series.download.model.DownloadStatus
import com.naver.series.download.model.DownloadVolume
import com.naver.series.download.model.DownloadWithVolumeMeta
import com.naver.series.end.model.LocalVolumeMeta
import com.naver.series.home.common.ListOptions
import com.naver.series.locker.storage.model.DownloadContents
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Abstract so that concrete helpers can wrap the Room-generated queries, for example by adding
 * distinctUntilChanged filters or picking between two queries.
 */
@Dao
abstract class DownloadDao : DownloadDataAccess {

    companion object {
        /**
         * Treats two emissions as equal when content, volume and status all match, so changes to
         * other columns such as byte counts are ignored.
         */
        private fun isSameContentVolumeStatus(old: Download, new: Download): Boolean {
            return old.contentsNo == new.contentsNo && old.volumeNo == new.volumeNo && old.status == new.status
        }

        /**
         * Same as above but ignores contentsNo, which suits a stream that is already limited to
         * one content.
         */
        private fun isSameVolumeStatus(old: Download, new: Download): Boolean {
            return old.volumeNo == new.volumeNo && old.status == new.status
        }
    }

    /**
     * Removes every download row of the user, whatever its status or storage.
     */
    @Query("DELETE FROM download WHERE userId = :userId")
    abstract override suspend fun deleteAll(userId: String)

    /**
     * The inner query counts rows per path across all users. A path is returned only when exactly
     * one row uses it and that row belongs to userID, so no other row points at that path.
     */
    @Query("SELECT path FROM (SELECT *, count(*) as num FROM download GROUP BY path) WHERE num = 1 AND userId = :userID")
    abstract override suspend fun getDownloadPathBy(userID: String): List<String>

    /**
     * The comparison is strict: a row whose timestamp equals baseTime is not counted.
     */
    @Query("SELECT count(*) FROM download WHERE userId = :userID AND timestamp < :baseTime")
    abstract override suspend fun getCountBefore(userID: String, baseTime: Long): Int

    /**
     * Uses the same joins and filters as the two paged list queries below, so the count matches
     * the number of rows they can page through.
     */
    @Query("SELECT COUNT(*) FROM download INNER JOIN DownloadVolume ON download.userId = DownloadVolume.userId AND download.contentsNo = DownloadVolume.contentsNo AND download.volumeNo = DownloadVolume.volumeNo LEFT JOIN ReadHistoryModel h ON download.contentsNo = h.contentsNo AND download.volumeNo = h.volumeNo WHERE download.userId = :userId AND download.contentsNo = :contentsNo AND download.status in ('COMPLETE')")
    abstract suspend fun getDownloadListCount(userId: String, contentsNo: Int): Int

    /**
     * viewDate is null for volumes with no read-history row because of the LEFT JOIN. With offset
     * 20 and limit 20, this returns rows 21 to 40 in ascending volume order.
     */
    @Query("SELECT DownloadVolume.*, download.contentLength, h.updateTime as viewDate FROM download INNER JOIN DownloadVolume ON download.userId = DownloadVolume.userId AND download.contentsNo = DownloadVolume.contentsNo AND download.volumeNo = DownloadVolume.volumeNo LEFT JOIN ReadHistoryModel h ON download.contentsNo = h.contentsNo AND download.volumeNo = h.volumeNo WHERE download.userId = :userId AND download.contentsNo = :contentsNo AND download.status in ('COMPLETE') ORDER BY download.volumeNo ASC LIMIT :limit OFFSET :offset")
    abstract suspend fun getDownloadListASC(
        userId: String,
        contentsNo: Int,
        offset: Int,
        limit: Int
    ): List<LocalVolumeMeta>

    /**
     * Mirror of getDownloadListASC with descending volume order. The same offset and limit then
     * page from the highest volume downward.
     */
    @Query("SELECT DownloadVolume.*, download.contentLength, h.updateTime as viewDate FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo LEFT JOIN ReadHistoryModel h ON download.contentsNo = h.contentsNo AND download.volumeNo = h.volumeNo WHERE Download.userId = :userId AND Download.contentsNo = :contentsNo AND Download.status in ('COMPLETE') ORDER BY Download.volumeNo DESC LIMIT :limit OFFSET :offset")
    abstract suspend fun getDownloadListDESC(
        userId: String,
        contentsNo: Int,
        offset: Int,
        limit: Int
    ): List<LocalVolumeMeta>

    /**
     * Room re-runs the query on any table change. The filter drops re-emissions of the same
     * content, volume and status, so progress writes to the current row do not restart work. For
     * example, row (10, 3, PENDING) followed by the same row with a larger downloadLength is
     * suppressed.
     */
    fun getDistinctNextDownload(reqId: Long): Flowable<Download> =
        selectNextDownload(reqId, DownloadStatus.PENDING)
            .distinctUntilChanged { old, new -> isSameContentVolumeStatus(old, new) }

    /**
     * Yields the PENDING row with the smallest downloadSeq, then volumeNo, but only while no row
     * of the same reqId is DOWNLOADING. While one is, the subquery makes the WHERE clause false
     * and no row matches, so a Room Flowable of a single object emits nothing.
     */
    @Query("SELECT * FROM Download WHERE reqId = :reqId AND status = :status AND 0 == (SELECT COUNT(*) FROM Download WHERE reqId = :reqId AND status = 'DOWNLOADING') ORDER BY downloadSeq, volumeNo ASC")
    abstract fun selectNextDownload(reqId: Long, status: DownloadStatus): Flowable<Download>

    /**
     * Emits only when the volume number or status differs from the previous emission of this
     * single-volume stream.
     */
    fun getVolumeDownloadIfDownloadStatusChanged(userId: String, contentsNo: Int, volumeNo: Int): Flowable<Download> =
        selectVolumeDownload(userId, contentsNo, volumeNo)
            .distinctUntilChanged { old, new -> isSameVolumeStatus(old, new) }

    @Query("SELECT * FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    abstract fun selectVolumeDownload(userId: String, contentsNo: Int, volumeNo: Int): Flowable<Download>

    /**
     * Any state other than COMPLETE, including FAILURE and DOWNLOADING, is reset to PENDING.
     * Finished rows are left untouched.
     */
    @Query("UPDATE download SET status = 'PENDING' WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo AND status != 'COMPLETE'")
    abstract fun updateToPendingVolume(userId: String, contentsNo: Int, volumeNo: Int)

    /**
     * Room에서 Query 메소드의 order by에 파라미터를 사용하지 못함
     */
    @RawQuery(observedEntities = [Download::class])
    protected abstract fun getDownloadContentsFactory(query: SimpleSQLiteQuery): DataSource.Factory<Int, DownloadContents>

    /**
     * Builds the grouped per-content list by hand, since the sort cannot be a bound parameter.
     * Only userId and storage are bound, in the order of the two question marks. The service type
     * name and the ORDER BY clause are spliced into the text.
     */
    fun getDownloadContentsDataSource(
        userId: String,
        serviceType: ServiceType,
        sortOption: ListOptions.SortTypeUiState?,
        storage: String
    ): DataSource.Factory<Int, DownloadContents> {
        // ServiceType.ALL adds no filter. Any other value restricts rows by the enum's name.
        val serviceTypeQuery = if (serviceType == ServiceType.ALL) {
            ""
        } else {
            "AND DownloadVolume.serviceType = '${serviceType.name}'"
        }
        // A null sortOption, or any option not listed, yields no ORDER BY, so SQLite decides the
        // row order.
        val queryString = when (sortOption) {
            ListOptions.SortTypeUiState.DOWNLOAD_LATEST -> "ORDER BY downloadTime DESC"
            ListOptions.SortTypeUiState.DOWNLOAD_SIZE -> "ORDER BY diskSpace DESC"
            else -> ""
        }

        // Per contentsNo group, sum(1) counts the completed volumes, sum(downloadLength) gives
        // diskSpace and max(timestamp) gives downloadTime. The two sort branches order by these
        // aliases.
        val query = SimpleSQLiteQuery(
            """SELECT Download.contentsNo, title, titleThumbnail, volumeUnitName,
                sum(1) as volumeCount, sum(downloadLength) as diskSpace, Download.path,
                max(Download.timestamp) as downloadTime
                FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId
                AND Download.contentsNo = DownloadVolume.contentsNo
                AND Download.volumeNo = DownloadVolume.volumeNo
                WHERE Download.userId = ? AND Download.status
                in ('COMPLETE') AND Download.storage = ? $serviceTypeQuery GROUP BY Download.contentsNo $queryString""",
            arrayOf(userId, storage)
        )
        // observedEntities lists Download, so the returned factory invalidates its pages when that
        // table changes.
        return getDownloadContentsFactory(query)
    }

    /**
     * Returns the content's rows in any of the four listed states; COMPLETE rows are excluded.
     */
    @Query("SELECT * FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND (status = 'PENDING' OR status = 'DOWNLOADING' OR status = 'DOWNLOAD_COMPLETE' OR status = 'FAILURE')")
    abstract fun getCancelableDownloadForContents(userId: String, contentsNo: Int): Single<List<Download>>

    /**
     * Same status set as the per-content query, across all of the user's contents.
     */
    @Query("SELECT * FROM download WHERE userId = :userId AND (status = 'PENDING' OR status = 'DOWNLOADING' OR status = 'DOWNLOAD_COMPLETE' OR status = 'FAILURE')")
    abstract fun getCancelableDownloadAll(userId: String): Single<List<Download>>

    /**
     * FAILURE is not counted here, so a request whose remaining rows have all failed returns zero.
     */
    @Query("SELECT count(*) FROM Download WHERE reqId = :reqId AND (status = 'PENDING' OR status = 'DOWNLOADING' OR status = 'DOWNLOAD_COMPLETE')")
    abstract fun getPendingOrInProgressRequests(reqId: Long): Int

    /**
     * Both reqId bounds are inclusive, and every status is counted. The query text is identical to
     * selectTotalCount.
     */
    @Query("SELECT count(*) FROM Download WHERE userId = :userId AND contentsNo = :contentsNo AND reqId >= :startReqId AND reqId <= :endReqId")
    abstract fun selectTotalCountBySession(userId: String, contentsNo: Int, startReqId: Long, endReqId: Long): Int

    /**
     * Same inclusive reqId range as selectTotalCountBySession, limited to one status. Dividing
     * this by the total gives a session's progress, for example 3 COMPLETE out of 5.
     */
    @Query("SELECT count(*) FROM Download WHERE userId = :userId AND contentsNo = :contentsNo AND reqId >= :startReqId AND reqId <= :endReqId AND status = :status")
    abstract fun selectDownloadCountBySession(
        userId: String,
        contentsNo: Int,
        startReqId: Long,
        endReqId: Long,
        status: DownloadStatus
    ): Int

    /**
     * Moves every PENDING, DOWNLOADING or DOWNLOAD_COMPLETE row of the content to FAILURE;
     * COMPLETE rows are left untouched.
     */
    @Query("UPDATE download SET status = 'FAILURE' WHERE userId = :userId AND contentsNo = :contentsNo AND (status = 'PENDING' OR status = 'DOWNLOADING' OR status = 'DOWNLOAD_COMPLETE')")
    abstract fun updateContentStatusFailure(userId: String, contentsNo: Int)

    /**
     * Counts every row of the content whose reqId lies in the inclusive range, regardless of
     * status.
     */
    @Query("SELECT count(*) FROM Download WHERE userId = :userId AND contentsNo = :contentsNo AND reqId >= :startReqId AND reqId <= :endReqId")
    abstract fun selectTotalCount(userId: String, contentsNo: Int, startReqId: Long, endReqId: Long): Int

    /**
     * Also rewrites reqId, so the matched rows join the given request and become visible to
     * selectNextDownload for that reqId.
     */
    @Query("UPDATE Download SET reqId = :reqId, status = :newStatus  WHERE userId = :userId AND contentsNo = :contentsNo AND status = :currentStatus")
    abstract fun updateStatus(
        userId: String,
        reqId: Long,
        contentsNo: Int,
        currentStatus: DownloadStatus,
        newStatus: DownloadStatus
    )

    /**
     * Re-queues every FAILURE row of the content under reqId. For example, two failed volumes
     * become PENDING and are picked in downloadSeq order.
     */
    fun updateFailureToPending(userId: String, reqId: Long, contentsNo: Int) =
        updateStatus(userId, reqId, contentsNo, DownloadStatus.FAILURE, DownloadStatus.PENDING)

    /**
     * A row is selected when its matching DownloadVolume has rightEndDate before serverTime and
     * the row is in the given storage.
     */
    @Query("SELECT Download.* FROM Download WHERE EXISTS (SELECT * FROM DownloadVolume WHERE Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo AND userId = :userId AND Download.storage = :storage AND DownloadVolume.rightEndDate < :serverTime LIMIT :limit)")
    abstract fun getExpiredDownload(
        userId: String,
        storage: DownloadStorage,
        serverTime: Long,
        limit: Int
    ): List<Download>

    /**
     * Same expiry predicate as deleteExpiredDownload and getExpiredDownloadCount. A select, count
     * and delete therefore cover the same rows if nothing changes in between.
     */
    @Query("SELECT Download.* FROM Download WHERE EXISTS (SELECT * FROM DownloadVolume WHERE Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo AND userId = :userId AND Download.storage = :storage AND DownloadVolume.rightEndDate < :serverTime)")
    abstract fun getExpiredDownload(userId: String, storage: DownloadStorage, serverTime: Long): List<Download>

    /**
     * Removes only Download rows; the DownloadVolume rows stay. A caller that needs the stored
     * paths must read them with getExpiredDownload first.
     */
    @Query("DELETE FROM Download WHERE EXISTS (SELECT * FROM DownloadVolume WHERE Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo AND userId = :userId AND Download.storage = :storage AND DownloadVolume.rightEndDate < :serverTime)")
    abstract fun deleteExpiredDownload(userId: String, storage: DownloadStorage, serverTime: Long)

    /**
     * Counts expired rows with the same predicate as the delete above.
     */
    @Query("SELECT COUNT(*) FROM Download WHERE EXISTS (SELECT * FROM DownloadVolume WHERE Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo AND userId = :userId AND Download.storage = :storage AND DownloadVolume.rightEndDate < :serverTime)")
    abstract fun getExpiredDownloadCount(userId: String, storage: DownloadStorage, serverTime: Long): Int

    /**
     * Counts distinct contents with at least one COMPLETE or FAILURE row in the storage that has
     * volume metadata. The LiveData updates on table changes.
     */
    @Query("SELECT COUNT(DISTINCT Download.contentsNo) FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = :userId AND Download.status in ('COMPLETE', 'FAILURE') AND Download.storage = :storage")
    abstract fun getDownloadContentsCount(userId: String, storage: DownloadStorage): LiveData<Int>

    /**
     * Counts joined volume rows, not distinct contents, whose rightEndDate is before serverTime.
     * serverTime is fixed for the lifetime of the LiveData.
     */
    @Query("SELECT COUNT(*) FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = :userId AND Download.status in ('COMPLETE', 'FAILURE') AND Download.storage = :storage AND DownloadVolume.rightEndDate < :serverTime")
    abstract fun getExpiredContentsCount(userId: String, storage: DownloadStorage, serverTime: Long): LiveData<Int>

    /**
     * filter is compared as text with serviceType, in the same form
     * getDownloadContentsByServiceType passes: the enum's name.
     */
    @Query("SELECT COUNT(DISTINCT Download.contentsNo) FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = :userId AND Download.status in ('COMPLETE', 'FAILURE') AND Download.storage = :storage AND DownloadVolume.serviceType = :filter")
    abstract fun getFilteredDownloadContentsCount(
        userId: String,
        filter: String,
        storage: DownloadStorage
    ): LiveData<Int>

    /**
     * There is no join here, so rows without DownloadVolume metadata are counted too.
     */
    @Query("SELECT COUNT(*) FROM Download WHERE userId = :userId AND contentsNo = :contentsNo AND status in ('COMPLETE', 'FAILURE') AND storage = :storage")
    abstract fun getTotalCount(userId: String, contentsNo: Int, storage: DownloadStorage): LiveData<Int>

    /**
     * Per-content version of getExpiredContentsCount. It counts this content's COMPLETE or FAILURE
     * volumes whose rights ended before serverTime.
     */
    @Query("SELECT COUNT(*) FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = :userId AND Download.contentsNo == :contentsNo AND Download.status in ('COMPLETE', 'FAILURE') AND Download.storage = :storage AND DownloadVolume.rightEndDate < :serverTime")
    abstract fun getExpiredVolumeCount(
        userId: String,
        contentsNo: Int,
        storage: DownloadStorage,
        serverTime: Long
    ): LiveData<Int>

    /**
     * The subquery picks this content's expired volume numbers. Download rows in the given storage
     * whose volumeNo is among them are deleted.
     */
    @Query("DELETE FROM Download WHERE userId = :userId AND contentsNo = :contentsNo AND storage = :storage AND volumeNo IN (SELECT volumeNo FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo AND rightEndDate < :serverTime)")
    abstract fun deletionExpiredForContents(
        userId: String,
        contentsNo: Int,
        storage: DownloadStorage,
        serverTime: Long
    )

    /**
     * Same predicate as deletionExpiredForContents, so calling this first yields exactly the rows
     * that delete would remove.
     */
    @Query("SELECT Download.* FROM Download WHERE userId = :userId AND contentsNo = :contentsNo AND storage = :storage AND volumeNo IN (SELECT volumeNo FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo AND rightEndDate < :serverTime)")
    abstract fun getExpiredDownloadForContents(
        userId: String,
        contentsNo: Int,
        storage: DownloadStorage,
        serverTime: Long
    ): List<Download>

    /**
     * REPLACE deletes any row that conflicts on a key and inserts this one, so re-inserting a
     * volume overwrites its status and progress.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDownloadContents(downloadContents: Download)

    /**
     * Returns every row of the content across all storages and statuses.
     */
    @Query("SELECT * FROM download WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract fun getDownload(userId: String, contentsNo: Int): List<Download>

    /**
     * Returns null when no row exists for the volume.
     */
    @Query("SELECT * FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    abstract fun getDownload(userId: String, contentsNo: Int, volumeNo: Int): Download?

    @Query("SELECT * FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    abstract fun getObservableDownload(userId: String, contentsNo: Int, volumeNo: Int): LiveData<Download>

    /**
     * The row drops out of the result as soon as its status leaves FAILURE, and the LiveData then
     * emits null.
     */
    @Query("SELECT * FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo AND status = 'FAILURE'")
    abstract fun getDownloadFailure(userId: String, contentsNo: Int, volumeNo: Int): LiveData<Download>

    /**
     * Returns the lowest-numbered failed volume among the requests the subquery selects, or null
     * when none failed.
     */
    @Query("SELECT DownloadVolume.* FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.status = 'FAILURE' AND reqId in (SELECT id FROM downloadRequest WHERE userId = :userId AND contentsNo = :contentsNo AND reqId >= :startReqId AND reqId <= :endReqId) ORDER BY Download.volumeNo ASC LIMIT 1")
    abstract fun getDownloadFailureVolume(
        userId: String,
        contentsNo: Int,
        startReqId: Long,
        endReqId: Long
    ): DownloadVolume?

    @Query("SELECT * FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND storage = :storage")
    abstract fun getDownload(userId: String, contentsNo: Int, storage: DownloadStorage): List<Download>

    /**
     * Room matches the row by the entity's primary key.
     */
    @Delete
    abstract fun delete(download: Download)

    /**
     * Deletes by the three key columns without needing a loaded entity.
     */
    @Query("DELETE FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    abstract fun delete(userId: String, contentsNo: Int, volumeNo: Int)

    /**
     * Applies to every user, unlike the two per-user deletes below.
     */
    @Query("DELETE FROM download WHERE status not in ('COMPLETE')")
    abstract fun deleteAllIncompleteContents()

    /**
     * Keeps COMPLETE rows and drops every other state for this content.
     */
    @Query("DELETE FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND status != 'COMPLETE'")
    abstract fun deleteIncomingDownloadByContentsNo(userId: String, contentsNo: Int)

    /**
     * Keeps COMPLETE rows and drops every other state across the user's contents.
     */
    @Query("DELETE FROM download WHERE userId = :userId AND status != 'COMPLETE'")
    abstract fun deleteIncomingDownloadAll(userId: String)

    /**
     * Matches the row by primary key; a row that is absent is not inserted.
     */
    @Update
    abstract fun update(download: Download)

    /**
     * The caller builds the SQL. Invalidation is tied to the Download table only.
     */
    @RawQuery(observedEntities = [Download::class])
    abstract fun getDownloadFinishedVolumes(query: SimpleSQLiteQuery): DataSource.Factory<Int, DownloadWithVolumeMeta>

    /**
     * Both branches inner-join DownloadVolume, so rows without volume metadata are never returned.
     */
    fun getDownloadContentsByServiceType(
        userId: String,
        storage: DownloadStorage,
        serviceType: ServiceType
    ): List<Download> {
        // ALL skips the service type filter. Any other value is matched by its enum name.
        return if (serviceType == ServiceType.ALL) {
            getDownloadsByStorage(userId, storage)
        } else {
            getDownloadsByStorageAndServiceType(userId, storage, serviceType.name)
        }
    }

    /**
     * The join keeps only rows that have a DownloadVolume entry, and the result contains Download
     * columns only.
     */
    @Query("SELECT download.* FROM download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE download.userId = :userId AND download.storage = :storage")
    protected abstract fun getDownloadsByStorage(userId: String, storage: DownloadStorage): List<Download>

    /**
     * Same as getDownloadsByStorage, with an exact text match on serviceType.
     */
    @Query("SELECT download.* FROM download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE download.userId = :userId AND download.storage = :storage AND DownloadVolume.serviceType = :serviceType")
    protected abstract fun getDownloadsByStorageAndServiceType(
        userId: String,
        storage: DownloadStorage,
        serviceType: String
    ): List<Download>

    /**
     * Covers all users and statuses, and a path shared by several rows appears once per row.
     */
    @Query("SELECT path FROM download")
    abstract fun getAllPath(): List<String>?

    @Update
    abstract fun updateDownloadContents(downloadContents: Download): Int

    /**
     * The Flow re-emits the whole list, ordered by volume, on each change to the table.
     */
    @Query("SELECT * FROM Download WHERE download.contentsNo = :contentsNo AND download.userId = :userId ORDER BY Download.volumeNo ASC")
    abstract fun getDownloadFlow(userId: String, contentsNo: Int): Flow<List<Download>>

    /**
     * Reads read history, not downloads, for the same user and content key and in the same volume
     * order.
     */
    @Query("SELECT * FROM ReadHistoryModel WHERE ReadHistoryModel.userId = :userId AND ReadHistoryModel.contentsNo = :contentsNo ORDER BY ReadHistoryModel.volumeNo ASC")
    abstract fun getReadHistoryFlow(userId: String, contentsNo: Int): Flow<List<ReadHistoryEntity>>

    /**
     * Nearest downloaded volume above volumeNo, whatever its status. With downloads 1, 3 and 7 and
     * volumeNo 3, it returns 7; with volumeNo 7 it returns null.
     */
    @Query("SELECT DownloadVolume.* FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = :userId AND Download.contentsNo = :contentsNo AND Download.volumeNo > :volumeNo ORDER BY Download.volumeNo ASC LIMIT 1")
    abstract fun getNextVolume(userId: String, contentsNo: Int, volumeNo: Int): DownloadVolume?

    @Query("SELECT DownloadVolume.* FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = :userId AND Download.contentsNo = :contentsNo AND Download.volumeNo < :volumeNo ORDER BY Download.volumeNo DESC LIMIT 1")
    abstract fun getPrevVolume(userId: String, contentsNo: Int, volumeNo: Int): DownloadVolume?

    @Query("SELECT DownloadVolume.* FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = :userId AND Download.contentsNo = :contentsNo AND Download.volumeNo = :volumeNo ORDER BY Download.volumeNo DESC LIMIT 1")
    abstract fun getVolume(userId: String, contentsNo: Int, volumeNo: Int): DownloadVolume?

    @Query("DELETE FROM Download WHERE userId = :userId AND contentsNo = :contentsNo AND storage = :storage")
    abstract fun deleteStateByContentsNo(userId: String, contentsNo: Int, storage: DownloadStorage)

    /**
     * Lists every user's rows that are not COMPLETE, each with its volume metadata and progress
     * columns.
     */
    @Query("SELECT DownloadVolume.*, status, downloadLength, contentLength FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.status not in ('COMPLETE') ORDER BY Download.volumeNo ASC")
    abstract fun getDownloadingList(): LiveData<List<DownloadWithVolumeMeta>>

    /**
     * SUM over zero rows is NULL, hence the nullable Long. The total covers every user's rows for
     * the content in that storage.
     */
    @Query("SELECT SUM(downloadLength) FROM Download WHERE contentsNo = :contentsNo AND storage = :storage")
    abstract fun getDownloadFileSize(contentsNo: Int, storage: DownloadStorage): LiveData<Long?>

}
