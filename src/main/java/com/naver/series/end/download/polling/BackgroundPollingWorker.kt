/*
 * WorkManager worker that reads a retry flag from its input data, runs one DownloadPoller poll
 * with it, and reports success once the poll returns.
 */
package com.naver.series.end.download.polling

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import poller.DownloadPoller

class BackgroundPollingWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    companion object {
        val RETRY_FAIL_KEY = "KEY_FOR_RETRY_FAIL"
    }

    override fun doWork(): Result {
        // The flag defaults to false when the key is absent.
        val retry = inputData.getBoolean(RETRY_FAIL_KEY, false)
        DownloadPoller(context).poll(retry)
        return Result.success()
    }

}
