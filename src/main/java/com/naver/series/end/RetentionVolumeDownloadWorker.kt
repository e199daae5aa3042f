/*
 * Downloads, as a WorkManager background job, each volume of one content that the user holds a
 * right to or that is free and is not yet stored on the device. createWork pages through the
 * volume list API 100 volumes at a time. It claims free volumes that lack a right through a
 * multi-purchase call in batches of 10, drops volumes already recorded as downloaded, and hands
 * the rest to DrmDownloadService once paging ends. The companion object enqueues, tracks and
 * cancels these jobs through an in-memory map from a tag, built from contentsNo and
 * noneVolumeService, to the work id.
 */
package com.naver.series.end

import android.content.Context
import androidx.work.Data
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Flowable
import io.reactivex.Single
import com.naver.series.common.download.DrmDownloadService
import com.naver.series.end.model.VolumeListResponse
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.repository.database.SeriesDatabase
import dd0.CoroutineScope
import dd0.Dispatchers
import dd0.SupervisorJob
import com.naver.series.extension.android.launch
import ek.ErrorDialogs
import timber.log.Timber
import `is`.DownloadVolumeRepository
import com.naver.series.core.device.id.DeviceIdProvider
import mj.handleResponse
import mj.mapResponse
import mw.isDownloaded
import pm.PurchaseException
import retrofit2.Response
import ww.VolumeModelMapper
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import y30.ApiClient
import java.util.UUID
import kotlin.math.min

/**
 * The constructor takes dependencies beyond Context and WorkerParameters, so WorkManager's default
 * reflection-based WorkerFactory cannot build it; a custom factory must supply them.
 */
