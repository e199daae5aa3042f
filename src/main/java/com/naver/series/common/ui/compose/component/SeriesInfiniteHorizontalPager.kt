/*
 * Makes a finite list of items look like an endless horizontal carousel. The pager scrolls over a
 * larger page range, and each page index is reduced modulo the item count before content is drawn.
 * Two effects keyed on the current page run beside it. One jumps back toward the middle after the
 * pager rests near an end, and the other can advance one page after each autoScrollDuration. Both
 * restart on every page change, and the state is created and saved by
 * rememberSeriesInfiniteHorizontalPagerState.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.animation.core.tween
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@Composable
fun SeriesInfiniteHorizontalPager(
    modifier: Modifier = Modifier,
    state: SeriesInfiniteHorizontalPagerState = rememberSeriesInfiniteHorizontalPagerState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSize: PageSize = PageSize.Fill,
    beyondBoundsPageCount: Int = 0,
    pageSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    nestedScrollConnection: NestedScrollConnection = PagerDefaults.pageNestedScrollConnection(
        state,
        Orientation.Horizontal
    ),
    snapPosition: SnapPosition = SnapPosition.Start,
    autoScroll: Boolean = false,
    autoScrollDuration: Duration = 5.seconds,
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) {
    // With no items nothing is composed and neither effect starts, which also keeps the modulo
    // below from seeing zero.
    if (state.itemCount == 0) return

    val scope = rememberCoroutineScope()

    // Once settled near either end of the looped range, jump back to the equivalent page in the middle.
    LaunchedEffect(state.currentPage) {
        yield()
        // A page change within these 800 ms cancels and restarts the effect, so the jump only
        // happens once the page has rested.
        delay(800)
        val anchorIndex = state.itemCount
        // With itemCount 5 and pageCount 100 the kept range is 5..90, so resting on page 3 or 95
        // triggers a jump.
        val lastAnchorIndex = state.pageCount - state.itemCount * 2

        if (state.currentPage !in anchorIndex..lastAnchorIndex) {
            val newIndex = state.loopedPageCount + state.currentPageIndex
            // scrollToPage moves without animation, so the jump is meant to go unseen.
            state.scrollToPage(newIndex)
        }
    }

    LaunchedEffect(state.currentPage) {
        // Keying on currentPage means a user swipe restarts the countdown.
        if (!autoScroll) return@LaunchedEffect

        yield()
        delay(autoScrollDuration)
        while (true) {
            // The animation runs in the composition scope, so it is not cancelled when its own
            // page change restarts this effect.
            scope.launch {
                state.animateScrollToPage(
                    page = state.currentPage + 1,
                    pageOffsetFraction = 0f,
                    animationSpec = tween(800)
                )
            }
            yield()
            delay(autoScrollDuration)
        }
    }

    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSize = pageSize,
        beyondViewportPageCount = beyondBoundsPageCount,
        pageSpacing = pageSpacing,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        reverseLayout = reverseLayout,
        key = key,
        pageNestedScrollConnection = nestedScrollConnection,
        snapPosition = snapPosition
    ) { page ->
        val itemCount = state.itemCount
        // Map the looped page index back onto the real items.
        val actualPage = if (itemCount > 0) page % itemCount else 0
        // For example, page 12 with 5 items shows item 2.
        pageContent(actualPage)
    }
}

/**
 * Only pageCount is a key, so changing initialPage alone keeps the saved state.
 */
@Composable
fun rememberSeriesInfiniteHorizontalPagerState(
    initialPage: Int = 0,
    pageCount: Int = 0
): SeriesInfiniteHorizontalPagerState =
    rememberSaveable(
        inputs = *arrayOf(pageCount),
        saver = SeriesInfiniteHorizontalPagerState.saver()
    ) {
        // initialPage becomes the starting item index, and pageCount becomes the item count.
        SeriesInfiniteHorizontalPagerState(
            startItemIndex = initialPage,
            itemCount = pageCount
        )
    }
