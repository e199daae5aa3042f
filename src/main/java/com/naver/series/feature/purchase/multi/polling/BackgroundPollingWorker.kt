/*
 * WorkManager worker that starts background purchase polling with a retry flag taken from its
 * input data, and disposes the polling process when the work is stopped.
 */
package com.naver.series.feature.purchase.multi.polling

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class BackgroundPollingWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val workerParameters: WorkerParameters,
    private val backgroundPollingManager: BackgroundPollingManager,
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        // A missing key defaults to false, so all stored records are polled rather than only the
        // failed ones.
        val isFailRetry = inputData.getBoolean("KEY_FOR_RETRY_FAIL", false)
        backgroundPollingManager.startPolling(isFailRetry)
        // Success is reported at once, because startPolling only schedules the polling and does
        // not wait for it.
        return Result.success()
    }

    override fun onStopped() {
        super.onStopped()
        backgroundPollingManager.stopPolling()
    }

    companion object
}
