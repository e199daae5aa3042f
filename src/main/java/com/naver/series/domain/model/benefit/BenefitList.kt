/*
 * Benefit panels split into comic and novel lists, plus an optional preferred service type.
 */
package com.naver.series.domain.model.benefit

data class BenefitList(
    val preferServiceType: String?,
    val comic: List<BenefitPanelItem>,
    val novel: List<BenefitPanelItem>
)
