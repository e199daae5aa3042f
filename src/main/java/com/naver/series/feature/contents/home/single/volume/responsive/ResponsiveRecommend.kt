/*
 * Lays out recommendation cards in a horizontal pager whose fixed page width is set so that a set
 * number of cards fills the available width. That width is the smaller of the screen width and a
 * maximum body width. Side padding and the gaps between cards are taken off before dividing by the
 * span count. The caller supplies the PagerState, so its page count can differ from the list size,
 * and pages with no matching item only log a warning.
 */
package com.naver.series.feature.contents.home.single.volume.responsive

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.extension.consumeNestedScroll
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.extension.legacyGetScreenWidth
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.feature.contents.home.R

import timber.log.Timber

@Composable
fun ResponsiveRecommend(itemList: List<ResponsiveRecommendPresentationData>, state: PagerState) {
    val localColor = localSeriesColor.current

    val maxWidth = minOf(
        legacyGetScreenWidth(),
        dimensionResource(R.dimen.body_area_max_width)
    )
    val horizontalPadding = legacyGetBySW600dp(16.dp, 24.dp)
    val spacing = 8.dp
    val spanCount = integerResource(R.integer.event_item_span_count)
    // For example, a 360dp width, 16dp padding and a span count of 2 give 360 - 32 - 8 = 320dp, so
    // pageWidth is 160dp.
    val decorMaxWidth = maxWidth - 2 * horizontalPadding - (spanCount - 1) * spacing
    val pageWidth = decorMaxWidth / spanCount

    HorizontalPager(
        state = state,
        modifier = SeriesLargeScreenDefaults
            .itemModifier()
            .defaultMinSize(minHeight = 108.dp)
            .background(localColor.b11)
            .consumeNestedScroll(),
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        pageSize = PageSize.Fixed(pageWidth),
        beyondViewportPageCount = 2,
        pageSpacing = spacing
    ) { index ->
        itemList.getOrNull(index)
            ?.let {
                ResponsiveRecommendItem(
                    modifier = Modifier
                        .width(pageWidth)
                        .padding(bottom = 8.dp),
                    item = it
                )
            }
            ?: run {
                // Reached when the pager asks for an index past the end of the list; nothing is
                // drawn for that page.
                Timber
                    .tag("ResponsiveRecommend")
                    .w("${index}번째 인덱스 아이템이 없습니다. itemList.size: ${itemList.size} pageCount: ${state.pageCount}")
            }
    }
}
