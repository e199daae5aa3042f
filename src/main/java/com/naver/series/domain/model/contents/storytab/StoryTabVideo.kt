/*
 * Immutable story-tab video entry: thumbnail, video URL and a nullable log list.
 */
package com.naver.series.domain.model.contents.storytab
import com.naver.series.domain.model.analytics.IntegrationLog

data class StoryTabVideo(
    val componentType: String,
    val thumbnailUrl: String,
    val videoUrl: String,
    val integrationLogList: List<IntegrationLog>?
)
