package com.naver.series.feature.contents.home.single

import com.naver.series.common.ui.compose.component.SeriesShimmerHorizontalPagerState
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import kotlinx.coroutines.CoroutineScope

/**
 * Behaves the same as MoveToTabAction: the tab type goes to moveToTab unchanged.
 */
internal class MoveToTabActionAlt(
    private val scope: CoroutineScope,
    private val pagerState: SeriesShimmerHorizontalPagerState,
) : (ContentsHomeTabType) -> Unit {
    override fun invoke(contentsHomeTabType: ContentsHomeTabType) {
        moveToTab(scope, pagerState, contentsHomeTabType)
    }
}
