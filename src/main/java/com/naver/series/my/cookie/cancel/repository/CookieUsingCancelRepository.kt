/*
 * Cookie counterpart of the bundle repository: the same validate, cancel and local-refund steps,
 * using the cookie endpoints and CookieCancelValidation. Both remote calls run synchronously
 * through execute() and may throw IOException, so they must run on a background thread. No call
 * order is enforced inside the class.
 */
package com.naver.series.my.cookie.cancel.repository

import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.resources.ResourceProvider
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.my.cookie.model.CookieCancelValidation
import com.naver.series.my.purchase.PurchaseHistoryDao
import com.naver.series.repository.remote.BaseResponse
import com.naver.series.repository.remote.LegacySeriesApiService

import java.io.IOException

import javax.inject.Inject

import retrofit2.Response

class CookieUsingCancelRepository @Inject constructor(
    val apiService: LegacySeriesApiService,
    val purchaseHistoryDao: PurchaseHistoryDao,
    val resourceProvider: ResourceProvider
) {
    /**
     * Gives back the unchecked response; a failed HTTP status does not throw here.
     */
    @Throws(IOException::class)
    fun cancelCookie(useSequence: Long): Response<BaseResponse>? =
        apiService.cancelCookie(useSequence).execute()

    /**
     * Unlike cancelCookie, this one passes the response through getApiResultOrThrow and returns
     * the parsed validation.
     */
    @Throws(IOException::class)
    fun getCancelCookieValidate(useSequence: Long): CookieCancelValidation? {
        val result = apiService.cancelCookieValidate(useSequence).execute()
        return result.getApiResultOrThrow()
    }

    /**
     * Only the local row changes; changeToRefunded runs inside the DAO update block with server
     * time and resourceProvider.
     */
    fun updateToCanceled(useSequence: Long) {
        purchaseHistoryDao.updateToCanceled(useSequence) {
            changeToRefunded(ServerTimeManager.getCurrentTimeMillis(), resourceProvider)
        }
    }
}
