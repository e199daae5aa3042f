/*
 * Binds one user-to-item recommendation row. The header is drawn in Compose, and the tile list is
 * handed to TileComponentViewHolder, which wires tile clicks and impressions to the onClickItem
 * and onImpression callbacks from the params. The header's chevron reports this holder's adapter
 * position through onClickMore.
 */
package com.naver.series.feature.home.recommend.u2i

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.header.SeriesHeader
import com.naver.series.common.ui.compose.component.header.SeriesHeaderLeading
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState
import com.naver.series.common.ui.compose.component.header.SeriesHeaderTrailing
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.tile.TileComponentViewHolder
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.extension.kotlin.trueOrNull
import com.naver.series.feature.home.databinding.RecommendAirsUserToItemListBinding
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState
import com.naver.series.resource.R

class UserToItemListVH(
    private val binding: RecommendAirsUserToItemListBinding,
    userToItemListVHParams: UserToItemListVHParams,
    private val onClickMore: (position: Int) -> Unit
) : TileComponentViewHolder<UserToItemUiState>(
    itemView = binding.root,
    composeView = binding.tileComponent.composeView,
    onClickContents = userToItemListVHParams.onClickItem,
    onImpressionContents = userToItemListVHParams.onImpression
) {
    /**
     * Call on every bind. The header is rebuilt first, then the tiles are submitted.
     */
    fun bind(uiState: RecommendFeedItemUiState.UserToItemList) {
        // setContent replaces any earlier composition, so a recycled holder shows only the new
        // row's header.
        binding.headerComposeView.setContent {
            SeriesTheme {
                // The trailing chevron exists only when moreInfo.hasMore is true. trueOrNull
                // yields null otherwise, which leaves the header without a trailing slot.
                val headerState = SeriesHeaderState(
                    leading = SeriesHeaderLeading.Emphasis(
                        emphasisText = uiState.title,
                        secondaryText = uiState.description
                    ),
                    trailing = uiState.moreInfo.hasMore.trueOrNull()?.let {
                        // The accessibility label is the localized more text plus the trimmed
                        // title and description. For example, title "Picks" with an empty
                        // description gives the more text followed by "Picks". If both are blank,
                        // only the more text remains.
                        val contentDescription = binding.root.context.getString(R.string.more).let { moreText ->
                            val headerInfo = "${uiState.title} ${uiState.description}".trim()
                            listOfNotNull(
                                moreText,
                                headerInfo.takeIf { it.isNotBlank() }
                            ).joinToString(separator = " ")
                        }
                        SeriesHeaderTrailing.Icon(
                            iconRes = R.drawable.ic_chevron_right_bold_18,
                            tint = { LocalSeriesColor.current.b20 },
                            contentDescription = contentDescription,
                            onClick = {
                                val position = this@UserToItemListVH.getBindingAdapterPositionOrNull()
                                if (position != null) {
                                    // A click is dropped when no binding adapter position is
                                    // available, so a stale index never reaches onClickMore.
                                    onClickMore(position)
                                }
                            }
                        )
                    }
                )
                // The horizontal padding is 16.dp or 20.dp, chosen by legacyGetBySW600dp.
                SeriesHeader(
                    state = headerState,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = legacyGetBySW600dp(16.dp, 20.dp))
                )
            }
        }
        // The tiles are rendered by the superclass from listData.
        submitTileContents(uiState.listData)
    }
}
