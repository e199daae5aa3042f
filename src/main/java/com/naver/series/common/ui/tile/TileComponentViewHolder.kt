package com.naver.series.common.ui.tile

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleExtraBadge
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomLeftBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.extension.legacyGetByScreenWidth
import com.naver.series.common.ui.compose.extension.legacyGetCommonSpanCount
import com.naver.series.common.ui.compose.extension.legacyGetScreenHeight
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.extension.android.toAnnotatedString
import com.naver.series.extension.kotlin.ceilToInt
import com.naver.series.extension.kotlin.trueOrNull

/**
 * onImpressionContents may be null; items then report no impressions. Clicks always go to
 * onClickContents with the tapped item.
 */
abstract class TileComponentViewHolder<T : TileContents>(
    itemView: View,
    private val composeView: ComposeView,
    private val onClickContents: (T) -> Unit,
    private val onImpressionContents: ((T) -> Unit)? = null,
) : RecyclerView.ViewHolder(itemView) {

    fun submitTileContents (
        list: List<T>
    ) {
        // Every submit replaces the previous content of the ComposeView, so the grid is rebuilt
        // from the new list.
        composeView.setContent {
            SeriesTheme {
                // The same spanCount sets both the grid columns and the row arithmetic, so the two
                // always agree.
                val spanCount = legacyGetCommonSpanCount()
                // This is the number of rows, rounded up. For example, 7 items over 3 columns
                // gives 2.33, which becomes 3 rows. An empty list gives 0 rows, so the height cap
                // below becomes 0dp.
                val rowCount = (list.size.toFloat() / spanCount).ceilToInt()

                // A lazy grid can't be measured against an unbounded max height, which a wrapping
                // parent may pass down. The heightIn cap gives it a finite bound.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(spanCount),
                    // Grid height is capped at one screen height per row
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            horizontal = legacyGetByScreenWidth(16.dp, 20.dp)
                        )
                        .heightIn(
                            min = 0.dp,
                            max = (legacyGetScreenHeight() * rowCount).dp
                        ),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each item's row is index / spanCount. Every row but the last gets 16dp of
                    // bottom padding. With 7 items and 3 columns, items 0-5 sit in rows 0-1 and
                    // get padding, while item 6 is in the last row (2) and gets none.
                    itemsIndexed(list) { index, tileContents ->

                        SeriesContents(
                            modifier = Modifier
                                .padding(
                                    bottom = (
                                        if ((
                                                (list.size.toFloat() / spanCount).ceilToInt() - 1 != index / spanCount
                                            ).trueOrNull() != null
                                        ) 16 else 0
                                    ).dp
                                ),
                            properties = SeriesContentsProperties(
                                thumbnailProperties = SeriesThumbnailProperties(
                                    source = tileContents.thumbnail,
                                    badgeBlurOverlay = !tileContents.isAdultCertified && tileContents.isAppointedRestriction,
                                    topLeftBadge = tileContents.propertyBadgeList.toThumbnailTopLeftBadge(),
                                    bottomLeftBadge = tileContents.extraBadgeList.toThumbnailBottomLeftBadge(),
                                    bottomRightBadge = tileContents.rightBottomBadgeList.toThumbnailBottomRightBadge()
                                ),
                                textAreaProperties = SeriesContentsTextAreaProperties(
                                    items = listOfNotNull(
                                        SeriesContentsTextAreaProperties.Item.Title(
                                            text = tileContents.title.toAnnotatedString(),
                                            adultBadge = when {
                                                // Self restriction is checked first, so it wins when
                                                // both restriction flags are set.
                                                tileContents.isSelfRestriction -> {
                                                    SeriesContentsTextAreaProperties.Item.Title.AdultBadge.SELF_RESTRICTION
                                                }

                                                tileContents.isAppointedRestriction -> {
                                                    SeriesContentsTextAreaProperties.Item.Title.AdultBadge.APPOINTED_RESTRICTION
                                                }

                                                else -> {
                                                    // With neither flag set, the title has no adult
                                                    // badge.
                                                    null
                                                }
                                            },
                                            extraBadge = tileContents.stateBadge.toContentsTextAreaTitleExtraBadge()
                                        ),
                                        tileContents.normalDescriptionInfo?.let {
                                            // This item is added only when normalDescriptionInfo
                                            // is non-null, even though its text comes from
                                            // getTextInfo(). listOfNotNull drops absent
                                            // descriptions, so the title always comes first.
                                            SeriesContentsTextAreaProperties.Item.Description(
                                                text = tileContents.getTextInfo(),
                                                ellipsis = true,
                                                contentDescription = tileContents.getTextInfoContentDescription()
                                            )
                                        },
                                        tileContents.highlightDescription?.let {
                                            // The highlight description is added only when
                                            // highlightDescription is non-null.
                                            SeriesContentsTextAreaProperties.Item.Description(
                                                text = buildAnnotatedString {
                                                    append(it)
                                                    // The colour span runs from 0 to the string's
                                                    // length, so the whole highlight text takes the t16
                                                    // colour.
                                                    addStyle(
                                                        style = SpanStyle(
                                                            color = LocalSeriesColor.current.t16
                                                        ),
                                                        start = 0,
                                                        end = it.length
                                                    )
                                                },
                                                ellipsis = true
                                            )
                                        }
                                    )
                                ),
                                onClick = {
                                    onClickContents.invoke(tileContents)
                                },
                                onImpression = {
                                    onImpressionContents?.invoke(tileContents)
                                }
                            ),
                            Modifier.offset(y = (-2).dp)
                        )

                    }
                }
            }
        }
    }

}
