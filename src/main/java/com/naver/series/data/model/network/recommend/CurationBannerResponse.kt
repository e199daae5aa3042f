/*
 * Holds one curation banner decoded from a network response with kotlinx.serialization, including
 * optional event and analytics data.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.event.EventInfoResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key is required unless the Json configuration relaxes this.
 */
@Serializable
data class CurationBannerResponse(
    val imageUrl: String,
    val backgroundColor: String?,
    val mainDescription: String,
    val subDescription: String,
    val copyright: String?,
    val deepLink: String,
    val integrationLogList: List<IntegrationLogResponse>?,
    val eventInfo: EventInfoResponse?
)
