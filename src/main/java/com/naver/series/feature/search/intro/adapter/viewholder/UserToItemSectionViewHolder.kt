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
    composeView = binding.tileComponentBinding.composeView,
    onClickContents = userToItemParams.onClickItem,
    onImpressionContent = userToItemParams.onImpression
) {
    fun bind(uiState: SearchIntroSectionUiState.AirsUserToItemUiState) {
        // Each bind replaces the header's composition, so a recycled holder never shows the
        // previous section's title.
        binding.headerComposeView.setContent {
            SeriesTheme {
                // The "more" action's accessibility text is the label followed by the trimmed
                // title and description. For example, title "A" and a blank description give
                // "<more> A". If both are blank, only the label remains.
                SeriesHeader(
                    state = SeriesHeaderState(
                        leading = SeriesHeaderLeading.Emphasis(
                            title = uiState.title,
                            description = uiState.description
                        ),
                        trailing = SeriesHeaderTrailing.TextWithIcon(
                            text = binding.root.context.getString(R.string.more),
                            icon = R.drawable.ic_arrow_more_12,
                            color = { localSeriesColor.current.b22 },
                            showRipple = true,
                            semanticText = listOfNotNull(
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
                            smallestDp = 16.dp,
                            other = 20.dp
                        )
                    )
                )
            }
        }
        // Only the first spreadGridSpanCount items are shown, so a span of 3 with 10 items submits
        // 3. A count above the list size submits all items, and a negative count makes take throw.
        submitTileContents(
            uiState.data.take(
                userToItemParams.spreadGridSpanCount
            )
        )
    }
}
