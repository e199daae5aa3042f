/*
 * Holds one purchase method's five non-null fields, which Moshi maps to and from JSON.
 */
package com.naver.series.my.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MultiPurchaseMethod(
    val costType: String,
    val purchaseDetailDescription: String,
    val purchaseType: String,
    val useCount: Int,
    val useType: String
)
