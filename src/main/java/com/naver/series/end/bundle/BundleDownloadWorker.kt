/*
 * Downloads the volumes of a bundle in the background through WorkManager, with one tracked
 * request per original contents number. enqueue cancels any unfinished earlier request for that
 * number, starts a new one and records its id in workIds under a name that is also the request's
 * tag. doWork validates its input data and collects the volume lists emitted by the use case,
 * handing each list to DrmDownloadService as it arrives. It reports the first volume number on
 * success or a failure type on error.
 */
package com.naver.series.end.bundle

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import api.PurchaseException
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.end.RetentionVolumeDownloadWorker
import com.naver.series.end.model.VolumeModelVO
import kotlinx.coroutines.flow.FlowCollector
import mapper.VolumeModelMapper
import java.util.UUID

class BundleDownloadWorker(
    val context: Context,
    workerParameters: WorkerParameters,
    private val getBundleVolumeListUseCase: GetBundleVolumeListUseCase,
    private val volumeModelMapper: VolumeModelMapper,
) : CoroutineWorker(context, workerParameters)
{
    companion object
    {
        // Kept in memory only, so ids recorded here are lost when the process restarts; it is
        // shared by every caller of the companion functions.
        private val workIds = HashMap<String, UUID>()

        // E.g. originalContentsNo 42 gives "bundle_download_42", used both as the map key and as
        // the work tag.
        private fun workName(originalContentsNo: Int) = "bundle_download_$originalContentsNo"

        // Blocks on get() for the WorkInfo. Any unfinished state counts, including ENQUEUED.
        private fun isRunning(context: Context, originalContentsNo: Int): Boolean {
            val uuid = workIds[workName(originalContentsNo)] ?: return false
            val workInfo = WorkManager.getInstance(context).getWorkInfoById(uuid).get()
            return !workInfo.state.isFinished
        }

        // Does nothing when no id is recorded; otherwise cancels the request and drops its entry.
        private fun cancelWork(context: Context, originalContentsNo: Int) {
            val workName = workName(originalContentsNo)
            val uuid = workIds[workName] ?: return
            WorkManager.getInstance(context).cancelWorkById(uuid)
            workIds.remove(workName)
        }

        fun getWorkId(originalContentsNo: Int): UUID? {
            return workIds[workName(originalContentsNo)]
        }

        // Drops only the record; the work itself is not cancelled.
        fun removeWorkId(originalContentsNo: Int) {
            workIds.remove(workName(originalContentsNo))
        }

        fun enqueue(
            context: Context,
            userId: String,
            originalContentsNo: Int,
            bundleContentsNo: Int,
        ): UUID {
            // Finished earlier work is left alone; its map entry is simply overwritten below.
            if (isRunning(context, originalContentsNo)) cancelWork(context, originalContentsNo)
            // Keys here must match the ones read by the property initializers; the bundle number
            // is stored under contentsNo.
            val inputData = Data.Builder().run {
                putString("userId", userId)
                putInt("originalContentsNo", originalContentsNo)
                putInt("contentsNo", bundleContentsNo)
                build()
            }
            val request = OneTimeWorkRequest.Builder(BundleDownloadWorker::class.java)
                .setInputData(inputData)
                .addTag(workName(originalContentsNo))
                .build()
            WorkManager.getInstance(context).enqueue(request)
            workIds[workName(originalContentsNo)] = request.id

            return request.id
        }

        private class VolumeListCollector(
            val worker: BundleDownloadWorker,
            val collected: ArrayList<VolumeModelVO>
        ) : FlowCollector<List<VolumeModelVO>> {
            /**
             * Each emission starts its downloads at once, before the flow completes, and is then
             * appended to collected for the result.
             */
            override suspend fun emit(value: List<VolumeModelVO>) = enqueueVolumes(value)

            private fun enqueueVolumes(volumes: List<VolumeModelVO>)
            {
                hg0.a_2.a.v("Download").a("getBundleVolumeListUseCase = $volumes")
                DrmDownloadService.startDownload(
                    worker.context,
                    worker.originalContentsNo,
                    volumes.map{ worker.volumeModelMapper.map(it) }
                )
                collected.addAll(volumes)
            }
        }
    }

    /**
     * Missing ints read as 0, which isValidInput treats the same as a missing userId.
     */
    private val userId = inputData.getString("userId")
    private val bundleContentsNo = inputData.getInt("contentsNo", 0)
    private val originalContentsNo = inputData.getInt("originalContentsNo", 0)

    private fun isValidInput(): Boolean {
        return userId != null && bundleContentsNo != 0 && originalContentsNo != 0
    }

    override suspend fun doWork(): Result
    {
        // Invalid input fails with no output data, so callers reading FAILURE_TYPE get null.
        if (!isValidInput()) {
            hg0.a_2.a.r("BundleDownloadWorker fail userId = $userId, bundleContentsNo = $bundleContentsNo, originalContentNo = $originalContentsNo")
            return Result.failure()
        }

        val collected = arrayListOf<VolumeModelVO>()
        return try {
            val input = GetBundleVolumeListUseCase.Params(
                userId = userId ?: "",
                originalContentsNo = originalContentsNo,
                bundleContentsNo = bundleContentsNo,
                page = 0,
                maxVolumes = 100,
            )
            val flow = getBundleVolumeListUseCase.execute(input)
            flow.collect(VolumeListCollector(this, collected))

            // If nothing or only empty lists were emitted, first() throws NoSuchElementException,
            // which the catch below reports as FAILURE_UNKNOWN.
            val firstVolumeNo = collected.first().volumeNo
            Result.success(Data.Builder().putInt("FIRST_VOLUME_NO", firstVolumeNo).build())
        } catch (e: Exception) {
            // Every failure carries FAILURE_TYPE; only a PurchaseException also adds its API error
            // message.
            val resultCause = when (e) {
                is RetentionVolumeDownloadWorker.NoValidVolumesException -> "FAILURE_NONE_VALID_VOLUMES"
                is PurchaseException -> "FAILURE_API_EXCEPTION"
                else -> "FAILURE_UNKNOWN"
            }

            Result.failure(
                Data.Builder().apply {
                    putString("FAILURE_TYPE", resultCause)
                    if (e is PurchaseException) {
                        val errorMessage = e.apiError.message
                        putString("FAILURE_API_EXCEPTION_MESSAGE", errorMessage)
                    }
                }.build()
            )
        }
    }
}
