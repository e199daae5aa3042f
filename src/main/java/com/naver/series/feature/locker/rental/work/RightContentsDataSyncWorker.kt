/*
 * Runs the locker rights sync as a unique WorkManager job and provides flows for watching it.
 * enqueue builds a one-time request under the unique name "RightContentsDataSync", tags it
 * "INITIAL_SYNC" when asked, and returns the request's id. listenCompletionWork follows that id
 * until the work reaches a finished state. listenWorkInfo watches whatever job currently holds the
 * unique name. doWork hands the work to the use case and turns the outcome into a work result.
 */
package com.naver.series.feature.locker.rental.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.WorkerParameters
import com.naver.series.domain.locker.rental.SyncRightContentsUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException

@HiltWorker
class RightContentsDataSyncWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted params: WorkerParameters,
    private val syncRightContentsUseCase: SyncRightContentsUseCase
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            syncRightContentsUseCase.executeSafely(Unit)
            Result.success()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that WorkManager treats the worker as stopped rather
            // than failed.
            throw e
        } catch (e: Throwable) {
            // Any other error is logged and reported as a failure, with no retry requested.
            Timber.e(e)
            Result.failure()
        }
    }

    companion object {

        fun listenCompletionWork(context: Context, id: UUID): Flow<WorkInfo> {
            return WorkManager.getInstance(context)
                .getWorkInfoByIdFlow(id)
                .filter { it?.state?.isFinished == true }
                .filterNotNull()
        }

        fun listenWorkInfo(context: Context): Flow<WorkInfo?> {
            return WorkManager.getInstance(context)
                .getWorkInfosFlow(
                    WorkQuery.Builder.fromUniqueWorkNames(listOf("RightContentsDataSync")).build()
                )
                .map { it.lastOrNull() }
                .distinctUntilChanged()
        }

        fun enqueue(context: Context, initialSync: Boolean): UUID {
            val workRequest = OneTimeWorkRequest.Builder(RightContentsDataSyncWorker::class.java)
                .apply {
                    if (initialSync) {
                        addTag("INITIAL_SYNC")
                    }
                }
                .build()
            // The id is read before enqueueing so the caller can pass it to listenCompletionWork.
            val id = workRequest.id
            // An already pending or running sync is kept; the new request is dropped.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("RightContentsDataSync", ExistingWorkPolicy.KEEP, workRequest)
            return id
        }
    }
}
