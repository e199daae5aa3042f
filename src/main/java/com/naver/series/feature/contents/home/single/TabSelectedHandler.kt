package com.naver.series.feature.contents.home.single

import androidx.compose.foundation.ScrollState
import com.naver.series.common.ui.compose.component.SeriesShimmerHorizontalPagerState
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the scope, pager state and scroll state so a tab click only passes the tab type, which
 * is focused as ContentsHomeUI's focusToTab does it.
 */
internal class TabSelectedHandler(
    private val scope: CoroutineScope,
    private val pagerState: SeriesShimmerHorizontalPagerState,
    private val scrollState: ScrollState
) {
    fun onTabTypeSelected(tab: ContentsHomeTabType) {
        MoveToTabActionAlt(scope, pagerState)(tab)
        scope.launch { scrollState.scrollTo(scrollState.maxValue) }
    }
}
