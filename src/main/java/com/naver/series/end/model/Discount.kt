/*
 * Holds discount data, and every field is nullable, so any key may be absent.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Discount(
    val discountPassCount: Int?,
    val isUse: Boolean?,
    val purchaseVolumeCount: Int?,
    val useType: String?,
    val useCount: Int?,
    val userDiscountAvailable: Boolean?
)
