/*
 * Builds the daily-free promotion model by handing each of its three optional parts, issue,
 * welcome and special, to its own injected mapper. A null part stays null in the model and its
 * mapper is not called. A response with no parts therefore gives a model whose three fields are
 * all null. ContentsHomePromotionMapper uses this mapper for its dailyFree block.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse
import com.naver.series.domain.model.contentshome.DailyFreePromotionModel
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class DailyFreePromotionModelMapper @Inject constructor(
    private val dailyIssueMapper: DailyIssueMapper,
    private val dailyWelcomeMapper: DailyWelcomeMapper,
    private val dailySpecialMapper: DailySpecialMapper
) : Mapper<DailyFreePromotionResponse, DailyFreePromotionModel> {
    override fun map(source: DailyFreePromotionResponse): DailyFreePromotionModel {
        return DailyFreePromotionModel(
            dailyIssue = source.dailyIssue?.let { dailyIssueMapper.map(it) },
            dailyWelcome = source.dailyWelcome?.let { dailyWelcomeMapper.map(it) },
            dailySpecial = source.dailySpecial?.let { dailySpecialMapper.map(it) }
        )
    }
}
