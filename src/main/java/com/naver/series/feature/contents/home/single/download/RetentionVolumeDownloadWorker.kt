/*
 * Runs a one-shot background job that looks up a retention volume for a content number through a
 * use case, then asks the DRM download service to add that volume's bundle to downloads. enqueue
 * writes the user, content and flag inputs into WorkManager input data under string keys, and
 * doWork reads them back, so the keys must match on both sides. doWork takes the first value the
 * use case emits, starts the bundle download with a ResultReceiver on the main looper, and waits
 * for its callback. A successful run outputs FIRST_VOLUME_NO, and a failed run outputs a failure
 * code string plus, for API errors, the API message.
 */
package com.naver.series.feature.contents.home.single.download

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.core.exception.NonValidVolumesException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.domain.download.ListenRetentionVolumeDownloadUseCase
import com.naver.series.feature.contents.home.single.ui.download.addDownloadTags
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

@HiltWorker
class RetentionVolumeDownloadWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val useCase: ListenRetentionVolumeDownloadUseCase
) : CoroutineWorker(context, workerParameters) {

    companion object {
        /**
         * Returns the request id so callers can observe this job's state and output, and tags the
         * request with "retentionVolume" and contentsNo through addDownloadTags.
         */
        fun enqueue(
            context: Context,
            userId: String,
            contentsNo: Int,
            confirmFree: Boolean,
            isNoneContentsService: Boolean,
            isNoneVolumeService: Boolean
        ): UUID {
            val data = Data.Builder()
                .putString("userId", userId)
                .putInt("contentsNo", contentsNo)
                .putBoolean("confirmFree", confirmFree)
                .putBoolean("noneVolumeService", isNoneVolumeService)
                .putBoolean("noneContentsService", isNoneContentsService)
                .build()
            val request = OneTimeWorkRequestBuilder<RetentionVolumeDownloadWorker>()
                .setInputData(data)
                .addDownloadTags("retentionVolume", contentsNo)
                .build()
            WorkManager.getInstance(context).enqueue(request)
            return request.id
        }
    }
    override suspend fun doWork(): Result {
        val userId = inputData.getString("userId")
        val contentsNo = inputData.getInt("contentsNo", 0)
        val isConfirmFree = inputData.getBoolean("confirmFree", false)
        val isNoneVolumeService = inputData.getBoolean("noneVolumeService", false)
        val isNoneContentsService = inputData.getBoolean("noneContentsService", false)
        // A missing contentsNo reads as 0, so an absent number and a non-positive one both fail
        // here before the use case is called.
        if (userId == null || contentsNo <= 0) {
            Timber.w("RetentionVolumeDownloadWorker fail userId $userId, contentsNo $contentsNo")
            return Result.failure()
        }
        return try {
            val parameters = ListenRetentionVolumeDownloadUseCase.Parameters(
                userId,
                contentsNo,
                isConfirmFree,
                isNoneVolumeService,
                isNoneContentsService
            )
            // first() suspends until the flow emits once and then stops collecting; a flow that
            // ends without emitting throws NoSuchElementException, which the catch below reports
            // as FAILURE_UNKNOWN.
            val retentionVolume = useCase.invoke(parameters)
                .first()
            val data = Data.Builder()
                .putInt("FIRST_VOLUME_NO", retentionVolume.firstDownloadVolumeNo)
                .build()
            // Waits up to 10 seconds for the download service to report back; on timeout the worker still succeeds.
            withTimeoutOrNull(10000) {
                suspendCancellableCoroutine<Result> {
                    val resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            // When the worker was stopped while the service ran, the content's
                            // downloads are cancelled and success is returned without
                            // FIRST_VOLUME_NO, so observers get no volume number.
                            if (isStopped) {
                                DrmDownloadService.cancelContentsDownloads(
                                    context,
                                    contentsNo
                                )
                                it.resume(Result.success())
                                return
                            }
                            it.resume(Result.success(data))
                        }
                    }
                    // This check runs before the service starts, so a job that is already stopped
                    // never launches a download and finishes with empty success output.
                    if (isStopped) {
                        it.resume(Result.success())
                    } else {
                        DrmDownloadService.startAddBundleDownload(
                            context,
                            contentsNo,
                            retentionVolume.bundleId,
                            resultReceiver
                        )
                    }
                }
            } ?: Result.success(data)
        } catch (error: Exception) {
            // NonValidVolumesException is tested first. For example, a SeriesApiException whose
            // apiError code is 2002 maps to BLOCKED_USER, while one with code 500 falls through to
            // FAILURE_UNKNOWN.
            val failureMessage = when {
                error is NonValidVolumesException -> "FAILURE_NONE_VALID_VOLUMES"
                (error as? SeriesApiException)?.apiError?.code == 2002 -> "BLOCKED_USER"
                else -> "FAILURE_UNKNOWN"
            }

            val data = Data.Builder()
                .putString(
                    "FAILURE_API_EXCEPTION_CODE",
                    failureMessage
                )
                .apply {
                    // The API message is added for every SeriesApiException, including those
                    // reported as FAILURE_UNKNOWN, so readers of the output can tell API errors
                    // apart from other failures.
                    if (error is SeriesApiException) {
                        putString(
                            "FAILURE_API_EXCEPTION_MESSAGE",
                            error.apiError.message
                        )
                    }
                }
                .build()
            Result.failure(data)
        }
    }
}
