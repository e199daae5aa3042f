/*
 * Watches a lazy list's visible items and drives a Pagination object as the user scrolls. On first
 * composition it reports the first visible index, shifted past the prefix items, to
 * refreshPagingData. A second effect collects visible-item snapshots and hands each non-empty one
 * to scrollPagination. That function compares the last visible index with pagination.currentPage
 * to pick a direction, requests pages when a placeholder or the list end lies within 15 items,
 * then records the new position and page.
 */
package com.naver.series.feature.contents.home.single.volume.fastscroll

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.naver.series.paging.Pagination
import com.naver.series.paging.PagingItem

@Composable
internal fun PagingScrollDetector(
    pagination: Pagination,
    lazyListState: LazyListState,
    volumeList: List<*>,
    prefixItemCount: Int = 0,
    postfixItemCount: Int = 0,
    refreshPagingData: (Int) -> Unit,
) {
    val pageSize = pagination.pagingConfig.limit

    // Keyed on Unit, so it runs once when the composable enters composition; a first visible index
    // of 2 with one prefix item reports 1, and results below zero are clamped to 0.
    LaunchedEffect(Unit) {
        val actualStartIndex =
            (lazyListState.firstVisibleItemIndex - prefixItemCount).coerceAtLeast(0)
        refreshPagingData(actualStartIndex)
    }
    // Keyed on the list so collection restarts with the current list whenever its contents
    // change.
    LaunchedEffect(lazyListState, volumeList) {
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo }
            .collect { visibleItems ->
                visibleItems.firstOrNull()?.let {
                    val preFixedVisibleItemIndex =
                        (it.index - prefixItemCount).coerceAtLeast(0)
                    scrollPagination(
                        volumeList,
                        prefixItemCount,
                        postfixItemCount,
                        pagination,
                        pageSize,
                        visibleItems,
                        preFixedVisibleItemIndex
                    )
                }
            }
    }
}

private fun scrollPagination(
    volumeList: List<*>,
    prefixItemCount: Int,
    postfixItemCount: Int,
    pagination: Pagination,
    pageSize: Int,
    visibleItems: List<LazyListItemInfo>,
    preFixedVisibleItemIndex: Int,
) {
    if (volumeList.isEmpty()) return

    // Adapter index of the last volume: with one prefix item, 30 entries and two postfix items it
    // is 1 + 30 - 1 - 2 = 28.
    val lastIndex = prefixItemCount + volumeList.size - 1 - postfixItemCount
    // Despite the name, this is the last visible item's index capped at lastIndex, or 0 when
    // nothing is visible.
    val currentFirstIndex = visibleItems.lastOrNull()?.index?.coerceAtMost(lastIndex) ?: 0

    pagination.notifyItemChanged(preFixedVisibleItemIndex)
    // Down is chosen whenever the stored page lies before that index, otherwise up.
    val scrollDirection =
        if (pagination.currentPage < currentFirstIndex) ScrollDirection.DOWN else ScrollDirection.UP

    if (pagination.loadedCount == Int.MIN_VALUE && pagination.currentPage == Int.MAX_VALUE) {
        pagination.scrollToPosition(preFixedVisibleItemIndex)
        pagination.moveToPage(currentFirstIndex)
        pagination.loadNextPage()
    } else if (pagination.currentPage != currentFirstIndex) {
        when (scrollDirection) {
            ScrollDirection.DOWN -> {
                if (prefixItemCount + volumeList.size + postfixItemCount <= currentFirstIndex) return
                val downThreshold = currentFirstIndex + 15

                // Check the item 15 positions ahead for a placeholder.
                val checkIndex = (currentFirstIndex + 15).coerceAtMost(lastIndex)
                val isDownThresholdPlaceHolder =
                    checkIndex.takeIf { it in volumeList.indices }
                        ?.let { volumeList[it] == PagingItem.PlaceHolder } == true
                val isBoundaryIndex = lastIndex <= downThreshold

                if ((isBoundaryIndex || isDownThresholdPlaceHolder) &&
                    pagination.totalCount <= downThreshold
                ) {
                    // One round per pageSize gap between totalCount and the threshold: threshold
                    // 40, totalCount 20 and pageSize 10 give 3 rounds, each extending the prefetch
                    // distance one page past the then current totalCount.
                    val pageCount = (downThreshold - pagination.totalCount) / pageSize + 1
                    repeat(pageCount) {
                        pagination.invalidate()
                        pagination.setPrefetchDistance(pagination.totalCount + pageSize)
                    }
                }
                if (isBoundaryIndex && isDownThresholdPlaceHolder) {
                    pagination.invalidate()
                    pagination.setPrefetchDistance(pagination.totalCount + pageSize)
                }
            }

            ScrollDirection.UP -> {
                if (preFixedVisibleItemIndex < 0) return
                val upThreshold = (preFixedVisibleItemIndex - 15).coerceAtLeast(0)

                val checkIndex = (preFixedVisibleItemIndex - 15).coerceAtLeast(0)
                val isUpThresholdPlaceholder =
                    checkIndex.takeIf { it in volumeList.indices }
                        ?.let { volumeList[it] == PagingItem.PlaceHolder } == true

                // Loads when the threshold reaches the top or hits a placeholder; loadedCount 100,
                // index 50 and pageSize 20 give (100 - 50 - 15) / 20 + 1 = 2 loadNextPage calls.
                if (upThreshold <= 0 || isUpThresholdPlaceholder) {
                    val pageCount =
                        (pagination.loadedCount - preFixedVisibleItemIndex - 15) / pageSize + 1
                    repeat(pageCount) {
                        pagination.loadNextPage()
                    }
                }
            }
        }
        // Reached only when no early return fired, so the stored position and page track the
        // visible items for the next comparison.
        pagination.scrollToPosition(preFixedVisibleItemIndex)
        pagination.moveToPage(currentFirstIndex)
    }
}
