/*
 * Renders the recommend tab as one LazyColumn. It requests a refresh once when first composed,
 * builds rows from the current recommend UI state, and adds a footer row after them in every
 * state. A non-empty Success state gives each recommendation section a header row, followed by a
 * fixed-column grid for item-to-item sections and a carousel for every other kind. An empty
 * Success state or an Error state shows an error screen instead, and Loading adds no rows. Item
 * clicks and impressions are logged through the client logger before control passes to the
 * handlers in the properties.
 */
package com.naver.series.feature.contents.home.single.recommend

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.footer.SeriesFooter
import com.naver.series.common.ui.compose.component.footer.SeriesFooterProperties
import com.naver.series.common.ui.compose.extension.legacyGetCommonSpanCount
import com.naver.series.common.ui.compose.extension.legacyGetScreenHeight
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.log.integration.IntegrationLogAreaName
import com.naver.series.extension.kotlin.ceilToInt
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooter
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooterProperties
import com.naver.series.feature.contents.home.single.recommend.uistate.ContentsHomeRecommendUiState
import com.naver.series.feature.contents.home.single.error.ContentsHomeErrorScreen
import com.naver.series.feature.contents.home.single.recommend.uistate.RecommendUiState

internal @Composable
/**
 * All data and actions come from the three property objects; this composable holds no state except
 * the list scroll position. It reads the recommend state on each recomposition, so a new state
 * from the properties rebuilds the rows.
 */
