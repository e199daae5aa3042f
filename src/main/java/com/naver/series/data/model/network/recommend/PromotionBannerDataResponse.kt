/*
 * Holds one promotion banner from the network: five required fields and three nullable ones
 * (tracking map, deeplink, integration logs), annotated for both kotlinx.serialization and Moshi.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class PromotionBannerDataResponse(
    val bannerNo: Int,
    val imageUrl: String,
    val backgroundColor: String,
    val targetType: String,
    val targetValue: String,
    val trackingInfo: Map<String, String>?,
    val deeplink: String?,
    val integrationLogList: List<IntegrationLogResponse>?
)
