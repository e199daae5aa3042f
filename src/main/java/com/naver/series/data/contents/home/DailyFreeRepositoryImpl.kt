/*
 * Stops and joins the daily-free promotion for a work through the series API. Each method is one
 * call whose body is unwrapped by bodyOrThrow and then either read for its message or handed to
 * the injected mapper.
 */
package com.naver.series.data.contents.home

import com.naver.series.core.network.model.EmptyResponse
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contentshome.DailyFreeParticipateMapper
import com.naver.series.data.model.network.contents.PostPromotionsDailyFreeParticipateResponse
import com.naver.series.domain.model.contentshome.DailyFreeParticipate
import com.naver.series.domain.repository.contentshome.DailyFreeRepository

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class DailyFreeRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val dailyFreeParticipateMapper: DailyFreeParticipateMapper
) : DailyFreeRepository {
    override suspend fun stopDailyFree(contentsNo: Int): String? {
        val response = seriesApiService.stopDailyFree(contentsNo)
        val body = response.bodyOrThrow<EmptyResponse>()
        // The body is used only for its message, which may be null.
        return body.message
    }

    override suspend fun participateDailyFree(contentsNo: Int, ticketSequence: Long): DailyFreeParticipate? {
        val response = seriesApiService.participateDailyFree(contentsNo, ticketSequence)
        val body = response.bodyOrThrow<PostPromotionsDailyFreeParticipateResponse>()
        // The mapper's result may be null, and that null is passed straight to the caller.
        return dailyFreeParticipateMapper.map(body)
    }
}
