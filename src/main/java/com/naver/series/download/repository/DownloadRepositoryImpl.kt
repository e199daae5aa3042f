/*
 * Implements the repository by passing each query straight to the DAO's flow, with no filtering,
 * mapping or thread switching of its own.
 */
package com.naver.series.download.repository

import com.naver.series.download.dao.DownloadDao
import com.naver.series.download.model.Download
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DownloadRepositoryImpl @Inject constructor(
    private val downloadDao: DownloadDao
) : DownloadRepository {
    override fun listenDownloadListByContents(
        userId: String,
        contentsNo: Int
    ): Flow<List<Download>> {
        return downloadDao.getDownloadFlow(userId, contentsNo)
    }
}
