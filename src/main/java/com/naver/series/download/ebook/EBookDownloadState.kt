/*
 * Runs the e-book file download step of a multi-phase download. execute checks the local download
 * table, moves straight on when the volume is already complete, and otherwise ensures a pending
 * row exists, observes that row and enqueues a one-time WorkManager job tagged
 * "contentsNo_volumeNo". The observer maps the row's status changes to progress updates, the
 * success callback or the error callback, and detaches on a terminal status. next chooses the
 * following phase from the file type, and cancel stops the tagged work, the observer and the
 * coroutine scope.
 */
package com.naver.series.download.ebook

import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.naver.series.SeriesApplication
import com.naver.series.common.download.DownloadProgress
import com.naver.series.common.download.DownloadStoragePreference
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.domain.model.download.DrmType
import com.naver.series.download.SingleDownloadWorker
import com.naver.series.download.state.DownloadPhase
import com.naver.series.download.state.EndState
import com.naver.series.download.state.StateInfoGettable
import com.naver.series.extension.android.withSafetyIOContext
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class EBookDownloadState(
    private val drmType: DrmType,
    private val serviceContentsFileType: String,
    private val doOnNext: () -> Unit,
    private val doOnError: (Throwable) -> Unit,
    private val updateDownloadProgress: (DownloadProgress) -> Unit,
    private val seriesInfoGettable: StateInfoGettable
) : DownloadPhase {

    /**
     * Owns every coroutine launched by execute, so cancel() can stop them all with one call.
     */
    private val superJob = SupervisorJob()
    /**
     * The Main dispatcher keeps observeForever, called inside execute, on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + superJob)

    /**
     * Built once at construction, so execute and cancel register and remove the observer on the
     * same instance.
     */
    private val observableDownload = SeriesDatabase.getInstance().getDownloadStateDao().getObservableDownload(
        userId = seriesInfoGettable.userId,
        contentsNo = seriesInfoGettable.contentsNo,
        volumeNo = seriesInfoGettable.volumeNo
    )

    private val downloadObserver = object : Observer<DownloadEntity?> {
        override fun onChanged(download: DownloadEntity?) {
            // A null value means no row exists yet for this volume, so it is ignored.
            if (download == null) return
            when (download.status) {
                "DOWNLOAD_COMPLETE" -> {
                    // Detaching before the callback means later emissions of the same row cannot
                    // call doOnNext again.
                    observableDownload.removeObserver(this)
                    doOnNext()
                }
                "FAILURE" -> {
                    observableDownload.removeObserver(this)
                    doOnError(IOException("download fail"))
                }
                "DOWNLOADING" -> {
                    // Prefers the length from seriesInfoGettable over the row's own; if both are
                    // null, no progress is reported for this emission.
                    val totalSize = seriesInfoGettable.contentLength ?: download.contentLength
                    ?: return
                    // Capped at 99 so that 100 is only reached once the download completes
                    val progress = ((download.downloadLength.toFloat() / totalSize) * 100).toInt().coerceAtMost(99)
                    updateDownloadProgress(
                        DownloadProgress(download.contentsNo, download.volumeNo, progress)
                    )
                }
            }
        }
    }

    override fun execute() {
        scope.launch {
            val contentsNo = seriesInfoGettable.contentsNo
            val volumeNo = seriesInfoGettable.volumeNo
            val needDownload = checkDownloadNeed(
                seriesInfoGettable.userId,
                contentsNo,
                volumeNo,
                seriesInfoGettable.contentLength
            )

            if (!needDownload) {
                doOnNext()
                return@launch
            }

            // Registered before the work is enqueued, so no status the worker writes is missed.
            observableDownload.observeForever(downloadObserver)

            val inputData: Data = Data.Builder()
                .putString("userId", seriesInfoGettable.userId)
                .putInt("contentsNo", contentsNo)
                .putInt("volumeNo", volumeNo)
                .putString("fileUrl", seriesInfoGettable.filePath)
                .build()

            val request: OneTimeWorkRequest = OneTimeWorkRequest
                .Builder(SingleDownloadWorker::class.java)
                .setInputData(inputData)
                .addTag(composeKey(contentsNo, volumeNo))
                .build()

            WorkManager.getInstance().enqueue(request)
        }
    }

    // Returns false when the volume is already downloaded; otherwise makes sure a pending entry exists.
    private suspend fun checkDownloadNeed(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
        contentLength: Long?
    ): Boolean {
        // A null result from withSafetyIOContext becomes false, and execute then calls doOnNext
        // without downloading.
        return withSafetyIOContext {
            with(SeriesDatabase.getInstance().getDownloadStateDao()) {
                val download = getDownloadLegacy(userId, contentsNo, volumeNo)
                // Both "DOWNLOAD_COMPLETE" and "COMPLETE" count as finished.
                if (download?.status == "DOWNLOAD_COMPLETE" || download?.status == "COMPLETE") return@withSafetyIOContext false
                // Only a FAILURE row is reset to PENDING, with the current storage preference;
                // PENDING or DOWNLOADING rows are left unchanged and still return true.
                download
                    ?.takeIf { it.status == "FAILURE" }
                    ?.apply {
                        status = "PENDING"
                        storage = DownloadStoragePreference.getStorage(SeriesApplication.appContext).name
                    }
                    ?.also {
                        updateDownloadState(it)
                    }

                // A fresh row starts at zero bytes with an empty path and reqId -1.
                if (download == null) insertDownloadState(
                    DownloadEntity(
                        userId = userId,
                        contentsNo = contentsNo,
                        volumeNo = volumeNo,
                        path = "",
                        downloadLength = 0L,
                        contentLength = contentLength,
                        status = "PENDING",
                        drmType = drmType.name,
                        reqId = -1L,
                        downloadSeq = 0,
                        storage = DownloadStoragePreference.getStorage(SeriesApplication.appContext).name,
                        timestamp = ServerTimeManager.getCurrentTimeMillis(),
                        failureCause = null,
                        failureMessage = null
                    )
                )
            }

            return@withSafetyIOContext true
        } ?: false
    }

    override fun next(): DownloadPhase {
        // "CDBX" files finish the pipeline here; every other type goes on to fetch a DRM license.
        return when (serviceContentsFileType) {
            "CDBX" -> EndState(doOnNext, doOnError, seriesInfoGettable)
            else -> DRMLicenseDownloadState(drmType, doOnNext, doOnError, seriesInfoGettable)
        }
    }

    override fun cancel() {
        // Stops the worker first, then the observer, so no late callbacks follow a cancel.
        WorkManager.getInstance().cancelAllWorkByTag(composeKey(seriesInfoGettable.contentsNo, seriesInfoGettable.volumeNo))
        observableDownload.removeObserver(downloadObserver)
        superJob.cancel()
    }

    /**
     * For example, contents 123 and volume 4 give "123_4".
     */
    private fun composeKey(contentNo: Int, volumeNo: Int) = "${contentNo}_${volumeNo}"
}
