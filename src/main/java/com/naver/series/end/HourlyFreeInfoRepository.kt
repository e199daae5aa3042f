/*
 * Loads the hourly-free notice with a synchronous Retrofit execute() call, which blocks the
 * calling thread, so it has to run off the main thread, as the use case does on Dispatchers.IO.
 * The response is unwrapped by getApiResultOrThrow.
 */
package com.naver.series.end

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.end.model.HourlyFreeNoticeModel
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject

class HourlyFreeInfoRepository @Inject constructor(
    val seriesApiService: LegacySeriesApiService
) {
    fun getHourlyFreeInfo(): HourlyFreeNoticeModel {
        return seriesApiService
            .getHourlyFreeInfoDescription()
            .execute()
            .getApiResultOrThrow()
    }
}
