/*
 * Runs the download of one e-book volume as a chain of DownloadPhase objects, starting with
 * LicenseCheckState. Progress is published through a StateFlow and errors through a SharedFlow.
 * startFlow checks the stored download record first: a COMPLETE record reports 100 at once, and
 * anything else emits 0 and executes the current phase. Each phase reports back through the
 * doOnNext, doOnError and updateDownloadProgress callbacks it receives, and doOnNext advances
 * phases until an EndState. cancel removes the file and records, then cancels whichever phase is
 * current.
 */
package com.naver.series.download.ebook

import android.text.TextUtils
import com.naver.series.common.download.DownloadProgress
import com.naver.series.common.download.EBookErrorModel
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.download.state.DownloadPhase
import com.naver.series.download.state.EndState
import com.naver.series.download.state.StateInfoGettable
import com.naver.series.extension.android.withSafetyIOContext
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Phases read the identifiers through StateInfoGettable. filePath and downloadedBytes are mutable
 * for them to fill in, and isPreview is only forwarded to the first phase.
 */
class EBookDownloadContext(
    override val userId: String,
    override val contentsNo: Int,
    override val volumeNo: Int,
    override val contentLength: Long? = null,
    isPreview: Boolean = false
) : StateInfoGettable {

    /**
     * Stays null until startFlow emits 0 or 100.
     */
    private val mutableState: MutableStateFlow<DownloadProgress?> = MutableStateFlow(null)
    internal val state: StateFlow<DownloadProgress?> = mutableState

    private suspend fun deleteDownloads() = withSafetyIOContext {
        deleteDownloadRecords()
    }

    // Removes the downloaded file and its download/volume records.
    private fun deleteDownloadRecords() {
        // The file goes first because its path is read from the record that deleteLegacy then
        // removes.
        SeriesDatabase.getInstance().getDownloadStateDao().getDownloadLegacy(userId, contentsNo, volumeNo)
            ?.run {
                if (!TextUtils.isEmpty(path)) {
                    File(path).delete()
                }
            }

        SeriesDatabase.getInstance().getDownloadStateDao().deleteLegacy(
            userId, contentsNo, volumeNo
        )

        SeriesDatabase.getInstance().getDownloadVolumeDao().delete(userId = userId, contentsNo = contentsNo,
            volumeNo = volumeNo)
    }

    private val _progressFlow = MutableSharedFlow<EBookErrorModel>()
    val progressFlow: SharedFlow<EBookErrorModel> = _progressFlow

    private fun doOnError(throwable: Throwable) {
        Timber.e(throwable)

        // Each error launches its own IO coroutine, so the event emission and the status write run
        // off the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            val progress = EBookErrorModel(
                contentsNo,
                volumeNo,
                throwable
            )
            _progressFlow.emit(progress)

            // Mark the stored download as failed, if one exists.
            val downloadEntity = try {
                SeriesDatabase.getInstance().getDownloadStateDao().getDownloadLegacy(
                    userId, contentsNo, volumeNo
                )
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            downloadEntity?.apply {
                // Overwrites the status of the existing record and stores it again through
                // insertDownloadState.
                status =
                    "FAILURE"
                SeriesDatabase.getInstance().getDownloadStateDao().insertDownloadState(this)
            }
        }
    }

    private fun doOnNext() {
        // In an EndState, completion is reported as 100 instead of advancing. For example, the
        // first call moves LicenseCheckState to its next() phase and runs it.
        if (phase is EndState) {
            updateDownloadProgress(DownloadProgress(contentsNo, volumeNo, 100))
            return
        }
        phase = phase.next()
        phase.execute()
    }

    private suspend fun loadDownloadEntity(userId: String, contentsNo: Int, volumeNo: Int) = withSafetyIOContext {
        fetchDownloadEntity(userId, contentsNo, volumeNo)
    }

    private fun fetchDownloadEntity(userId: String, contentsNo: Int, volumeNo: Int): DownloadEntity? {
        return SeriesDatabase.getInstance().run {
            getDownloadStateDao().getDownloadLegacy(userId, contentsNo, volumeNo)
        }
    }

    private fun updateDownloadProgress(progress: DownloadProgress) {
        CoroutineScope(Dispatchers.Main).launch {
            mutableState.emit(progress)
        }
    }

    /**
     * Reassigned only by doOnNext, so cancel always reaches the phase currently running.
     */
    private var phase: DownloadPhase =
        LicenseCheckState(::doOnNext, ::doOnError, ::updateDownloadProgress, this, isPreview)
    override var filePath: String = ""
    override var downloadedBytes: Long = 0L

    fun getState(): StateFlow<DownloadProgress?> = state

    fun cancel() {
        CoroutineScope(Dispatchers.Main).launch {
            Timber.d("cancel")

            // Records are deleted before the phase is cancelled, both in the same coroutine.
            deleteDownloads()

            phase.cancel()
        }
    }

    fun startFlow() {
        CoroutineScope(Dispatchers.Main).launch {
            val downloadEntity = loadDownloadEntity(
                userId, contentsNo, volumeNo)
            // Already downloaded: report completion without running the phases.
            if (downloadEntity?.status == "COMPLETE") {
                updateDownloadProgress(DownloadProgress(contentsNo, volumeNo, 100))
                return@launch
            }

            // Already on Main here, so this emits directly instead of going through
            // updateDownloadProgress.
            mutableState.emit(DownloadProgress(contentsNo, volumeNo, 0))
            phase.execute()
        }
    }
}
