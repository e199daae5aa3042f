/*
 * Copies the sale end date and issued flag from the daily-special part of a daily free promotion
 * response into the domain DailySpecial, with no conversion or validation of either value.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse
import com.naver.series.domain.model.contentshome.DailySpecial
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DailySpecialMapper @Inject constructor() :
    Mapper<DailyFreePromotionResponse.DailySpecial, DailySpecial> {

    override fun map(source: DailyFreePromotionResponse.DailySpecial): DailySpecial =
        with(source) {
            DailySpecial(
                saleEndDate = saleEndDate,
                issued = issued
            )
        }
}
