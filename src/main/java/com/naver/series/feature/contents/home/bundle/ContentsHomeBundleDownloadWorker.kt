/*
 * Runs a background download of every volume in a bundle through WorkManager. The worker checks
 * the ids in its input data, collects the bundle's volume lists, registers each list to get a
 * transaction id, and passes that id to DrmDownloadService. startDownloadAll is the entry point:
 * it stops any matching bundle download, writes userId, originalContentsNo and contentsNo under
 * the keys the worker reads back, and enqueues a one-time request. On success the output holds the
 * first volume number. On failure it holds a failure code string, plus the API message for API
 * errors.
 */
package com.naver.series.feature.contents.home.bundle

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.core.exception.NonValidVolumesException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.domain.contents.home.GetBundleVolumeListUseCase
import com.naver.series.domain.download.PutBundleDownloadVolumeUseCase
import com.naver.series.domain.model.contentshome.PackageContentsVolume
import com.naver.series.feature.contents.home.single.ui.download.addDownloadTags
import com.naver.series.feature.contents.home.single.ui.download.stopDownload
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber
import java.util.UUID

@HiltWorker
class ContentsHomeBundleDownloadWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val getBundleVolumeListUseCase: GetBundleVolumeListUseCase,
    private val putBundleDownloadVolumeUseCase: PutBundleDownloadVolumeUseCase
) : CoroutineWorker(context, workerParameters) {
    private val userId: String? = inputData.getString("userId")
    /**
     * A missing key gives 0, and isValidRequest rejects 0. The same holds for originalContentsNo.
     */
    private val contentsNo: Int =
        inputData.getInt("contentsNo", 0)
    private val originalContentsNo: Int =
        inputData.getInt("originalContentsNo", 0)

    override suspend fun doWork(): Result {
        if (isValidRequest().not()) {
            Timber.w("BundleDownloadWorker fail userId = $userId, bundleContentsNo = $contentsNo, originalContentNo = $originalContentsNo")
            // This early failure carries no output data, so observers get no failure code for a
            // bad request.
            return Result.failure()
        }

        val downloadContentsList = mutableListOf<PackageContentsVolume>()

        try {
            // isValidRequest has already rejected a null userId, so the empty-string fallback is
            // never used. collect runs the lambda once for each emitted list, one after another.
            getBundleVolumeListUseCase.invoke(
                GetBundleVolumeListUseCase.Params(
                    userId = userId ?: "",
                    originalContentsNo = originalContentsNo,
                    bundleContentsNo = contentsNo,
                    offset = 0,
                    limit = 100
                )
            ).collect { volumeList ->
                val transactionId =
                    putBundleDownloadVolumeUseCase.invoke(
                        PutBundleDownloadVolumeUseCase.Parameters.PackageContents(
                            contentsNo = originalContentsNo,
                            volumeList = volumeList
                        )
                    )
                // This call must come after the put call, because the transaction id comes from
                // it. Each emitted list gets its own start call.
                DrmDownloadService.startAddBundleDownload(
                    context,
                    originalContentsNo,
                    transactionId
                )
                // The lists are collected only to report the first volume number below.
                downloadContentsList.addAll(volumeList)
            }

            // If nothing was collected, first() throws NoSuchElementException. The catch below
            // turns that into FAILURE_UNKNOWN.
            val output = Data.Builder()
                .putInt("FIRST_VOLUME_NO", downloadContentsList.first().volumeNo)
                .build()
            return Result.success(output)
        } catch (e: Exception) {
            // For example, a SeriesApiException with code 2002 gives BLOCKED_USER. Any other code,
            // or a null apiError, gives FAILURE_UNKNOWN.
            val failureCode = when (e) {
                is NonValidVolumesException -> {
                    "FAILURE_NONE_VALID_VOLUMES"
                }

                is SeriesApiException -> {
                    val apiErrorCode = e.apiError?.code
                    if (apiErrorCode == 2002) {
                        "BLOCKED_USER"
                    } else {
                        "FAILURE_UNKNOWN"
                    }
                }
                else -> "FAILURE_UNKNOWN"
            }
            val output = Data.Builder().apply {
                putString("FAILURE_API_EXCEPTION_CODE", failureCode)
                if (e is SeriesApiException) {
                    // The message is added only for API exceptions. Other failures output the code
                    // alone.
                    putString("FAILURE_API_EXCEPTION_MESSAGE", e.apiError?.message)
                }
            }.build()
            return Result.failure(output)
        }
    }

    private fun isValidRequest(): Boolean {
        // All three values must be present. A zero contents number counts as missing.
        return userId != null && contentsNo != 0 && originalContentsNo != 0
    }

    companion object {
        suspend fun startDownloadAll(
            context: Context,
            userId: String,
            originalContentsNo: Int,
            contentsNo: Int
        ): UUID {
            val workManager = WorkManager.getInstance(context)

            // This uses the same tag and originalContentsNo that addDownloadTags attaches below,
            // and runs before the new request is enqueued.
            workManager.stopDownload(originalContentsNo, "bundleContents")

            val inputData = Data.Builder()
                .putString("userId", userId)
                .putInt("originalContentsNo", originalContentsNo)
                .putInt("contentsNo", contentsNo)
                .build()

            val workRequest = OneTimeWorkRequest.Builder(ContentsHomeBundleDownloadWorker::class.java)
                .setInputData(inputData)
                .addDownloadTags("bundleContents", originalContentsNo)
                .build()
            workManager.enqueue(workRequest)
            // Callers can use this id to observe the request and read FIRST_VOLUME_NO or the
            // failure keys from its output.
            return workRequest.id
        }
    }
}
