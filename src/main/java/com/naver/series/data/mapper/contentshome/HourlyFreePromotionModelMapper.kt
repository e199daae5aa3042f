/*
 * Copies the hourly free block of a contents promotion response into HourlyFreePromotionModel
 * field for field, with no conversion.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsPromotionResponse
import com.naver.series.domain.model.contentshome.HourlyFreePromotionModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HourlyFreePromotionModelMapper @Inject constructor() :
    Mapper<GetContentsPromotionResponse.HourlyFree, HourlyFreePromotionModel> {

    override fun map(source: GetContentsPromotionResponse.HourlyFree): HourlyFreePromotionModel =
        with(source) {
            // Comic and novel tickets each keep a separate current count and maximum count.
            // remainTime is passed on without any unit change, so the domain model gets whatever
            // unit the response uses.
            HourlyFreePromotionModel(
                comicTicketCount = comicTicketCount,
                comicTicketMaxCount = comicTicketMaxCount,
                description = description,
                novelTicketCount = novelTicketCount,
                novelTicketMaxCount = novelTicketMaxCount,
                remainTime = remainTime
            )
        }
}
