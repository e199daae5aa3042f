/*
 * Runs as a background coroutine job that first migrates legacy recent-read contents to the cloud
 * and then syncs the recent-read list for the logged-in user. doWork captures the user id, runs
 * the migration, waits five seconds, and syncs only if the same user is still logged in. Every
 * failure path except having no user goes through resolveFailureResult, so WorkManager retries the
 * job until its run attempt count reaches three.
 */
package com.naver.series.locker.recentread

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import bw.MigrateLegacyRecentReadContentsToCloudUseCase
import kotlinx.coroutines.delay
import pl.ResourceState
import com.naver.series.core.architecture.usecase.exceptionOrNull
import timber.log.Timber
import vv.SyncRecentReadListUseCase
import yi.LoginManager

class RecentReadDataSyncWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val sLoginManager: LoginManager,
    private val syncRecentReadListUseCase: SyncRecentReadListUseCase,
    private val migrateLegacyRecentReadContentsToCloudUseCase: MigrateLegacyRecentReadContentsToCloudUseCase,
) : CoroutineWorker(context, workerParameters) {

    companion object {
        /**
         * runAttemptCount starts at 0, so runs with counts 0, 1 and 2 end in retry and the fourth
         * run, with count 3, ends in failure.
         */
        private const val ACTION_SUPPRESS_ATTEMPTS = 3
    }

    private suspend fun syncRecentReadsForUser(userId: String): Result {
        val syncResult = syncRecentReadListUseCase(SyncRecentReadListUseCase.Param(userId))

        return when (syncResult) {
            is ResourceState.Success -> Result.success()
            else -> {
                syncResult.exceptionOrNull()?.let { throwable -> Timber.tag("RecentReadDataSyncWorker").e(throwable) }
                resolveFailureResult()
            }
        }
    }

    private fun resolveFailureResult(): Result {
        return if (runAttemptCount < ACTION_SUPPRESS_ATTEMPTS) {
            // 재시도 횟수가 남아 있으면 다시 시도한다.
            Result.retry()
        } else {
            Result.failure()
        }
    }

    override suspend fun doWork(): Result {
        // Without a logged-in user there is nothing to sync, so the job fails outright with no
        // retry.
        val initialUserId = sLoginManager.userId ?: return Result.failure()

        val migrationResult = migrateLegacyRecentReadContentsToCloudUseCase(Unit)
        migrationResult.exceptionOrNull()?.let { throwable ->
            Timber.tag("RecentReadDataSyncWorker").e(throwable)
            return resolveFailureResult()
        }

        // 잠시 기다린 뒤 로그인 사용자가 그대로인지 확인한다.
        delay(5000L)

        if (initialUserId != sLoginManager.userId) {
            return resolveFailureResult()
        }

        return syncRecentReadsForUser(initialUserId)
    }
}
