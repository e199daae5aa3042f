/*
 * Builds the domain AirsNewToItemContents for a home-screen content card from its network
 * response. Plain fields such as title, thumbnail, volume counts and score are copied as they are.
 * Service type, age restriction, every badge kind and the analytics logs are each handed to their
 * own injected mapper, so this class only assembles the results.
 */
package com.naver.series.data.mapper.home

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.PromotionBadgeMapper
import com.naver.series.data.mapper.badge.PropertyBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.badge.StateBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.home.AirsNewToItemContentsResponse
import com.naver.series.domain.model.home.AirsNewToItemContents
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AirsNewToItemContentsMapper @Inject constructor(
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val promotionBadgeMapper: PromotionBadgeMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper,
    private val stateBadgeMapper: StateBadgeMapper,
    private val propertyBadgeMapper: PropertyBadgeMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,

    ) : Mapper<AirsNewToItemContentsResponse, AirsNewToItemContents> {

    /**
     * Each list field is mapped element by element, in the response's order.
     */
    override fun map(source: AirsNewToItemContentsResponse): AirsNewToItemContents {
        return AirsNewToItemContents(
            contentsNo = source.contentsNo,

            serviceType = stringToServiceTypeMapper.map(source.serviceType),

            title = source.title,
            thumbnail = source.thumbnail,

            propertyBadgeList = source.propertyBadgeList?.map {
                // This and the other three badge lists fall back to an empty list when the
                // response omits them. Callers therefore always receive a non-null badge list.
                propertyBadgeMapper.map(it)
            } ?: emptyList(),

            stateBadge = stateBadgeMapper.map(source.stateBadge),

            displayAuthorName = source.displayAuthorName,

            ageRestriction = ageRestrictionMapper.map(
                AgeRestrictionMapper.Source.API(source.ageRestrictionTypeV2)
            ),

            freeVolumeCount = source.freeVolumeCount,
            volumeUnitName = source.volumeUnitName,

            rightBottomBadgeList = source.rightBottomBadgeList?.map {
                // A null right-bottom badge list becomes empty, in the same way as the property
                // badges.
                rightBottomBadgeMapper.map(it)
            } ?: emptyList(),

            promotionBadgeList = source.promotionBadgeList?.map {
                // A null promotion badge list becomes empty, in the same way as the property
                // badges.
                promotionBadgeMapper.map(it)
            } ?: emptyList(),

            extraBadgeList = source.extraBadgeList?.map {
                // A null extra badge list becomes empty, in the same way as the property badges.
                extraBadgeMapper.map(it)
            } ?: emptyList(),

            starScoreAverage = source.starScoreAverage,

            integrationLogList = source.integrationLogList?.map {
                // Unlike the badge lists, a missing integration log list is kept as null rather
                // than replaced with an empty list.
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            },
            saleVolumeCountDescription = source.saleVolumeCountDescription,
            highlightText = source.highlightText,
            genreName = source.genreName

        )
    }
}
