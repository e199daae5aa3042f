/*
 * One purchase method's cost, purchase and use types, description and use count; every field is
 * required.
 */
package com.naver.series.data.model.network.my

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MultiPurchaseMethodResponse(
    val costType: String,
    val purchaseDetailDescription: String,
    val purchaseType: String,
    val useCount: Int,
    val useType: String
)
