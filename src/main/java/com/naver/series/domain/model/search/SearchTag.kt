/*
 * Pairs one search tag with the integration log entries attached to it.
 */
package com.naver.series.domain.model.search

import com.naver.series.domain.model.analytics.IntegrationLog

data class SearchTag(
    val tag: SearchTagItem,
    val integrationLogList: List<IntegrationLog>,
)
