/*
 * Binds one recommended-feed row made of a Compose header and a tile list. The header shows the
 * item's title and a chevron that passes the item's more-button deep link to onClickMore. The
 * tiles are handed to the base TileComponentViewHolder, which the constructor wires to the click
 * and impression callbacks from NewToItemParams. bind is the entry point for each item and redraws
 * both parts.
 */
package com.naver.series.feature.home.recommend.new2item

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.common.ui.databinding.RecommendAirsNewToItemListBinding
import com.naver.series.common.ui.tile.TileComponentViewHolder
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import com.naver.series.resource.R

/**
 * Holds the binding for its two Compose hosts: titleComposeView for the header and the tile
 * component's composeView, which goes to the base class.
 */
class NewToItemVH(
    val binding: RecommendAirsNewToItemListBinding,
    private val newToItemParams: NewToItemParams,
) :
    TileComponentViewHolder<AirsNewToItemContentsUiState>(
        itemView = binding.root,
        composeView = binding.tileComponent.composeView,
        onClickContents = newToItemParams.onClickItem,
        onImpressionContents = newToItemParams.onImpression
    ) {

    /**
     * setContent replaces the header composition on every bind, so a recycled holder never keeps
     * the previous item's title or deep link. A null title is shown as an empty string.
     */
    private fun bindTitle(uiState: RecommendFeedItemUiState.NewToItemList) {
        binding.titleComposeView.setContent {
            SeriesTheme {
                // The chevron's accessibility label is the more string, plus the title when the
                // title is not blank; a title of "Hot" yields the more string, a space, then
                // "Hot".
                SeriesHeader(
                    modifier = Modifier.fillMaxWidth(),
                    state = SeriesHeaderState(
                        leading = SeriesHeaderLeading.Default(uiState.title.orEmpty()),
                        trailing = SeriesHeaderTrailing.Icon(
                            iconRes = R.drawable.ic_chevron_right_bold_18,
                            tint = { localSeriesColor.current.b20 },
                            // "More" label followed by the title, if the title isn't blank
                            contentDescription = listOfNotNull(
                                binding.root.context.getString(R.string.more),
                                uiState.title?.takeIf { it.isNotBlank() }
                            ).joinToString(separator = " "),
                            onClick = { newToItemParams.onClickMore(uiState.moreButtonDeeplink) }
                        )
                    ),
                    contentPadding = PaddingValues(horizontal = legacyGetBySW600dp(16.dp, 20.dp))
                )
            }
        }
    }

    /**
     * The header is bound first, then uiState.data goes to the base class, which renders the tiles
     * in its own compose view.
     */
    fun bind(uiState: RecommendFeedItemUiState.NewToItemList) {
        bindTitle(uiState)
        submitTileContents(uiState.data)
    }
}
