/*
 * A Hilt-built CoroutineWorker that flushes the ClientLogger's pending logs. enqueue schedules it
 * hourly under one unique name, and it runs only while the network is connected and the battery is
 * not low.
 */
package com.naver.series.analytics.external.core

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

@HiltWorker
class SendLogWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val clientLogger: ClientLogger
) : CoroutineWorker(context, workerParameters) {
    /**
     * Returns success once flushLogs returns; an exception thrown by flushLogs is not caught here.
     */
    override suspend fun doWork(): Result {
        clientLogger.flushLogs()
        return Result.success()
    }

    companion object {
        private val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * Built once in the companion object and reused by every enqueue call.
         */
        private val periodicWorkRequest =
            PeriodicWorkRequest.Builder(SendLogWorker::class.java, 1, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()

        /**
         * KEEP leaves an existing work_send_log request in place, so repeated calls neither
         * replace it nor restart its hourly period.
         */
        fun enqueue(context: Context) {
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "work_send_log",
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodicWorkRequest
                )
        }
    }
}
