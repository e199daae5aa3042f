/*
 * Holds one banner's data for JSON conversion through AutoPassBannerModelJsonAdapter, where only
 * trackingInfo may be null.
 */
package com.naver.series.home.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoPassBannerModel(
    val bannerNo: Int,
    val imageUrl: String,
    val backgroundColor: String,
    val targetType: String,
    val targetValue: String,
    val trackingInfo: Map<String, String>?
)
