package com.naver.series.common

import android.content.Context
import com.naver.series.contents.ContentsFileManager
import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.extension.kotlin.withIO
import java.io.File
import kotlinx.coroutines.coroutineScope
import old.com.nhn.android.nbooks.drm.DRMServiceFactory
import timber.log.Timber

suspend fun deleteExpiredItems(
    downloadStateDao: DownloadStateDao,
    context: Context,
    loginId: String,
    downloadStorage: DownloadStorage,
    expiredDate: Long,
    limit: Int? = null,
) : Int = coroutineScope {
    withIO {
        val contentsFileManager = ContentsFileManager()
        // A null limit fetches every expired row; otherwise at most limit rows are processed.
        val expiredDownloadList =
            limit?.let {
                downloadStateDao.getExpiredDownload(loginId, downloadStorage, expiredDate, it)
            } ?: downloadStateDao.getExpiredDownload(loginId, downloadStorage, expiredDate)

        expiredDownloadList.forEach { item ->
            val path = item.path
            Timber.d("deleteExpiredItems $path")
            val file = File(path)
            if (file.exists()) {
                // The DRM service removes the content before the file is deleted; a missing file
                // skips both steps.
                DRMServiceFactory.createService(DRMServiceFactory.parseDrmType(item.drmType)).deleteContent(file.absolutePath)
                if (file.isDirectory) {
                    file.deleteRecursively()
                } else {
                    file.delete()
                }
            }
            // A temp-file cleanup failure is logged and does not stop the remaining items.
            try {
                contentsFileManager.deleteVolumeTempFiles(context, item.contentsNo, item.volumeNo)
            } catch (throwable: Throwable) {
                Timber.tag("CONTENTS_FILE").w(throwable)
            }
        }
        // Rows are removed by login, storage and date, including those whose file was already
        // gone.
        downloadStateDao.deleteExpiredDownload(loginId, downloadStorage, expiredDate)

        expiredDownloadList.size
    }
}
