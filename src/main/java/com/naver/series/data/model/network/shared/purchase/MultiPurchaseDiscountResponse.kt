/*
 * Holds one discount entry for a multi-item purchase: three optional counts and a required use
 * type, readable by Moshi and kotlinx.serialization.
 */
package com.naver.series.data.model.network.shared.purchase

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class MultiPurchaseDiscountResponse(
    val discountPassCount: Int?,
    val purchaseVolumeCount: Int?,
    val useCount: Int?,
    val useType: String,
)
