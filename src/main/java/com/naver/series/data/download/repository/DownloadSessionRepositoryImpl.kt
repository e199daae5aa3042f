/*
 * Connects the download-session DAO to the domain layer. Reads come from the DAO and are turned
 * into domain DownloadSession objects by one mapper, and writes go back through the entity mapper.
 * The stream methods drop null emissions, so subscribers only ever receive existing sessions, even
 * though the return type allows null.
 */
package com.naver.series.data.download.repository

import com.naver.series.core.database.download.DownloadSessionDao
import com.naver.series.data.mapper.download.DownloadSessionEntityMapper
import com.naver.series.data.mapper.download.DownloadSessionMapper
import com.naver.series.domain.model.download.DownloadSession
import com.naver.series.domain.repository.download.DownloadSessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class DownloadSessionRepositoryImpl @Inject constructor(
    private val downloadSessionDao: DownloadSessionDao,
    private val downloadSessionMapper: DownloadSessionMapper,
    private val downloadSessionEntityMapper: DownloadSessionEntityMapper,
) : DownloadSessionRepository {

    /**
     * Emits a newly mapped session each time the DAO stream yields a row for this user and
     * content; null rows are skipped rather than forwarded.
     */
    override fun listenDownloadSession(userId: String, contentsNo: Int): Flow<DownloadSession?> {
        return downloadSessionDao
            .getDownloadSessionStream(userId, contentsNo)
            .filterNotNull()
            .map { downloadSessionMapper.map(it) }
    }

    /**
     * The DAO query decides which failed sessions count as after reqId.
     */
    override fun listenFailureDownloadSessionAfter(
        userId: String,
        contentsNo: Int,
        reqId: Long,
    ): Flow<DownloadSession?> {
        return downloadSessionDao
            .getFailureDownloadSessionAfter(userId, contentsNo, reqId)
            .filterNotNull()
            .map { downloadSessionMapper.map(it) }
    }

    override suspend fun getDownloadSession(
        userId: String,
        contentsNo: Int
    ): DownloadSession? {
        // A missing row returns null straight away, without calling the mapper.
        val downloadSession = downloadSessionDao.getDownloadSession(userId, contentsNo)
            ?: return null

        return downloadSessionMapper.map(downloadSession)
    }

    override suspend fun saveDownloadSession(downloadSession: DownloadSession) {
        // The DAO's insert decides what happens to an existing row for the same session.
        downloadSessionDao.insert(downloadSessionEntityMapper.map(downloadSession))
    }
}
