/*
 * Serializable holder of a component type, thumbnail and video URLs, and a nullable list of
 * integration log entries.
 */
package com.naver.series.data.model.event

import com.naver.series.data.model.analytics.IntegrationLogVO
import kotlinx.serialization.Serializable

@Serializable
data class EventLNBStoryTabVideoVO(
    val componentType: String,
    val thumbnailUrl: String,
    val videoUrl: String,
    val integrationLogList: List<IntegrationLogVO>?,
)
