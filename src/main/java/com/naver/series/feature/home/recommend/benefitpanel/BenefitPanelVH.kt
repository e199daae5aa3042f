/*
 * Shows a RecyclerView row that hosts a Compose benefit panel: an auto-scrolling, infinitely
 * looping horizontal pager of benefit cards with a page-counter chip on top. The item view is a
 * DisallowHorizontalScrollInterceptView that wraps a single ComposeView, and bind sets that view's
 * content from the row's UI state. While the pager moves, its scroll state and a nested scroll
 * connection both write the container's scrolling flag. Card clicks, chip clicks and impressions
 * are passed to the callbacks in BenefitPanelVHParams.
 */
package com.naver.series.feature.home.recommend.benefitpanel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.common.analytics.firebase.logViewItem
import com.naver.series.common.ui.compose.DisallowHorizontalScrollInterceptView
import com.naver.series.common.ui.compose.component.SeriesGlobalImpressionTrack
import com.naver.series.common.ui.compose.component.SeriesInfiniteHorizontalPager
import com.naver.series.common.ui.compose.component.rememberSeriesInfiniteHorizontalPagerState
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.extension.getBySW600dp
import com.naver.series.common.ui.compose.extension.getScreenWidth
import com.naver.series.common.ui.compose.extension.getSmallestScreenWidth
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.benefit.BenefitPanelItem
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.feature.home.R
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState

/**
 * The item view is built before this instance exists, so context and callbacks are stored only for
 * the Compose content set in bind.
 */
