/*
 * Downloads one volume file over HTTP as a WorkManager job and keeps its download row in the
 * database in step with the transfer. doWork reads the ids and URL from inputData, loads the row,
 * marks it DOWNLOADING, then doDownload streams the body to a file. Each chunk's progress is
 * written on a single-thread executor, and a write that touches no row raises cancelFlag, which
 * stops copyStream. On success the row is marked complete on that same executor. On an exception
 * the fresh row is reset to PENDING or FAILURE and its file is deleted.
 */
package com.naver.series.download

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.naver.series.common.download.DownloadPathUtils
import com.naver.series.core.architecture.qualifier.HttpClientForDownload
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.core.exception.SDCardNotFoundException
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.data.model.database.download.DownloadEntity
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.io.deleteRecursively
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.headersContentLength
import timber.log.Timber

@HiltWorker
class SingleDownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    @HttpClientForDownload private val httpClient: OkHttpClient,
) : Worker(context, workerParameters) {
    /**
     * One worker thread with an unbounded queue, so database writes for progress and completion
     * run off the download thread and strictly in submission order.
     */
    private val executor = ThreadPoolExecutor(
        1, 1, 1000, TimeUnit.MILLISECONDS,
        LinkedBlockingQueue()
    )
    /**
     * Set on the executor thread by checkCancelled and read by copyStream on the download thread
     * after each chunk.
     */
    private val cancelFlag = AtomicBoolean(false)
    private val context = context

    private var userId: String? = null
    private var contentsNo: Int = 0
    private var volumeNo: Int = 0
    private var fileUrl: String? = null
    private var logPrefix: String? = null
    @Volatile
    private var activeCall: Call? = null

    /**
     * Set only by onStopped and read in doWork's catch to choose PENDING over FAILURE.
     */
    private var stopped = false

    /**
     * Runs on the executor so it is ordered after any progress write still running.
     */
    private fun markComplete(downloadEntity: DownloadEntity) {
        downloadEntity.status = "DOWNLOAD_COMPLETE"
        SeriesDatabase.getInstance().getDownloadStateDao().updateDownloadState(downloadEntity)
    }

    /**
     * Copies chunk by chunk and reports the running total, not the chunk size. If reads return
     * 1024, 1024 and 452 bytes, progress gets 1024, 2048 and 2500, and the result is 2500.
     */
    private fun copyStream(
        inputStream: InputStream,
        outputStream: OutputStream,
        bufferSize: Int? = 1024,
        progress: (Long) -> Unit,
    ): Long {
        var totalBytes = 0L
        val buffer = ByteArray(bufferSize!!)
        var bytes = inputStream.read(buffer)
        while (bytes >= 0) {
            outputStream.write(buffer, 0, bytes)
            totalBytes += bytes
            progress(totalBytes)
            // After a cancel, the chunk just read has already been written and reported, and 0 is
            // returned instead of the total.
            if (cancelFlag.get()) {
                return 0L
            }
            bytes = inputStream.read(buffer)
        }
        return totalBytes
    }

    private fun doDownload(
        downloadContents: DownloadEntity,
        drmFileUrl: String,
        progress: (Long) -> Unit,
    ) {
        Timber.i("doDownload : $downloadContents")
        val request = Request.Builder()
            .url(drmFileUrl)
            .build()
        val call = httpClient.newCall(request)
        activeCall = call
        // If the work was stopped before the call existed, cancelling it here makes execute throw,
        // so doWork's catch handles it like any other failure.
        if (isStopped) call.cancel()
        val response = FirebasePerfOkHttpClient.execute(call)
        // Non-2xx responses are closed and turned into an exception, so the catch in doWork resets
        // the row.
        if (!response.isSuccessful) {
            response.close()
            throw IllegalStateException("Download failed with HTTP ${response.code}")
        }
        val responseBody = response.body ?: throw IllegalStateException("Response doesn't contain a file")
        val contentLength = response.headersContentLength()
        // A header of -1 means the length is unknown. A mismatch with the stored value is only
        // logged. A header of 5,000,000 against a null stored length is saved as 5,000,000.
        if (contentLength > -1) {
            try {
                if (downloadContents.contentLength == null || (downloadContents.contentLength != contentLength)) {
                    Timber.i(
                        "Content-Length header wrong. totalLength in api : ${downloadContents.contentLength}, content-length header : ${response.headers}"
                    )
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
            if (downloadContents.contentLength == null) {
                downloadContents.contentLength = contentLength
                SeriesDatabase.getInstance().getDownloadStateDao().updateDownloadState(downloadContents)
            }
        }

        // An unknown storage name falls back to DownloadStorage.default. A missing SD card
        // switches to device storage and records DEVICE on the entity, which later writes of this
        // entity persist.
        val downloadDirectory = try {
            val downloadStorage = downloadContents.storage
                ?.let {
                    try {
                        DownloadStorage.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                } ?: DownloadStorage.default
            DownloadPathUtils.getDownloadDirectory(context, downloadStorage)
        } catch (e: SDCardNotFoundException) {
            downloadContents.storage = DownloadStorage.DEVICE.name
            DownloadPathUtils.getDownloadDirectory(context, DownloadStorage.DEVICE)
        }

        val file = DownloadPathUtils.getVolumeFile(
            downloadDirectory, drmFileUrl, downloadContents.volumeNo
        )
        // The path is saved on the entity before the copy, so later writes record it and the
        // failure path can delete a partial file.
        downloadContents.path = file.absolutePath

        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            val totalBytes = copyStream(
                responseBody.byteStream(),
                fileOutputStream,
                progress = progress
            )
            Timber.tag("DOWNLOAD").d("download bytes : $totalBytes")
            fileOutputStream.flush()
        } finally {
            Timber.tag("DOWNLOAD").d("close file writer")
            fileOutputStream?.close()
            response.close()
        }
    }

    /**
     * Runs on the download thread once per chunk. It sets the length on the shared entity and
     * queues one database write per chunk.
     */
    private fun onDownloadProgress(downloadContents: DownloadEntity, worker: SingleDownloadWorker, downloadLength: Long) {
        downloadContents.downloadLength = downloadLength
        worker.executor.execute { checkCancelled(downloadContents, worker) }
    }

    /**
     * The cancel check is the progress write itself, so every chunk costs one database update.
     */
    private fun checkCancelled(downloadEntity: DownloadEntity, worker: SingleDownloadWorker) {
        // No row updated means the download entry is gone, so copying stops.
        if (SeriesDatabase.getInstance().getDownloadStateDao().updateDownloadState(downloadEntity) == 0) {
            Timber.i("download cancel")
            worker.cancelFlag.set(true)
        }
    }

    override fun onStopped() {
        super.onStopped()
        stopped = true
        activeCall?.cancel()
    }

    /**
     * Both IDs default to 0 when absent. A missing fileUrl or userId fails the work before the
     * database is touched.
     */
    override fun doWork(): Result {
        userId = inputData.getString("userId")
        contentsNo = inputData.getInt("contentsNo", 0)
        volumeNo = inputData.getInt("volumeNo", 0)
        fileUrl = inputData.getString("fileUrl")

        if (fileUrl == null) {
            Timber.w("file url is null")
            return Result.failure()
        }
        if (userId == null) {
            Timber.w("Login is required.")
            return Result.failure()
        }

        val downloadEntity = SeriesDatabase.getInstance().getDownloadStateDao().getDownloadLegacy(userId!!, contentsNo, volumeNo)

        try {
            // A row already in either complete status succeeds without downloading again.
            if (downloadEntity != null && (downloadEntity.status == "DOWNLOAD_COMPLETE" || downloadEntity.status == "COMPLETE")) {
                return Result.success()
            }

            if (downloadEntity == null) {
                Timber.w("download is null")
                return Result.failure()
            }
            downloadEntity.status = "DOWNLOADING"
            SeriesDatabase.getInstance().getDownloadStateDao().updateDownloadState(downloadEntity)

            doDownload(downloadEntity, fileUrl!!) { downloadLength ->
                onDownloadProgress(downloadEntity, this, downloadLength)
            }
            // Drops progress writes still queued, so markComplete runs right after any write in
            // progress. get() blocks until the completion is written.
            executor.queue.clear()
            // A cancelled copy returns normally, so this check is the only thing that skips the
            // completion. The work then still returns success.
            if (!cancelFlag.get()) {
                executor.submit { markComplete(downloadEntity) }.get()
            }
        } catch (e: Exception) {
            Timber.e(e, "$logPrefix\n download contentLength : ${downloadEntity?.contentLength}")
            // Drops queued progress writes, which carry the DOWNLOADING entity and could overwrite
            // the status written below.
            executor.queue.clear()
            // The row is re-read instead of reusing downloadEntity. A row already PENDING, or one
            // that no longer exists, is left untouched.
            val failEntity = SeriesDatabase.getInstance().getDownloadStateDao().getDownloadLegacy(userId!!, contentsNo, volumeNo)
                .takeUnless { it?.status == "PENDING" }
            if (failEntity != null) {
                // A stop from WorkManager resets the row to PENDING; any other exception sets
                // FAILURE. Either way the file is deleted and the length reset to 0.
                failEntity.status = if (stopped) "PENDING" else "FAILURE"
                if (failEntity.path != "") {
                    File(failEntity.path).deleteRecursively()
                }
                failEntity.downloadLength = 0
                SeriesDatabase.getInstance().getDownloadStateDao().updateDownloadState(failEntity)
            }
            return Result.failure()
        } finally {
            // shutdown only refuses new tasks. markComplete has already finished before doWork
            // returns success.
            executor.shutdown()
        }
        return Result.success()
    }
}
