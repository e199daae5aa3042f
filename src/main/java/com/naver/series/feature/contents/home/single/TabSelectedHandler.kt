package com.naver.series.feature.contents.home.single

import androidx.compose.foundation.ScrollState
import com.naver.series.common.ui.compose.component.SeriesShimmerHorizontalPagerState
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the scope, pager state and scroll state so a tab click only passes the tab type to
 * focusToTab.
 */
internal class TabSelectedHandler(
    private val scope: CoroutineScope,
    private val pagerState: SeriesShimmerHorizontalPagerState,
    private val scrollState: ScrollState
) {
    fun onTabTypeSelected(tab: ContentsHomeTabType) {
        focusToTab(
            scope,
            pagerState,
            scrollState,
            tab
        )
    }
}
