/*
 * Immutable value for one titled tab of Contents, with optional integration logs and bucketId.
 */
package com.naver.series.domain.model.recentread

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.contents.Contents

data class RecentReadTab(
        val title: String,
        val contentsList: List<Contents>?,
        val integrationLogList: List<IntegrationLog>?,
        val bucketId: String?
)
