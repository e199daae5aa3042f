/*
 * Converts the daily-issue part of a daily free promotion response into the domain DailyIssue.
 * Counts, descriptions and the participated flag are copied unchanged, and the two string-typed
 * fields are turned into domain types.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contentshome.DailyIssue
import com.naver.series.domain.model.contentshome.DailyIssueStateType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The constructor takes nothing and map only reads its argument, so the mapper holds no state and
 * one shared instance serves every caller.
 */
@Singleton
class DailyIssueMapper @Inject constructor() :
    Mapper<DailyFreePromotionResponse.DailyIssue, DailyIssue> {

    override fun map(source: DailyFreePromotionResponse.DailyIssue): DailyIssue =
        with(source) {
            DailyIssue(
                ticketSequence = ticketSequence,
                issueCount = issueCount,
                useType = UseType.findByName(useType),
                totalDayCount = totalDayCount,
                infoDescription = infoDescription,
                infoDescriptions = infoDescriptions,
                participated = participated,
                issuedDayCount = issuedDayCount,
                stateType = DailyIssueStateType.fromNameOrDefault(stateType)
            )
        }
}
