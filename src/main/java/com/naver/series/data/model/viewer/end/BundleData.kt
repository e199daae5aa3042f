/*
 * Immutable bundle record parsed from JSON by its generated Moshi adapter; the three nullable
 * fields may be absent, and bundlePurchased defaults to false.
 */
package com.naver.series.data.model.viewer.end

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
    val bundlePurchased: Boolean = false,
)
