package com.naver.series.domain.model.recentread

/**
 * contentsList and integrationLogList are nullable, so a missing list stays distinct from an empty
 * one.
 */
data class RecentReadTab(
        val title: String,
        val contentsList: List<RecentReadContents>?,
        val integrationLogList: List<Log>?,
        val bucketId: String?
)
