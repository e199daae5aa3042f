/*
 * Holds promotion data from a purchase response; issue count, title and body may be null, but both
 * flags may not.
 */
package com.naver.series.data.model.network.purchase

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class PurchasePromotionResponse(
    val issueCount: Int?,
    val complete: Boolean,
    val promotionPeriod: Boolean,
    val title: String?,
    val body: String?
)
