/*
 * Records and retrieves download requests for the domain layer. Both insert paths build a new
 * DownloadRequestEntity with id 0L and both boolean fields false. Each hands that entity to
 * DownloadRequestDao, either with a converted volume list or with a request-id range to retry. The
 * lookups wrap nullable DAO rows and convert them with DownloadRequestMapper only when present.
 * The latest request id is read from DownloadStateDao instead, so this repository spans both
 * tables.
 */
package com.naver.series.data.download.repository

import com.naver.series.core.database.download.DownloadRequestDao
import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.data.mapper.download.DownloadEntityMapper
import com.naver.series.data.mapper.download.DownloadRequestMapper
import com.naver.series.data.model.database.download.DownloadRequestEntity
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.repository.download.DownloadRequestRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadRequestRepositoryImpl @Inject constructor(
    private val downloadRequestDao: DownloadRequestDao,
    private val downloadStateDao: DownloadStateDao,
    private val downloadRequestMapper: DownloadRequestMapper,
    private val downloadStateDomainToDownloadEntityMapper: DownloadEntityMapper
) : DownloadRequestRepository {

    /**
     * startReqId and endReqId are forwarded unchanged beside the fresh entity; registerTime
     * becomes its timestamp.
     */
    override suspend fun insertRetryDownloadRequest(
        userId: String,
        contentsNo: Int,
        startReqId: Long,
        endReqId: Long,
        registerTime: Long
    ) = downloadRequestDao.insertRetryDownloadRequest(
        DownloadRequestEntity(0L, userId, registerTime, contentsNo, false, false),
        startReqId, endReqId
    )

    /**
     * Only userId is passed; which of the user's rows are removed is decided by the DAO's
     * deleteDownloadRequestIfNotExistsVolume query.
     */
    override suspend fun deleteDownloadRequestsByUser(userId: String) {
        downloadRequestDao.deleteDownloadRequestIfNotExistsVolume(
            userId
        )
    }

    /**
     * Taken from the download-state table rather than the request table.
     */
    override suspend fun getLatestDownloadRequestId(userId: String, contentsNo: Int) =
        downloadStateDao.getLatestDownloadRequestId(
            userId, contentsNo
        )

    /**
     * Yields null when no pending request has this id; the mapper runs only on a hit.
     */
    override suspend fun getPendingDownloadRequest(requestId: Long) =
        downloadRequestDao.getPendingDownloadRequest(
            requestId
        )?.let {
            downloadRequestMapper.map(it)
        }

    /**
     * Yields null when the user has no request selected by the DAO's priority query.
     */
    override suspend fun getFirstPriorityDownloadRequest(userId: String) =
        downloadRequestDao.getFirstPriorityRequest(
            userId
        )?.let {
            downloadRequestMapper.map(it)
        }

    /**
     * Each DownloadState is mapped to an entity before the call, and the request and its volumes
     * go to the DAO together in one insert call.
     */
    override suspend fun insertDownloadRequest(
        userId: String,
        contentsNo: Int,
        downloadVolumeList: List<DownloadState>,
        registerTime: Long
    ) = downloadRequestDao.insertDownloadRequest(
        DownloadRequestEntity(0L, userId, registerTime, contentsNo, false, false),
        downloadVolumeList.map {
            downloadStateDomainToDownloadEntityMapper.map(it)
        }
    )

    /**
     * Not part of the repository interface. It keeps DAO row order and does no deduplication, so a
     * contents number repeats if several requests share it.
     */
    suspend fun getDownloadRequestContentsNoList(userId: String): List<Int> {
        return downloadRequestDao.getDownloadRequestList(userId).map {
            it.contentsNo
        }
    }

}
