/*
 * Renders a caller-scrolled, paged list of locker rental contents as a fixed-column lazy grid,
 * turning each loaded RightContents into a SeriesContents card with a thumbnail, a
 * query-highlighted title and a purchase-progress line. Slots whose page has not loaded yet get an
 * empty box so the grid keeps its shape. A tap on empty grid area clears focus. A tap on a card
 * logs the click and then either hands an ebook to the caller's callback or opens the contents
 * home screen through the navigator.
 */
package com.naver.series.feature.locker.rental.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import com.naver.series.common.ui.compose.component.contents.SeriesContents
import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties
import com.naver.series.common.ui.compose.component.contents.textarea.extension.TitleHighlighter
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleAdultBadge
import com.naver.series.common.ui.compose.component.contents.textarea.extension.toContentsTextAreaTitleExtraBadge
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.extension.calculateCommonSpanCount
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.isAppointedRestriction
import com.naver.series.domain.model.locker.RightContents
import com.naver.series.extension.android.startActivity
import com.naver.series.feature.locker.R
import com.naver.series.navigator.IntentProvider

/**
 * The caller owns lazyGridState, so scroll position survives outside this function. topPadding is
 * applied only to the top of the content, and the bottom has no padding.
 */
@Composable
fun RightContentsSyncedLazyVerticalGrid(
    modifier: Modifier = Modifier,
    focusManager: FocusManager,
    lazyGridState: LazyGridState,
    pagingData: LazyPagingItems<RightContents>,
    onClickEbookContents: (contents: RightContents) -> Unit,
    isAdultAllowed: Boolean,
    query: String,
    topPadding: Dp,
) {
    // These composition locals are read once per composition. The card click lambda captures them,
    // and they also serve as its remember keys.
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val clientLogger = clientLoggerLocal.current

    // One of two horizontal paddings, chosen by getBySW600dp. It is used for both the start and
    // end content padding.
    val horizontalPadding = getBySW600dp(12.dp, 20.dp)

    // The caller's modifier goes after fillMaxSize, so it can further constrain the grid.
    // clickable sits last with no indication, so taps on gaps between cards clear focus without a
    // ripple. The column count comes from calculateCommonSpanCount.
    LazyVerticalGrid(
        columns = GridCells.Fixed(calculateCommonSpanCount()),
        modifier = Modifier
            .fillMaxSize()
            .then(modifier)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { focusManager.clearFocus() },
            ),
        state = lazyGridState,
        contentPadding = PaddingValues(start = horizontalPadding, top = topPadding, end = horizontalPadding),
    ) {
        // itemKey and itemContentType only call the given lambdas for loaded items and fall back
        // to library placeholder values otherwise. Putting the index in the key keeps keys
        // distinct even if two loaded rows share a contentsNo, for example index 3 with contentsNo
        // 1024 gives "3_1024". Every loaded card shares content type 1.
        items(
            count = pagingData.itemCount,
            // Key combines the item index with its contents number
            key = { index -> pagingData.itemKey { "${index}_${it.contentsNo}" }(index) },
            contentType = { index -> pagingData.itemContentType { 1 }(index) },
        ) { index ->
            val contents = pagingData[index]
            // Indexing pagingData also tells paging which position is being viewed, which can
            // trigger the next page load. A null result means that slot is not loaded yet, and the
            // box holds a height of half its width.
            if (contents == null) {
                // Placeholder while the item is not loaded
                Box(Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f))
            } else {
                // The card's 4.dp side padding adds to the grid's horizontal padding. The
                // thumbnail is blocked only when an appointed age restriction exists and adult
                // content is not allowed, so a null ageRestriction never blocks.
                SeriesContents(
                    modifier = Modifier
                        .padding(start = 4.dp, end = 4.dp, bottom = 18.dp),
                    item = SeriesContentsProperties(
                        thumbnail = SeriesThumbnailProperties(
                            url = contents.thumbnail,
                            isAdultBlock = (contents.ageRestriction?.isAppointedRestriction == true) && !isAdultAllowed,
                        ),
                        textArea = SeriesContentsTextAreaProperties(
                            itemList = listOfNotNull(
                                SeriesContentsTextAreaProperties.Item.Title(
                                    annotatedString = TitleHighlighter.buildTitleHighlight(contents.title, query),
                                    adultBadge = contents.ageRestriction?.toContentsTextAreaTitleAdultBadge(),
                                    extraBadge = contents.stateBadge.toContentsTextAreaTitleExtraBadge(),
                                ),
                                SeriesContentsTextAreaProperties.Item.Description(
                                    annotatedString = buildAnnotatedString {
                                        // When buyVolumeCount is zero or negative, nothing is
                                        // appended and the description is an empty annotated
                                        // string.
                                        if (contents.buyVolumeCount > 0) {
                                            // A complete purchase shows a check mark and the
                                            // full-purchase text instead of counts.
                                            if (contents.buyVolumeCount == contents.totalVolumeCount) {
                                                Row(
                                                    horizontalArrangement = Arrangement.Start,
                                                    verticalAlignment = Alignment.CenterVertically,
                                                ) {
                                                    // These ids are placeholders and only draw something
                                                    // if the text is rendered with inline content
                                                    // registered under the same ids.
                                                    appendInlineContent("IC_CHECK_9")
                                                    appendInlineContent("SPACE_3")
                                                    append(stringResource(id = R.string.buy_one_hundred_percent))
                                                    // The builder held nothing before this branch, so
                                                    // the range from 0 to length tints the icon
                                                    // placeholders and the text alike.
                                                    addStyle(
                                                        style = SpanStyle(color = localSeriesColor.current.t16),
                                                        start = 0,
                                                        end = length,
                                                    )
                                                }
                                            } else {
                                                // Partial purchase, or a buy count that differs from
                                                // the total in any way. For example, a buy count of
                                                // 3 with a total of 10 produces the buy label and 3
                                                // in t02, followed by "/10" and the volume unit name
                                                // in t03.
                                                append("${stringResource(id = R.string.buy)} ${contents.buyVolumeCount}")
                                                addStyle(
                                                    style = SpanStyle(color = localSeriesColor.current.t02),
                                                    start = 0,
                                                    end = length,
                                                )
                                                // The offset is captured before the suffix is
                                                // appended, so the second style covers only the
                                                // "/total unit" part and leaves the first span
                                                // unchanged.
                                                val start = length
                                                append("/${contents.totalVolumeCount}${contents.volumeUnitName}")
                                                addStyle(
                                                    style = SpanStyle(color = localSeriesColor.current.t03),
                                                    start = start,
                                                    end = length,
                                                )
                                            }
                                        }
                                    }
                                ),
                            )
                        ),
                        onClick = remember(
                            clientLogger,
                            contents,
                            onClickEbookContents,
                            navigator,
                            context
                        ) {
                            {
                                // The click is logged before navigation, so it is recorded on both
                                // branches. The service type name and contentsNo go into the log
                                // properties as strings.
                                clientLogger.onClick(
                                    pageName = null,
                                    areaName = "CONTENTS_LIST",
                                    elementName = "ITEM",
                                    properties = mapOf(
                                        "content_type" to contents.serviceType.name,
                                        "title_no" to contents.contentsNo.toString()
                                    )
                                )
                                // Ebooks are left entirely to the caller. Every other service type
                                // opens the contents home screen.
                                if (contents.serviceType == ServiceType.EBOOK) {
                                    onClickEbookContents(contents)
                                } else {
                                    // The contents number travels as an intent extra under the
                                    // "contentsNo" key, and the activity is started from the
                                    // composition's context.
                                    navigator.getIntent(
                                        context = context,
                                        uniqueName = IntentProvider.UniqueName.CONTENTS_HOME
                                    ).putExtra("contentsNo", contents.contentsNo)
                                        .startActivity(context)
                                }
                            }
                        },
                    )
                )
            }
        }
    }
}
