/*
 * Stores and queries per-volume download state rows in the download table, each keyed by user,
 * contents number and volume number and carrying a status, storage, length and request id. Most
 * reads inner-join DownloadVolume on those three keys, so a download row with no matching volume
 * metadata drops out of joined results while plain queries still see it. Expiry is judged by
 * comparing DownloadVolume.rightEndDate with a caller-supplied serverTime, and each expired-row
 * selector has a matching delete or count over the same rows, so files can be found before their
 * rows go. Results come back as one-shot blocking or suspend calls, Flow or LiveData streams, or
 * paging DataSource factories. Request ids group rows into sessions that the range queries at the
 * end count or search.
 */
package com.naver.series.core.database.download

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
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.data.model.common.ListOptions
import com.naver.series.data.model.database.contentshome.LocalVolumeMetaEntity
import com.naver.series.data.model.database.download.DownloadContentsEntity
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.data.model.database.download.DownloadStatusGroupCountingEntity
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.data.model.database.download.DownloadWithVolumeMetaEntity
import com.naver.series.data.model.database.download.FailureDownloadUpdateEntity
import com.naver.series.data.model.database.download.InProgressDownloadUpdateEntity
import com.naver.series.data.model.database.viewer.ReadHistoryEntity
import com.naver.series.domain.model.common.ServiceType
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the implementation; abstract members become SQL, while the two concrete methods
 * pick or build a query and hand it to a protected abstract one.
 */
@Dao
abstract class DownloadStateDao {

    /**
     * Empty companion object; it has no members here.
     */
    companion object

    /**
     * Any status other than COMPLETE counts, so FAILURE, PENDING and DOWNLOADING rows all put
     * their contents number in the list; DISTINCT collapses many volumes of one contents to one
     * entry.
     */
    @Query("SELECT DISTINCT contentsNo FROM download WHERE userId = :userId AND status != 'COMPLETE'")
    abstract suspend fun getAllIncompleteContentsNoList(userId: String): List<Int>

