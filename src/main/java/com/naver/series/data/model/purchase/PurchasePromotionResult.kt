/*
 * Carries an optional issue count, two required flags and optional title and body text, readable
 * by Moshi or kotlinx.serialization.
 */
package com.naver.series.data.model.purchase

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@JsonClass(generateAdapter = true)
@Serializable
data class PurchasePromotionResult(
    val issueCount: Int?,
    val complete: Boolean,
    val promotionPeriod: Boolean,
    val title: String?,
    val body: String?
)
