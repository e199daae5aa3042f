/*
 * Decides during composition whether the lazy list gets a fast scroller, reading the viewport
 * height through a remembered derived state so it recomposes on changes. It subtracts the
 * quick-view bar and padded thumb heights to size the track, and returns null at the first failed
 * check.
 */
package com.naver.series.feature.contents.home.single.volume.fastscroll

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.extension.toLocalDensityDp
import com.naver.series.common.ui.compose.extension.toLocalDensityPx
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.single.ui.bottommenus.QuickViewHeight
import com.naver.series.feature.contents.home.single.volume.item.itemWidth
import kotlin.math.roundToInt

/**
 * Top and bottom insets are plain numbers turned into dp when the padding is built; the end inset
 * is already a Dp.
 */
private val PADDING_TOP = 16
private val PADDING_BOTTOM = 5
private val PaddingEnd = 8.dp

@Composable
internal fun buildFastScroller(
    lazyListState: LazyListState,
    lazyListItemCount: Int,
): FastScroller? {

    // An empty list has nothing to scroll, and FastScrollerProperties divides by this count.
    if (lazyListItemCount <= 0)
        return null

    // 리스트 뷰포트 높이
    val scrollLength =
        remember { derivedStateOf { getLazyListHeight(lazyListState) } }
    if (scrollLength.getIntState() <= 0)
        return null

    val thumbImagePainter = painterResource(R.drawable.ic_scrollbar)
    val padding = PaddingValues(
        top = PADDING_TOP.dp,
        end = PaddingEnd,
        bottom = PADDING_BOTTOM.dp
    )
    val imageHeightPx =
        toLocalDensityPx(thumbImagePainter.intrinsicSize.height.toLocalDensityDp() +
            padding.calculateTopPadding() + padding.calculateBottomPadding())
            .roundToInt()
    val quickViewHeight = QuickViewHeight
    val quickViewHeightPx = toLocalDensityPx(quickViewHeight).roundToInt()
    // offset(padding 값) 을 제외한 유효한 스크롤 길이
    val validScrollLength = scrollLength.getIntState() - quickViewHeightPx - imageHeightPx
    // Example: a 2000 px viewport minus a 150 px quick-view bar and a 100 px padded thumb leaves a
    // 1750 px track.
    if (validScrollLength <= 0)
        return null

    // Item width serves as the per-item extent, so 30 items at 100 px give about 3000 px of
    // content.
    val itemWidthPx = toLocalDensityPx(itemWidth)

    // 아이템 개수 기준의 대략적인 전체 컨텐츠 길이
    val approxContentsHeight = lazyListItemCount * itemWidthPx

    // 전체 컨텐츠 길이와 유효 스크롤 길이가 비슷한경우로 스크롤 한다고 볼수 없음
    if (approxContentsHeight - scrollLength.getIntState() <= 0f)
        // Content no taller than the full viewport, not the reduced track, gets no scroller.
        return null

    // This local is the thumb position, starting at 0.0 and kept in saved state; it goes in as
    // offset, while validScrollLength goes in as maxOffset.
    val maxOffset = rememberSaveable { createOffsetState() }
    val visible = remember { mutableStateOf(false) }

    return FastScroller(
        properties = FastScrollerProperties(
            lazyListState = lazyListState,
            lazyListItemCount = lazyListItemCount,
            lazyListHeight = scrollLength.getIntState(),
            approxContentsHeight = approxContentsHeight,
            thumbImagePainter = thumbImagePainter,
            padding = padding,
            offset = maxOffset,
            visible = visible,
            maxOffset = validScrollLength
        )
    )
}

private fun getLazyListHeight(lazyListState: LazyListState): Int {
    return lazyListState.layoutInfo.viewportSize.height
}

private fun State<Int>.getIntState() = value

private fun createOffsetState() = mutableDoubleStateOf(0.0)