class RetentionVolumeDownloadWorker constructor(
    val context: Context,
    workerParameters: WorkerParameters,
    private val deviceIDProvider: DeviceIdProvider,
    private val downloadVolumeRepository: DownloadVolumeRepository,
    private val volumeModelMapper: VolumeModelMapper,
) : RxWorker(context, workerParameters) {

    /**
     * SupervisorJob keeps one failed save from cancelling other launches on this scope, and
     * Default runs the repository writes off the Rx thread.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun createWork(): Single<Result> {
        val userId = inputData.getString(KEY_USER_ID)
        val contentsNo = inputData.getInt(KEY_CONTENTS_NO, 0)
        val confirmFree = inputData.getBoolean(KEY_CONFIRM_FREE, false)
        val noneVolumeService = inputData.getBoolean(KEY_NONE_VOLUME_SERVICE, false)
        val noneContentsService = inputData.getBoolean(KEY_NONE_CONTENTS_SERVICE, false)
        // A missing user id, or contentsNo 0 (the getInt default when the key is absent), fails at
        // once with no output data.
        if (userId == null || contentsNo == 0) {
            Timber.tag(TAG).e("RetentionVolumeDownloadWorker fail " +
                "userId $userId, contentsNo $contentsNo")
            return Single.just(Result.failure())
        }
        // These locals carry paging state between the rounds that repeatUntil starts by
        // resubscribing, so the operators below read and write them across rounds.
        var hasProcessedVolumes = false
        var offset = 0
        var currentModelSize = 0
        var hasMore = true
        val downloadedVolumes = ArrayList<VolumeModelVO>()
        // fromCallable runs again on each resubscription, so each round reads the current offset:
        // 0, then 100, then 200.
        return Flowable.fromCallable {
            requestVolumePage(contentsNo, offset, ORDER_TYPE_FIRST, confirmFree, noneContentsService, noneVolumeService)
        }.mapResponse {
            // The offset moves forward only after a response maps successfully.
            offset += VOLUME_PAGE_SIZE
            it!!
        }.doOnNext {
            // These two values feed the stop condition of repeatUntil.
            currentModelSize = it.volumes.size
            hasMore = it.hasMore
        }.map {
            it.volumes.onEach { volumeModel ->
                volumeModel.userId = userId
                volumeModel.contentsNo = contentsNo
            }
        }.flatMap { volumes ->
            val freeVolumeList = volumes.filter { it.availableRight != null || it.free }
            val needFreeMultiPurchaseVolumeList = freeVolumeList.filter {
                it.availableRight == null && it.free
            }
            if (needFreeMultiPurchaseVolumeList.isNotEmpty() && confirmFree && !noneContentsService && !noneVolumeService) {
                // The purchase pipeline emits once after all batches, and this map swaps that
                // signal back for the full kept list.
                buildDownloadPipeline(userId, contentsNo, needFreeMultiPurchaseVolumeList).map {
                    freeVolumeList
                }
            } else {
                Flowable.just(freeVolumeList)
            }
        }.map {
            // File 미취득 VolumeNo 확인
            it.filter { vo ->
                !isDownloaded(SeriesDatabase.getInstance().downloadVolumeDao().findByVolume(
                    userId,
                    contentsNo,
                    vo.volumeNo
                ))
            }
        }.doOnNext {
            // Accumulates volumes that still need a download across every page.
            downloadedVolumes.addAll(it)
            // Records whether any page produced at least one volume to download.
            if (it.size > 0) {
                hasProcessedVolumes = true
            }
        }.repeatUntil { !hasMore || currentModelSize == 0 }.last(ArrayList()).map {
            val data = Data.Builder()
            if (downloadedVolumes.isNotEmpty()) {
                val volumeModels = downloadedVolumes.map { volumeModel ->
                    volumeModelMapper.map(volumeModel)
                }
                // A single download start covers the volumes from all pages together.
                DrmDownloadService.startDownload(context, contentsNo, volumeModels)
                // first() is the earliest collected volume, in the order requested with
                // ORDER_TYPE_FIRST.
                data.putInt(OUTPUT_FIRST_VOLUME_NO, downloadedVolumes.first().volumeNo)
            }
            val success = Result.success(data.build())
            if (hasProcessedVolumes) {
                success
            } else {
                // When no volume needs downloading, the thrown exception reaches onErrorReturn and
                // becomes FAILURE_NONE_VALID_VOLUMES.
                throw NoValidVolumesException()
            }
        }.onErrorReturn {
            // Errors from paging, purchase or the check above become a failure Result, so the
            // returned Single does not signal an error.
            toFailureResult(it)
        }
    }

    private fun requestVolumePage(
        contentsNo: Int,
        offset: Int,
        order: String,
        confirmFree: Boolean,
        noneContentsService: Boolean,
        noneVolumeService: Boolean,
    ): Response<VolumeListResponse> {
        // The first matching branch wins: noneContentsService, then noneVolumeService, then
        // confirmFree. For example, confirmFree and noneVolumeService both true requests
        // NONSERVICE_RIGHT.
        val rightType = when {
            noneContentsService -> {
                RIGHT_TYPE_RIGHT
            }
            noneVolumeService -> {
                RIGHT_TYPE_NONSERVICE_RIGHT
            }
            confirmFree -> {
                RIGHT_TYPE_SERVICE
            }
            else -> {
                RIGHT_TYPE_SERVICE_RIGHT
            }
        }
        // execute() blocks on the thread where fromCallable runs.
        return ApiClient.getService().getVolumeList(
            productId = contentsNo,
            offset = offset,
            size = VOLUME_PAGE_SIZE,
            order = order,
            rightType = rightType
        ).execute()
    }

    private fun buildDownloadPipeline(
        userId: String,
        contentsNo: Int,
        freeVolumeList: List<VolumeModelVO>
    ): Flowable<Any> {
        // The start index of the next batch, shared between the map below and repeatUntil.
        var request = 0
        return Flowable.just(freeVolumeList)
            .map {
                // For 23 volumes the batches are [0,10), [10,20) and [20,23). request goes 10, 20,
                // 30, and repeatUntil stops once 23 <= 30.
                ArrayList(it.subList(request, min(request + MULTI_VOLUME_DOWNLOAD_PAGE_SIZE, it.size)).map { volume ->
                    volume.volumeNo
                })
            }
            .flatMap {
                ApiClient.getService().freeMultiPurchase(
                    productId = contentsNo,
                    volumeNoList = it,
                    deviceId = deviceIDProvider.getDeviceId()
                )
            }
            .handleResponse()
            .doOnNext {
                val entities = it.map { purchase ->
                    DownloadVolumeRepository.FreePurchaseEntity(
                        contentsNo = contentsNo,
                        volumeNo = purchase.volumeNo,
                        userId = userId,
                        rightStartDate = purchase.rightStartDate,
                        rightEndDate = purchase.rightEndDate
                    )
                }
                // The save is launched on the worker's scope, and the chain continues without
                // waiting for it.
                coroutineScope.launch {
                    // FreePurchase 저장
                    downloadVolumeRepository.saveFreePurchases(entities)
                }
                // Passes each purchase's brazeEventList, when present, to
                // ErrorDialogs.trackBrazeEvents.
                it.forEach { purchase ->
                    purchase.brazeEventList?.let { l -> ErrorDialogs.trackBrazeEvents(context, l) }
                }
                // Advancing here before repeatUntil checks the size makes the next round take the
                // following slice.
                request += MULTI_VOLUME_DOWNLOAD_PAGE_SIZE
            }
            .repeatUntil { freeVolumeList.size <= request }
            .map { Any() }
            .last(Any())
            .toFlowable()
    }

    /**
     * Maps the error to a failure type string; only a PurchaseException also attaches its
     * apiException message.
     */
    private fun toFailureResult(error: Throwable) : Result {
        val code = when (error) {
            is NoValidVolumesException -> {
                FAILURE_NONE_VALID_VOLUMES
            }
            is PurchaseException -> {
                FAILURE_API_EXCEPTION
            }
            else -> {
                FAILURE_UNKNOWN
            }
        }
        val data = Data.Builder().also {
            it.putString(FAILURE_TYPE, code)
            if (error is PurchaseException) {
                it.putString(FAILURE_API_EXCEPTION_MESSAGE, error.apiException.message)
            }
        }.build()
        return Result.failure(data)
    }

    /**
     * Thrown from createWork when no page yielded a volume to download.
     */
    class NoValidVolumesException : Exception()

    companion object {
        /**
         * The page size for volume list requests and also the offset step.
         */
        private const val VOLUME_PAGE_SIZE = 0x64
        /**
         * The number of volume numbers sent per free multi-purchase call.
         */
        private const val MULTI_VOLUME_DOWNLOAD_PAGE_SIZE = 10

        private const val ORDER_TYPE_FIRST = "FIRST"

        private const val RIGHT_TYPE_SERVICE = "SERVICE"
        private const val RIGHT_TYPE_SERVICE_RIGHT = "SERVICE_RIGHT"
        private const val RIGHT_TYPE_RIGHT = "RIGHT"
        private const val RIGHT_TYPE_NONSERVICE_RIGHT = "NONSERVICE_RIGHT"

        private const val KEY_USER_ID = "userId"
        private const val KEY_CONTENTS_NO = "contentsNo"
        private const val KEY_CONFIRM_FREE = "confirmFree"
        private const val KEY_NONE_VOLUME_SERVICE = "noneVolumeService"
        private const val KEY_NONE_CONTENTS_SERVICE = "noneContentsService"

        private const val OUTPUT_FIRST_VOLUME_NO = "FIRST_VOLUME_NO"

        private const val FAILURE_TYPE = "FAILURE_TYPE"
        private const val FAILURE_API_EXCEPTION_MESSAGE = "FAILURE_API_EXCEPTION_MESSAGE"
        private const val FAILURE_NONE_VALID_VOLUMES = "FAILURE_NONE_VALID_VOLUMES"
        private const val FAILURE_API_EXCEPTION = "FAILURE_API_EXCEPTION"
        private const val FAILURE_UNKNOWN = "FAILURE_UNKNOWN"

        private const val TAG = "RetentionVolumeWorker"

        /**
         * This map lives only in process memory. After a restart, getWorkId returns null and
         * isRunning returns false even if WorkManager still holds the work.
         */
        private val workIdByTag = HashMap<String, UUID>()

        private fun getTag(contentsNo: Int, noneVolumeService: Boolean) : String {
            // The tag leaves out userId and confirmFree, so enqueues that differ only in those
            // share one entry, e.g. download_all_42_true.
            return "download_all_${contentsNo}_$noneVolumeService"
        }

        fun getWorkId(contentsNo: Int, noneVolumeService: Boolean): UUID? {
            return workIdByTag[getTag(contentsNo, noneVolumeService)]
        }

        fun isRunning(context: Context, contentsNo: Int, noneVolumeService: Boolean): Boolean {
            // With no recorded id the method returns false without querying WorkManager.
            val workId = workIdByTag[getTag(contentsNo, noneVolumeService)] ?: return false
            // get() blocks until WorkManager answers. Any unfinished state counts, including ENQUEUED.
            return !WorkManager.getInstance(context).getWorkInfoById(workId).get().state.isFinished
        }

        /**
         * Drops the recorded id only; the work itself is not cancelled.
         */
        fun forgetWorkId(contentsNo: Int, noneVolumeService: Boolean) {
            workIdByTag.remove(getTag(contentsNo, noneVolumeService))
        }

        fun enqueue(context: Context,
                    userId: String,
                    contentsNo: Int,
                    confirmFree: Boolean,
                    noneContentsService: Boolean,
                    noneVolumeService: Boolean
        ) : UUID {

            // 이미 다운로드가 진행중이라면 현재 진행중인 작업 취소 후 새로 시작
            if (isRunning(context, contentsNo, noneVolumeService)) {
                // Cancelling first leaves only one tracked job per tag.
                cancelWork(context, contentsNo, noneVolumeService)
            }

            val data = Data.Builder()
            data.putString(KEY_USER_ID, userId)
            data.putInt(KEY_CONTENTS_NO, contentsNo)
            data.putBoolean(KEY_CONFIRM_FREE, confirmFree)
            data.putBoolean(KEY_NONE_VOLUME_SERVICE, noneVolumeService)
            data.putBoolean(KEY_NONE_CONTENTS_SERVICE, noneContentsService)

            // The tag is also attached to the request, so WorkManager can find the work by tag.
            val request = OneTimeWorkRequestBuilder<RetentionVolumeDownloadWorker>()
                .setInputData(data.build())
                .addTag(getTag(contentsNo, noneVolumeService))
                .build()

            WorkManager.getInstance(context).enqueue(request)

            // Recorded after enqueueing, replacing any earlier id for the same tag.
            workIdByTag[getTag(contentsNo, noneVolumeService)] = request.id

            return request.id
        }

        fun cancelWork(context: Context,
                       contentsNo: Int,
                       noneVolumeService: Boolean
        ) {
            // When no id is recorded, nothing is cancelled.
            val workId = workIdByTag[getTag(contentsNo, noneVolumeService)] ?: return
            WorkManager.getInstance(context).cancelWorkById(workId)

            // Removing the entry makes isRunning report false for this tag.
            workIdByTag.remove(getTag(contentsNo, noneVolumeService))
        }
    }
}
