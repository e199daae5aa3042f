/*
 * Carries nine values read from a JSON response by Moshi; every field is required and non-null
 * except deficientCount, which may be absent or null.
 */
package com.naver.series.data.model.network.purchase

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PostPurchaseContentsBundleValidateResponse(
    val volumeCount: Int,
    val contentsTitle: String,
    val deficientCount: Int?,
    val discountRate: Int,
    val usePassCount: Int,
    val purchasePassCount: Int,
    val usablePassCount: Int,
    val useType: String,
    val volumeUnitName: String,
)
