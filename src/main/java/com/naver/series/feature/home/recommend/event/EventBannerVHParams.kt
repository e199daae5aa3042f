/*
 * Groups the callbacks an event banner row forwards for item clicks, the more icon and
 * impressions.
 */
package com.naver.series.feature.home.recommend.event

import com.naver.series.domain.model.analytics.IntegrationLog

data class EventBannerVHParams(
    val onClickItem: (eventNo: Long, logGenreList: List<IntegrationLog>) -> Unit,
    val onClickMore: () -> Unit,
    val onImpressionItem: (logGenreList: List<IntegrationLog>) -> Unit,
)
