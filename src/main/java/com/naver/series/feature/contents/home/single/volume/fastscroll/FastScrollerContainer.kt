/*
 * Shows a content's volume list as a LazyColumn, with an optional fast scroller drawn over it. The
 * rows are optional banner and recommendation headers, then one row per volume (or a single
 * placeholder), then a footer. The nested scroll connection passes the list's own scrolling to the
 * scroller. A paging detector watches the list state. Each time paging reaches Loaded or Complete,
 * and after the one-time header adjustment, the scroller is re-synced to the list position.
 */
package com.naver.series.feature.contents.home.single.volume.fastscroll

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.footer.SeriesFooterProperties
import com.naver.series.domain.model.contentshome.EndVolume
import com.naver.series.extension.kotlin.intOrZero
import com.naver.series.feature.contents.home.common.footer.ContentsHomeFooterProperties
import com.naver.series.feature.contents.home.single.ui.banner.EventBanner
import com.naver.series.feature.contents.home.single.ui.banner.EventBannerProperties
import com.naver.series.feature.contents.home.single.volume.footer.VolumeListFooter
import com.naver.series.feature.contents.home.single.volume.footer.VolumeListFooterProperties
import com.naver.series.feature.contents.home.single.volume.item.VolumeItem
import com.naver.series.feature.contents.home.single.volume.item.VolumeItemProperties
import com.naver.series.feature.contents.home.single.volume.responsive.ResponsiveRecommend
import com.naver.series.paging.PagingItem
import com.naver.series.paging.PagingState
import com.naver.series.paging.getItemData
import kotlinx.coroutines.yield
import kotlin.math.max

internal @Composable
fun FastScrollerContainer(
    properties: FastScrollerContainerProperties,
    seriesFooterProperties: SeriesFooterProperties,
    contentsHomeFooterProperties: ContentsHomeFooterProperties,
) {
    val fastScrollerContainerNestedScrollConnection = rememberFastScrollerContainerNestedScrollConnection(properties.fastScroller)

    PagingScrollDetector(
        properties.pagination,
        properties.lazyListState,
        properties.volumes,
        properties.volumeListHeaderCount,
        1,
        refreshPagingData = properties.refreshPagingData
    )

    val volumePaging = properties.volumeListUiState.pagingState

    // Keyed on the paging state, so this reruns on every state change. It only re-syncs once rows
    // hold loaded data.
    LaunchedEffect(volumePaging) {
        if (volumePaging is PagingState.Loaded || volumePaging is PagingState.Complete) {
            properties.fastScroller?.syncWithListPosition()
        }
    }

    if (properties.hasResponsiveRecommend) {
        // Runs once when the recommendation header is shown. yield lets other pending work run
        // before the first visible index is read.
        LaunchedEffect(Unit) {
            yield()
            // With a header count of 2, a first visible index of 2 gives 1 < 2, so the list moves
            // to index 1, the recommendation row. An index of 0 gives max(-1, 0) = 0. An index of
            // 3 leaves the list where it is.
            if (properties.lazyListState.firstVisibleItemIndex - 1 < properties.volumeListHeaderCount) {
                val scrollIndex = max(properties.lazyListState.firstVisibleItemIndex - 1, 0)
                properties.lazyListState.scrollToItem(scrollIndex)
                // scrollToItem is a programmatic jump and does not go through the nested scroll
                // connection, so the scroller has to be re-synced by hand.
                properties.fastScroller?.syncWithListPosition()
            }
        }
    }

    Box(modifier = Modifier.nestedScroll(fastScrollerContainerNestedScrollConnection)) {
        LazyColumn(
            modifier = SeriesLargeScreenDefaults.containerModifier(),
            state = properties.lazyListState,
            horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart,
        ) {
            buildVolumeList(
                properties,
                volumePaging,
                contentsHomeFooterProperties,
                seriesFooterProperties
            )
        }

        // Placed after the LazyColumn in the Box, so it draws on top of the list.
        properties.fastScroller?.Content()
    }
}

private fun LazyListScope.buildVolumeList(
    properties: FastScrollerContainerProperties,
    volumePaging: PagingState<*>,
    contentsHomeFooterProperties: ContentsHomeFooterProperties,
    seriesFooterProperties: SeriesFooterProperties,
) {
    // Headers come first, so they take the lowest indices, the ones that volumeListHeaderCount
    // counts.
    addVolumeHeaders(properties)

    addVolumeItems(volumePaging, properties)

    addVolumeFooter(properties, contentsHomeFooterProperties, seriesFooterProperties)
}

