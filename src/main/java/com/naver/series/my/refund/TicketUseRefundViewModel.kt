/*
 * Sends ticket-use refund requests for one purchase sequence. validateRefund checks whether a
 * refund is possible and passes the response to the caller's callback; refund carries out the
 * refund and then calls a no-argument callback. Both calls unwrap the API response, subscribe
 * through the io and main helpers, and report an error only by setting networkState to
 * NetworkState.failed. The UI therefore learns of failures from networkState and of success from
 * the callbacks. The validation subscription is kept in disposables, which onCleared disposes.
 */
package com.naver.series.my.refund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.naver.series.common.legacy.utils.observeOnMain
import com.naver.series.common.legacy.utils.subscribeOnIo
import com.naver.series.common.legacy.utils.subscribeWithHandlers
import com.naver.series.common.legacy.utils.unwrapResponse
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.network.ticket.PostTicketsUseRefundValidateResponse
import com.naver.series.domain.model.common.NetworkState
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@HiltViewModel
class TicketUseRefundViewModel @Inject constructor(
    private val apiService: LegacySeriesApiService
) : ViewModel() {
    /**
     * Holds the validation subscriptions so that onCleared can dispose all of them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * This is written only on failure. A later success never resets it, so a failed state stays
     * until other code sets a new value.
     */
    val networkState: MutableLiveData<NetworkState> = MutableLiveData()

    fun validateRefund(
        purchaseSequence: Long,
        callback: (PostTicketsUseRefundValidateResponse) -> Unit
    ) {
        val disposable: Disposable =
                apiService.validateTicketUseRefund(purchaseSequence).unwrapResponse()
                        .subscribeOnIo()
                        .observeOnMain()
                        .subscribe(callback,
                                   { error: Throwable -> networkState.value = NetworkState.failed(error) })
        disposables.add(disposable)
    }

    fun refund(purchaseSequence: Long, callback: () -> Unit) {
        apiService.refundTicketUse(purchaseSequence).unwrapResponse()
                .subscribeOnIo()
                .observeOnMain()
                .subscribeWithHandlers(
                        { callback.invoke() },
                        { error -> networkState.value = NetworkState.failed(error) }
                )

    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
