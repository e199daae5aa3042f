/*
 * Binds a search intro section that shows a Compose header with the section title, a description
 * and a more action, above a tile list. TileComponentViewHolder supplies the tile list and its
 * click and impression handling, using the onGoToItemHome and onImpression callbacks of
 * userToItemParams. The more action passes the whole ui state to onClickMore.
 */
package com.naver.series.feature.search.intro.adapter.viewholder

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
import com.naver.series.common.ui.tile.TileComponentViewHolder
import com.naver.series.feature.search.databinding.SearchUserToItemSectionBinding
import com.naver.series.feature.search.intro.SearchIntroSectionUiState
import com.naver.series.feature.search.intro.UserToItemUiState
import com.naver.series.feature.search.intro.adapter.model.UserToItemParams
import com.naver.series.resource.R

class UserToItemSectionViewHolder(
    private val binding: SearchUserToItemSectionBinding,
    private val userToItemParams: UserToItemParams
) : TileComponentViewHolder<UserToItemUiState>(
    itemView = binding.root,
    composeView = binding.tileComponent.composeView,
    onClickContents = userToItemParams.onGoToItemHome,
    onImpressionContents = userToItemParams.onImpression
) {
    /**
     * Both the header and the tiles are rebuilt from uiState on every call, and the number of
     * tiles is capped by userToItemParams.
     */
    fun bind(uiState: SearchIntroSectionUiState.AirsUserToItemUiState) {
        // setContent replaces the header composition on every bind, so a recycled holder shows
        // only the latest uiState.
        binding.headerComposeView.setContent {
            SeriesTheme {
                // The accessibility label joins the more string with the title and description. A
                // title A with a blank description gives the more string plus A, because trim
                // drops the trailing space; if both are blank, ifBlank yields null and
                // listOfNotNull leaves only the more string. Horizontal padding is 16dp, or 20dp
                // where legacyGetBySW600dp picks its value for sw600dp and wider screens.
                SeriesHeader(
                    state = SeriesHeaderState(
                        leading = SeriesHeaderLeading.Emphasis(
                            emphasisText = uiState.title,
                            secondaryText = uiState.description
                        ),
                        trailing = SeriesHeaderTrailing.TextWithIcon(
                            text = binding.root.context.getString(R.string.more),
                            iconRes = R.drawable.ic_arrow_more_12,
                            iconTint = { localSeriesColor.current.b22 },
                            iconAfterText = true,
                            contentDescription = listOfNotNull(
                                binding.root.context.getString(R.string.more),
                                (uiState.title + " " + uiState.description)
                                    .trim()
                                    .ifBlank { null }
                            ).joinToString(" "),
                            onClick = { userToItemParams.onClickMore.invoke(uiState) }
                        )
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        horizontal = legacyGetBySW600dp(
                            general = 16.dp,
                            overSW600dp = 20.dp
                        )
                    )
                )
            }
        }
        // Only the first maxItemCount items are shown, so a span of 3 with 10 items submits
        // 3. A count above the list size submits all items, and a negative count makes take throw.
        submitTileContents(
            uiState.data.take(
                userToItemParams.maxItemCount
            )
        )
    }
}
