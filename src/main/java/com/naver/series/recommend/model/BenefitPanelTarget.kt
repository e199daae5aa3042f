/*
 * Pairs two nullable strings, targetType and targetValue, for a benefit panel.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BenefitPanelTarget(
    val targetType: String?,
    val targetValue: String?
)
