/*
 * Periodically deletes outdated webtoon TTS files through CleanUpOutdatedWebtoonTTSFilesUseCase,
 * but skips the cleanup while NovelViewerTTSService reports that it is running. The companion's
 * enqueue schedules the work as one unique periodic job. doWork is then run by WorkManager every
 * 12 hours, only when the device is idle and charging.
 */
package com.naver.series.feature.viewer.novel.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.naver.series.domain.viewer.usecase.novel.tts.CleanUpOutdatedWebtoonTTSFilesUseCase
import com.naver.series.feature.viewer.novel.service.NovelViewerTTSService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

/**
 * Built by Hilt's worker factory: WorkManager supplies appContext and params, and Hilt injects the
 * use case.
 */
@HiltWorker
class CleanUpOutdatedWebtoonTTSFileWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val cleanUpOutdatedWebtoonTTSFilesUseCase: CleanUpOutdatedWebtoonTTSFilesUseCase,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Reports success rather than retry, so a skipped run waits for the next 12-hour period.
        if (NovelViewerTTSService.isRunning()) {
            // 접속중이면 패스
            return Result.success()
        }

        // The result of executeSafely is ignored, and the worker reports success either way.
        cleanUpOutdatedWebtoonTTSFilesUseCase.executeSafely(Unit)
        return Result.success()
    }

    companion object {
        fun enqueue(context: Context) {
            // Both conditions must hold at the same time before WorkManager starts a run.
            val constraints = Constraints.Builder()
                .setRequiresDeviceIdle(true)
                .setRequiresCharging(true)
                .build()

            val workRequest = PeriodicWorkRequest.Builder(
                CleanUpOutdatedWebtoonTTSFileWorker::class.java,
                12, TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .addTag("DeleteOutdatedWebtoonTTSFileWorker")
                .build()


            // Because the work has a unique name and uses UPDATE, repeated calls to enqueue update
            // the one existing job instead of adding a second periodic job.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "DeleteOutdatedWebtoonTTSFileWorker",
                    ExistingPeriodicWorkPolicy.UPDATE, workRequest
                )
        }
    }

}
