/*
 * Shows a fixed, non-scrolling placeholder grid of shimmer items centered inside the body's
 * maximum width. The column count is derived from the screen width, the side padding and the
 * centering margin.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.extension.getCommonSpanCount
import com.naver.series.common.ui.compose.extension.getScreenWidth
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

@Composable
fun ShimmerContent() {
    val screenWidth = getScreenWidth()
    // Clamping to the screen width keeps screenPadding from going negative on screens narrower
    // than the body maximum.
    val contentMaxWidth = dimensionResource(R.dimen.body_area_max_width).coerceAtMost(screenWidth)
    val horizontalPadding = getBySW600dp(16.dp, 24.dp)
    // For example, a 1000dp screen with an 800dp maximum leaves 100dp of margin on each side.
    val screenPadding = (screenWidth - contentMaxWidth) / 2
    val totalHorizontalPadding = horizontalPadding + screenPadding
    val spanCount = getCommonSpanCount(horizontalPadding = totalHorizontalPadding)

    Box(
        modifier = SeriesLargeScreenDefaults.containerModifier(),
        contentAlignment = SeriesLargeScreenDefaults.centerAlignment,
    ) {
        // User scrolling is off, so the grid stays a static placeholder. Its content padding is
        // horizontalPadding reduced by shimmerItemHorizontalPadding.
        LazyVerticalGrid(
            columns = GridCells.Fixed(spanCount),
            modifier = SeriesLargeScreenDefaults.itemModifier()
                .background(LocalSeriesColor.current.b11)
                .fillMaxWidth()
                .padding(top = 16.dp),
            contentPadding = PaddingValues(
                horizontal = horizontalPadding - shimmerItemHorizontalPadding
            ),
            userScrollEnabled = false,
        ) {
            shimmerItems()
        }
    }
}

private fun LazyGridScope.shimmerItems() {
    // A lazy grid composes only the items in view, so the fixed count of 100 costs only what fits
    // on screen.
    items(100) { ShimmerItem() }
}
