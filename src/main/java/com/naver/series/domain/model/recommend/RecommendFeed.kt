package com.naver.series.domain.model.recommend

/**
 * Entries may be null, so consumers must handle each null item.
 */
data class RecommendFeed(
    val list: List<RecommendFeedItem?>,
    val meta: RecommendFeedMetaData,
    val integrationLogList: List<IntegrationLog>?
)
