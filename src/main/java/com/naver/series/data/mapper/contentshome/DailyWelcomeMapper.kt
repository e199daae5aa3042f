/*
 * Turns the daily-welcome part of a daily free promotion response into the domain DailyWelcome,
 * keeping the ticket sequence and issue count as they are.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contentshome.DailyWelcome
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DailyWelcomeMapper @Inject constructor() :
    Mapper<DailyFreePromotionResponse.DailyWelcome, DailyWelcome> {

    override fun map(source: DailyFreePromotionResponse.DailyWelcome): DailyWelcome =
        with(source) {
            DailyWelcome(
                ticketSequence = ticketSequence,
                issueCount = issueCount,
                useType = UseType.findByName(useType),
            )
        }
}
