/*
 * Maps the pass-payback promotion block from the response into the domain model. The text and
 * count fields are copied unchanged, and each integration log is converted through
 * IntegrationLogMapper.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.contents.GetContentsPromotionResponse
import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ContentsHomePromotionAirsPassPaybackMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper,
) : Mapper<GetContentsPromotionResponse.AirsPassPaybackResponse, ContentsHomePromotion.AirsPassPayback> {
    override fun map(source: GetContentsPromotionResponse.AirsPassPaybackResponse): ContentsHomePromotion.AirsPassPayback {
        val value = source
        // achievementTimeLimitHours, requiredVolumeCount and passCount are copied unchanged.
        return ContentsHomePromotion.AirsPassPayback(
            nickName = value.nickName,
            title = value.title,
            achievementTimeLimitHours = value.achievementTimeLimitHours,
            requiredVolumeCount = value.requiredVolumeCount,
            passCount = value.passCount,
            integrationLogList = value.integrationLogList.map {
                // Each log is wrapped in the API source and mapped one at a time; the plain map
                // call means integrationLogList is read as a non-null list here.
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            },
        )
    }
}
