/*
 * Background job that moves the signed-in user's stored recommendation refusals to the server
 * through the repository. Remote config sets the batch size. WorkManager supplies the context and
 * parameters, and Hilt injects the config, repository and logger. The number of refusals still
 * left is logged, and the job always reports success.
 */
package com.naver.series.recommend

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.auth.SLoginManager
import com.naver.series.core.log.LoggingHelper
import com.naver.series.extension.getMigrationRefusalRecommendSize
import com.naver.series.extension.TAG
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber

@HiltWorker
class RecommendRefusalMigrationWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val remoteConfig: FirebaseRemoteConfig,
    private val repository: RecommendHomeRepository,
    private val loggingHelper: LoggingHelper,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // No login check is made here. Whatever this returns is handed to the repository as it is.
        val userNo = SLoginManager.getUserIdOrEmptyString()
        val targetCount = remoteConfig.getMigrationRefusalRecommendSize()
        val remains = repository.moveRefusalRecommendations(userNo, targetCount)
        // The remaining count is attached to the log line as well as written into its text.
        LoggingHelper.withRecommendRefusalCount(remains) {
            Timber.tag(TAG).i("move to server : $remains")
        }

        // Success is returned even when refusals remain, so leftovers never make WorkManager retry
        // this run.
        return Result.success()
    }
}
