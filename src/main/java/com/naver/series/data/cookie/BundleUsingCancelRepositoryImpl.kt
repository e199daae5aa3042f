/*
 * Wraps two legacy bundle-cancel API calls, each keyed by a use sequence number. Both block on
 * execute(), so callers need to run them on a background thread.
 */
package com.naver.series.data.cookie

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.network.cookie.BundleCancelValidationResponse
import java.io.IOException
import javax.inject.Singleton
import retrofit2.Response
import javax.inject.Inject

@Singleton
class BundleUsingCancelRepositoryImpl @Inject constructor(
    apiService: LegacySeriesApiService
) {
    private val legacyApiService: LegacySeriesApiService = apiService

    /**
     * Unwraps the body with bodyOrThrow instead of returning the response itself.
     */
    @Throws(IOException::class)
    fun fetchCancelValidation(useSequence: Long): BundleCancelValidationResponse {
        return legacyApiService.validateBundleCancel(useSequence)
            .execute()
            .bodyOrThrow()
    }

    /**
     * Returns the raw response and leaves status and body checks to the caller.
     */
    @Throws(IOException::class)
    fun requestCancelValidationRaw(useSequence: Long): Response<*> {
        return legacyApiService.refundBundle(useSequence).execute()
    }
}
