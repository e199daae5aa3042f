/*
 * Exposes a user's downloaded volumes and read history to the domain layer through
 * DownloadStateDao. The two listen methods return flows in which every emitted entity list is
 * converted element by element into domain models. The suspend methods pass their keys to the DAO.
 * The single-volume lookup converts its result only when a row exists. The class holds no state of
 * its own beyond its injected DAO and mappers.
 */
package com.naver.series.data.download.repository

import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.data.mapper.download.DownloadMapper
import com.naver.series.data.mapper.download.DownloadStateMapper
import com.naver.series.data.mapper.viewer.common.ReadHistoryMapper
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.viewer.ReadHistory
import com.naver.series.domain.repository.download.DownloadRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class DownloadRepositoryImpl @Inject constructor(
    private val downloadDao: DownloadStateDao,
    private val downloadMapper: DownloadMapper,
    private val downloadStateMapper: DownloadStateMapper,
    private val readHistoryMapper: ReadHistoryMapper
) : DownloadRepository {

    /**
     * Every DAO emission is converted as a whole list, so an empty result reaches collectors as an
     * empty list rather than being skipped.
     */
    override fun listenDownloadListByContents(userId: String, contentsNo: Int): Flow<List<DownloadState>> {
        return downloadDao.getDownloadFlow(userId, contentsNo).map {
            it.map { entity -> downloadStateMapper.map(entity) }
        }
    }

    /**
     * Read history comes from the download-state DAO, not a separate source, and is converted per
     * entity with readHistoryMapper.
     */
    override fun listenReadHistory(userId: String, contentsNo: Int): Flow<List<ReadHistory>> {
        val flow = downloadDao.listenReadHistory(userId, contentsNo).map {
            it.map { entity -> readHistoryMapper.map(entity) }
        }
        return flow
    }

    /**
     * The return type is inferred from the DAO call; the count is passed through unchanged.
     */
    override suspend fun getDownloadListCount(userId: String, contentsNo: Int) =
        downloadDao.getDownloadListCount(
            userId, contentsNo
        )

    override suspend fun deleteDownloadVolume(userId: String, contentsNo: Int, volumeNo: Int) {
        downloadDao.delete(userId, contentsNo, volumeNo)
    }

    /**
     * Yields null when no row matches the user, contents and volume triple; downloadMapper runs
     * only on a found entity.
     */
    override suspend fun getLocalDownload(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ) = downloadDao.getDownload(userId, contentsNo, volumeNo)?.let {
        downloadMapper.map(it)
    }


}
