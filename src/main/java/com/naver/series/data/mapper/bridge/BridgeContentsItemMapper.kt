/*
 * Turns one bridge contents response into a BridgeContentsItem. Most fields are copied directly.
 * The badge lists, state badge, age restriction, integration logs and service type each go through
 * their own injected mapper. Changing how one of these is read therefore means changing that
 * mapper, not this class. The response's thumbnail field is carried over as thumbnailUrl.
 */
package com.naver.series.data.mapper.bridge

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.PromotionBadgeMapper
import com.naver.series.data.mapper.badge.PropertyBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.badge.StateBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.shared.bridge.BridgeResponse
import com.naver.series.domain.model.bridge.BridgeContentsItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BridgeContentsItemMapper @Inject constructor(
    private val stageBadgeMapper: StateBadgeMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
    private val propertyBadgeMapper: PropertyBadgeMapper,
    private val promotionBadgeMapper: PromotionBadgeMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper,
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val stringToServiceTypeMapper: StringToServiceTypeMapper
) : Mapper<BridgeResponse, BridgeContentsItem> {

    override fun map(source: BridgeResponse): BridgeContentsItem {
        // Badge lists are mapped with plain map calls, so the response must supply them, though
        // they may be empty. The state badge is handed to its mapper as it is. Age restriction is
        // read from the ageRestrictionTypeV2 field, wrapped as an API source.
        return BridgeContentsItem(
            ageRestriction = ageRestrictionMapper.map(
                AgeRestrictionMapper.Source.API(
                    source.ageRestrictionTypeV2
                )
            ),
            contentsNo = source.contentsNo,
            displayAuthorName = source.displayAuthorName,
            editedByAdmin = source.editedByAdmin,
            exclusive = source.exclusive,
            extraBadgeList = source.extraBadgeList.map(extraBadgeMapper::map),
            freeSerial = source.freeSerial,
            genreName = source.genreName,
            integrationLogList = source.integrationLogList?.map {
                // Unlike the badge lists, a null integration log list stays null in the item
                // instead of becoming empty. Likewise, a null service type skips
                // StringToServiceTypeMapper and stays null.
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            },
            promotionBadgeList = source.promotionBadgeList.map(promotionBadgeMapper::map),
            propertyBadgeList = source.propertyBadgeList.map(propertyBadgeMapper::map),
            rank = source.rank,
            rightBottomBadgeList = source.rightBottomBadgeList.map(rightBottomBadgeMapper::map),
            saleVolumeCountDescription = source.saleVolumeCountDescription,
            starScoreAverage = source.starScoreAverage,
            stateBadge = stageBadgeMapper.map(source.stateBadge),
            thumbnailUrl = source.thumbnail,
            title = source.title,
            serviceType = source.serviceType?.let(stringToServiceTypeMapper::map),
            expectedPreferences = source.expectedPreferences,
            promotionalText = source.promotionalText,
            saleVolumeCount = source.saleVolumeCount
        )
    }
}
