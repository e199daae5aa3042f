/*
 * Decodes comic and novel benefit panel lists and an optional preferred service type.
 */
package com.naver.series.data.model.network.benefit

import com.naver.series.data.model.network.shared.benefit.BenefitPanelResponse
import kotlinx.serialization.Serializable

/**
 * Absent lists default to empty, but explicit nulls stay null.
 */
@Serializable
data class GetBenefitPanelsMoreResponse(
    val preferServiceType: String?,
    val comic: List<BenefitPanelResponse>? = listOf(),
    val novel: List<BenefitPanelResponse>? = listOf(),
)
