/*
 * Wraps two daily-free ticket API calls. Participation unwraps the API result and repacks its
 * three fields into the end-page response model, so the existing mapper can build the domain
 * object. Stopping returns the server's message text.
 */
package com.naver.series.data.end

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.end.DailyFreeParticipateMapper
import com.naver.series.data.model.end.DailyFreeParticipateResponse
import com.naver.series.data.repository.end.DailyFreeRepository
import com.naver.series.domain.model.end.DailyFreeParticipate
import javax.inject.Inject

class DailyFreeRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val dailyFreeParticipateMapper: DailyFreeParticipateMapper,
) : DailyFreeRepository {

    override suspend fun participateDailyFree(
        contentsNo: Int,
        ticketSequence: Long,
    ): DailyFreeParticipate {
        // Fields are passed by position, so their order must match the
        // DailyFreeParticipateResponse constructor.
        return seriesApiService.participateDailyFree(
            contentsNo = contentsNo,
            contentsFreeTicketSequence = ticketSequence,
        ).getApiResultOrThrow().run {
            // The promotions response carries the same three fields as the end-page one.
            dailyFreeParticipateMapper.map(
                DailyFreeParticipateResponse(issueDescription, dailyWelcomeIssueCount, dailyFreeIssueCount)
            )
        }
    }

    /**
     * A null message becomes an empty string, so callers always get a non-null value.
     */
    override suspend fun stopDailyFree(contentsNo: Int): String {
        return seriesApiService.stopDailyFree(contentsNo = contentsNo)
            .getApiResultOrThrow().message.orEmpty()
    }
}
