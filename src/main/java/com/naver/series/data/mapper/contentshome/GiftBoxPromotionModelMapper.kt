/*
 * Maps the gift box block of a contents promotion response into GiftBoxPromotionModel, copying the
 * ticket sequence, issue count and issued flag as they are.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsPromotionResponse
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contentshome.GiftBoxPromotionModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GiftBoxPromotionModelMapper @Inject constructor() :
    Mapper<GetContentsPromotionResponse.GiftBox, GiftBoxPromotionModel> {

    override fun map(source: GetContentsPromotionResponse.GiftBox): GiftBoxPromotionModel =
        with(source) {
            GiftBoxPromotionModel(
                ticketSequence = ticketSequence,
                useType = UseType.findByName(useType),
                issueCount = issueCount,
                issued = issued
            )
        }
}
