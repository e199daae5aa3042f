/*
 * Holds the schedule manager that ScheduleResponseCallback reports to, plus a cancellation token
 * source that cancel() triggers.
 */
package com.naver.gfpsdk

import com.naver.ads.deferred.CancellationTokenSource

/**
 * cancel() before cancellationTokenSource is assigned does nothing.
 */
class VideoScheduleProcessor {
    private lateinit var cancellationTokenSource: CancellationTokenSource

    internal lateinit var scheduleManager: GfpVideoAdScheduleManager

    fun cancel() {
        if (::cancellationTokenSource.isInitialized) {
            cancellationTokenSource.cancel()
        }
    }

    companion object {
        /**
         * Shared with ScheduleResponseCallback for its empty-schedule warning.
         */
        internal val LOG_TAG = VideoScheduleProcessor::class.java.simpleName
    }
}
