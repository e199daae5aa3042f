/*
 * Builds the user-to-item recommendation model from its response. Injected mappers handle service
 * type, age restriction, integration logs and extra badges, while property, state and right-bottom
 * badge strings are turned straight into enum constants. Unknown badge names are dropped and
 * absent badge lists become empty. The integration log list is the exception and stays null when
 * missing.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.recommend.AirsUserToItemContentsResponse
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.recommend.AirsUserToItemContents

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AirsUserToItemContentsMapper @Inject constructor(
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
) : Mapper<AirsUserToItemContentsResponse, AirsUserToItemContents> {

    override fun map(source: AirsUserToItemContentsResponse): AirsUserToItemContents {
        return AirsUserToItemContents(
            contentsNo = source.contentsNo,
            serviceType = stringToServiceTypeMapper.map(source.serviceType),
            title = source.title,
            thumbnail = source.thumbnail,
            propertyBadgeList = source.propertyBadgeList?.mapNotNull {
                // valueOf throws for a name with no matching constant. Catching that turns the
                // entry into null, which mapNotNull then drops, so a list holding one known name
                // and one unknown name yields a single badge. Null elements are dropped the same
                // way.
                try {
                    it?.let { PropertyBadge.valueOf(it) }
                } catch (e: Exception) {
                    null
                }
            } ?: emptyList(),
            stateBadge = source.stateBadge.let {
                try {
                    it?.let { StateBadge.valueOf(it) }
                } catch (e: Exception) {
                    null
                }
            },
            displayAuthorName = source.displayAuthorName,
            ageRestriction = ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(source.ageRestrictionTypeV2)),
            expectedPreferences = source.expectedPreferences,
            rightBottomBadgeList = source.rightBottomBadgeList?.mapNotNull {
                try {
                    it?.let { RightBottomBadge.valueOf(it) }
                } catch (e: Exception) {
                    null
                }
            } ?: emptyList(),
            integrationLogList = source.integrationLogList?.map {
                integrationLogMapper.map(
                    IntegrationLogMapper.Source.API(
                        it
                    )
                )
            },
            saleVolumeCountDescription = source.saleVolumeCountDescription,
            extraBadgeList = source.extraBadgeList?.map { extraBadgeMapper.map(it) } ?: listOf(),
            promotionalText = source.promotionalText,
            starScoreAverage = source.starScoreAverage,
            saleVolumeCount = source.saleVolumeCount
        )
    }

}
