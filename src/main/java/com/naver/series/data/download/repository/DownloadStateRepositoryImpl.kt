/*
 * Exposes download records, keyed by user, content number and volume number, from a DAO to the
 * domain layer. Read results are converted to DownloadState by injected mappers. Reads come as
 * one-shot suspend lookups or as a Flow that re-maps every DAO emission. Writes first convert the
 * state to an in-progress or failure entity, while deletes pass their keys straight through.
 * Session-scoped queries take a request-id range, and the class keeps no state beyond its injected
 * collaborators.
 */
package com.naver.series.data.download.repository

import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.data.mapper.download.DownloadStateMapper
import com.naver.series.data.mapper.download.DownloadStatusGroupCountingMapper
import com.naver.series.data.mapper.download.FailureDownloadEntityMapper
import com.naver.series.data.mapper.download.InProgressDownloadEntityMapper
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.repository.download.DownloadStateRepository
import java.io.File
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

@Singleton
class DownloadStateRepositoryImpl @Inject constructor(
    private val dao: DownloadStateDao,
    private val downloadStateMapper: DownloadStateMapper,
    private val inProgressDownloadMapper: InProgressDownloadEntityMapper,
    private val failureDownloadMapper: FailureDownloadEntityMapper,
    private val statusGroupCountingMapper: DownloadStatusGroupCountingMapper,
) : DownloadStateRepository {

    override fun listenDownloadState(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): Flow<DownloadState?> {
        // Each DAO emission is mapped on its own; a null emission, meaning no row for the key,
        // passes through as null and does not end the stream.
        return dao.getDownloadStateStream(
            userId = userId,
            contentsNo = contentsNo,
            volumeNo = volumeNo
        ).map {
            it?.let(downloadStateMapper::map)
        }
    }

    override suspend fun getDownloadState(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): DownloadState? {
        val entity = dao.getDownloadState(
            userId = userId,
            contentsNo = contentsNo,
            volumeNo = volumeNo,
        )
        // The result is null when no row matches userId, contentsNo and volumeNo, so the mapper
        // never sees a null entity.
        return entity?.let { downloadStateMapper.map(entity) }
    }

    override suspend fun getFailedDownloadState(
        userId: String,
        contentsNo: Int,
        startReqId: Long,
        endReqId: Long
    ): DownloadState? {
        // The request-id pair is forwarded unchanged as the session bounds, and a null result
        // means the DAO found no matching row in that range.
        val entity = dao.getFailedDownloadStateBySession(
            userId = userId,
            contentsNo = contentsNo,
            reqIdStart = startReqId,
            reqIdEnd = endReqId,
        )
        return entity?.let { downloadStateMapper.map(it) }
    }

    /**
     * The DAO result is returned as is, with no mapper applied.
     */
    override suspend fun getDownloadStatesByUser(userId: String) =
        dao.getAllIncompleteContentsNoList(userId)

    override suspend fun deleteDownloadStates(userId: String, contentsNo: Int) {
        // Removes incomplete rows for the whole content, across all volumes.
        dao.deleteIncompleteDownloadByContents(
            userId = userId,
            contentsNo = contentsNo,
        )
    }

    override suspend fun resetDownloadState(userId: String, contentsNo: Int, volumeNo: Int) {
        // Narrower than deleteDownloadStates: it removes incomplete rows for a single volume only.
        dao.deleteIncompleteDownloadByVolume(
            userId = userId,
            contentsNo = contentsNo,
            volumeNo = volumeNo,
        )
    }

    override suspend fun cancelDownloadState(userId: String, contentsNo: Int, volumeNo: Int) {
        // Deletes by the full key with no status filter in the call.
        dao.delete(
            userId = userId,
            contentsNo = contentsNo,
            volumeNo = volumeNo,
        )
    }

    override suspend fun updateDownloadState(downloadState: DownloadState) {
        // The domain state is converted to the DAO's in-progress update entity before the update.
        dao.updateInProgressDownload(
            updateEntity = inProgressDownloadMapper.map(downloadState),
        )
    }

    override suspend fun insertDownloadState(downloadState: DownloadState) {
        // Despite the insert name, this goes through the failure-entity mapper and the DAO's
        // failure update.
        dao.updateFailureDownload(failureDownloadMapper.map(downloadState))
    }

    override suspend fun getDownloadStateByRequest(requestId: Long) {
        // Returns Unit; its only effect is the DAO update keyed by this request id.
        dao.updateInProgressDownloadToPending(
            requestId = requestId,
        )
    }

    override suspend fun isDownloadedOrInProgress(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Boolean {
        // A missing row counts as neither downloaded nor in progress.
        val entity = dao.getDownloadState(userId, contentsNo, volumeNo) ?: return false
        // For example, a "DOWNLOADING" row gives true without touching disk, while any status
        // outside the three listed gives false.
        return when (
            entity.status
        ) {
            "DOWNLOADING",
            "DOWNLOAD_COMPLETE" -> {
                true
            }
            // A completed download only counts while its file is still on disk
            "COMPLETE" -> {
                File(entity.path).exists()
            }
            else -> {
                false
            }
        }
    }

    override suspend fun getDownloadStatusGroupCounting(
        userId: String,
        contentsNo: Int,
        startReqId: Long,
        endReqId: Long
    ) = dao.getCountGroupByStatus(
        userId = userId,
        contentsNo = contentsNo,
        startReqId = startReqId,
        endReqId = endReqId,
    ).map { entity ->
        statusGroupCountingMapper.map(entity)
    }
}
