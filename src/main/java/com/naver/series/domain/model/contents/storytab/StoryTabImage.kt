/*
 * Holds one image component with its width and height; contentsNo and the log list may be null.
 */
package com.naver.series.domain.model.contents.storytab

import com.naver.series.domain.model.analytics.IntegrationLog

data class StoryTabImage(
    val componentType: String,
    val imageUrl: String,
    val width: Int,
    val height: Int,
    val contentsNo: Int?,
    val integrationLogList: List<IntegrationLog>?
)
