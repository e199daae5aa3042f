/*
 * Builds the domain UserToItemContents from a recommended-content network response. Coded fields
 * go to dedicated injected mappers: the service type string, the V2 age restriction, the three
 * badge lists and the integration logs. The state badge is resolved through StateBadge.getBadge,
 * and the remaining text and count fields are copied unchanged.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.PropertyBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.recommend.UserToItemContentsResponse
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.recommend.UserToItemContents
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class UserToItemContentsMapper @Inject constructor(
        private val stringToServiceTypeMapper: StringToServiceTypeMapper,
        private val ageRestrictionMapper: AgeRestrictionMapper,
        private val integrationLogMapper: IntegrationLogMapper,
        private val rightBottomBadgeMapper: RightBottomBadgeMapper,
        private val propertyBadgeMapper: PropertyBadgeMapper,
        private val extraBadgeMapper: ExtraBadgeMapper,
): Mapper<UserToItemContentsResponse, UserToItemContents> {
    override fun map(source: UserToItemContentsResponse): UserToItemContents {
        return source.run {
            // Here the badge and integration log lists are mapped with plain calls rather than
            // safe calls, so they cannot be null in the response type. Extra badges go through
            // mapList as a whole list, while property and right-bottom badges are mapped one
            // element at a time.
            UserToItemContents(
                    contentsNo = contentsNo,
                    serviceType = stringToServiceTypeMapper.map(serviceType),
                    title = title,
                    thumbnail = thumbnail,
                    propertyBadgeList = propertyBadgeList.map(propertyBadgeMapper::map),
                    stateBadge = StateBadge.getBadge(stateBadge),
                    displayAuthorName = displayAuthorName,
                    ageRestriction = ageRestrictionTypeV2.let {
                        // The value is wrapped in AgeRestrictionMapper.Source.API before mapping.
                        // The let is not a safe call, so it adds no null check and only passes the
                        // value through.
                        ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(it))
                    },
                    freeVolumeCount = freeVolumeCount,
                    volumeUnitName = volumeUnitName,
                    rightBottomBadgeList = rightBottomBadgeList.map { rightBottomBadgeResponse ->
                        rightBottomBadgeMapper.map(rightBottomBadgeResponse)
                    },
                    extraBadgeList = extraBadgeMapper.mapList(extraBadgeList),
                    integrationLogList = integrationLogList.map { serverIntegrationLogResponse ->
                        IntegrationLogMapper.Source.API(serverIntegrationLogResponse).let(integrationLogMapper::map)
                    },
                    promotionalText = promotionalText,
                    genreName = genreName,
                    saleVolumeCount = saleVolumeCount,
                    saleVolumeCountDescription = saleVolumeCountDescription
            )
        }
    }
}
