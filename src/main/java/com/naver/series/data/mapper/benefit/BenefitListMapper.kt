/*
 * Converts a benefit-panels response into a BenefitList. Each comic and novel panel goes through
 * the injected BenefitPanelItemMapper, and the preferred service type is passed on as given.
 */
package com.naver.series.data.mapper.benefit

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.benefit.GetBenefitPanelsMoreResponse
import com.naver.series.domain.model.benefit.BenefitList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BenefitListMapper @Inject constructor(
    private val benefitPanelItemMapper: BenefitPanelItemMapper
) : Mapper<GetBenefitPanelsMoreResponse, BenefitList> {
    override fun map(source: GetBenefitPanelsMoreResponse): BenefitList {
        val type = source.preferServiceType
        // A null comic or novel list becomes an empty list, so BenefitList never gets a null list
        // from this mapper. List order is kept.
        val comic = source.comic?.map(benefitPanelItemMapper::map) ?: emptyList()
        val novel = source.novel?.map(benefitPanelItemMapper::map) ?: emptyList()
        return BenefitList(type, comic, novel)
    }
}
