/*
 * Wraps a HorizontalPager so that pages 1 through maxPage show real content with 0-based indices,
 * and pages outside that range show a shimmer placeholder. When the current page settles outside
 * the range, the pager waits briefly and then animates to the opposite end, so swiping past either
 * edge wraps around. The state object supplies currentPage, maxPage and pageCount, and performs
 * the scroll.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SeriesShimmerHorizontalPager(
    modifier: Modifier = Modifier,
    state: SeriesShimmerHorizontalPagerState = rememberSeriesShimmerHorizontalPagerState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSize: PageSize = PageSize.Fill,
    pageSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
    reverseLayout: Boolean = false,
    key: ((page: Int) -> Any)? = null,
    pageNestedScrollConnection: NestedScrollConnection = PagerDefaults.pageNestedScrollConnection(
        state,
        Orientation.Horizontal
    ),
    snapPosition: SnapPosition = SnapPosition.Start,
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    // Derived state makes the pager recompose only when the in-range flag flips, not on every page
    // change.
    val isPageInRangeState = remember {
        derivedStateOf {
            state.currentPage in 1..state.maxPage
        }
    }

    // currentPage 변경 시 첫 번째 페이지 혹은 마지막 페이지에서 애니메이션 이동 및 효과 처리
    LaunchedEffect(state.currentPage) {
        // The yield and the 300 ms delay let the shimmer page show before the jump. Because the
        // effect is keyed on currentPage, any further page change cancels a pending jump.
        yield()
        delay(300L)
        when {
            // For example, with maxPage 5, page 0 jumps to 5 and page 6 jumps to 1.
            state.currentPage < 1 -> state.animateScrollToPage(state.maxPage)
            state.currentPage > state.maxPage -> state.animateScrollToPage(1)
            else -> Unit
        }
    }

    // Setting beyondViewportPageCount to pageCount minus one keeps every page composed beyond the
    // visible one.
    HorizontalPager(
        modifier = Modifier.then(modifier),
        state = state,
        contentPadding = contentPadding,
        pageSize = pageSize,
        // Pager View 의 Recycle 처리를 위해 State 를 통해 동적으로 전달
        beyondViewportPageCount = state.pageCount - 1,
        pageSpacing = pageSpacing,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        // PageIndex 가 Min/Max 이면 ScrollEnabled 를 false 로 설정 -> 예외 방어 코드
        userScrollEnabled = isPageInRangeState.value,
        reverseLayout = reverseLayout,
        key = key,
        pageNestedScrollConnection = pageNestedScrollConnection,
        snapPosition = snapPosition,
    ) {
        // Page 1 maps to content index 0, and page maxPage maps to maxPage minus 1.
        when {
            // PageIndex 1 ~ max page index 범위에서 실제 보여지는 데이터 전달
            it in 1..state.maxPage -> pageContent(it - 1)
            // 범위 밖의 PageIndex 는 Shimmer 를 보여줌
            else -> ShimmerContent()
        }
    }
}

/**
 * Creates the state with rememberSaveable and its Saver so the page survives configuration
 * changes. initialPage is passed as the start index and maxPage as the item count, which defaults
 * to 1.
 */
@Composable
fun rememberSeriesShimmerHorizontalPagerState(
    initialPage: Int = 0,
    maxPage: Int = 1,
): SeriesShimmerHorizontalPagerState =
    rememberSaveable(saver = SeriesShimmerHorizontalPagerState.Saver) {
        SeriesShimmerHorizontalPagerState(startItemIndex = initialPage, totalItemCount = maxPage)
    }
