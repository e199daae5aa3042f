/*
 * Fetches the multi-purchase detail for a sequence on the IO thread and delivers the outcome on
 * the main thread into a MutableResult. The read-only view is returned at once and filled in
 * later: success sets data, and failures set either error or networkState.
 */
package com.naver.series.my.purchase.detail

import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.extension.observeOnMain
import com.naver.series.extension.subscribeOnIO
import com.naver.series.extension.subscribeSingle
import com.naver.series.extension.unwrapResponse
import com.naver.series.my.model.MultiPurchaseDetailInfoResult
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.repository.remote.MutableResult
import com.naver.series.repository.remote.ObservableResult
import com.naver.series.repository.remote.model.NetworkState
import javax.inject.Inject

class DetailMultiPurchaseInfoRepository @Inject constructor(
    val apiService: LegacySeriesApiService
) {

    fun getPurchaseInfo(sequence: Long): ObservableResult<MultiPurchaseDetailInfoResult> {
        val result = MutableResult<MultiPurchaseDetailInfoResult>()
        apiService.multiPurchaseDetailInfo(sequence)
            .unwrapResponse()
            .subscribeOnIO()
            .observeOnMain()
            .subscribeSingle( {
                result.data.value = it
            }, {
                // An API-level failure carries its apiError, while any other throwable, such as a
                // connection failure, becomes a network state.
                if (it is SeriesApiException) {
                    result.error.value = it.apiError
                } else {
                    result.networkState.value = NetworkState.fromError(it)
                }
            })
        return result.toImmutable()
    }
}
