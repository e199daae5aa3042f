/*
 * Fetches the benefit list with a blocking Retrofit execute call, then unwraps the response with
 * getApiResultOrThrow, so it must run off the main thread.
 */
package com.naver.series.benefitlist

import com.naver.series.benefitlist.model.BenefitListResult
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject

class BenefitListRepository @Inject constructor(
    val apiService: LegacySeriesApiService
) {

    fun getBenefitListResult(): BenefitListResult {
        return apiService.getBenefitList().execute().getApiResultOrThrow()
    }
}