    /**
     * Blocking twin of delete; because it is not suspend, the caller picks the thread, and Room by
     * default rejects database calls on the main thread.
     */
    @Deprecated("use suspend function", ReplaceWith("delete(userId, contentsNo, volumeNo)"))
    @Query("DELETE FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    abstract fun deleteLegacy(userId: String, contentsNo: Int, volumeNo: Int)

    /**
     * Removes the single row for this key; if no row matches, nothing happens.
     */
    @Query("DELETE FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    abstract suspend fun delete(userId: String, contentsNo: Int, volumeNo: Int)

    /**
     * Clears every row of the user whatever its status or storage.
     */
    @Query("DELETE FROM download WHERE userId = :userId")
    abstract suspend fun deleteAll(userId: String)

    /**
     * The status filter keeps a finished volume; only a pending, running or failed row for this
     * key is removed.
     */
    @Query("DELETE FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo AND status != 'COMPLETE'")
    abstract suspend fun deleteIncompleteDownloadByVolume(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    )

    /**
     * Same as the per-volume form but over every volume of one contents.
     */
    @Query("DELETE FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND status != 'COMPLETE'")
    abstract suspend fun deleteIncompleteDownloadByContents(userId: String, contentsNo: Int)

    /**
     * Drops all unfinished rows of one user, leaving COMPLETE rows in place.
     */
    @Query("DELETE FROM download WHERE userId = :userId AND status != 'COMPLETE'")
    abstract suspend fun deleteAllIncompleteDownload(userId: String)

    /**
     * Room matches the row by the entity's primary key, not by every field.
     */
    @Delete
    abstract fun deleteLegacy(download: DownloadEntity)

    /**
     * Has no user filter, so unfinished rows of all users are removed.
     */
    @Query("DELETE FROM download WHERE status not in ('COMPLETE')")
    abstract fun deleteAllIncompleteContents()

    /**
     * Deletes rows in one storage whose volume's rightEndDate is strictly before serverTime:
     * rightEndDate 1000 with serverTime 1500 is deleted, but 1500 with 1500 is kept. The subquery
     * checks only DownloadVolume, so a row with no volume metadata is never deleted here.
     */
    @Query("DELETE FROM Download WHERE userId = :userId AND contentsNo = :contentsNo AND storage = :storage AND volumeNo IN (SELECT volumeNo FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo AND rightEndDate < :serverTime)")
    abstract fun deletionExpiredForContents(
        userId: String,
        contentsNo: Int,
        storage: DownloadStorage,
        serverTime: Long
    )

    /**
     * Same expiry rule across all contents of one user; the bare userId inside EXISTS refers to
     * DownloadVolume, which the join condition ties to Download.userId anyway.
     */
    @Query("DELETE FROM Download WHERE EXISTS (SELECT * FROM DownloadVolume WHERE Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo AND userId = :userId AND Download.storage = :storage AND DownloadVolume.rightEndDate < :serverTime)")
    abstract fun deleteExpiredDownload(
        userId: String,
        storage: DownloadStorage,
        serverTime: Long
    )

    /**
     * REPLACE removes any row that clashes on a key or unique constraint and inserts the new one;
     * the returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(entity: DownloadEntity): Long

    /**
     * Blocking REPLACE insert with no row id returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDownloadState(downloadContents: DownloadEntity)

    /**
     * Returns how many rows matched the entity's primary key, so 0 means nothing was stored and
     * the caller may need to insert instead.
     */
    @Update
    abstract fun updateDownloadState(downloadContents: DownloadEntity): Int

    /**
     * Blocking update that drops the changed-row count.
     */
    @Update
    abstract fun legacyUpdate(download: DownloadEntity)

    /**
     * One-shot read returning null when no row exists for the key.
     */
    @Query("SELECT * FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    abstract suspend fun getDownloadState(userId: String, contentsNo: Int, volumeNo: Int): DownloadEntity?

    @Query("SELECT * FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    abstract fun getDownloadStateStream(userId: String, contentsNo: Int, volumeNo: Int): Flow<DownloadEntity?>

    /**
     * Blocking read for the same key, kept for callers that cannot suspend.
     */
    @Deprecated("use suspend function", ReplaceWith("getDownload(userId, contentsNo, volumeNo)"))
    @Query("SELECT * FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    abstract fun getDownloadLegacy(userId: String, contentsNo: Int, volumeNo: Int): DownloadEntity?

    @Query("SELECT * FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    abstract suspend fun getDownload(userId: String, contentsNo: Int, volumeNo: Int): DownloadEntity?

    @Query("SELECT SUM(downloadLength) FROM Download WHERE contentsNo = :contentsNo AND storage = :storage")
    abstract fun getDownloadFileSize(contentsNo: Int, storage: DownloadStorage): LiveData<Long?>

    /**
     * Routes to one of two joined queries: ALL skips the service-type condition, and every other
     * value filters DownloadVolume by that type.
     */
    fun getDownloadContents(
        userId: String,
        storage: DownloadStorage,
        serviceType: ServiceType
    ): List<DownloadEntity> {
        // ALL is treated as no filter rather than as a stored serviceType value.
        return if (serviceType == ServiceType.ALL) {
            queryDownloadContents(userId, storage)
        } else {
            // The enum name is passed as text because the query compares it with the
            // DownloadVolume.serviceType column.
            queryDownloadContentsByServiceType(userId, storage, serviceType.name)
        }
    }

    /**
     * No status condition, so rows of every status come back, but only those that have volume
     * metadata.
     */
    @Query("SELECT download.* FROM download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE download.userId = :userId AND download.storage = :storage")
    protected abstract fun queryDownloadContents(
        userId: String,
        storage: DownloadStorage,
    ): List<DownloadEntity>

    /**
     * Same as queryDownloadContents with one extra equality on DownloadVolume.serviceType.
     */
    @Query("SELECT download.* FROM download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE download.userId = :userId AND download.storage = :storage AND DownloadVolume.serviceType = :serviceType")
    protected abstract fun queryDownloadContentsByServiceType(
        userId: String,
        storage: DownloadStorage,
        serviceType: String
    ): List<DownloadEntity>

    /**
     * Builds the paged per-contents summary at run time because the service filter and ORDER BY
     * change with the arguments; storage arrives as a String here and is bound as the second
     * placeholder.
     */
    fun getSortedDownloadContents(
        userId: String,
        serviceType: ServiceType,
        sortOption: ListOptions.SortTypeUiState?,
        storage: String,
    ): DataSource.Factory<Int, DownloadContentsEntity> {

        // Only the enum's name is spliced into the SQL; for ALL the filter is empty and every
        // service type is kept.
        val filter =
            if (serviceType != ServiceType.ALL) "AND DownloadVolume.serviceType = '${serviceType.name}'" else ""
        // A null or unlisted sort option leaves no ORDER BY, so the groups come back in whatever
        // order SQLite yields.
        val sort = when (sortOption) {
            // downloadTime is the newest timestamp in each group, so the contents downloaded most
            // recently comes first.
            ListOptions.SortTypeUiState.DOWNLOAD_LATEST -> "ORDER BY downloadTime DESC"
            // diskSpace is the summed downloadLength, so the contents using the most bytes comes
            // first.
            ListOptions.SortTypeUiState.DOWNLOAD_SIZE -> "ORDER BY diskSpace DESC"
            else -> ""
        }

        // Groups COMPLETE joined rows by contents: sum(1) counts volumes and sum(downloadLength)
        // totals bytes, so volumes of 100 and 300 bytes give volumeCount 2 and diskSpace 400. Bare
        // columns such as title and path are taken from one row of each group. The two question
        // marks are filled from the array in order, userId first and storage second.
        val sql = SimpleSQLiteQuery(
            """SELECT Download.contentsNo, title, titleThumbnail, volumeUnitName,
                sum(1) as volumeCount, sum(downloadLength) as diskSpace, Download.path,
                max(Download.timestamp) as downloadTime
                FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId
                AND Download.contentsNo = DownloadVolume.contentsNo
                AND Download.volumeNo = DownloadVolume.volumeNo
                WHERE Download.userId = ? AND Download.status
                in ('COMPLETE') AND Download.storage = ? $filter GROUP BY Download.contentsNo $sort""",
            arrayOf(userId, storage)
        )
        // The factory re-runs the query when Room invalidates the observed table.
        return queryDownloadContentsDataSource(sql)
    }

    /**
     * Only changes to the download table invalidate the paged source; changes to DownloadVolume
     * alone do not trigger a reload.
     */
    @RawQuery(observedEntities = [DownloadEntity::class])
    protected abstract fun queryDownloadContentsDataSource(query: SimpleSQLiteQuery): DataSource.Factory<Int, DownloadContentsEntity>

    /**
     * Adds viewDate through a LEFT JOIN on read history, so a volume never opened still appears,
     * with a null viewDate.
     */
    @Query(
        """
        SELECT DownloadVolume.*, download.contentLength, h.updateTime as viewDate FROM download INNER JOIN DownloadVolume ON download.userId = DownloadVolume.userId AND 
        download.contentsNo = DownloadVolume.contentsNo AND download.volumeNo = DownloadVolume.volumeNo
        LEFT JOIN ReadHistoryModel h ON download.contentsNo = h.contentsNo AND download.volumeNo = h.volumeNo AND download.userId = h.userId
        WHERE download.userId = :userId AND download.contentsNo = :contentsNo AND download.status in ('COMPLETE')
        ORDER BY download.volumeNo ASC LIMIT :limit OFFSET :offset
    """
    )
    /**
     * Returns one page of completed volumes in ascending volume order; offset 20 with limit 20
     * yields the 21st to 40th rows.
     */
    abstract suspend fun getDownloadListASC(
        userId: String,
        contentsNo: Int,
        offset: Int,
        limit: Int,
    ): List<LocalVolumeMetaEntity>

    /**
     * Same columns and joins as the ascending query, with the order reversed.
     */
    @Query(
        """
        SELECT DownloadVolume.*, download.contentLength, h.updateTime as viewDate FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND 
        Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo
        LEFT JOIN ReadHistoryModel h ON download.contentsNo = h.contentsNo AND download.volumeNo = h.volumeNo AND download.userId = h.userId
        WHERE Download.userId = :userId AND Download.contentsNo = :contentsNo AND Download.status in ('COMPLETE')
        ORDER BY Download.volumeNo DESC LIMIT :limit OFFSET :offset
    """
    )
    /**
     * Descending page of completed volumes, for listing newest volume numbers first.
     */
    abstract suspend fun getDownloadListDESC(
        userId: String,
        contentsNo: Int,
        offset: Int,
        limit: Int,
    ): List<LocalVolumeMetaEntity>

    /**
     * Uses the same joins and conditions as the two list queries, so the total it returns matches
     * the rows those pages walk through.
     */
    @Query(
        """SELECT COUNT(*) FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND 
        Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo
        LEFT JOIN ReadHistoryModel h ON download.contentsNo = h.contentsNo AND download.volumeNo = h.volumeNo AND download.userId = h.userId
        WHERE Download.userId = :userId AND Download.contentsNo = :contentsNo AND Download.status in ('COMPLETE')"""
    )
    /**
     * Total number of completed, joined volumes of one contents.
     */
    abstract suspend fun getDownloadListCount(userId: String, contentsNo: Int): Int

    /**
     * No join here, so completed rows in this storage are returned even without volume metadata.
     */
    @Query(
        """SELECT Download.* FROM Download WHERE userId = :userId AND contentsNo = :contentsNo 
            AND storage = :storage AND status = 'COMPLETE'"""
    )
    abstract fun getDownloadListForDelete(
        userId: String,
        contentsNo: Int,
        storage: DownloadStorage,
    ): List<DownloadEntity>

    /**
     * The ORDER BY and LIMIT keep the result to at most one row; null means the volume is not
     * downloaded or has no metadata.
     */
    @Query(
        """SELECT DownloadVolume.* FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND
        Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo
        WHERE Download.userId = :userId AND Download.contentsNo = :contentsNo AND Download.volumeNo = :volumeNo ORDER BY
        Download.volumeNo DESC LIMIT 1"""
    )
    /**
     * Volume metadata for one downloaded volume, regardless of its download status.
     */
    abstract suspend fun getVolume(userId: String,contentsNo: Int, volumeNo: Int): DownloadVolumeEntity?

    @Query(
        """SELECT DownloadVolume.* FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND
        Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo
        WHERE Download.userId = :userId AND Download.contentsNo = :contentsNo AND Download.volumeNo > :volumeNo
        ORDER BY Download.volumeNo ASC LIMIT 1"""
    )
    /**
     * Picks the smallest downloaded volume number above the given one: with volumes 1, 3 and 5
     * present, 3 gives 5 and 5 gives null.
     */
    abstract suspend fun getNextVolume(userId: String,contentsNo: Int, volumeNo: Int): DownloadVolumeEntity?

    @Query(
        """SELECT DownloadVolume.* FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND
        Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo
        WHERE Download.userId = :userId AND Download.contentsNo = :contentsNo AND Download.volumeNo < :volumeNo
        ORDER BY Download.volumeNo DESC LIMIT 1"""
    )
    /**
     * Picks the largest downloaded volume number below the given one: with volumes 1, 3 and 5, 3
     * gives 1 and 1 gives null.
     */
    abstract suspend fun getPrevVolume(userId: String,contentsNo: Int, volumeNo: Int): DownloadVolumeEntity?

    @Query(
        """SELECT COUNT(DISTINCT Download.contentsNo) FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND 
        Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo
        WHERE Download.userId = :userId AND Download.status in ('COMPLETE', 'FAILURE') AND Download.storage = 
        :storage"""
    )
    /**
     * Counts distinct contents, not volumes, among COMPLETE and FAILURE rows, so a contents with
     * ten such volumes adds one.
     */
    abstract fun getDownloadContentsCount(userId: String,storage: DownloadStorage): LiveData<Int?>

    /**
     * Same count with an extra equality against DownloadVolume.serviceType.
     */
    @Query(
        """SELECT COUNT(DISTINCT Download.contentsNo) FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND 
        Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo
        WHERE Download.userId = :userId AND Download.status in ('COMPLETE', 'FAILURE') AND Download.storage = 
        :storage AND DownloadVolume.serviceType = :filter"""
    )
    /**
     * filter must hold the stored serviceType text, such as a ServiceType name.
     */
    abstract fun getFilteredDownloadContentsCount(
        userId: String,
        filter: String,
        storage: DownloadStorage,
    ): LiveData<Int?>


    /**
     * Counts volume rows of one contents without joining, so rows lacking metadata are counted
     * too.
     */
    @Query(
        """SELECT COUNT(*) FROM Download WHERE userId = :userId AND contentsNo = :contentsNo AND
         status in ('COMPLETE', 'FAILURE') AND storage = :storage"""
    )
    abstract fun getTotalCount(
        userId: String,
        contentsNo: Int,
        storage: DownloadStorage,
    ): LiveData<Int?>


    /**
     * Counts joined rows, not distinct contents, whose rightEndDate is strictly before serverTime.
     */
    @Query(
        """SELECT COUNT(*) FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND 
        Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo
        WHERE Download.userId = :userId AND Download.status in ('COMPLETE', 'FAILURE') AND Download.storage = 
        :storage AND DownloadVolume.rightEndDate < :serverTime"""
    )
    abstract fun getExpiredContentsCount(
        userId: String,
        storage: DownloadStorage,
        serverTime: Long
    ): LiveData<Int?>

    /**
     * The == here is SQLite's equality, identical to =.
     */
    @Query(
        """SELECT COUNT(*) FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND 
        Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo
        WHERE Download.userId = :userId AND Download.contentsNo == :contentsNo AND Download.status in ('COMPLETE', 'FAILURE') AND Download.storage = 
        :storage AND DownloadVolume.rightEndDate < :serverTime"""
    )
    /**
     * Live count of expired COMPLETE or FAILURE volumes inside one contents.
     */
    abstract fun getExpiredVolumeCount(
        userId: String,
        contentsNo: Int,
        storage: DownloadStorage,
        serverTime: Long
    ): LiveData<Int?>

    /**
     * Removes rows of every status for one contents in one storage.
     */
    @Query("DELETE FROM Download WHERE userId = :userId AND contentsNo = :contentsNo AND storage = :storage")
    abstract fun deleteStateByContentsNo(
        userId: String,
        contentsNo: Int,
        storage: DownloadStorage
    )

    /**
     * Covers all users and can list a path more than once.
     */
    @Query("SELECT path FROM download")
    abstract fun getAllPath(): List<String>?

    @Query("SELECT path FROM (SELECT *, count(*) as num FROM download GROUP BY path) WHERE num = 1 AND userId = :userId")
    abstract suspend fun getDownloadPathBy(userId: String): List<String>

    /**
     * Returns the rows that deleteExpiredDownload with the same arguments removes, so reading them
     * has to come before that delete.
     */
    @Query("SELECT Download.* FROM Download WHERE EXISTS (SELECT * FROM DownloadVolume WHERE Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo AND userId = :userId AND Download.storage = :storage AND DownloadVolume.rightEndDate < :serverTime)")
    abstract fun getExpiredDownload(
        userId: String,
        storage: DownloadStorage,
        serverTime: Long
    ): List<DownloadEntity>

    /**
     * Selects the same rows that deletionExpiredForContents removes for these arguments.
     */
    @Query("SELECT Download.* FROM Download WHERE userId = :userId AND contentsNo = :contentsNo AND storage = :storage AND volumeNo IN (SELECT volumeNo FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo AND rightEndDate < :serverTime)")
    abstract fun getExpiredDownloadForContents(
        userId: String,
        contentsNo: Int,
        storage: DownloadStorage,
        serverTime: Long
    ): List<DownloadEntity>

    /**
     * Overload whose limit is bound inside the EXISTS subquery.
     */
    @Query("SELECT Download.* FROM Download WHERE EXISTS (SELECT * FROM DownloadVolume WHERE Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo AND userId = :userId AND Download.storage = :storage AND DownloadVolume.rightEndDate < :serverTime LIMIT :limit)")
    abstract fun getExpiredDownload(
        userId: String,
        storage: DownloadStorage,
        serverTime: Long,
        limit: Int
    ): List<DownloadEntity>

    /**
     * Number of rows the expired selector with the same arguments would return.
     */
    @Query("SELECT COUNT(*) FROM Download WHERE EXISTS (SELECT * FROM DownloadVolume WHERE Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo AND userId = :userId AND Download.storage = :storage AND DownloadVolume.rightEndDate < :serverTime)")
    abstract fun getExpiredDownloadCount(
        userId: String,
        storage: DownloadStorage,
        serverTime: Long
    ): Int

    /**
     * Uses a strict comparison, so a row stamped exactly at baseTime is not counted.
     */
    @Query("SELECT COUNT(*) FROM download WHERE userId = :userId AND timestamp < :baseTime")
    abstract suspend fun getCountBefore(userId: String, baseTime: Long): Int

    /**
     * Emits the contents' read history again whenever that table changes, ordered by volume.
     */
    @Query("SELECT * FROM ReadHistoryModel WHERE ReadHistoryModel.userId = :userId AND ReadHistoryModel.contentsNo = :contentsNo ORDER BY ReadHistoryModel.volumeNo ASC")
    abstract fun listenReadHistory(userId: String,contentsNo: Int): Flow<List<ReadHistoryEntity>>

    /**
     * Returns rows of every status for one contents.
     */
    @Query(
        """SELECT * FROM Download WHERE download.contentsNo = :contentsNo AND download.userId = :userId 
        ORDER BY Download.volumeNo ASC"""
    )
    /**
     * Streams the contents' rows in ascending volume order.
     */
    abstract fun getDownloadFlow(userId: String, contentsNo: Int): Flow<List<DownloadEntity>>

    /**
     * Covers all users and every non-COMPLETE status, and only rows with volume metadata.
     */
    @Query("SELECT DownloadVolume.*, status, downloadLength, contentLength FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.status not in ('COMPLETE') ORDER BY Download.volumeNo ASC")
    abstract fun getDownloadingList(): Flow<List<DownloadWithVolumeMetaEntity>>

    /**
     * Returns in-flight rows of one request to PENDING; rows in any other status, such as FAILURE
     * or COMPLETE, stay as they are.
     */
    @Query("UPDATE download SET status = 'PENDING' WHERE reqId = :requestId AND (status = 'DOWNLOADING' OR status = 'DOWNLOAD_COMPLETE')")
    abstract suspend fun updateInProgressDownloadToPending(requestId: Long)

    /**
     * Partial update: Room finds the row by primary key and writes only the columns present in the
     * update entity.
     */
    @Update(entity = DownloadEntity::class)
    abstract suspend fun updateFailureDownload(updateEntity: FailureDownloadUpdateEntity)

    /**
     * Same partial-update mechanism, using the in-progress column set.
     */
    @Update(entity = DownloadEntity::class)
    abstract suspend fun updateInProgressDownload(updateEntity: InProgressDownloadUpdateEntity)

    /**
     * LiveData version of the single-row lookup; it emits null while no row exists.
     */
    @Query("SELECT * FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    abstract fun getObservableDownload(userId: String,contentsNo: Int, volumeNo: Int): LiveData<DownloadEntity?>

    /**
     * The caller supplies the whole SQL, which must produce the columns of
     * DownloadWithVolumeMetaEntity; only download table changes invalidate it.
     */
    @RawQuery(observedEntities = [DownloadEntity::class])
    abstract fun getDownloadFinishedVolumes(query: SimpleSQLiteQuery): DataSource.Factory<Int, DownloadWithVolumeMetaEntity>

    /**
     * Both ends of the reqId range are inclusive.
     */
    @Query(
        """SELECT * FROM download WHERE userId = :userId AND contentsNo = :contentsNo 
        AND reqId >= :reqIdStart AND reqId <= :reqIdEnd AND status = 'FAILURE'
        ORDER BY reqId ASC, downloadSeq ASC LIMIT 1"""
    )
    /**
     * Earliest failure in a session range: lowest reqId first, then lowest downloadSeq, so
     * failures at (11, 2) and (11, 1) return the one with seq 1.
     */
    abstract suspend fun getFailedDownloadStateBySession(
        userId : String,
        contentsNo: Int,
        reqIdStart: Long,
        reqIdEnd: Long
    ): DownloadEntity?

    @Query("SELECT status, count(*) as count FROM download WHERE userId = :userId AND contentsNo = :contentsNo AND reqId >= :startReqId AND reqId <= :endReqId GROUP BY status")
    abstract suspend fun getCountGroupByStatus(
        userId: String,
        contentsNo: Int,
        startReqId: Long,
        endReqId: Long
    ): List<DownloadStatusGroupCountingEntity>

    /**
     * Highest request id recorded for the contents, or null when the contents has no rows.
     */
    @Query("SELECT reqId FROM download WHERE userId = :userId AND contentsNo = :contentsNo ORDER BY reqId DESC LIMIT 1")
    abstract suspend fun getLatestDownloadRequestId(userId: String, contentsNo: Int): Long?
}