class BenefitPanelVH(
    private val context: Context,
    private val benefitPanelVHParams: BenefitPanelVHParams,
) : RecyclerView.ViewHolder(createContainerView(context)) {

    private companion object {
        /**
         * Runs in the companion because the RecyclerView.ViewHolder constructor needs the view
         * before the subclass body runs. The container and its ComposeView both match the parent's
         * width and wrap their height, so the row is as tall as the panel content.
         */
        private fun createContainerView(context: Context): View =
            DisallowHorizontalScrollInterceptView(context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val composeView = ComposeView(context).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                addView(composeView)
            }
    }

    /**
     * The cast holds because itemView is always the view returned by createContainerView.
     */
    private val scrollView
        get() = itemView as DisallowHorizontalScrollInterceptView

    /**
     * The ComposeView is the only child added in createContainerView, so the first child is that
     * view.
     */
    private val composeView
        get() = scrollView.children.firstOrNull()

    /**
     * Every call replaces the ComposeView's content with a panel for the given state. A null state
     * or an empty item list renders nothing.
     */
    fun bind(result: RecommendFeedItemUiState.BenefitPanel?) {
        (composeView as? ComposeView)?.setContent {
            SeriesTheme {
                BenefitPanelContent(result)
            }
        }
    }

    @Composable
    private fun BenefitPanelContent(stateItem: RecommendFeedItemUiState.BenefitPanel?) {
        // Returning early also means no pager state is created with a page count of zero.
        if (stateItem == null || stateItem.newSquareItems.isEmpty()) return

        val list = stateItem.newSquareItems
        // The pager starts on the first page, and its page count equals the number of square
        // items.
        val pagerState = rememberSeriesInfiniteHorizontalPagerState(initialPage = 0, pageCount = list.size)

        // On sw600dp screens the side padding keeps a page of half the smallest-width content centered
        val contentHorizontalPadding =
            getBySW600dp(12.dp, (getScreenWidth() - (getSmallestScreenWidth() - 48.dp - 8.dp)/2)/2)

        // Keyed on Unit, so the view_item event for "benefit_panel" is logged once when this
        // content enters the composition, not on each page change.
        LaunchedEffect(Unit) {
            FirebaseAnalytics.getInstance(context).logViewItem("benefit_panel")
        }

        // Keyed on the scroll flag, so the effect restarts whenever a drag or auto-scroll starts
        // or stops, and the container's flag is set to match.
        LaunchedEffect(pagerState.isScrollInProgress) {
            scrollView.scrolling = pagerState.isScrollInProgress
        }

        Box(modifier = Modifier.padding(top = 8.dp)) {

            // The horizontal content padding narrows the visible page. For example, with a 600dp
            // smallest width and an 800dp screen, padding = (800 − (600 − 56) / 2) / 2 = 264dp,
            // which leaves a 272dp page centered. Two pages on each side beyond the visible one
            // are kept composed.
            SeriesInfiniteHorizontalPager(
                modifier = Modifier.fillMaxWidth(),
                state = pagerState,
                contentPadding = PaddingValues(horizontal = contentHorizontalPadding),
                beyondBoundsPageCount = 2,
                nestedScrollConnection = object : NestedScrollConnection {
                    // Marks the container as scrolling before the pager consumes a drag. Returning
                    // the default from super keeps this connection from consuming any offset
                    // itself.
                    override fun onPreScroll(
                        available: Offset,
                        source: NestedScrollSource
                    ): Offset {
                        scrollView.scrolling = true
                        return super.onPreScroll(available, source)
                    }

                    override fun onPostScroll(
                        consumed: Offset,
                        available: Offset,
                        source: NestedScrollSource
                    ): Offset {
                        // Clears the flag once the pager has taken its share of the scroll. The
                        // LaunchedEffect above can set it again while a fling or auto-scroll is
                        // still running.
                        scrollView.scrolling = false
                        return super.onPostScroll(consumed, available, source)
                    }
                },
                autoScroll = true,
                pageContent = { page ->
                    list.getOrNull(page)?.let { item ->
                        SeriesGlobalImpressionTrack(item, onImpression = { benefitPanelVHParams.onImpression(item) }) {
                            // The page index is passed on as the card's position for onClickItem.
                            // getOrNull leaves a page blank if the index is outside the list.
                            PageItem(item, page)
                        }
                    }
                }
            )

            // The arguments go in as total count first, then the one-based current page. The
            // format string decides their order in the spoken text. This value is rebuilt on every
            // recomposition, so it follows page changes.
            val paginationDescription = context.getString(
                R.string.benefit_panel_pagination_content_description,
                pagerState.itemCount,
                pagerState.currentPageIndex + 1
            )

            // The chip sits at the bottom-end of the panel. Adding contentHorizontalPadding to its
            // end padding keeps it inside the visible page rather than at the screen edge. Tapping
            // it calls onClickMore, not a page callback. clearAndSetSemantics replaces the
            // children's semantics with the single pagination description.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .defaultMinSize(minHeight = 22.dp)
                    .padding(
                        top = 10.dp,
                        end = 16.dp + contentHorizontalPadding,
                        bottom = 10.dp
                    )
                    .clip(RoundedCornerShape(22.dp))
                    .background(LocalSeriesColor.current.b33)
                    .clickable {
                        benefitPanelVHParams.onClickMore()
                    }
                    .clearAndSetSemantics {
                        contentDescription = paginationDescription
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(8.dp))

                SeriesText(
                    buildAnnotatedString {
                        // For page index 2 of 10, this appends "3 / 10".
                        append(
                            "${pagerState.currentPageIndex + 1} / ${pagerState.itemCount}"
                        )
                        // The highlight starts after the current-page digits. With "3 / 10",
                        // highlightStart is 1 and toString().length is 6, so " / 10" is drawn in
                        // t08 while "3" keeps the base t07 color.
                        val highlightStart = (pagerState.currentPageIndex + 1).toString().length
                        addStyle(
                            SpanStyle(color = LocalSeriesColor.current.t08),
                            start = highlightStart,
                            end = toString().length
                        )
                    },
                    Modifier.padding(vertical = 4.dp),
                    color = LocalSeriesColor.current.t07,
                    appearance = SeriesTextAppearance.CAPTION2,
                    weight = FontWeight.Bold,
                )

                Spacer(Modifier.width(4.dp))

                SeriesSvgImage(
                    modifier = Modifier.size(5.dp, 9.dp),
                    resId = R.drawable.ic_benefit_arrow,
                    colorFilter = ColorFilter.tint(LocalSeriesColor.current.t07),
                )

                Spacer(Modifier.width(8.dp))
            }
        }
    }

    @Composable
    private fun PageItem(item: BenefitPanelItem, contentIndex: Int) {
        // Only the first image of type "NEW_SQUARE" is used. If there is none, the page slot stays
        // empty.
        val squareItem = item.benefitPanelConfig.image.firstOrNull {
            it.type == "NEW_SQUARE"
        }

        if (squareItem == null) return

        // aspectRatio is applied before padding, so the card's height comes from the full page
        // width: a 272dp page gives a 204dp-tall box, and the image is then inset by 4dp on each
        // side.
        val ratio = 4f/3f

        // Clip and border use the same 4dp shape, so the image corners and the outline match. The
        // click passes the item together with its page index.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio)
                .padding(horizontal = 4.dp)
                .clip(RoundedCornerShape(4.dp))
                .border(1.dp, LocalSeriesColor.current.l02, RoundedCornerShape(4.dp))
                .clickable { benefitPanelVHParams.onClickItem(item, contentIndex) }
        ) {
            SeriesImage(
                model = squareItem.mainImageUrl,
                modifier = Modifier
                    .fillMaxSize(),
                contentDescription = item.benefitPanelTitle,
                contentScale = ContentScale.Crop
            )

            // The status badge sits in the top-end corner with only its bottom-start corner
            // rounded. With a null or other status, its background is Unspecified and its text is
            // empty, so only its transparent padding remains.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(0.dp, 0.dp, 0.dp, 4.dp))
                    .background(
                        when (item.eventInfo?.participationStatus) {
                            ParticipationStatus.AVAILABLE -> LocalSeriesColor.current.p04
                            ParticipationStatus.PARTICIPATED -> LocalSeriesColor.current.p03
                            else -> Color.Unspecified
                        }
                    )
                    .padding(horizontal = 5.dp, vertical = 3.dp),
                contentAlignment = Alignment.Center
            ) {
                // The text and color branches follow the same status cases as the background
                // above, so each status shows a matching label and color.
                SeriesText(
                    text = when (item.eventInfo?.participationStatus) {
                        ParticipationStatus.AVAILABLE -> stringResource(R.string.event_participate)
                        ParticipationStatus.PARTICIPATED -> stringResource(R.string.event_participated)
                        else -> ""
                    },
                    color = when (item.eventInfo?.participationStatus) {
                        ParticipationStatus.AVAILABLE -> LocalSeriesColor.current.p02
                        ParticipationStatus.PARTICIPATED -> LocalSeriesColor.current.p01
                        else -> LocalSeriesColor.current.t04
                    },
                    appearance = SeriesTextAppearance.CAPTION1,
                    weight = FontWeight.Bold
                )
            }
        }
    }
}
