/*
 * Builds one domain RankingItem from a ranking response item. It requires contentsNo, title and
 * ranking.rank and throws IllegalStateException when any of them is null, leaving the failure to
 * the caller. Badges, promotion info, age restriction and integration logs go to injected mappers,
 * and the rank movement is derived locally from rankDiffType and rankDiff.
 */
package com.naver.series.data.mapper.ranking

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.model.network.home.RankingContentsResponse
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.recommend.RankingItem
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RankingItemMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val rankingPromotionInfoMapper: RankingPromotionInfoMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper,
    private val integrationLogMapper: IntegrationLogMapper,
) : Mapper<RankingContentsResponse.Item, RankingItem> {
    override fun map(source: RankingContentsResponse.Item): RankingItem =
        with(source) {
            RankingItem(
                contentsNo = checkNotNull(contentsNo).toInt(),
                title = checkNotNull(title),
                thumbnailUrl = thumbnail,
                propertyBadgeList = propertyBadgeList?.map { PropertyBadge.findByName(it) },
                stateBadge = StateBadge.getBadge(stateBadge),
                rightBottomBadgeList = rightBottomBadgeList?.map { rightBottomBadgeMapper.map(it) },
                ranking = checkNotNull(ranking?.rank).toInt(),
                rankingChange = ranking.toRankingChange(),
                promotionInfo = rankingPromotionInfoMapper.map(source.contentsPromotionInfo),
                // A missing type maps as an empty property, which gives no restriction.
                ageRestriction = ageRestrictionMapper.map(ageRestrictionTypeV2?.let {
                    AgeRestrictionMapper.Source.API(
                        it,
                    )
                } ?: AgeRestrictionMapper.Source.Property(null, null)),
                integrationLog = integrationLogList?.map {
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                },
            )
        }

    /**
     * Picks the movement from rankDiffType, ignoring case. For a null receiver or a null type,
     * equals returns false against both literals, which gives Nothing. Example: DIFF with rankDiff
     * -3 gives DecreaseRanking(3), with 5 gives IncreaseRanking(5), and with 0 or null gives
     * Nothing; NEW gives New whatever rankDiff is.
     */
    private fun RankingContentsResponse.Item.Ranking?.toRankingChange(): RankingItem.RankingChange {
        return when {
            this?.rankDiffType.equals("DIFF", ignoreCase = true) -> {
                val diff = this?.rankDiff ?: 0

                when {
                    diff < 0 -> RankingItem.RankingChange.DecreaseRanking(-diff)
                    diff > 0 -> RankingItem.RankingChange.IncreaseRanking(diff)
                    else -> RankingItem.RankingChange.Nothing
                }
            }

            this?.rankDiffType.equals("NEW", ignoreCase = true) -> {
                RankingItem.RankingChange.New
            }

            else -> RankingItem.RankingChange.Nothing
        }
    }

    companion object
}
