/*
 * Maps one reading-based item-to-item recommendation entry from its network model to the domain
 * ReadingToItemContents. Service type, age restriction, right-bottom badges, integration logs and
 * extra badges go through injected mappers, while property and state badges are resolved directly
 * with PropertyBadge.findByName and StateBadge.getBadge. The lists are mapped without safe calls
 * or orEmpty, so the response types them as non-null; counts and texts are copied unchanged.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.recommend.ReadingToItemContentsResponse
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.recommend.ReadingToItemContents
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReadingToItemContentsMapper @Inject constructor(
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper,
    private val extraBadgeMapper: ExtraBadgeMapper
) : Mapper<ReadingToItemContentsResponse, ReadingToItemContents> {

    /**
     * source.run makes the response the implicit receiver, so each named argument reads the
     * response field of the same name.
     */
    override fun map(source: ReadingToItemContentsResponse) = source.run {
        ReadingToItemContents(
            contentsNo = contentsNo,
            serviceType = stringToServiceTypeMapper.map(serviceType),
            title = title,
            thumbnail = thumbnail,
            propertyBadgeList = propertyBadgeList.map { PropertyBadge.findByName(it) },
            stateBadge = StateBadge.getBadge(stateBadge),
            displayAuthorName = displayAuthorName,
            ageRestriction = ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(ageRestrictionTypeV2)),
            freeVolumeCount = freeVolumeCount,
            volumeUnitName = volumeUnitName,
            rightBottomBadgeList = rightBottomBadgeList.map(rightBottomBadgeMapper::map),
            integrationLogList = integrationLogList.map { integrationLogMapper.map(IntegrationLogMapper.Source.API(it)) },
            unreadVolumeCount = unreadVolumeCount,
            saleVolumeCountDescription = saleVolumeCountDescription,
            saleVolumeCount = saleVolumeCount,
            extraBadgeList = extraBadgeMapper.mapList(extraBadgeList)
        )
    }
}
