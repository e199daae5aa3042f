package com.naver.series.feature.contents.home.single

import com.naver.series.common.ui.compose.component.SeriesShimmerHorizontalPagerState
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Behaves the same as MoveToTabAction: the pager animates to the tab type's page, as ContentsHomeUI's moveToTab does.
 */
internal class MoveToTabActionAlt(
    private val scope: CoroutineScope,
    private val pagerState: SeriesShimmerHorizontalPagerState,
) : (ContentsHomeTabType) -> Unit {
    override fun invoke(contentsHomeTabType: ContentsHomeTabType) {
        scope.launch { pagerState.animateToTab(contentsHomeTabType.ordinal) }
    }
}
