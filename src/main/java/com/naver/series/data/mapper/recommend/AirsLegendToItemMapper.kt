/*
 * Converts one recommendation contents response into the shared Contents domain model, handing
 * each coded field to an injected mapper for service type, age restriction, badges or integration
 * logs. The result starts from Contents.empty() and overrides only the fields this response
 * carries, so every other Contents field keeps its empty default.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.PropertyBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.badge.StateBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.home.AirsLegendToItemContentsResponse
import com.naver.series.domain.model.contents.Contents

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AirsLegendToItemMapper @Inject constructor(
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val propertyBadgeMapper: PropertyBadgeMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper,
    private val stateBadgeMapper: StateBadgeMapper,
    private val integrationLogMapper: IntegrationLogMapper,
) : Mapper<AirsLegendToItemContentsResponse, Contents> {
    override fun map(source: AirsLegendToItemContentsResponse): Contents {
        // Because it copies from the empty instance, fields the response lacks need no value here.
        // Nullable badge lists stay null when the response omits them rather than becoming empty
        // lists. A missing freeVolumeCount becomes 0.
        return Contents.empty().copy(
            contentsNo = source.contentsNo,
            serviceType = stringToServiceTypeMapper.map(source.serviceType),
            title = source.title,
            thumbnail = source.thumbnail,
            propertyBadgeList = source.propertyBadgeList?.map { propertyBadgeMapper.map(it) },
            stateBadge = stateBadgeMapper.map(source.stateBadge),
            displayAuthorName = source.displayAuthorName,
            ageRestriction = ageRestrictionMapper.map(
                AgeRestrictionMapper.Source.API(source.ageRestrictionTypeV2)
            ),
            freeVolumeCount = source.freeVolumeCount?.toInt() ?: 0,
            volumeUnitName = source.volumeUnitName,
            extraBadgeList = source.extraBadgeList?.map { extraBadgeMapper.map(it) },
            rightBottomBadgeList = source.rightBottomBadgeList?.map { rightBottomBadgeMapper.map(it) },
            saleVolumeCountDescription = source.saleVolumeCountDescription,
            integrationLogList = source.integrationLogList.map {
                // The log list is mapped directly, without the ?. used for the badge lists, so it
                // is expected to be present. Each entry is wrapped in the API source variant
                // before IntegrationLogMapper sees it.
                integrationLogMapper.map(
                    IntegrationLogMapper.Source.API(
                        it
                    )
                )
            },
        )
    }
}
