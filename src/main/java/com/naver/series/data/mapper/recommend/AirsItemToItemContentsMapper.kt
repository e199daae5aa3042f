/*
 * Converts a recommended contents item from the network into the domain model. Badge strings
 * become enum values, while service type, age restriction, extra badges and logs go to the
 * injected mappers. Null lists become empty, except the integration log list, which stays null.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.recommend.AirsItemToItemContentsResponse
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.recommend.AirsItemToItemContents
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class AirsItemToItemContentsMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
) : Mapper<AirsItemToItemContentsResponse, AirsItemToItemContents> {
    override fun map(source: AirsItemToItemContentsResponse): AirsItemToItemContents {
        return source.run {
            // Age restriction here is built from the API's V2 type field, not from a rule type and
            // age as in the database mapper.
            AirsItemToItemContents(
                contentsNo = contentsNo,
                serviceType = stringToServiceTypeMapper.map(serviceType),
                title = title,
                thumbnail = thumbnail,
                propertyBadgeList = propertyBadgeList?.mapNotNull {
                    // valueOf throws for a name that is not a PropertyBadge constant, and the
                    // catch turns it into null so mapNotNull drops it. A list holding one known
                    // name, a null and an unknown name yields one badge.
                    try {
                        it?.let { value -> PropertyBadge.valueOf(value) }
                    } catch (e: Exception) {
                        null
                    }
                } ?: emptyList(),
                stateBadge = stateBadge?.let {
                    // A stateBadge string that matches no StateBadge constant gives a null
                    // stateBadge instead of failing the whole mapping.
                    try {
                        StateBadge.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                },
                displayAuthorName = displayAuthorName,
                ageRestriction = ageRestrictionMapper.map(
                    AgeRestrictionMapper.Source.API(
                        response = ageRestrictionTypeV2
                    )
                ),
                starScoreAverage = starScoreAverage,
                saleVolumeCount = saleVolumeCount,
                saleVolumeCountString = saleVolumeCountString,
                saleVolumeCountDescription = saleVolumeCountDescription,
                freeVolumeCount = freeVolumeCount,
                extraBadgeList = extraBadgeList?.map { extraBadgeMapper.map(it) } ?: emptyList(),
                rightBottomBadgeList = rightBottomBadgeList?.mapNotNull {
                    // This uses the same filtering as the property badges: null and unrecognized
                    // names are skipped, so one bad badge does not drop the item.
                    try {
                        it?.let { value -> RightBottomBadge.valueOf(value) }
                    } catch (e: Exception) {
                        null
                    }
                } ?: emptyList(),
                integrationLogList = integrationLogList?.map { integrationLogMapper.map(IntegrationLogMapper.Source.API(it)) }
            )
        }
    }
}
