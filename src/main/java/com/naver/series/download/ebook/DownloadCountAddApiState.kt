/*
 * Reports a finished download to the server by calling the ebook service's addDownloadCount with
 * the volume's contents and volume numbers. The call is enqueued, so execute returns at once. A
 * non-2xx response or a transport failure goes to doOnError; any 2xx response goes to doOnNext
 * whatever its body. next leads to EndState.
 */
package com.naver.series.download.ebook

import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.download.model.Msg
import com.naver.series.download.state.DownloadPhase
import com.naver.series.download.state.EndState
import com.naver.series.download.state.StateInfoGettable
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class DownloadCountAddApiState(
    val doOnNext: () -> Unit,
    val doOnError: (Throwable) -> Unit,
    private val stateInfoGettable: StateInfoGettable,
) : DownloadPhase {

    override fun execute() {
        Timber.tag(DownloadCountAddApiState::class.java.name)
        val call = SeriesApiRepository.getEBookService().addDownloadCount(
            stateInfoGettable.contentsNo,
            stateInfoGettable.volumeNo
        )
        call.enqueue(object : Callback<Msg?> {
            override fun onFailure(call: Call<Msg?>, t: Throwable) {
                Timber.e(t)
                doOnError(t)
            }

            override fun onResponse(call: Call<Msg?>, response: Response<Msg?>) {
                // An HTTP error turns into an IOException, so callers see a single error type for
                // server rejections.
                if (!response.isSuccessful) {
                    val ioException = IOException("download count add fail")
                    Timber.e(ioException)
                    doOnError(ioException)
                } else {
                    doOnNext()
                }
            }
        })
    }

    override operator fun next(): DownloadPhase {
        return EndState(doOnNext, doOnError, stateInfoGettable)
    }

    /**
     * Nothing is held to cancel, so an enqueued call still completes and fires its callback.
     */
    override fun cancel() {}
}
