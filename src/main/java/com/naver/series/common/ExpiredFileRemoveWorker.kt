/*
 * Purges one user's downloads across every enabled storage, comparing records against a cutoff of
 * server time minus 30 days. enqueue schedules a single run per unique name that only starts while
 * the device is idle. doWork first counts expired records, then calls deleteExpiredItems for each
 * storage, and finally reports both totals to Firebase Analytics. deleteExpiredItems removes each
 * item's DRM license, its file or folder and its temp files, and then deletes the matching
 * database rows.
 */
package com.naver.series.common

import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.common.download.DownloadStorageUtils
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.core.database.SeriesDatabase
import java.util.concurrent.TimeUnit
import timber.log.Timber
import com.naver.series.contents.ContentsFileManager
import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.extension.kotlin.withIO
import java.io.File
import kotlinx.coroutines.coroutineScope
import old.com.nhn.android.nbooks.drm.DRMServiceFactory

class ExpiredFileRemoveWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    private val appContext = context

    override suspend fun doWork(): Result {
        // Without a user id the work fails and WorkManager does not retry it.
        val userId =
            inputData.getString(KEY_USER_ID) ?: return Result.failure()

        Timber.tag("ExpiredFileRemoveWoker").d("ExpiredFileRemoveWoker run")

        // The counting pass only feeds the analytics total; if it throws midway, count keeps the
        // storages summed so far and deletion still runs.
        var count = 0
        val now = ServerTimeManager.getCurrentTimeMillis()
        try {
            for (path in DownloadStorageUtils.getEnabledStorages(appContext)) {
                count += SeriesDatabase.getInstance().getDownloadStateDao().getExpiredDownloadCount(
                    userId,
                    path,
                    now - EXPIRY_MILLIS
                )
            }
            Timber.tag("ExpiredFileRemoveWoker").d("expired count $count")
        } catch (e: Throwable) {
            Timber.tag("ExpiredFileRemoveWoker").w(e)
        }

        var deletedCount = 0

        try {
            for (path in DownloadStorageUtils.getEnabledStorages(appContext)) {
                // DELAY_MILLIS (1 second, so 1000) is passed as the row limit for each storage's
                // expired-item query.
                deletedCount += deleteExpiredItems(
                    SeriesDatabase.getInstance().getDownloadStateDao(),
                    appContext,
                    userId,
                    path,
                    now - EXPIRY_MILLIS,
                    DELAY_MILLIS
                )
            }
        } catch (e: Throwable) {
            Timber.tag("ExpiredFileRemoveWoker").w(e)
        }



        FirebaseAnalytics.getInstance(appContext).logEvent("expired_file_remove", Bundle().apply {
            putInt("total_item_count", count)
            putInt("deleted_item_count", deletedCount)
        })

        // Reports success even when either pass threw, so a failed purge waits for the next
        // enqueue instead of being retried.
        return Result.success()
    }

    companion object {
        private const val KEY_USER_ID = "userId"
        /**
         * 30 days is 2,592,000,000 ms, which is subtracted from the server time to form the
         * cutoff.
         */
        private val EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(30)
        private val DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1).toInt()

        fun enqueue(context: Context, userId: String) {
            if (userId.isEmpty()) {
                return
            }

            val worker = OneTimeWorkRequest.Builder(ExpiredFileRemoveWorker::class.java)
                .setInputData(Data.Builder().putString(KEY_USER_ID, userId).build())
                .setConstraints(Constraints.Builder().setRequiresDeviceIdle(true).build())
                .build()

            // KEEP leaves an already pending or running purge in place and drops this request, so
            // only one runs under this name at a time.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "ExpiredFileRemoveWoker",
                ExistingWorkPolicy.KEEP,
                worker
            )
        }
    }
}

/**
 * Runs its work inside withIO and returns the number of expired records fetched, which doWork sums
 * as the deleted count.
 */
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
        // With a limit the query is capped at that many rows; without one, every expired record
        // for the user and storage is read.
        val expiredDownloadList =
            limit?.let {
                downloadStateDao.getExpiredDownload(loginId, downloadStorage, expiredDate, it)
            } ?: downloadStateDao.getExpiredDownload(loginId, downloadStorage, expiredDate)

        expiredDownloadList.forEach { item ->
            val path = item.path
            Timber.d("deleteExpiredItems $path")
            val file = File(path)
            // The license is removed only while the file still exists, using the DRM service
            // parsed from the item's drmType; directories are deleted recursively.
            if (file.exists()) {
                DRMServiceFactory.createService(DRMServiceFactory.parseDrmType(item.drmType)).deleteLicense(file.absolutePath)
                if (file.isDirectory) {
                    file.deleteRecursively()
                } else {
                    file.delete()
                }
            }
            // A failure removing temp files is logged and skipped so the remaining items are still
            // processed.
            try {
                contentsFileManager.deleteVolumeTempFiles(context, item.contentsNo, item.volumeNo)
            } catch (throwable: Throwable) {
                Timber.tag("CONTENTS_FILE").w(throwable)
            }
        }
        // Rows are removed after the loop, selected by user, storage and cutoff.
        downloadStateDao.deleteExpiredDownload(loginId, downloadStorage, expiredDate)

        expiredDownloadList.size
    }
}
