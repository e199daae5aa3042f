/*
 * Nullable purchase-discount fields read from JSON; @Keep retains the class when code shrinking
 * runs.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MultiPurchaseDiscount(
    val discountPassCount: Int?, // 할인 패스 개수
    val purchaseVolumeCount: Int?, //구매권수
    val useCount: Int?,
    val useType: String?
)
