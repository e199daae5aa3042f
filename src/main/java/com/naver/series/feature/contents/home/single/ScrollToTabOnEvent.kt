/*
 * Takes the tab type carried by a UI event and passes it, together with the scope, pager state and
 * scroll state, to scrollToTab.
 */
package com.naver.series.feature.contents.home.single

import androidx.compose.foundation.ScrollState
import com.naver.series.common.ui.compose.component.SeriesShimmerHorizontalPagerState
import com.naver.series.core.architecture.event.UiEvent
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import kotlinx.coroutines.CoroutineScope

internal fun scrollToTabOnEvent(event: UiEvent<ContentsHomeTabType>, scope: CoroutineScope, pagerState: SeriesShimmerHorizontalPagerState, scrollState: ScrollState) {
    // When the event holds no tab type, this returns early and scrollToTab is not called.
    val tabType = event.peekContent() ?: return
    scrollToTab(scope, pagerState, scrollState, tabType)
}
