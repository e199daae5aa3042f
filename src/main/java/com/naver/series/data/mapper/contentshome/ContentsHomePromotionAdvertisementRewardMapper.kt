/*
 * Copies an advertisement-reward block from the promotion response into the domain model one field
 * to one field, with no defaults or computed values.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsPromotionResponse
import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ContentsHomePromotionAdvertisementRewardMapper @Inject constructor():
    Mapper<GetContentsPromotionResponse.AdvertisementRewardResponse, ContentsHomePromotion.AdvertisementReward> {
    override fun map(
        source: GetContentsPromotionResponse.AdvertisementRewardResponse
    ): ContentsHomePromotion.AdvertisementReward {
        val value = source
        // Both counts are passed as received; nothing here checks advertisementRewardCount against
        // maxAdvertisementRewardCount.
        return ContentsHomePromotion.AdvertisementReward(
            description = value.description,
            maxAdvertisementRewardCount = value.maxAdvertisementRewardCount,
            advertisementRewardCount = value.advertisementRewardCount
        )
    }
}
