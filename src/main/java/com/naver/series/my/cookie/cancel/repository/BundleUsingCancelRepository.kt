/*
 * Wraps the legacy API calls that validate and cancel a bundle use, keyed by useSequence, plus the
 * local purchase-history update. The network calls block via execute(), so callers must stay off
 * the main thread and handle IOException. Nothing here enforces the order of validate, cancel and
 * local update; the caller chooses it.
 */
package com.naver.series.my.cookie.cancel.repository

import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.resources.ResourceProvider
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.my.cookie.model.BundleCancelValidation
import com.naver.series.my.purchase.PurchaseHistoryDao
import com.naver.series.repository.remote.BaseResponse
import com.naver.series.repository.remote.LegacySeriesApiService

import java.io.IOException

import javax.inject.Inject

import retrofit2.Response

class BundleUsingCancelRepository @Inject constructor(
    val apiService: LegacySeriesApiService,
    val purchaseHistoryDao: PurchaseHistoryDao,
    val resourceProvider: ResourceProvider
) {
    /**
     * Returns the raw Retrofit response without checking success, so the caller must inspect the
     * status and body.
     */
    @Throws(IOException::class)
    fun cancelBundle(useSequence: Long): Response<BaseResponse>? =
        apiService.cancelBundle(useSequence).execute()

    /**
     * Unwrapping the result and turning errors into exceptions is left to getApiResultOrThrow.
     */
    @Throws(IOException::class)
    fun getBundleCancelValidate(useSequence: Long): BundleCancelValidation? {
        val result = apiService.cancelBundleValidate(useSequence).execute()
        return result.getApiResultOrThrow()
    }

    /**
     * Stamps the refund with ServerTimeManager time, not device time.
     */
    fun updateToCanceled(useSequence: Long) {
        purchaseHistoryDao.updateToCanceled(useSequence) {
            changeToRefunded(ServerTimeManager.getCurrentTimeMillis(), resources = resourceProvider)
        }
    }
}
