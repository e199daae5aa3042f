/*
 * Pairs a discount pass count with a purchase volume count, both non-null integers, for JSON
 * mapping.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectDownloadDiscount(
    val discountPassCount: Int,
    val purchaseVolumeCount: Int
)
