/*
 * Builds a domain RankedContents from one ranking response in a single map call. Most fields, such
 * as rank, rank change, title, dates and counts, are copied as they are. The age restriction,
 * service type, rank badge, state badge and each badge and log list are converted by their own
 * helpers. The class holds nothing but its injected mappers, so the one singleton instance carries
 * no state between calls.
 */
package com.naver.series.data.mapper.contents.ranking

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.PromotionBadgeMapper
import com.naver.series.data.mapper.badge.PropertyBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.badge.StateBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.shared.rank.RankedContentsResponse
import com.naver.series.domain.model.contents.ranking.RankBadge
import com.naver.series.domain.model.contents.ranking.RankedContents
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RankedContentsMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val promotionBadgeMapper: PromotionBadgeMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper,
    private val propertyBadgeMapper: PropertyBadgeMapper,
    private val stateBadgeMapper: StateBadgeMapper,
) : Mapper<RankedContentsResponse, RankedContents> {

    override fun map(source: RankedContentsResponse): RankedContents {
        return RankedContents(
            ageRestriction = ageRestrictionMapper.map(
                AgeRestrictionMapper.Source.API(
                    response = source.ageRestrictionTypeV2,
                ),
            ),
            totalRank = source.totalRank,
            totalRankDiff = source.totalRankDiff,
            rankBadge = RankBadge.findByName(source.rankBadge),
            contentsNo = source.contentsNo,
            serviceType = stringToServiceTypeMapper.map(source.serviceType),
            title = source.title,
            synopsis = source.synopsis,
            thumbnail = source.thumbnail,
            displayAuthorName = source.displayAuthorName,
            displayPublishCompanyName = source.displayPublishCompanyName,
            freeVolumeCount = source.freeVolumeCount,
            webtoon = source.webtoon,
            webNovel = source.webNovel,
            exclusive = source.exclusive,
            propertyBadgeList = source.propertyBadgeList?.map {
                propertyBadgeMapper.map(source = it)
            },
            stateBadge = stateBadgeMapper.map(source = source.stateBadge),
            timeDealEndDate = source.timeDealEndDate,
            dailyFreeEndDate = source.dailyFreeEndDate,
            saleVolumeCountDescription = source.saleVolumeCountDescription,
            volumeUnitName = source.volumeUnitName,
            genreName = source.genreName,
            termination = source.termination,
            promotionBadgeList = source.promotionBadgeList?.map {
                promotionBadgeMapper.map(source = it)
            },
            extraBadgeList = source.extraBadgeList?.map {
                extraBadgeMapper.map(source = it)
            },
            rightBottomBadgeList = source.rightBottomBadgeList?.map {
                rightBottomBadgeMapper.map(source = it)
            },
            integrationLogList = source.integrationLogList?.map {
                integrationLogMapper.map(
                    IntegrationLogMapper.Source.API(
                        response = it,
                    ),
                )
            },
        )
    }
}
