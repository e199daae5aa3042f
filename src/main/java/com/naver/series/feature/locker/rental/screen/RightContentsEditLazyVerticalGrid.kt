/*
 * Shows paged RightContents items as a fixed-column grid in an edit mode, where each cell dims its
 * thumbnail and overlays a checkbox that is checked when the item's contentsNo is in the caller's
 * set. The caller owns the selection: a tap only reports the item through onClickItem, and the
 * checkboxes change once a new checkedContentsNoSet is passed back in. Cells are keyed by
 * contentsNo, so state and scroll position stay with the same items as pages load, and slots that
 * are not loaded yet get a blank placeholder. Under each thumbnail, a title with badges and a
 * purchase-progress line are built from the item's volume counts.
 */
package com.naver.series.feature.locker.rental.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import com.naver.series.common.ui.compose.component.SeriesCheckBox
import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleAdultBadge
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleExtraBadge
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.extension.calculateCommonSpanCount
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.contents.agerestriction.isAppointedRestriction
import com.naver.series.domain.model.locker.RightContents
import com.naver.series.extension.android.normalizeText
import com.naver.series.feature.locker.R

@Composable
fun RightContentsEditLazyVerticalGrid(
    modifier: Modifier = Modifier,
    checkedContentsNoSet: Set<Int>,
    lazyGridState: LazyGridState,
    onClickItem: (RightContents) -> Unit,
    pagingData: LazyPagingItems<RightContents>,
    isAdultAllowed: Boolean
) {
    // Read once in composable scope and captured by every cell's overlay lambda for the dimming
    // color.
    val seriesColor = LocalSeriesColor.current

    // The grid's 12dp side padding adds to each cell's 4dp, giving 16dp at the outer edges and 8dp
    // (4 + 4) between neighbouring cells.
    LazyVerticalGrid(
        columns = GridCells.Fixed(calculateCommonSpanCount()),
        modifier = modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp),
        state = lazyGridState
    ) {
        // Every key must be unique among the loaded items, because a lazy grid rejects duplicate
        // keys, so two items with the same contentsNo would fail here.
        items(
            count = pagingData.itemCount,
            key = pagingData.itemKey { it.contentsNo },
            contentType = pagingData.itemContentType { RightContentsType }
        ) { index ->
            val rightContents = pagingData[index]

            // A null item is a slot whose page has not loaded yet, and the empty box holds space
            // for it at half its width in height, so a 100dp-wide cell is 50dp tall.
            if (rightContents == null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2f)
                )
            } else {
                SeriesContents(
                    modifier = Modifier.padding(
                        start = 4.dp,
                        top = 8.dp,
                        end = 4.dp,
                        bottom = 10.dp
                    ),
                    item = SeriesContentsProperties(
                        thumbnail = SeriesThumbnailProperties(
                            url = rightContents.thumbnail,
                            isAdultBlock = (rightContents.ageRestriction?.isAppointedRestriction
                                ?: false) && !isAdultAllowed,
                            overlay = {
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(color = seriesColor.b17),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Checked state comes only from membership in the caller's
                                    // set, and this cell keeps no state of its own.
                                    SeriesCheckBox(
                                        checked = checkedContentsNoSet.contains(rightContents.contentsNo),
                                        resId = R.drawable.ic_checkbox_offedit_28
                                    )
                                }
                            }
                        ),
                        textArea = SeriesContentsTextAreaProperties(
                            listOfNotNull(
                                SeriesContentsTextAreaProperties.Item.Title(
                                    annotatedString = rightContents.title.normalizeText(),
                                    adultBadge = rightContents.ageRestriction?.toContentsTextAreaTitleAdultBadge(),
                                    extraBadge = rightContents.stateBadge.toContentsTextAreaTitleExtraBadge()
                                ),
                                SeriesContentsTextAreaProperties.Item.Description(
                                    buildAnnotatedString {
                                        // Branch order matters: a count of zero or less is caught
                                        // first, so an item with 0 bought of 0 total shows no text
                                        // instead of falling into the fully-bought case.
                                        when {
                                            rightContents.buyVolumeCount <= 0 -> {
                                                // no volume text
                                            }

                                            // Any partial count lands here, including a bought
                                            // count above the total. For example, 3 of 10 renders
                                            // the buy label and " 3" in t02, followed by "/10" and
                                            // the unit name in t03.
                                            rightContents.buyVolumeCount != rightContents.totalVolumeCount -> {

                                                withStyle(
                                                    SpanStyle(color = LocalSeriesColor.current.t02)
                                                ) {
                                                    // stringResource can run inside the builder because
                                                    // buildAnnotatedString runs its lambda inline, still
                                                    // in composable scope.
                                                    append("${stringResource(id = R.string.buy)} ${rightContents.buyVolumeCount}")
                                                }
                                                withStyle(
                                                    SpanStyle(color = LocalSeriesColor.current.t03)
                                                ) {
                                                    // The unit name follows the total with no space in
                                                    // between.
                                                    append(
                                                        "/${rightContents.totalVolumeCount}" +
                                                                rightContents.volumeUnitName
                                                    )
                                                }
                                            }

                                            else -> {
                                                // Reached only when the bought count equals the
                                                // total and is positive. These ids render only where
                                                // whoever displays the text supplies inline content
                                                // under the same ids, and otherwise they leave
                                                // placeholders.
                                                appendInlineContent("IC_CHECK_9")
                                                appendInlineContent("SPACE_4")
                                                append(stringResource(id = R.string.buy_one_hundred_percent))
                                                // the style also covers the inline icons before the text
                                                addStyle(
                                                    SpanStyle(
                                                        color = LocalSeriesColor.current.t16
                                                    ),
                                                    0,
                                                    length
                                                )
                                            }
                                        }
                                    }
                                )
                            )
                        ),
                        onClick = {
                            onClickItem(rightContents)
                        }
                    )
                )
            }
        }
    }
}

/**
 * All cells share this one content type, so any value works as long as every item returns the same
 * one.
 */
private const val RightContentsType = 1
