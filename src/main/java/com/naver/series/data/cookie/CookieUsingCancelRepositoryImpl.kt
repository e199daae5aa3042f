/*
 * Sends blocking legacy requests that cancel a pass use or validate that cancellation, both keyed
 * by the use sequence.
 */
package com.naver.series.data.cookie

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import java.io.IOException
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class CookieUsingCancelRepositoryImpl @Inject constructor(
    private val apiService: LegacySeriesApiService
) {

    /**
     * Returns the raw Retrofit Response without checking its status, so the caller has to check
     * for success itself.
     */
    @Throws(IOException::class)
    fun requestCancelUse(useSequence: Long) = apiService.cancelPassUse(useSequence).execute()

    @Throws(IOException::class)
    fun validateCookieCancel(useSequence: Long) = apiService.validateCookieCancel(useSequence).execute().getApiResultOrThrow()
}
