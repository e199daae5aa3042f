/*
 * Classifies a possibly null promotion response into one of four PromotionInfo kinds by its type
 * string. The description is carried along, or becomes empty text when missing.
 */
package com.naver.series.data.mapper.ranking

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.home.ContentsPromotionInfoResponse
import com.naver.series.domain.model.recommend.RankingItem
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RankingPromotionInfoMapper @Inject constructor() :
    Mapper<ContentsPromotionInfoResponse?, RankingItem.PromotionInfo> {
    /**
     * A null source or an unmatched type falls to Basic, and case is ignored when matching. For
     * example, type "free_num" with no description yields FreeVolume(""), and a null source yields
     * Basic("").
     */
    override fun map(source: ContentsPromotionInfoResponse?): RankingItem.PromotionInfo {
        val type = source?.contentsPromotionInfoType
        val description = source?.description ?: ""

        return when {
            type.equals(
                "FREE_ALL",
                ignoreCase = true,
            ) -> RankingItem.PromotionInfo.FreeAll(description)

            type.equals(
                "FREE_NUM",
                ignoreCase = true,
            ) -> RankingItem.PromotionInfo.FreeVolume(description)

            type.equals(
                "ADVERTISEMENT_REWARD",
                ignoreCase = true,
            ) -> RankingItem.PromotionInfo.AdvertisementReward(description)

            else -> RankingItem.PromotionInfo.Basic(description)
        }
    }

    companion object
}
