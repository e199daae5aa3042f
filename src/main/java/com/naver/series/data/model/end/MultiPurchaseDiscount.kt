/*
 * Multi-purchase discount details in which every field is nullable, so any key may be absent.
 */
package com.naver.series.data.model.end

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MultiPurchaseDiscount(
        val discountPassCount: Int?,
        val purchaseVolumeCount: Int?,
        val useCount: Int?,
        val useType: String?,
)
