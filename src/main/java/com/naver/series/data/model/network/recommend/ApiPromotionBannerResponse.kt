/*
 * Holds one promotion banner as received from the network, decodable both by a generated Moshi
 * adapter and by kotlinx.serialization.
 */
package com.naver.series.data.model.network.recommend

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a payload missing any key still decodes, and
 * callers must handle each absent value.
 */
@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class ApiPromotionBannerResponse(
    val bannerNo: Int? = null,
    val imageUrl: String? = null,
    val backgroundColor: String? = null,
    val targetType: String? = null,
    val targetValue: String? = null,
    val trackingInfo: Map<String, String>? = null,
    val deeplink: String? = null,
    val integrationLogList: List<IntegrationLogResponse>? = null,
)
