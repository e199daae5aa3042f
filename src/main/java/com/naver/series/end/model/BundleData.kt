/*
 * A bundle offer's pass counts, discount, composition and optional details, mapped from JSON by
 * Moshi; only bundlePurchased and the three nullable fields may be absent.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BundleData(
        val originalContentsNo: Int,
        val originalContentsTitle: String,
        val discountPassCount: Int,
        val needPassCount: Int,
        val discountRate: Int,
        val composition: String,
        val bundleType: BundleType?,
        val endDateString: String?,
        val bundleNoticesInfo: String?,
        val bundlePurchased: Boolean = false
)