// Scrolls so that the item at [index] lands in the vertical center of the viewport.
internal suspend fun LazyListState.scrollToCenteredItem(index: Int) {
    val containerHeight = this.layoutInfo.viewportSize.height
    // Uses the height of the first visible volume or progress row, or 0 if none is visible.
    val itemHeight =
        this.layoutInfo.visibleItemsInfo.firstOrNull { it.contentType in listOf(ITEM_PROGRESS, ITEM_CONTENT) }?.size.intOrZero()
    // With a 1000 px viewport and a 200 px row, the offset is -400, so the row starts 400 px below
    // the top and sits centered. With a height of 0, the row's top edge lands at the middle.
    this.scrollToItem(index, (itemHeight - containerHeight) / 2)
}

private fun LazyListScope.addVolumeItems(volumePaging: PagingState<*>, properties: FastScrollerContainerProperties) {
    // An empty paging state gets one placeholder row and no volume rows. The footer is still added
    // afterwards.
    if (volumePaging is PagingState.Empty) {
        item(key = ITEM_ENTIRE_PLACEHOLDER, contentType = ITEM_ENTIRE_PLACEHOLDER) {}
        return
    }

    val serverTime = properties.getServerTime()
    val volumes = properties.volumes
    // With no loaded items, the count falls back to the published volume count. Those rows then
    // get a null endVolume and the progress content type.
    val volumeCount = if (volumes.isNotEmpty()) {
        volumes.size
    } else {
        properties.contents?.publishVolumeCount.intOrZero()
    }

    items(
        volumeCount,
        key = ::volumeItemKey,
        contentType = { index ->
            volumeItemContentType(volumes, index)
        }
    ) { index ->
        VolumeItem(
            properties = VolumeItemProperties(
                endVolume = (volumes.getOrNull(index) as? PagingItem<EndVolume>)?.getItemData(),
                lastReadVolumeNo = properties.lastReadVolumeNo,
                showLatestVolumeLimitMessage = properties.showLatestVolumeLimitMessage,
                accessVolume = properties.accessVolume,
                cancelDownload = properties.cancelDownload,
                serverTime = serverTime,
                serviceType = properties.serviceType
            ),
        )
    }
}

/**
 * Volume keys are non-negative indices, so they cannot clash with the negative keys of the header,
 * placeholder and footer rows.
 */
private fun volumeItemKey(index: Int): Any = index

private fun volumeItemContentType(list: List<Any?>, index: Int): Any {
    // Anything other than a loaded item, including an index past the end of the list, counts as
    // progress.
    return when (list.getOrNull(index)) {
        is PagingItem.Item<*> -> ITEM_CONTENT
        else -> ITEM_PROGRESS
    }
}

private fun LazyListScope.addVolumeFooter(
    properties: FastScrollerContainerProperties,
    contentsHomeFooterProperties: ContentsHomeFooterProperties,
    seriesFooterProperties: SeriesFooterProperties
) {
    item(key = ITEM_FOOTER, contentType = ITEM_FOOTER,) {
        VolumeListFooter(
            properties = VolumeListFooterProperties(
                contents = properties.contents,
                showNoneServiceVolume = properties.showNoneServiceVolume,
                moveToTab = properties.moveToTab,
            ),
            contentsHomeFooterProperties = contentsHomeFooterProperties,
            seriesFooterProperties = seriesFooterProperties
        )
    }
}

private fun LazyListScope.addVolumeHeaders(properties: FastScrollerContainerProperties) {
    // Each enabled header adds one row. With both enabled, the banner is at index 0 and the
    // recommendation row at index 1.
    if (properties.hasEventBanner) {
        item(key = ITEM_BANNER, contentType = ITEM_BANNER) {
            EventBanner(
                properties = EventBannerProperties(properties.relatedInfo),
            )
        }
    }
    if (properties.hasResponsiveRecommend) {
        item(key = ITEM_RESPONSIVE_RECOMMEND, contentType = ITEM_RESPONSIVE_RECOMMEND) {
            ResponsiveRecommend(properties.responsiveRecommendItemList.orEmpty(), properties.responsiveItemPagerState)
        }
    }
}

/**
 * These negative values serve as keys and content types for the fixed rows. ITEM_CONTENT and
 * ITEM_PROGRESS are only content types, the ones scrollToCenteredItem looks for.
 */
private const val ITEM_ENTIRE_PLACEHOLDER = -4
private const val ITEM_FOOTER = -3
private const val ITEM_RESPONSIVE_RECOMMEND = -2
private const val ITEM_BANNER = -1
private const val ITEM_CONTENT = -6
private const val ITEM_PROGRESS = -5
