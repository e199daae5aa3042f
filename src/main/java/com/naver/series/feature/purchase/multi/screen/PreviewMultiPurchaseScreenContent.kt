/*
 * Shows PaidMultiPurchaseScreen in a Compose tooling preview, with ten fixed volumes and three
 * discount entries. Local remembered state backs every input. Each toggle flips its own state and
 * the selection lambdas rebuild the selected set, so filtering, ordering and selection can be
 * tried without a view model. Purchase clicks do nothing.
 */
package com.naver.series.feature.purchase.multi.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.flowOf

import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfo
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfoList
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.SaleType
import com.naver.series.domain.model.contentshome.VolumeOrder

@Preview
@Composable
private fun PreviewMultiPurchaseScreen() {
    // Remembered so that every recomposition collects the same single-page flow, not a fresh
    // source each time.
    val items = remember {
        flowOf(
            PagingData.from(
                listOf(
                    MultiPurchaseVolume(1, 1, "AVAILABLE", 100, "2000-01-01", 2300),
                    MultiPurchaseVolume(2, 2, "AVAILABLE", 110, "2000-01-01", 2300),
                    MultiPurchaseVolume(3, 3, "AVAILABLE", 110, "2000-01-01", 2300),
                    MultiPurchaseVolume(4, 4, "AVAILABLE", 110, "2000-01-01", 2300),
                    MultiPurchaseVolume(5, 5, "AVAILABLE", 100, "2000-01-01", 2300),
                    MultiPurchaseVolume(6, 6, "AVAILABLE", 100, "2000-01-01", 2300),
                    MultiPurchaseVolume(7, 7, "AVAILABLE", 120, "2000-01-01", 2300),
                    MultiPurchaseVolume(8, 8, "AVAILABLE", 130, "2000-01-01", 2300),
                    MultiPurchaseVolume(9, 9, "AVAILABLE", 100, "2000-01-01", 2300),
                    MultiPurchaseVolume(10, 10, "AVAILABLE", 100, "2000-01-01", 2300),
                )
            )
        )
    }

    // This state, volumeOrder and fromRecentReadVolume go to the screen as State objects.
    // showDiscountDetails and selectedItems go by value, so reading them here recomposes the
    // preview when they change.
    val includeExpiredVolume = remember {
        mutableStateOf(true)
    }

    val volumeOrder = remember {
        mutableStateOf(VolumeOrder.FIRST)
    }

    val pagingItems = items.collectAsLazyPagingItems()

    val fromRecentReadVolume = remember {
        mutableStateOf(false)
    }

    val showDiscountDetails = remember {
        mutableStateOf(false)
    }

    // Set.plus keeps insertion order, so lastOrNull in selectItemsByCount gives the most recently
    // added volume.
    val selectedItems = remember {
        mutableStateOf<Set<MultiPurchaseVolume>>(emptySet())
    }

    PaidMultiPurchaseScreen(
        list = MultiPurchaseDiscountInfoList(
            listOf(
                MultiPurchaseDiscountInfo(1, true, 1, "BUY", 20, true),
                MultiPurchaseDiscountInfo(4, true, 1, "BUY", 50, true),
                MultiPurchaseDiscountInfo(10, true, 1, "BUY", 100, false)
            ),
            10,
            100,
            "화"
        ),
        isShowingDiscountDetails = showDiscountDetails.value,
        toggleShowDiscountDetails = {
            showDiscountDetails.value = !showDiscountDetails.value
        },
        includeExpiredVolume = includeExpiredVolume,
        toggleExpiredFilter = {
            includeExpiredVolume.value = !includeExpiredVolume.value
        },
        volumeOrder = volumeOrder,
        toggleVolumeOrder = {
            volumeOrder.value = if (volumeOrder.value == VolumeOrder.FIRST) VolumeOrder.LAST else VolumeOrder.FIRST
        },
        pagingItems = pagingItems,
        selectedItems = selectedItems.value,
        selectItems = { items, selected, _ ->
            selectedItems.value = if (selected) {
                // The third argument is ignored. Volumes that are already selected leave the set
                // unchanged.
                selectedItems.value + items
            } else {
                // Volumes that aren't selected are skipped.
                selectedItems.value - items.toSet()
            }
        },
        selectItemsByCount = { count ->
            // Continue selecting right after the last selected item
            val lastSelectedItem = selectedItems.value.lastOrNull()
            var index = if (lastSelectedItem == null) {
                // With nothing selected, picking starts at the first loaded volume.
                0
            } else {
                // Example: if volume 3 at index 2 was added last, index is 3. If volume 10 at
                // index 9 was, 10 is capped to 9. A volume not found gives indexOf -1, and so
                // index 0.
                minOf(
                    pagingItems.itemSnapshotList.indexOf(lastSelectedItem) + 1,
                    pagingItems.itemCount - 1
                )
            }
            selectedItems.value = selectedItems.value + (0 until count).mapNotNull {
                // getOrNull drops positions past the end. From index 3 with count 10, indices 3 to
                // 9 add seven volumes and 10 to 12 add nothing. From the capped index 9, only
                // volume 10 comes back, and it is already in the set.
                pagingItems.itemSnapshotList.items.getOrNull(index + it)
            }
        },
        selectAllItems = {
            selectedItems.value = pagingItems.itemSnapshotList.items.toSet()
        },
        clearSelected = {
            selectedItems.value = emptySet()
        },
        saleType = SaleType.LEND_BUY,
        toggleFromRecentReadVolumeOption = {
            fromRecentReadVolume.value = !fromRecentReadVolume.value
        },
        fromRecentReadVolume = fromRecentReadVolume,
        isPurchaseEnabled = true,
        onClickPurchase = { _ ->

        }
    )
}
