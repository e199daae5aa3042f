/*
 * Plain value pairing a tag sequence and name with a nullable analytics log list.
 */
package com.naver.series.domain.model.contents.genre

import com.naver.series.domain.model.analytics.IntegrationLog

data class Tag(
    val tagSequence: Int,
    val tagName: String,
    val integrationLogList: List<IntegrationLog>?
)
