/*
 * Fetches fortune-popup data from the series API with blocking Retrofit execute() calls, so
 * callers must run it off the main thread. getFortunePopupData returns the raw body text.
 * getFortunePopupResult parses the body with Moshi and passes both the parsed response and the raw
 * JSON to the mapper.
 */
package com.naver.series.viewer.event

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.repository.remote.LegacySeriesApiService
import com.squareup.moshi.Moshi
import javax.inject.Inject

class RewardFortuneRepository @Inject constructor(
    private val seriesApiService: LegacySeriesApiService,
    private val fortunePopupResultMapper: FortunePopupResultMapper,
) {
    fun getFortunePopupData(targetKey: String): String? = seriesApiService.fortunePopup(targetKey)
        .execute()
        .getApiResultOrThrow()
        ?.string()

    fun getFortunePopupResult(targetKey: String): FortunePopupResult? {
        val response = seriesApiService.fortunePopupResult(targetKey)
            .execute()
            .getApiResultOrThrow()
            .string()

        // A new Moshi instance is built on every call; a JSON null body makes fromJson return
        // null, so the mapper is skipped and null is returned.
        return Moshi.Builder().build().adapter(FortunePopupResultResponse::class.java)
                .fromJson(response)?.let { fortunePopupResultMapper.map(it, response) }
    }
}
