package com.naver.series.feature.home.recommend.curationbanner

import com.naver.series.domain.model.analytics.IntegrationLog

/**
 * Callbacks from the feed owner: a banner click passes its deep link and log list, an impression
 * its log list.
 */
data class CurationBannerVHParams(
    val onItemClick: (deepLink: String, logGenreList: List<IntegrationLog>) -> Unit,
    val logImpression: (logGenreList: List<IntegrationLog>) -> Unit,
)
