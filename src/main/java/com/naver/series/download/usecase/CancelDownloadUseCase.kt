/*
 * Cancels downloads on the IO dispatcher at one of three scopes, chosen by which arguments are
 * null. A null contentsNo clears all incoming downloads and incomplete requests. A null volumeNo
 * clears them for one contents. Otherwise a single volume is looked up and removed. Both
 * contents-scoped paths then refresh that contents' session state.
 */
package com.naver.series.download.usecase

import com.naver.series.download.dao.DownloadDao
import com.naver.series.download.dao.DownloadRequestDao
import com.naver.series.download.dao.DownloadSessionDao
import com.naver.series.download.model.DownloadStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelDownloadUseCase @Inject constructor(
    private val downloadDao: DownloadDao,
    private val downloadRequestDao: DownloadRequestDao,
    private val downloadSessionDao: DownloadSessionDao
) {
    suspend fun execute(
        userId: String,
        contentsNo: Int?,
        volumeNo: Int?
    ): Unit = withContext(Dispatchers.IO) {
        when {
            // This branch is checked first, so volumeNo is ignored whenever contentsNo is null,
            // and no session state is updated here.
            contentsNo == null -> {
                downloadDao.deleteIncomingDownloadAll(userId)
                downloadRequestDao.deleteIncompleteAll()
            }
            volumeNo == null -> {
                downloadDao.deleteIncomingDownloadByContentsNo(userId, contentsNo)
                downloadRequestDao.deleteIncompleteByContentsNo(userId, contentsNo)
                downloadSessionDao.updateSessionState(userId, contentsNo)
            }
            else -> {
                downloadDao.getDownload(userId, contentsNo, volumeNo)?.let { download ->
                    // only a download that has not started yet is removed with its request
                    if (download.status == DownloadStatus.PENDING) {
                        downloadDao.delete(download)
                    }

                    // Runs for any download that was found, whatever its status, and is keyed by
                    // its reqId.
                    downloadRequestDao.delete(userId, download.reqId)
                }
                // Runs even when no download matched the volume.
                downloadSessionDao.updateSessionState(userId, contentsNo)
            }
        }
    }
}
