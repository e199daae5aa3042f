/*
 * Copies the issue description and the daily welcome and daily free issue counts from a daily-free
 * participation response into a DailyFreeParticipate, with no conversion and no defaults.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.PostPromotionsDailyFreeParticipateResponse
import com.naver.series.domain.model.contentshome.DailyFreeParticipate
import javax.inject.Singleton
import javax.inject.Inject

/**
 * It has no dependencies, so the injector supplies one shared instance through the empty
 * constructor.
 */
@Singleton
class DailyFreeParticipateMapper @Inject constructor() : Mapper<PostPromotionsDailyFreeParticipateResponse, DailyFreeParticipate> {
    override fun map(source: PostPromotionsDailyFreeParticipateResponse): DailyFreeParticipate {
        return DailyFreeParticipate(
            issueDescription = source.issueDescription,
            dailyWelcomeIssueCount = source.dailyWelcomeIssueCount,
            dailyFreeIssueCount = source.dailyFreeIssueCount
        )
    }
}
