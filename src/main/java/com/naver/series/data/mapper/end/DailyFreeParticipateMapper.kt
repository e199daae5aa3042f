/*
 * Copies the issue description and the daily welcome and daily free issue counts from the response
 * into a domain DailyFreeParticipate, unchanged.
 */
package com.naver.series.data.mapper.end

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.end.DailyFreeParticipateResponse
import com.naver.series.domain.model.end.DailyFreeParticipate
import javax.inject.Inject

/**
 * Data layer model to domain layer model: [DailyFreeParticipateResponse] to [DailyFreeParticipate]
 */
class DailyFreeParticipateMapper @Inject constructor() : Mapper<DailyFreeParticipateResponse, DailyFreeParticipate> {
    override fun map(source: DailyFreeParticipateResponse): DailyFreeParticipate {
        // The arguments are positional, so they must follow the constructor's parameter order.
        return DailyFreeParticipate(
            source.issueDescription,
            source.dailyWelcomeIssueCount,
            source.dailyFreeIssueCount
        )
    }
}
