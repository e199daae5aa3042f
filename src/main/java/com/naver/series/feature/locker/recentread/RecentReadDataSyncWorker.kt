/*
 * Runs a background WorkManager job for the logged-in user that moves legacy recent-read records
 * to the cloud and then syncs the recent-read list. The steps run in a fixed order: read the user,
 * migrate, wait, check the user again, then sync. Every failure after the first user check goes
 * through retryOrFail, so WorkManager runs the whole sequence again from the start.
 */
package com.naver.series.feature.locker.recentread

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.domain.locker.recentread.MigrateLegacyRecentReadContentsToCloudUseCase
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.recentread.SyncRecentReadListUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import timber.log.Timber

@HiltWorker
class RecentReadDataSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val listenLoginStateUseCase: ListenLoginStateUseCase,
    private val syncRecentReadListUseCase: SyncRecentReadListUseCase,
    private val migrateLegacyRecentReadContentsToCloudUseCase: MigrateLegacyRecentReadContentsToCloudUseCase
) : CoroutineWorker(context, workerParameters) {

    companion object {
        /**
         * Cap checked against runAttemptCount, which is 0 on the first run. With 3, runs 0 to 2
         * ask for a retry and a failing fourth run returns failure, so there are at most four
         * runs.
         */
        private const val RETRY_DELAY_MAX = 3
    }

    private fun retryOrFail(): Result {
        return if (runAttemptCount < RETRY_DELAY_MAX) {
            Result.retry()
        } else {
            Result.failure()
        }
    }

    /**
     * Returns success only for DataResult.Success. Any other result is logged when it carries an
     * error and is then retried or failed by the attempt count.
     */
    private suspend fun syncRecentReads(userId: String): Result {
        val result = syncRecentReadListUseCase.executeSafely(
            SyncRecentReadListUseCase.Parameters(userId)
        )
        if (result is DataResult.Success) {
            return Result.success()
        }
        result.errorOrNull()?.let {
            Timber.tag("RecentReadDataSyncWorker").e(it)
        }
        return retryOrFail()
    }

    override suspend fun doWork(): Result {
        // Reads only the current login state from the flow, suspending until it emits once.
        val userId = listenLoginStateUseCase.invoke(Unit).first().userId
        if (userId.isNullOrEmpty()) {
            Timber.w("UserID_Empty SyncWorker")
            // With no user there is nothing to sync, so the job fails at once without a retry.
            return Result.failure()
        }

        val migrateResult = migrateLegacyRecentReadContentsToCloudUseCase.executeSafely(Unit)
        if (migrateResult.errorOrNull() != null) {
            Timber.tag("RecentReadDataSyncWorker").e(migrateResult.errorOrNull())
            return retryOrFail()
        }
        // 마이그레이션과 동기화 작업 사이에 일정 시간 지연을 둔다.
        delay(5_000L)

        // 마이그레이션 작업 동안 userID가 변경되지 않았는지 다시 확인한다.
        val userIdAfterMigrationWork = listenLoginStateUseCase.invoke(Unit).first().userId
        // If the user changed or was cleared during migration and the delay, the job retries
        // rather than syncing the list under another account.
        if (userId != userIdAfterMigrationWork) {
            return retryOrFail()
        }

        return syncRecentReads(userId)
    }
}
