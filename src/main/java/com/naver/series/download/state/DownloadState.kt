/*
 * Runs the file-download step for one volume, driven by its row in the download database. doAction
 * reads the row and resets a FAILURE status to PENDING. If the file is already finished it calls
 * doOnNext at once. Otherwise it enqueues a one-time WorkManager job tagged by contents and volume
 * number, and follows the row's LiveData. The observer posts capped progress while DOWNLOADING and
 * ends with doOnNext or doOnError, detaching itself in each terminal case. Calling cancel sets a
 * flag, cancels the tagged work and detaches the observer. The next state is the DRM license step.
 */
package com.naver.series.download.state

import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.naver.series.download.SingleDownloadWorker
import com.naver.series.download.model.Download
import com.naver.series.download.model.DownloadStatus
import com.naver.series.download.state.model.DownloadProgress
import com.naver.series.extension.withSafetyIOContext
import com.naver.series.repository.database.SeriesDatabase
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class DownloadState(private val doOnNext: () -> Unit,
                    private val doOnError: (Throwable) -> Unit,
                    private val seriesInfoGettable: StateInfoGettable) : DownloadStatable {
    companion object {
        /**
         * Used as a ceiling: progress posted while downloading is capped at COMPLETE - 1.
         */
        const val COMPLETE = 100
    }

    private var canceled: Boolean = false


    /**
     * Created when the state is built, but observed only once doAction decides a download is
     * needed.
     */
    private val downloadLiveData = SeriesDatabase.getInstance().getDownloadDao().getObservableDownload(seriesInfoGettable.userId, seriesInfoGettable.contentsNo, seriesInfoGettable.volumeNo)
    /**
     * Kept as one instance so cancel, the error path in doAction and the observer itself can
     * remove the same object.
     */
    private val downloadObserver = object : Observer<Download> {
        override fun onChanged(it: Download?) {
            it ?: return
            // If a change still arrives after cancel, the observer detaches itself and reports
            // nothing.
            if (canceled) {
                Timber.d(CancelException("DownloadState"))
                downloadLiveData.removeObserver(this)
                return
            }
            when (it.status) {
                DownloadStatus.DOWNLOADING -> {
                    val contentLengthNow = it.downloadLength
                    // The total prefers the info's length over the row's. If both are null, no
                    // progress is posted. Example: 2,500,000 of 5,000,000 gives 50, while equal
                    // lengths give 100, which is capped to 99.
                    val contentLengthEnd = seriesInfoGettable.contentLength ?: it.contentLength ?: return
                    // progress stays below COMPLETE until the download is reported as complete
                    val percentage = ((contentLengthNow.toFloat() / contentLengthEnd.toFloat()) * 100f).toInt().coerceAtMost(COMPLETE - 1)
                    seriesInfoGettable.downloadProgrssLiveData.postValue(DownloadProgress(it.contentsNo, it.volumeNo, percentage))
                }
                // The observer is detached before doOnNext, so later emissions of the same row
                // cannot advance the chain twice.
                DownloadStatus.DOWNLOAD_COMPLETE -> {
                    Timber.d("${seriesInfoGettable.volumeNo} download COMPLETE!!!")
                    downloadLiveData.removeObserver(this)
                    doOnNext()
                }
                DownloadStatus.FAILURE -> {
                    downloadLiveData.removeObserver(this)
                    doOnError(IOException("download fail"))
                }
            }
        }
    }

    override fun cancel() {
        Timber.d("DownloadState Canceled")
        canceled = true
        // Uses the same tag the request is enqueued with, so the running worker for this volume is
        // cancelled.
        WorkManager.getInstance().cancelAllWorkByTag(workTag(seriesInfoGettable.contentsNo, seriesInfoGettable.volumeNo))
        downloadLiveData.removeObserver(downloadObserver)
    }

    override fun doAction() {
        Timber.d("execute end state")
        if (canceled) {
            Timber.d("DownloadState Canceled")
            return
        }
        CoroutineScope(Dispatchers.Main).launch {

            val userId = seriesInfoGettable.userId
            val contentsNo = seriesInfoGettable.contentsNo
            val volumeNo = seriesInfoGettable.volumeNo
            // This also writes a FAILURE row back as PENDING, so a failed volume is retried.
            var download = getDownloadAndUpdate(userId, contentsNo, volumeNo)
            // A null contentLength makes this check false. Matching lengths count as finished only
            // if the file still exists on disk.
            if (download?.contentLength?.equals(download.downloadLength) == true && File(download.path).exists()) {
                doOnNext()
                return@launch
            }
            if (download?.status == DownloadStatus.DOWNLOAD_COMPLETE || download?.status == DownloadStatus.COMPLETE) {
                doOnNext()
                return@launch
            }
            // The observer is attached before the work is enqueued, so status changes the worker
            // writes afterwards reach it.
            downloadLiveData.observeForever(downloadObserver)
            val fileUrl = seriesInfoGettable.fileUrl

            // Invalid input detaches the observer again and fails with all four values in the
            // message.
            if (download == null || contentsNo == 0 || volumeNo == 0 || TextUtils.isEmpty(fileUrl)) {
                downloadLiveData.removeObserver(downloadObserver)
                doOnError(IOException("download fail $download $contentsNo $volumeNo $fileUrl"))
                return@launch
            }
            val data = Data.Builder()
                .putString("userId", seriesInfoGettable.userId)
                .putInt("contentsNo", contentsNo)
                .putInt("volumeNo", volumeNo)
                .putString("fileUrl", seriesInfoGettable.fileUrl)
                .build()
            // Any earlier work with this tag is cancelled before the new request is enqueued.
            WorkManager.getInstance().cancelAllWorkByTag(workTag(contentsNo, volumeNo))
            // The tag matches the one cancelled above and in cancel.
            val workRequest: WorkRequest = OneTimeWorkRequest.Builder(SingleDownloadWorker::class.java)
                .setInputData(data)
                .addTag(workTag(contentsNo, volumeNo))
                .build()
            WorkManager.getInstance().enqueue(workRequest)


        }


    }

    /**
     * Returns null when no row exists, and logs a warning in that case. A FAILURE row is saved as
     * PENDING, and the returned object already carries PENDING.
     */
    internal suspend fun getDownloadAndUpdate(userId: String, contentsNo: Int, volumeNo: Int): Download? = withSafetyIOContext {
        SeriesDatabase.getInstance().getDownloadDao().getDownload(userId, contentsNo, volumeNo)
            ?.also { download ->
                download.takeIf { it.status == DownloadStatus.FAILURE }?.let { failedDownload ->
                    failedDownload.status = DownloadStatus.PENDING
                    SeriesDatabase.getInstance().getDownloadDao().updateDownloadContents(failedDownload)
                }
            }
            .also { it ?: run { Timber.tag("DownloadState").w("download db query is null") } }
    }

    /**
     * For example, contentsNo 12 and volumnNo 3 give "12_3".
     */
    private fun workTag(contentsNo: Int, volumnNo: Int): String {
        return "${contentsNo}_${volumnNo}"
    }

    override fun getNextState(): DownloadStatable = DalrinexDRMLicenseDownloadState(doOnNext, doOnError, seriesInfoGettable)

}
