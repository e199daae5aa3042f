/*
 * Lays out one recommend section as a horizontally scrolling row of fixed-width tiles, one per
 * entry in recommendUiState.items. Each tile is drawn by RecommendTileContents with its list
 * position and the whole section state. The click and impression callbacks are handed to every
 * tile unchanged.
 */
package com.naver.series.feature.contents.home.single.recommend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.feature.contents.home.single.recommend.uistate.RecommendItemUiState
import com.naver.series.feature.contents.home.single.recommend.uistate.RecommendUiState

/**
 * Written from its one caller, RecommendTabContentsScreen: the sections other than item-to-item
 * show their items as one horizontal row of the same tiles the item-to-item grid uses.
 */
@Composable
internal fun RecommendCarouselContents(
    recommendUiState: RecommendUiState,
    isAdultCertified: Boolean,
    onClick: (RecommendItemUiState) -> Unit,
    onImpression: (RecommendItemUiState) -> Unit,
) {
    // Tiles sit 8dp apart. The 16dp content padding insets the first and last tile, while items
    // still scroll through the padded area.
    LazyRow(
        modifier = SeriesLargeScreenDefaults.itemModifier(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The index is the item's position in items, counting from 0; an empty list draws no
        // tiles.
        itemsIndexed(recommendUiState.items) { index, item ->
            Box(modifier = Modifier.width(92.dp)) {
                // The 92dp box gives every tile the same width, and an adult-certified user gets
                // hideAgeRestriction set to true.
                RecommendTileContents(
                    index = index,
                    uiState = recommendUiState,
                    contents = item,
                    hideAgeRestriction = isAdultCertified,
                    onClickContents = onClick,
                    onImpressionContents = onImpression,
                )
            }
        }
    }
}
