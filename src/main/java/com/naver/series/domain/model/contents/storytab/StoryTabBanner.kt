/*
 * Holds one banner component: its type string, image URL, background color, and an optional link,
 * tracking map and log list.
 */
package com.naver.series.domain.model.contents.storytab

import com.naver.series.domain.model.analytics.IntegrationLog

data class StoryTabBanner(
    val componentType:String,
    val thumbnailUrl: String,
    val deeplink: String?,
    val backgroundColor: String,
    val trackingInfo: Map<String, String>?,
    val integrationLogList: List<IntegrationLog>?
)
