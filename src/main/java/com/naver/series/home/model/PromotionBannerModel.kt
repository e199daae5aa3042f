/*
 * Holds one promotion banner's image, colour, target and optional tracking map and deeplink, for
 * Moshi to read and write.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PromotionBannerModel(
    val bannerNo: Int,
    val imageUrl: String,
    val backgroundColor: String,
    val targetType: String,
    val targetValue: String,
    val trackingInfo: Map<String, String>?,
    val deeplink: String?
)
