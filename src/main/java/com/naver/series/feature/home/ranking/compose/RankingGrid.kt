/*
 * Shows ranking items in a vertical lazy grid with a fixed column count, horizontal screen padding
 * and 8dp gaps between columns. The caller adds the items through the content lambda. Passing in
 * the state lets the caller watch or drive scrolling.
 */
package com.naver.series.feature.home.ranking.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.floating.floatingButtonBottomSpace
import com.naver.series.common.ui.compose.extension.getByScreenWidth
import com.naver.series.common.ui.compose.extension.getCommonSpanCount

/**
 * When enabled is false, only user scrolling stops. The grid still scrolls through calls on state.
 */
@Composable
internal fun RankingGrid(
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    enabled: Boolean = true,
    content: LazyGridScope.() -> Unit
) {

    // The column count is fixed for each composition, so every row holds the same number of items.
    val spanCount = getCommonSpanCount(
        12.dp,
        148.dp,
        2
    )

    val screenHorizontalPadding = getByScreenWidth(
        16.dp,
        20.dp
    )

    // The horizontal padding is on the modifier, not contentPadding, so it insets the grid's whole
    // scroll area.
    LazyVerticalGrid(
        columns = GridCells.Fixed(spanCount),
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = screenHorizontalPadding
            ),
        state = state,
        // leaves room below the last row for the floating button
        contentPadding = PaddingValues(bottom = floatingButtonBottomSpace),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = enabled,
        content = content
    )

}
