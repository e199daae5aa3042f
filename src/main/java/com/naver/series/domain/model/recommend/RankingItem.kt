/*
 * Holds one ranked entry of a recommendation list: its contents number, display fields, badges,
 * age restriction and logging data, plus a sealed promotion label and a sealed rank-movement
 * value.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge

data class RankingItem(
    val contentsNo: Int,
    val title: String,
    val thumbnailUrl: String?,
    val propertyBadgeList: List<PropertyBadge>?,
    val stateBadge: StateBadge?,
    val rightBottomBadgeList: List<RightBottomBadge>?,
    val ranking: Int,
    val rankingChange: RankingChange,
    val promotionInfo: PromotionInfo?,
    val ageRestriction: AgeRestriction,
    val integrationLog: List<IntegrationLog>?
) {
    sealed class PromotionInfo(val text: String?) {
        data class AdvertisementReward(private val internalText: String): PromotionInfo(internalText)
        data class Basic(private val internalText: String): PromotionInfo(internalText)
        /**
         * Unlike the other variants, Download passes null to the parent, so its text reads null
         * while internalText still takes part in equals and copy.
         */
        data class Download(private val internalText: String): PromotionInfo(null)
        data class FreeAll(private val internalText: String): PromotionInfo(internalText)
        data class FreeVolume(private val internalText: String): PromotionInfo(internalText)
    }

    /**
     * Only the two movement variants carry a difference; New and Nothing hold no data, so one
     * instance of each serves every item.
     */
    sealed class RankingChange {
        data class DecreaseRanking(val difference: Int): RankingChange()
        data class IncreaseRanking(val difference: Int): RankingChange()
        data object New: RankingChange()
        data object Nothing: RankingChange()
    }
}
