/*
 * Carries one banner as an immutable kotlinx-serializable value; deeplink, tracking map and log
 * list may be null, while the other fields are required.
 */
package com.naver.series.data.model.event

import com.naver.series.data.model.analytics.IntegrationLogVO
import kotlinx.serialization.Serializable

@Serializable
data class EventLNBStoryTabBannerVO(
    val componentType: String,
    val thumbnailUrl: String,
    val deeplink: String?,
    val backgroundColor: String,
    val trackingInfo: Map<String, String>?,
    val integrationLogList: List<IntegrationLogVO>?,
)
