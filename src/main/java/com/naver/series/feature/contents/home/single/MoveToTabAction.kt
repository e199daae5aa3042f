/*
 * Wraps moveToTab as a function value that takes a tab type, with the scope and pager state fixed
 * when the action is built.
 */
package com.naver.series.feature.contents.home.single

import com.naver.series.common.ui.compose.component.SeriesShimmerHorizontalPagerState
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import kotlinx.coroutines.CoroutineScope

internal class MoveToTabAction(
    private val scope: CoroutineScope,
    private val pagerState: SeriesShimmerHorizontalPagerState,
) : (ContentsHomeTabType) -> Unit {
    override fun invoke(contentsHomeTabType: ContentsHomeTabType) {
        // Every call reuses the scope and pager state captured at construction.
        moveToTab(scope, pagerState, contentsHomeTabType)
    }
}
