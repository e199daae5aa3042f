/*
 * Serializable benefit panel data split into comic and novel item lists.
 */
package com.naver.series.data.model.benefit

import kotlinx.serialization.Serializable

@Serializable
data class BenefitListVO(
    val preferServiceType: String?,
    val comic: List<BenefitPanelItemVO>? = listOf(),
    val novel: List<BenefitPanelItemVO>? = listOf()
)
