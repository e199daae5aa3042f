/*
 * Holds one tab's items together with that tab's analytics logs and bucket id.
 */
package com.naver.series.feature.home.recommend.recentread

import com.naver.series.domain.model.analytics.IntegrationLog

data class SectionRecentReadTabUiState(
    val list: List<RecentReadUiState>,
    val integrationLogList: List<IntegrationLog>?,
    val bucketId: String?
)
