/*
 * Turns the result of a video schedule network call into calls on the schedule manager that is
 * reached through processor. Failures become a GfpError based on the exception type, and a
 * response with no video ads is reported as an error too. processor is lateinit, so it must be set
 * before either callback runs.
 */
package com.naver.gfpsdk

import com.naver.ads.NasLogger
import com.naver.ads.network.Caller
import com.naver.ads.network.RequestException
import com.naver.ads.network.Response
import com.naver.ads.network.UnmarshallException

import java.util.concurrent.CancellationException

class ScheduleResponseCallback : Caller.Callback<VideoScheduleResponse> {
    lateinit var processor: VideoScheduleProcessor

    override fun onFailure(caller: Caller, exception: Exception) {
        val errorType = GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR
        // RequestException maps to GFP_SERVER_ERROR, UnmarshallException and CancellationException
        // map to GFP_INTERNAL_ERROR, and any other exception maps to GFP_NETWORK_ERROR.
        val error: GfpError = when (exception) {
            is RequestException -> GfpError.create(
                errorType,
                "GFP_SERVER_ERROR",
                exception.message
            )

            is UnmarshallException,
            is CancellationException -> GfpError.create(
                errorType,
                "GFP_INTERNAL_ERROR",
                exception.message
            )

            else -> GfpError.create(errorType, "GFP_NETWORK_ERROR", exception.message)
        }

        processor.scheduleManager.handleScheduleError(error)
    }

    override fun onResponse(caller: Caller, response: Response) {
        val schedule = response.data as VideoScheduleResponse
        // An empty videoAds list is never reported as loaded; it is logged and sent to
        // handleScheduleError instead.
        if (schedule.videoAds.isNotEmpty()) {
            processor.scheduleManager.handleScheduleLoaded(schedule)
        } else {
            NasLogger.w(VideoScheduleProcessor.LOG_TAG, "videoAdSchedule is empty.")
            processor.scheduleManager.handleScheduleError(
                GfpError.create(
                    GfpErrorType.VIDEO_SCHEDULE_REQUEST_ERROR,
                    "GFP_AD_SCHEDULE_EMPTY",
                    "videoAdSchedule is empty."
                )
            )
        }
    }
}
