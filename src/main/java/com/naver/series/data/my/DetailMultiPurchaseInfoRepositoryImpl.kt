/*
 * Fetches multi-purchase detail info for a sequence into a MutableResult and returns an immutable
 * view of it immediately. The request completes asynchronously. On success the response goes into
 * data; a SeriesApiException puts its apiError into error, and any other throwable sets
 * networkState to failed.
 */
package com.naver.series.data.my

import com.naver.series.common.legacy.utils.observeOnMain
import com.naver.series.common.legacy.utils.subscribeOnIo
import com.naver.series.common.legacy.utils.subscribeWithHandlers
import com.naver.series.common.legacy.utils.unwrapResponse
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.common.MutableResult
import com.naver.series.data.model.common.ObservableResult
import com.naver.series.data.model.network.my.MultiPurchaseDetailInfoResponse
import com.naver.series.domain.model.common.NetworkState
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class DetailMultiPurchaseInfoRepositoryImpl @Inject constructor(
    private val apiService: LegacySeriesApiService
) {
    /**
     * The result is returned before the request completes, so callers must observe its fields
     * instead of reading them right away.
     */
    fun getDetailMultiPurchaseInfo(sequence: Long): ObservableResult<MultiPurchaseDetailInfoResponse> {
        return MutableResult<MultiPurchaseDetailInfoResponse>().apply {
            apiService.getMultiPurchaseDetailInfo(sequence).unwrapResponse()
                .observeOnMain()
                .subscribeOnIo()
                .subscribeWithHandlers({
                    postResponse(it)
                }, {
                    postError(it)
                })
        }.toImmutable()
    }

    /**
     * Only one of error or networkState is set for a given failure, depending on whether the
     * throwable is a SeriesApiException.
     */
    private fun MutableResult<MultiPurchaseDetailInfoResponse>.postError(it: Throwable) {
        (it as? SeriesApiException)?.let { exception ->
            this.error.value = exception.apiError
        } ?: run {
            networkState.value = NetworkState.failed(it)
        }
    }

    private fun MutableResult<MultiPurchaseDetailInfoResponse>.postResponse(it: MultiPurchaseDetailInfoResponse) {
        // The value is assigned directly, not posted, so it is set on whichever thread the success
        // handler runs on.
        this.data.value = it
    }
}
