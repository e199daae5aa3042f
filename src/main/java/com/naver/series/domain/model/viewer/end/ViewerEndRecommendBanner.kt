package com.naver.series.domain.model.viewer.end

/**
 * trackingInfo alone may be null.
 */
data class ViewerEndRecommendBanner(
    val exposeEndDate: Long,
    val issueCount: Int,
    val mappingTitle: String,
    val recommendBannerNo: Int,
    val mappingContentsNo: Int,
    val thumbnail: String,
    val title: String,
    val trackingInfo: Map<String, String>?,
    val useType: String
)
