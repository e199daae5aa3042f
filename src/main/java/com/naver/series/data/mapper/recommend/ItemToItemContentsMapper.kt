/*
 * Assembles the domain ItemToItemContents from one network item. It calls a separate injected
 * mapper for the service type, the age restriction, the integration logs and each kind of badge,
 * and plain values such as title, counts and star score are copied across. All of the list fields
 * are read as non-null here, so each one is always mapped and an empty source list gives an empty
 * result list.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.PropertyBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.recommend.ItemToItemContentsResponse
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.recommend.ItemToItemContents
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ItemToItemContentsMapper @Inject constructor(
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper,
    private val propertyBadgeMapper: PropertyBadgeMapper
) : Mapper<ItemToItemContentsResponse, ItemToItemContents> {
    /**
     * The service type string goes through StringToServiceTypeMapper. The age restriction is taken
     * from the ageRestrictionTypeV2 field, wrapped as an API source.
     */
    override fun map(source: ItemToItemContentsResponse): ItemToItemContents = with(source) {
        // Property, right-bottom and extra badges are each mapped by their own mapper, keeping the
        // source order. The state badge alone is resolved through StateBadge.getBadge instead of
        // an injected mapper.
        ItemToItemContents(
            contentsNo = contentsNo,
            serviceType = stringToServiceTypeMapper.map(serviceType),
            title = title,
            thumbnail = thumbnail,
            propertyBadgeList = propertyBadgeList.map { propertyBadgeMapper.map(it) },
            stateBadge = StateBadge.getBadge(stateBadge),
            displayAuthorName = displayAuthorName,
            ageRestriction = ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(ageRestrictionTypeV2)),
            freeVolumeCount = freeVolumeCount,
            volumeUnitName = volumeUnitName,
            rightBottomBadgeList = rightBottomBadgeList.map { rightBottomBadgeMapper.map(it) },
            integrationLogList = integrationLogList.map {
                // The integration logs take the same API-source wrapping that the banner mappers
                // use, but without a null check.
                integrationLogMapper.map(
                    IntegrationLogMapper.Source.API(it)
                )
            },
            starScoreAverage = starScoreAverage,
            saleVolumeCount = saleVolumeCount,
            saleVolumeCountString = saleVolumeCountString,
            saleVolumeCountDescription = saleVolumeCountDescription,
            extraBadgeList = extraBadgeList.map { badge ->
                extraBadgeMapper.map(badge)
            }
        )
    }
}
