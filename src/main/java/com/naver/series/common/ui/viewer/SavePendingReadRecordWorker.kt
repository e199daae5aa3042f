/*
 * Saves pending read records in the background through WorkManager. enqueue schedules a single run
 * that needs a network connection under a unique name. doWork calls the save use case once and
 * maps any exception to a retry or, after enough attempts, to a failure.
 */
package com.naver.series.common.ui.viewer

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.naver.series.domain.readrecord.SavePendingReadRecordUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import timber.log.Timber

@HiltWorker
class SavePendingReadRecordWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val savePendingReadRecordUseCase: SavePendingReadRecordUseCase
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        try {
            Timber.tag(TAG).d("doWork savePendingReadRecordUseCase")
            savePendingReadRecordUseCase.executeSafely(Unit)

            return try {
                Result.success()
            } catch (e: Exception) {
                Timber.tag(TAG).e(e)
                resolveFailureResult()
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
            return resolveFailureResult()
        }
    }

    private fun resolveFailureResult(): Result {
        // runAttemptCount starts at 0, so attempts 0, 1 and 2 retry and attempt 3 fails, giving at
        // most four runs in all.
        return if (runAttemptCount < MAX_RETRY_COUNT) {
            Result.retry()
        } else {
            Result.failure()
        }
    }

    companion object {
        private const val TAG = "SavePendingReadRecordWorker"
        private const val MAX_RETRY_COUNT = 3

        fun enqueue(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequestBuilder<SavePendingReadRecordWorker>()
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 60, TimeUnit.SECONDS)
                .build()

            // KEEP ignores a new request while one with this name is still pending or running, so
            // repeated enqueue calls do not stack up duplicate saves.
            WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.KEEP,
                request
            )
        }
    }
}
