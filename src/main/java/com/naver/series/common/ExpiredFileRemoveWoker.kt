/*
 * Schedules and runs a background job that deletes one user's downloads that expired more than
 * thirty days before the server time. start enqueues a unique one-time request that carries the
 * user ID. doWork reads it back, counts the expired items on each storage, and then deletes them
 * storage by storage in a second pass. Both totals go to Firebase Analytics.
 */
package com.naver.series.common

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.download.DownloadStorageUtils
import com.naver.series.core.database.SeriesDatabase
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ExpiredFileRemoveWoker(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    companion object {
        /**
         * 30 days is 2,592,000,000 ms. It is subtracted from the server time to get the cutoff
         * that both passes use.
         */
        private val expiredPeriod = TimeUnit.DAYS.toMillis(30)
        /**
         * This evaluates to 1000 and is only used as the item limit for each deletion call. It is
         * not used as a time.
         */
        private val operationUnit = TimeUnit.SECONDS.toMillis(1).toInt()

        fun start(context: Context, userId: String) {
            if (userId.isEmpty()) {
                return
            }

            val work = OneTimeWorkRequest.Builder(ExpiredFileRemoveWoker::class.java)
                .setInputData(Data.Builder().apply {
                    putString("userId", userId)
                }.build())
                .setConstraints(Constraints.Builder().apply {
                    // The idle constraint is set only on API 23 and above, so older devices get a
                    // request with no constraint.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        setRequiresDeviceIdle(true)
                    }
                }.build())
                .build()

            // With KEEP, while a job with this name is still pending or running, a new request is
            // dropped, even one for another user.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("ExpiredFileRemoveWoker", ExistingWorkPolicy.KEEP, work)
        }
    }

    override suspend fun doWork(): Result {
        // Without a user ID the job fails before it touches storage.
        val userId = inputData.getString("userId") ?: return Result.failure()
        Timber.tag("ExpiredFileRemoveWoker")
            .d("ExpiredFileRemoveWoker run")

        val serverTime = ServerTimeManager.getInstance().serverTime

        var expiredCount = 0
        // An error here is only logged. expiredCount keeps whatever was added before the failing
        // storage, and deletion still runs.
        runCatching {
            DownloadStorageUtils.getStorageList(context).forEach {
                expiredCount += SeriesDatabase.getInstance()
                    .downloadDao
                    .getExpiredDownloadCount(userId, it, serverTime - expiredPeriod)
            }

            Timber.tag("ExpiredFileRemoveWoker").d("expired count $expiredCount")
        }.onFailure {
            Timber.tag("ExpiredFileRemoveWoker").w(it)
        }

        var removedCount = 0
        // Each storage gets its own limit of 1000, so the limit is not shared across storages.
        runCatching {
            DownloadStorageUtils.getStorageList(context).forEach {
                removedCount += SeriesDatabase.getInstance().downloadDao.deleteExpiredItems(
                    context,
                    userId,
                    it,
                    serverTime - expiredPeriod,
                    limit = operationUnit
                )
            }
        }.onFailure {
            Timber.tag("ExpiredFileRemoveWoker").w(it)
        }

        FirebaseAnalytics.getInstance(context).logEvent("expired_file_remove", Bundle().apply {
            putInt("total_item_count", expiredCount)
            putInt("deleted_item_count", removedCount)
        })

        // Success is returned even when either pass failed.
        return Result.success()
    }
}
