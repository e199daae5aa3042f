package com.naver.series.common.ui.compose.component.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.extension.toLocalDensityPx
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Shows a horizontal row of filter labels. The selected label is kept scrolled to the left edge,
 * with the leading spacer's width still showing before it. A tap scrolls first and then reports
 * the tapped index.
 */
@Composable
fun SeriesFilterSelectRow(
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    itemList: List<String>,
    onClick: (index: Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val guideSpacerWidth = 16.dp
    // Rounded to whole pixels because scroll offsets are integers. For example, 16dp at density
    // 2.0 gives 32px, so scroll offsets become -32.
    val guideSpacerWidthPx = toLocalDensityPx(guideSpacerWidth).roundToInt()
    // A negative offset starts the target item this many pixels in from the left edge. For index
    // 0, that gap is filled by the leading spacer.
    val minusPaddingWidthPx = -guideSpacerWidthPx
    // List indices are one higher than label indices because the leading spacer takes index 0. For
    // example, selectedIndex 2 maps to list index 3.
    val lazyListState =
        rememberLazyListState(
            initialFirstVisibleItemIndex = selectedIndex + 1, // width padding item
            initialFirstVisibleItemScrollOffset = minusPaddingWidthPx,
        )
    /**
     * 선택된 아이템이 변경될 경우에 첫 번째로 보이는 아이템이 아니면 이동 시킴
     */
    LaunchedEffect(selectedIndex) {
        // Skips the scroll when the selected item already heads the list, such as after a tap has
        // scrolled there. This check compares only the index, not the offset.
        if (lazyListState.firstVisibleItemIndex == selectedIndex + 1) {
            return@LaunchedEffect
        }
        lazyListState.scrollToItem(index = selectedIndex + 1, scrollOffset = minusPaddingWidthPx)
    }
    LazyRow(
        modifier =
            Modifier
                .defaultMinSize(minHeight = 48.dp)
                .height(48.dp)
                .nestedScroll(
                    object : NestedScrollConnection {
                        /**
                         * fling 동작시 고정
                         */
                        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = Velocity(0f, 0f)
                    },
                )
                .then(modifier),
        state = lazyListState,
    ) {
        // This spacer is the reason every label's list index is its label index plus one.
        item {
            Spacer(modifier = Modifier.width(guideSpacerWidth))
        }
        itemsIndexed(itemList) { index, item ->
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(end = 4.dp),
            ) {
                SeriesFilterItem(
                    modifier =
                    Modifier
                        .clickable {
                            scope.launch {
                                // The scroll finishes before onClick runs, because both run in
                                // order in the same coroutine. The caller's new selectedIndex then
                                // finds its item already first.
                                lazyListState.scrollToItem(
                                    index = index + 1,
                                    scrollOffset = minusPaddingWidthPx,
                                )
                                onClick(index)
                            }
                        },
                    selected = selectedIndex == index,
                    text = item,
                )
            }
        }
        item {
            // Trailing blank space after the last label, which also lengthens the scroll range at
            // the row's end.
            Spacer(modifier = Modifier.width(64.dp))
        }
    }
}