fun RecommendTabContentsScreen(
    seriesFooterProperties: SeriesFooterProperties,
    recommendProperties: RecommendProperties,
    contentsHomeFooterProperties: ContentsHomeFooterProperties,
) {
    // The span count sets the grid's column count and caps the grid at two rows of tiles.
    val commonSpanCount = legacyGetCommonSpanCount()
    val lazyListState = rememberLazyListState()
    val seriesColor = LocalSeriesColor.current
    val clientLogger = clientLoggerLocal.current

    // Keyed on Unit, so the refresh runs once when this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { recommendProperties.onRefreshRecommend() }

    LazyColumn(
        modifier = SeriesLargeScreenDefaults.containerModifier(),
        state = lazyListState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The branch taken here decides which rows come before the footer; the footer row below is
        // added in every branch.
        when(val recommendUiState = recommendProperties.recommendUiState) {
            is ContentsHomeRecommendUiState.Success -> {
                // A successful but empty result shows the EMPTY error screen rather than no rows
                // at all.
                if(recommendUiState.items.isEmpty()) {
                    item {
                        ContentsHomeErrorScreen(ContentsHomeErrorType.EMPTY)
                    }
                }else {
                    recommendUiState.items.forEach {
                        // Maps each section subtype to its log area; any other subtype gives null,
                        // which skips item click and impression logging but still calls the
                        // handlers.
                        val areaName = when(it) {
                            is RecommendUiState.ItemToItemUiState -> IntegrationLogAreaName.ITEM_TO_ITEM
                            is RecommendUiState.UserToItemUiState -> IntegrationLogAreaName.USER_TO_ITEM
                            is RecommendUiState.ReadingToItemUiState -> IntegrationLogAreaName.REMIND
                            is RecommendUiState.AuthorOtherItemUiState -> IntegrationLogAreaName.AUTHOR
                            else -> null
                        }
                        // Only item-to-item sections get the grid; every other subtype, including
                        // one whose area name is null, takes the header-plus-carousel branch.
                        val isItemToItem = it is RecommendUiState.ItemToItemUiState

                            if (isItemToItem) {
                            item {
                                RecommendHeader(it) {
                                    // The header "more" click logs the fixed area "ITEM_TO_ITEM"
                                    // rather than the mapped area name, and then forwards the
                                    // section to the item-to-item handler.
                                    clientLogger.onClick(areaName = "ITEM_TO_ITEM", elementName = "MORE", integrationLogList = null)
                                    recommendProperties.onClickItemToItemMore(it)
                                }
                            }
                            item {
                                // Row count is the full item list divided by the span count,
                                // rounded up by ceilToInt. For example, 7 items with 3 columns
                                // gives 7 / 3 = 2.33, so 3 rows. It counts every item, not only
                                // the truncated list shown below.
                                val size =
                                    ((it as RecommendUiState.ItemToItemUiState).items.size / commonSpanCount.toFloat()).ceilToInt()
                                // A lazy grid nested in a LazyColumn must get a finite maximum
                                // height, or Compose rejects the infinite constraint. Here
                                // heightIn caps it at rows × screen height, so 3 rows allow up to
                                // three screen heights. If there are no items, the cap is 0 dp.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(commonSpanCount),
                                    modifier = SeriesLargeScreenDefaults.itemModifier()
                                        .background(seriesColor.b11)
                                        .wrapContentHeight()
                                        .heightIn(
                                            min = Dp(0F),
                                            max = size * legacyGetScreenHeight()
                                        ),
                                    contentPadding = PaddingValues(horizontal = 16.dp),
                                    horizontalArrangement = Arrangement.spacedBy(Dp(8.0F))
                                ) {
                                    // Only the first spanCount × 2 items are shown, so at most two
                                    // rows. For example, 3 columns give at most 6 tiles, and 4
                                    // items fill one full row and one partial row.
                                    itemsIndexed(
                                        items = (it as RecommendUiState.ItemToItemUiState).items
                                            .take(commonSpanCount * 2)
                                    ) { index, recommendItemUiState ->
                                        RecommendTileContents(
                                            index,
                                            uiState = it,
                                            contents = recommendItemUiState,
                                            hideAgeRestriction = recommendProperties.isAdultCertified,
                                            onClickContents = {
                                                if (areaName != null) {
                                                    // Logs the click with the section's area and the
                                                    // item's own integration log list; the click handler
                                                    // is then called whether or not this logging runs.
                                                    clientLogger.onClick(
                                                        areaName = areaName.name,
                                                        elementName = "ITEM",
                                                        integrationLogList = recommendItemUiState.integrationLogList
                                                    )
                                                }
                                                recommendProperties.onClickRecommendItem(recommendItemUiState)
                                            },
                                            onImpressionContents = {
                                                if (areaName != null) {
                                                    // Impressions are only logged here; nothing else
                                                    // happens on an impression.
                                                    clientLogger.onImpression(
                                                        areaName = areaName.name,
                                                        elementName = "ITEM",
                                                        integrationLogList = recommendItemUiState.integrationLogList
                                                    )
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        } else {
                            item {
                                RecommendHeader(it) {
                                    // The fixed area "AUTHOR" is logged for the "more" click of
                                    // every non-item-to-item section, whatever its subtype, and
                                    // the section goes to the author handler.
                                    clientLogger.onClick(areaName = "AUTHOR", elementName = "MORE", integrationLogList = null)
                                    recommendProperties.onClickAuthorMore(it)
                                }
                            }
                            item {
                                // The carousel gets the whole section state and reports back the
                                // chosen item. Logging follows the same area-name rule as the grid
                                // tiles.
                                RecommendCarouselContents(
                                    recommendUiState = it,
                                    isAdultCertified = recommendProperties.isAdultCertified,
                                    onClick = { contentItem ->
                                        if (areaName != null) {
                                            clientLogger.onClick(
                                                areaName = areaName.name,
                                                elementName = "ITEM",
                                                integrationLogList = contentItem.integrationLogList
                                            )
                                        }
                                        recommendProperties.onClickRecommendItem(contentItem)
                                    },
                                    onImpression = { contentItem ->
                                        if (areaName != null) {
                                            clientLogger.onImpression(
                                                areaName = areaName.name,
                                                elementName = "ITEM",
                                                integrationLogList = contentItem.integrationLogList
                                            )
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
            is ContentsHomeRecommendUiState.Error -> {
                // Any Error state shows the network error screen, with the footer still following
                // it.
                item {
                    ContentsHomeErrorScreen(ContentsHomeErrorType.NETWORK_ERROR)
                }
            }
            // Loading adds no rows, so only the footer is visible until the state changes.
            ContentsHomeRecommendUiState.Loading -> {
                // nothing is shown while loading
            }
        }

        // Added outside the state branches, so the footer is always the last row.
        item {
            // The negative y offset draws the footer 14 dp higher, overlapping the bottom of the
            // row above. Offset does not change the measured size, so the list's scroll extent
            // stays the same.
            Column(
                modifier = SeriesLargeScreenDefaults.itemModifier()
                    .offset(y = (-14).dp)
                    .background(seriesColor.b11),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The contents home footer is drawn first, and the shared series footer is stacked
                // beneath it.
                ContentsHomeFooter(contentsHomeFooterProperties)
                SeriesFooter(seriesFooterProperties)
            }
        }
    }
}
