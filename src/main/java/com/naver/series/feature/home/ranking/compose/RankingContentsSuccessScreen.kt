/*
 * Shows a loaded ranking list as a lazy grid. The grid holds an optional full-width mini banner,
 * then a full-width notice row with termination and adult-content toggles, then one ranking item
 * per entry. Clicks and impressions go up as contents numbers and toggle changes go up as
 * booleans, so the caller holds all state. An entry that has both promotion text and a color token
 * gets that text added to its text area as a colored description line.
 */
package com.naver.series.feature.home.ranking.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.MiniBannerData
import com.naver.series.feature.home.R
import com.naver.series.feature.home.ranking.model.PromotionColorToken
import com.naver.series.feature.home.ranking.model.RankingItemUiModel
import com.naver.series.feature.home.ranking.model.SeriesRankingContentsItemProperties

import kotlinx.collections.immutable.ImmutableList

/**
 * Stateless: every flag and list comes in as a parameter and every interaction leaves through a
 * callback. lazyGridState is passed to RankingGrid, so the caller keeps the scroll position.
 */
@Composable
internal fun RankingContentsSuccessScreen(
    contentsList: ImmutableList<RankingItemUiModel>,
    miniBanner: MiniBannerData?,
    isTerminated: Boolean,
    isAdultFilterShown: Boolean,
    isAdultContentsIncluded: Boolean,
    noticeText: String?,
    lazyGridState: LazyGridState,
    onClickItem: (Int) -> Unit,
    onImpressionItem: (Int) -> Unit,
    onClickTerminate: (Boolean) -> Unit,
    onClickIncludeAdultContents: (Boolean) -> Unit,
    onClickMiniBanner: () -> Unit,
    onImpressionMiniBanner: () -> Unit,
) {
    RankingGrid(
        state = lazyGridState,
    ) {
        // The banner row exists only for a non-null miniBanner; otherwise the notice row is the
        // first grid item.
        if (miniBanner != null) {
            // A span of maxLineSpan makes the row fill the whole line, whatever the grid's column
            // count.
            item(span = { GridItemSpan(maxLineSpan) }) {
                RankingContentsMiniBanner(
                    miniBanner = miniBanner,
                    onClick = onClickMiniBanner,
                    onImpression = onImpressionMiniBanner,
                )
            }
        }

        item(span = { GridItemSpan(maxLineSpan) }) {
            RankingContentsTerminationNotice(
                values = PaddingValues(0.dp),
                isTerminationChecked = isTerminated,
                showIncludeAdultFilter = isAdultFilterShown,
                isIncludeAdultChecked = isAdultContentsIncluded,
                trailingText = noticeText,
                onClickTermination = onClickTerminate,
                onClickIncludeAdultContents = onClickIncludeAdultContents,
            )
        }
        // One grid cell per entry, in list order, addressed by index.
        items(contentsList.size) { index ->
            val rankingContent = contentsList[index]
            RankingContentsItem(
                modifier = Modifier.padding(bottom = 18.dp),
                item = SeriesRankingContentsItemProperties(
                    thumbnail = rankingContent.thumbnail,
                    ranking = rankingContent.ranking,
                    textArea = if (rankingContent.promotionText != null && rankingContent.promotionColorToken != null) {
                        val textColor = when (rankingContent.promotionColorToken) {
                            PromotionColorToken.PRIMARY -> LocalSeriesColor.current.t16
                            PromotionColorToken.SECONDARY -> LocalSeriesColor.current.t03
                        }
                        // PRIMARY text gets no content description. SECONDARY text gets a
                        // formatted string resource that wraps the promotion text.
                        val contentDescription = when (rankingContent.promotionColorToken) {
                            PromotionColorToken.PRIMARY -> null
                            PromotionColorToken.SECONDARY -> stringResource(R.string.tile_sale_volume_content_description, rankingContent.promotionText)
                        }
                        // The promotion description comes after all of the entry's existing
                        // text-area items.
                        SeriesContentsTextAreaProperties(
                            itemList = rankingContent.textArea.itemList + SeriesContentsTextAreaProperties.Item.Description(
                                annotatedString = buildAnnotatedString {
                                    append(rankingContent.promotionText)
                                    // The span covers the whole text from 0 to its length. For
                                    // example, a 5-character text is colored over the range 0
                                    // until 5.
                                    addStyle(
                                        style = SpanStyle(color = textColor),
                                        start = 0,
                                        end = rankingContent.promotionText.length,
                                    )
                                },
                                contentDescription = contentDescription,
                            ),
                        )
                    } else {
                        rankingContent.textArea
                    },
                    onClick = remember(onClickItem, rankingContent) {
                        {
                            // remember is keyed on the callback and the entry. The lambda is
                            // rebuilt only when one of them changes, so recompositions keep the
                            // same reference.
                            onClickItem(rankingContent.contentsNo)
                        }
                    },
                    onImpression = remember(onImpressionItem, rankingContent) {
                        {
                            onImpressionItem(rankingContent.contentsNo)
                        }
                    },
                ),
            )
        }
    }
}
