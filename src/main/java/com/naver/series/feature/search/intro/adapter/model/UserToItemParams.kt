package com.naver.series.feature.search.intro.adapter.model

import com.naver.series.domain.model.recommend.ReadingToItemContents

/**
 * Callbacks and grid span count shared by the user-to-item section's items.
 */
data class UserToItemParams(
    val onClickItem: (ReadingToItemContents) -> Unit,
    val onImpression: (ReadingToItemContents) -> Unit,
    val onClickMore: (Any) -> Unit,
    val spreadGridSpanCount: Int,
)
