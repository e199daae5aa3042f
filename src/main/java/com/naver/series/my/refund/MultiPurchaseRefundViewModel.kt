/*
 * Runs a multi-purchase refund through the legacy API service and reports progress through
 * LiveData. requestValidate loads validation data into a new LiveData for each call.
 * startPurchaseRefund posts START, then either completes at once or polls the refund status every
 * 500 ms until it leaves START. Failures from either path go to the shared networkState. The
 * refund subscription is kept in a CompositeDisposable, which onCleared disposes.
 */
package com.naver.series.my.refund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.naver.series.common.legacy.utils.observeOnMain
import com.naver.series.common.legacy.utils.subscribeOnIo
import com.naver.series.common.legacy.utils.subscribeWithHandlers
import com.naver.series.common.legacy.utils.unwrapResponse
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.network.my.MultiPurchaseRefundResponse
import com.naver.series.data.model.network.my.MultiPurchaseRefundValidateResponse
import com.naver.series.data.model.network.my.PollingTypeRequest
import com.naver.series.data.model.network.my.PollingTypeResponse
import com.naver.series.domain.model.common.NetworkState
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
data class MultiPurchaseRefundViewModel
@Inject
constructor(
  private val seriesApiService: LegacySeriesApiService
) : ViewModel() {
  private val disposables = CompositeDisposable()
  private val networkStateLiveData = MutableLiveData<NetworkState>()
  val networkState: MutableLiveData<NetworkState>
    get() = networkStateLiveData

  private val pollingStateLiveData = MutableLiveData<PollingTypeResponse>()
  val pollingState: MutableLiveData<PollingTypeResponse>
    get() = pollingStateLiveData

  // Polls the refund status by hash key until it is no longer START, falling back to ERROR.
  private fun pollUntilComplete(
    multiPurchaseResponse: MultiPurchaseRefundResponse
  ): Single<PollingTypeResponse> = Flowable
    .interval(500L, TimeUnit.MILLISECONDS)
    .flatMapMaybe {
      // Each tick runs one status check for the response's hash key, and flatMapMaybe adds nothing
      // for a check that completes empty.
      seriesApiService.checkMultiPurchaseRefund(multiPurchaseResponse.hashKey!!)
    }
    .filter { it != PollingTypeResponse.START }
    .first(PollingTypeResponse.ERROR)
    .map { it }

  // Returns a new LiveData that gets the validation response on the main thread. Errors go to
  // networkState instead, so callers must observe both.
  fun requestValidate(multiPurchaseSequence: Long): LiveData<MultiPurchaseRefundValidateResponse> {
    val data = MutableLiveData<MultiPurchaseRefundValidateResponse>()

    seriesApiService.validateMultiPurchaseRefund(multiPurchaseSequence)
      .unwrapResponse()
      .subscribeOnIo()
      .observeOnMain()
      .subscribeWithHandlers(
        onSuccess = {
          data.value = it
        },
        onError = {
          Timber.tag("MultiPurchaseRefund").w(it)
          networkStateLiveData.value = NetworkState.failed(it)
        }
      )

    return data
  }

  fun startPurchaseRefund(multiPurchaseSequence: Long) {
    // START is posted synchronously before the request, so observers see a pending state while the
    // refund call is running.
    pollingStateLiveData.value = PollingTypeResponse.START

    val d = seriesApiService.refundMultiPurchase(multiPurchaseSequence)
      .unwrapResponse()
      .flatMap { response ->
        when (response.type) {
          // A SYNC response maps straight to COMPLETE with no polling, and any other type is
          // polled by its hash key.
          PollingTypeRequest.SYNC -> Single.just(PollingTypeResponse.COMPLETE)
          else -> pollUntilComplete(response)
        }
      }
      .subscribeOnIo()
      .observeOnMain()
      .subscribe(
        { pollingStateLiveData.value = it },
        { Timber.tag("MultiPurchaseRefund").w(it); networkStateLiveData.value = NetworkState.failed(it) }
      )

    // Tracked here so that onCleared also stops the polling interval.
    disposables.add(d)
  }

  companion object {}

  override fun onCleared() {
    super.onCleared()

    disposables.dispose()
  }
}
