/*
 * Runs one step of a download state chain. It asks the remote service for the volume's content
 * right, stores the result in the shared stateInfo, then calls doOnNext on success or doOnError on
 * failure. nextState hands the same callbacks and stateInfo to SetUpApiState, so the caller moves
 * on after doOnNext. Cancelling does not stop the request. It only sets a flag, which is checked
 * when the response arrives and again before the database write.
 */
package com.naver.series.download.state

import android.text.TextUtils
import com.naver.series.download.model.ContentRight
import com.naver.series.download.model.DownloadVolume
import com.naver.series.end.util.EndItemUtils
import com.naver.series.extension.getDayDateStringEndDot
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.remote.SeriesApiException
import com.naver.series.repository.remote.SeriesApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

class CheckRightApiState(val doOnNext: () -> Unit,
                         val doOnError: (Throwable) -> Unit,
                         private val stateInfo: StateInfoGettable) : DownloadStatable {

    /**
     * Set by cancel. It is read only inside the response callback and the database coroutine.
     */
    private var canceled = false

    override fun cancel() {
        Timber.d("checkRightApi Canceled")
        canceled = true
    }

    /**
     * Each read builds a new SetUpApiState, which sees the fileUrl and purchaseSequence that this
     * state wrote.
     */
    override val nextState: DownloadStatable
        get() = SetUpApiState(doOnNext, doOnError, stateInfo)

    override fun doAction() {
        // Runs asynchronously, so doAction returns at once and the outcome arrives through a
        // callback.
        SeriesApiRepository.service.checkRight(stateInfo.contentsNo, stateInfo.volumeNo)
            .enqueue(object : Callback<ContentRight> {
                override fun onFailure(call: Call<ContentRight>, t: Throwable) {
                    // Transport failures are reported whether or not the step was cancelled.
                    doOnError(t)
                }

                override fun onResponse(call: Call<ContentRight>, response: Response<ContentRight>) {
                    // A non-2xx status is checked before the cancel flag, so an HTTP error is
                    // reported instead of a cancel.
                    if (!response.isSuccessful) {
                        doOnError(SeriesApiException(response))
                        return
                    }
                    if (canceled) {
                        doOnError(CancelException("CheckRightAPI"))
                        return
                    }
                    Timber.tag(CheckRightApiState::class.java.name)

                    // Needs both a non-empty drmFileUrl and a non-null endDate. A null body, or a
                    // URL with no endDate, goes to the error branch.
                    if (!TextUtils.isEmpty(response.body()?.drmFileUrl) && response.body()?.endDate != null) {
                        stateInfo.contentRight = response.body()

                        // This scope is not awaited. The fields below are set and doOnNext fires
                        // without waiting for the volume's right dates to be saved.
                        CoroutineScope(Dispatchers.IO).launch {
                            // A failed lookup is logged and treated as no stored volume, so the
                            // step still succeeds.
                            val volume: DownloadVolume? = try {
                                SeriesDatabase.getInstance().getDownloadVolumeDao()
                                    .getVolume(stateInfo.userId, stateInfo.contentsNo, stateInfo.volumeNo)
                            } catch (e: Exception) {
                                Timber.e(e)
                                null
                            }
                            if (volume != null) {
                                Timber.d(
                                    "right : ${volume.displayVolumeName} ${(response.body()!!.endDate ?: 0L).getDayDateStringEndDot()} ${
                                        EndItemUtils.isPermanentLicense(
                                            response.body()!!.endDate
                                        )
                                    }")
                                // Cancel may arrive while the lookup runs. In that case the right
                                // dates are not written.
                                if (canceled) {
                                    doOnError(CancelException("CheckRightAPI"))
                                    return@launch
                                }
                                response.body()?.let {
                                    // A missing date is stored as 0.
                                    volume.rightEndDate = it.endDate ?: 0
                                    volume.rightStartDate = it.startDate ?: 0
                                }
                                SeriesDatabase.getInstance().getDownloadVolumeDao().update(volume)
                            }
                        }
                        // The check above ensures drmFileUrl is not empty here. The empty default
                        // only satisfies the nullable type.
                        stateInfo.fileUrl = response.body()!!.drmFileUrl ?: ""
                        stateInfo.purchaseSequence = response.body()!!.purchaseSequence
                        doOnNext()
                    } else {
                        // The message includes both checked values, so the log shows which one
                        // failed.
                        val e = IOException("CheckRightApiState ${response.body()?.drmFileUrl} or ${response.body()?.endDate} is null")
                        Timber.e(e)
                        doOnError(e)
                    }
                }
            })
    }
}
