/*
 * Calls the fortune event endpoints for a target key. One posts the event and turns its JSON body
 * into a FortunePopupResult; the other returns the fetched body as raw text.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.viewer.FortunePopupResultMapper
import com.naver.series.data.model.network.viewer.fortune.FortunePopupResponse
import com.naver.series.domain.model.viewer.FortunePopupResult
import com.naver.series.domain.repository.viewer.RewardFortuneRepository
import com.squareup.moshi.Moshi
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RewardFortuneRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val fortunePopupResultMapper: FortunePopupResultMapper
) : RewardFortuneRepository {
    override suspend fun getRewardFortunePopupResult(targetKey: String): FortunePopupResult? {
        val responseBody = seriesApiService.postFortuneEvent(targetKey).bodyOrThrow()
        // The body is read into a string once, because an OkHttp response body can be consumed
        // only once. Both the parser and the mapper need the text.
        val rawResponse = responseBody.string()
        // A JSON null body makes fromJson return null, and the method then returns null. Malformed
        // JSON makes Moshi throw instead.
        val response = Moshi.Builder().build().adapter(FortunePopupResponse::class.java).fromJson(rawResponse)
            ?: return null

        return fortunePopupResultMapper.map(response, rawResponse)
    }

    /**
     * Returns the response text without parsing it.
     */
    override suspend fun getRewardFortunePopupData(targetKey: String): String {
        return seriesApiService.getFortuneEvent(targetKey)
            .bodyOrThrow()
            .string()
    }
}
