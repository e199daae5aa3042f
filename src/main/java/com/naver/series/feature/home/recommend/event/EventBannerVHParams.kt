package com.naver.series.feature.home.recommend.event

/**
 * Callbacks forwarded to the banner adapter, plus the header's more action.
 */
data class EventBannerVHParams(
    val onClickItem: (item: Event, index: Int) -> Unit,
    val onClickMore: () -> Unit,
    val onImpressionItem: (item: Event) -> Unit,
)
