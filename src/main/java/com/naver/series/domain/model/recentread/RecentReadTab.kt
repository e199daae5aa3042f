package com.naver.series.domain.model.recentread

import com.naver.series.domain.model.analytics.IntegrationLog

/**
 * contentsList and integrationLogList are nullable, so a missing list stays distinct from an empty
 * one.
 */
data class RecentReadTab(
        val title: String,
        val contentsList: List<RecentReadContents>?,
        val integrationLogList: List<IntegrationLog>?,
        val bucketId: String?
)
