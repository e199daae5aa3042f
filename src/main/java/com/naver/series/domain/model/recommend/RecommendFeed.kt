/*
 * Bundles a recommendation feed's item list with its metadata and optional logging entries.
 */
package com.naver.series.domain.model.recommend
import com.naver.series.domain.model.analytics.IntegrationLog

data class RecommendFeed(
    val list: List<RecommendFeedItem>,
    val meta: RecommendFeedMetaData,
    val integrationLogList: List<IntegrationLog>?
)
