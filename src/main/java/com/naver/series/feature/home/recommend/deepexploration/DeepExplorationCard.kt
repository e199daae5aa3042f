/*
 * Builds the card as a column: the section title, a compact pager, and the contents row. The pager
 * gets fixed inputs (not a large screen, 8dp corners) and three slots: a tappable cover with the
 * head copy, a page with the sub copies, and an action row laid over both. initialPage goes in as
 * the current page, so the caller restores the page it saved from onSettledPageChanged; scroll
 * changes go out through setVerticalScroll and setDisallowIntercept. The card keeps no state of
 * its own; the concern icon and viewer label come from uiState on each recomposition.
 */
package com.naver.series.feature.home.recommend.deepexploration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnail
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.home.R
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * The deep exploration feed card: the section title, a two-page pager (cover with the head copy,
 * then the sub copies) with the concern and viewer actions over it, and the contents row below.
 * Taps on the cover or the contents row go to onTapActionButton.
 */
@Composable
internal fun deepExplorationCard(
    uiState: RecommendFeedItemUiState.DeepExplorationNewUiState,
    initialPage: Int,
    setDisallowIntercept: (Boolean) -> Unit,
    setVerticalScroll: (Boolean) -> Unit,
    onSettledPageChanged: (Int) -> Unit,
    onClickViewer: () -> Unit,
    onClickConcernToggle: () -> Unit,
    onTapActionButton: () -> Unit,
) {
    // Read once and passed down, so the pager and its slots use the same palette.
    val seriesColor = LocalSeriesColor.current
    // One of two paddings, 16.dp or 24.dp, chosen by legacyGetBySW600dp; the title, pager and
    // contents row share it so their edges line up.
    val horizontalPadding = legacyGetBySW600dp(16.dp, 24.dp)

    Column(modifier = Modifier.fillMaxWidth()) {
        // The title wraps to at most two lines and ends with an ellipsis.
        SeriesText(
            text = uiState.title,
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 12.dp),
            appearance = SeriesTextAppearance.TITLE_15_500,
            weight = FontWeight.Bold,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // Both card slots are square (aspectRatio 1f) on the same background.
        DeepExplorationCompactPager(
            uiState = uiState,
            currentPage = initialPage,
            isLargeScreen = false,
            horizontalPadding = horizontalPadding,
            cardShape = RoundedCornerShape(8.dp),
            seriesColor = seriesColor,
            firstCardContent = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .background(seriesColor.b12)
                        .clickable(onClick = onTapActionButton),
                ) {
                    // Fills the box behind the head copy, which is drawn after it and so sits on
                    // top.
                    DeepExplorationCoverImage(
                        modifier = Modifier.matchParentSize(),
                        imageModel = uiState.toCoverImageModel(),
                    )
                    // The 56dp bottom padding keeps the copy above the action row, which is 32dp
                    // tall and sits 12dp from the bottom, 44dp in all.
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 16.dp, end = 16.dp, bottom = 56.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        SeriesText(
                            text = uiState.headCopy.title,
                            appearance = SeriesTextAppearance.CAPTION_12_700,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // The head copy's content line is left out when it is null; only its title
                        // is always shown.
                        uiState.headCopy.content?.let { content ->
                            SeriesText(
                                text = content,
                                appearance = SeriesTextAppearance.BODY_13_400,
                                color = seriesColor.t03,
                                maxLines = 3,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
            },
            secondCardContent = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                        .background(seriesColor.b12),
                ) {
                    // The second page has no tap action of its own, unlike the cover.
                    DeepExplorationSubCopiesContent(uiState = uiState, seriesColor = seriesColor)
                }
            },
            actionsContent = { _ ->
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon only reflects isConcerned; a tap calls the toggle, and the new icon
                    // appears once the caller sends an updated uiState.
                    Image(
                        painter = painterResource(
                            if (uiState.isConcerned) R.drawable.icon_end_view_favorite_on
                            else R.drawable.icon_end_view_favorite_off,
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .clickable(onClick = onClickConcernToggle),
                    )
                    // The viewer button shows only with a label; the caller ignores taps without
                    // a landing volume.
                    uiState.buttonText?.let { buttonText ->
                        SeriesButton(
                            content = SeriesButtonContent.TextOnly(buttonText),
                            colors = SeriesButtonDefaults.solid(),
                            size = SeriesButtonSize.H32,
                            onClick = onClickViewer,
                        )
                    }
                }
            },
            onSummaryTooltipVisibleChange = {},
            // While the pager scrolls, the holder's container keeps the parent list from taking
            // the gesture.
            onScrollInProgressChanged = { isScrolling ->
                setVerticalScroll(isScrolling)
                setDisallowIntercept(true)
            },
            onSettledPageChanged = onSettledPageChanged,
        )
        // clickable comes before padding, so the padded area is part of the tap target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onTapActionButton)
                .padding(horizontal = horizontalPadding, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The thumbnail has a fixed size of 48 by 69dp.
            SeriesThumbnail(
                properties = uiState.contentThumbnailProperties,
                modifier = Modifier
                    .width(48.dp)
                    .height(69.dp),
            )
            Column(
                modifier = Modifier.padding(start = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The contents title is one bold line with an ellipsis.
                SeriesText(
                    text = uiState.contentTitle,
                    appearance = SeriesTextAppearance.BODY_13_400,
                    weight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Descriptions are joined with " · ", so ["A", "B"] shows as "A · B"; an empty
                // list shows no line at all.
                if (uiState.contentDescriptions.isNotEmpty()) {
                    SeriesText(
                        text = uiState.contentDescriptions.joinToString(" · "),
                        appearance = SeriesTextAppearance.CAPTION_11_400,
                        color = seriesColor.t03,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
