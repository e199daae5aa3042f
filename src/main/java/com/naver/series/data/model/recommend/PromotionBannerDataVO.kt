/*
 * Immutable banner record that Moshi reads and writes through its generated adapter: five required
 * values for the image, colour and target, plus a nullable tracking map, deeplink and integration
 * logs.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionBannerDataVO (
        val bannerNo : Int,
        val imageUrl : String,
        val backgroundColor : String,
        val targetType : String,
        val targetValue : String,
        val trackingInfo : Map<String, String>?,
        val deeplink: String?,
        val integrationLogList: List<IntegrationLogVO>?
)
