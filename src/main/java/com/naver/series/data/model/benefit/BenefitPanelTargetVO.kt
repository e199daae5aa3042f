/*
 * Holds a benefit panel's target as a type and value, both optional.
 */
package com.naver.series.data.model.benefit

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class BenefitPanelTargetVO(
    val targetType: String?,
    val targetValue: String?
)
