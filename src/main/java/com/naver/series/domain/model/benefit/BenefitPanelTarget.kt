/*
 * Where a panel points, as an optional target type and value pair.
 */
package com.naver.series.domain.model.benefit

data class BenefitPanelTarget(
    val targetType: String?,
    val targetValue: String?
)
