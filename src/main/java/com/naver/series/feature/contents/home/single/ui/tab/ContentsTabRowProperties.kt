/*
 * Holds the badge flags, height, selected index and tab-move callback that ContentsTabRow reads.
 */
package com.naver.series.feature.contents.home.single.ui.tab

import androidx.compose.ui.unit.Dp

data class ContentsTabRowProperties(
    val isUpdated: Boolean,
    val hasNewNotice: Boolean,
    val tabHeight: Dp,
    val selectedTabIndex: Int,
    val moveToTab: (ContentsHomeTabType) -> Unit,
)
