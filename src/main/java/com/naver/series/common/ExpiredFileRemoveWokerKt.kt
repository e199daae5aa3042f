/*
 * Deletes one user's expired downloads on one storage. It fetches the expired records, removes
 * each item's DRM license, files and EPUB temp files, then deletes the matching records and
 * returns how many were fetched.
 */
package com.naver.series.common

import android.content.Context
import com.naver.series.contents.ContentsFileManager
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.download.dao.DownloadDao
import com.naver.series.extension.withIO
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlin.io.deleteRecursively
import old.com.nhn.android.nbooks.drm.DRMServiceFactory
import timber.log.Timber

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun DownloadDao.deleteExpiredItems(
    context: Context,
    userId: String,
    storage: DownloadStorage,
    serverTime: Long,
    limit: Int? = null,
): Int = coroutineScope {
    withIO {
        val contentsFileManager = ContentsFileManager()

        // A null limit fetches every expired record. The serverTime argument is compared as given,
        // and the worker passes its cutoff in it.
        val items = (limit?.let {
            this@deleteExpiredItems.getExpiredDownload(
                userId,
                storage,
                serverTime,
                it
            )
        }) ?: this@deleteExpiredItems.getExpiredDownload(userId, storage, serverTime)
        items.forEach { item ->
            Timber.d("deleteExpiredItems ${item.path}")
            File(
                item.path
            ).takeIf {
                it.exists()
            }?.let {
                // The license is chosen by the item's drmType and removed before the files. A path
                // that does not exist skips both steps.
                DRMServiceFactory.getInstance(DRMServiceFactory.getDrmType(item.drmType))
                    .deleteLicense(it.absolutePath)
                if (it.isDirectory) {
                    it.deleteRecursively()
                } else {
                    it.delete()
                }
            }

            // Temp-file errors are only logged, so the loop goes on. Errors from the license or
            // file steps escape, and then the records below are kept.
            runCatching {
                contentsFileManager.deleteEPubTempFiles(
                    context = context,
                    contentsNo = item.contentsNo,
                    volumeNo = item.volumeNo
                )
            }.onFailure {
                Timber.tag("CONTENTS_FILE").w(it)
            }
        }

        this@deleteExpiredItems.deleteExpiredDownload(userId, storage, serverTime)

        items.size
    }
}
