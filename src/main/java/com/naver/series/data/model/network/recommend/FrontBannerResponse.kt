/*
 * Describes a front banner with its image, link target, exposure window as two longs, and optional
 * tracking and log data, for kotlinx serialization.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

@Serializable
data class FrontBannerResponse(
    val bannerSequence: Int,
    val bannerImageUrl: String,
    val targetType: String,
    val targetValue: String,
    val exposeStartDate: Long,
    val exposeEndDate: Long,
    val trackingInfo: Map<String, String>?,
    val integrationLogList: List<IntegrationLogResponse>?
)
