/*
 * Immutable record of a bundle's title, pass and volume counts, use type, purchase time and refund
 * flag, read from JSON with Moshi; only invalidRefundPassCount and refundable may be null.
 */
package com.naver.series.my.cookie.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BundleCancelValidation(
    val composition: String,
    val invalidRefundPassCount: Int?,
    val purchaseDate: Long,
    val refundPassCount: Int,
    val refundable: Boolean?,
    val title: String,
    val usePassCount: Int,
    val useType: String,
    val volumeCount: Int,
    val volumeUnitName: String
)
