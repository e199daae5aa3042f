/*
 * Looks up the stored file path of a downloaded volume, then requests its DRM license through
 * LicenseRepository, calling doOnNext on success and doOnError on a missing path or a failed
 * request. The cancel flag only silences the request's error callback, because cancel reports its
 * own error at once. The state after this one is EndState, built with the same callbacks and info.
 */
package com.naver.series.download.state

import com.naver.series.download.LicenseRepository
import com.naver.series.extension.subscribeSingle
import com.naver.series.extension.withSafetyIOContext
import com.naver.series.repository.database.SeriesDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class DalrinexDRMLicenseDownloadState(
    private val doOnNext: () -> Unit,
    val doOnError: (Throwable) -> Unit,
    private val seriesInfoGettable: StateInfoGettable
) : DownloadStatable {
    /**
     * Set only by cancel; read only by the license request's error handler.
     */
    private var canceled = false
    override fun cancel() {
        canceled = true
        // Cancelling reports the error right away, which is why a later request error is dropped
        // once this flag is set.
        doOnError(CancelException("DalrinexDRMLicenseDownloadState"))
    }

    override fun doAction() {
        Timber.d("execute DalrinexDRMLicenseDownloadState")
        CoroutineScope(Dispatchers.Main).launch {

            val download = withSafetyIOContext {
                SeriesDatabase.getInstance().getDownloadDao().getDownload(
                    seriesInfoGettable.userId,
                    seriesInfoGettable.contentsNo,
                    seriesInfoGettable.volumeNo
                )
            }

            // A missing row or a null path ends the coroutine with this exception before any
            // license request is made.
            val path = download?.path ?: return@launch doOnError(DalrinexDRMLicenseDownloadStateException("file not exist"))

            // The request runs on the io scheduler and its results arrive on the Android main
            // thread, so both callbacks below run there.
            subscribeSingle(
                LicenseRepository().downloadLicenseSingle(path, seriesInfoGettable.purchaseSequence)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()),
                {
                    // Success is not checked against the cancel flag, so doOnNext still runs after
                    // cancel.
                    doOnNext()
                },
                {
                    Timber.tag(DalrinexDRMLicenseDownloadState::class.java.name).e(it)
                    if (!canceled) {
                        doOnError(it)
                    }
                })
        }

    }

    class DalrinexDRMLicenseDownloadStateException(message: String) : IOException(message)

    /**
     * Hands the same callbacks and info to EndState.
     */
    override fun getNextState(): DownloadStatable = EndState(doOnNext, doOnError, seriesInfoGettable)

}
