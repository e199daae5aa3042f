/*
 * Converts the plus-free promotion part of a contents promotion response into the domain
 * PlusFreePromotionModel.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsPromotionResponse
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contentshome.PlusFreePromotionModel
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class PlusFreePromotionModelMapper @Inject constructor() : Mapper<GetContentsPromotionResponse.PlusFreePromotion, PlusFreePromotionModel> {

    override fun map(source: GetContentsPromotionResponse.PlusFreePromotion): PlusFreePromotionModel {
        // useType arrives as a string and is resolved through UseType.findByName. The ticket
        // sequence, issue count and issued flag are copied unchanged.
        return PlusFreePromotionModel(
            ticketSequence = source.ticketSequence,
            useType = UseType.findByName(source.useType),
            issueCount = source.issueCount,
            issued = source.issued
        )
    }
}
