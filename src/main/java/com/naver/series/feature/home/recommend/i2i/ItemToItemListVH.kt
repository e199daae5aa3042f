/*
 * Binds one item-to-item recommendation section: a header built from the state's title and
 * description, a refresh button showing which seed page is current, and the tiles, which the
 * inherited tile view holder renders. The tile click and impression callbacks come from the params
 * object through the constructor, while only the refresh button uses onReloadItemClick.
 */
package com.naver.series.feature.home.recommend.i2i

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.tile.TileComponentViewHolder
import com.naver.series.feature.home.databinding.RecommendAirsItemToItemListBinding
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import com.naver.series.resource.R

internal class ItemToItemListVH(
    private val binding: RecommendAirsItemToItemListBinding,
    private val itemToItemListVHParams: ItemToItemListVHParams
) : TileComponentViewHolder<ItemToItemUiState>(
    binding.root,
    binding.tileComponent.composeView,
    itemToItemListVHParams.onClickItem,
    itemToItemListVHParams.onImpression
) {
    /**
     * Each call replaces the content of both ComposeViews, so rebinding a recycled holder shows
     * only the newest state.
     */
    internal fun bind(uiState: RecommendFeedItemUiState.ItemToItemList) {
        binding.titleComposeView.setContent {
            SeriesTheme {
                SeriesHeader(
                    state = SeriesHeaderState(
                        leading = SeriesHeaderLeading.Emphasis(
                            secondaryText = uiState.title,
                            emphasisText = uiState.description
                        )
                    ),
                    contentPadding = PaddingValues(horizontal = legacyGetBySW600dp(16.dp, 20.dp)),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        // Adds one to the state's seed index for display and for the accessibility text, so index
        // 2 of 5 appears as 3.
        val seedIndexForUi = uiState.currentSeedIndex + 1
        binding.sectionRefresh.setContent {
            SeriesTheme {

                // The format arguments go in this order: the seed description string, the total
                // seed count, then the displayed index.
                val contentDescription = binding.root.context.getString(
                    R.string.airs_refresh_content_description,
                    binding.root.context.getString(R.string.item_to_content_seed_desc),
                    uiState.totalSeedCount,
                    seedIndexForUi
                )

                // The click hands over the whole list state rather than a single tile, so the
                // callback sees the current seed index and count.
                RecommendSeedRefreshButton(
                    count = seedIndexForUi,
                    maxCount = uiState.totalSeedCount,
                    contentDescription = contentDescription,
                    onClick = { itemToItemListVHParams.onReloadItemClick(uiState) },
                )
            }
        }

        // Hands the tiles to the base view holder, which received the tile ComposeView and both
        // tile callbacks in the constructor.
        submitTileContents(uiState.contentsList)
    }
}
