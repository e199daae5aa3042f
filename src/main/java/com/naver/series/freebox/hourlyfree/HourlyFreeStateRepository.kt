/*
 * Fetches the hourly-free state synchronously with the Retrofit call's execute(), which blocks the
 * calling thread, then unwraps the response with getApiResultOrThrow.
 */
package com.naver.series.freebox.hourlyfree

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.repository.remote.LegacySeriesApiService

import javax.inject.Inject

class HourlyFreeStateRepository @Inject constructor(
    val apiService: LegacySeriesApiService
) {
    fun getHourlyFreeState(): HourlyFreeState {
        return apiService.getHourlyFreeState().execute().getApiResultOrThrow()
    }
}
