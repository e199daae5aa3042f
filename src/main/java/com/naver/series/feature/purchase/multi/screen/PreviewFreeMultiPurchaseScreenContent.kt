/*
 * Drives FreeMultiPurchaseScreen for previews with local state. The order and the selection live
 * in the MutableState objects passed to the constructor. Each screen callback is bound to a
 * private helper that rewrites those states, and the new values then recompose the screen.
 * Purchase clicks reach a helper with an empty body, so buying does nothing here.
 */
package com.naver.series.feature.purchase.multi.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems

import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.SaleType
import com.naver.series.domain.model.contentshome.VolumeOrder

class PreviewFreeMultiPurchaseScreenContent(
    private val volumeOrderState: MutableState<VolumeOrder>,
    private val pagingItems: LazyPagingItems<MultiPurchaseVolume>,
    private val selectedState: MutableState<Set<MultiPurchaseVolume>>
) {
    private fun toggleVolumeOrder(volumeOrderState: MutableState<VolumeOrder>) {
        // Any order other than FIRST switches to FIRST, not only LAST.
        if (volumeOrderState.value == VolumeOrder.FIRST) {
            volumeOrderState.value = VolumeOrder.LAST
        } else {
            volumeOrderState.value = VolumeOrder.FIRST
        }
    }

    private fun selectItems(
        selectedItems: MutableState<Set<MultiPurchaseVolume>>,
        items: Array<out MultiPurchaseVolume>,
        isSelecting: Boolean,
        isBulkSelect: Boolean,
    ) {
        // Selecting adds the items to the set and deselecting removes them. The state gets a new
        // set rather than a mutated one, so it sees a changed value.
        val newSet = when {
            isSelecting -> selectedItems.value + items
            else -> selectedItems.value - items.toSet()
        }
        selectedItems.value = newSet
    }

    private fun selectItemsByCount(
        pagingItems: LazyPagingItems<MultiPurchaseVolume>,
        selectedItems: MutableState<Set<MultiPurchaseVolume>>,
        count: Int,
    ) {
        // Selection continues after the set's last element. Its index in the loaded snapshot plus
        // one gives the start, capped at itemCount - 1. With nothing selected, or with an element
        // missing from the snapshot (-1 + 1), the start is 0. Example: with 10 loaded items, a
        // last element at index 3 and count 5, the start is 4 and items 4 to 8 are added. With the
        // last element at index 9, the start is 9, and the one item added is already selected, so
        // the set is unchanged.
        val lastItemIndex = selectedItems.value.lastOrNull()?.let { lastItem ->
            (pagingItems.itemSnapshotList.indexOf(lastItem) + 1).coerceAtMost(pagingItems.itemCount - 1)
        } ?: 0
        val selectedItemsSet = selectedItems.value
        // The count is capped so start plus count stays within the loaded items.
        val items = List(count.coerceAtMost(pagingItems.itemSnapshotList.items.size - lastItemIndex).coerceAtLeast(0)) { index ->
            pagingItems.itemSnapshotList.items.get(lastItemIndex + index)
        }
        val newSet = selectedItemsSet + items
        selectedItems.value = newSet
    }

    private fun selectAllItems(
        pagingItems: LazyPagingItems<MultiPurchaseVolume>,
        selectedItems: MutableState<Set<MultiPurchaseVolume>>,
    ) {
        // Selects only the items loaded so far and replaces any earlier selection.
        selectedItems.value = pagingItems.itemSnapshotList.items.toSet()
    }

    private fun clearSelected(selectedItems: MutableState<Set<MultiPurchaseVolume>>) {
        selectedItems.value = emptySet()
    }

    private fun ignoreSelection(isCoinPayment: Boolean) {
    }

    @Composable
    fun PreviewContent() {
        FreeMultiPurchaseScreen(
            volumeOrder = volumeOrderState,
            toggleVolumeOrder = { toggleVolumeOrder(volumeOrderState) },
            pagingItems = pagingItems,
            selectedItems = selectedState.value,
            selectItems = { items, isSelecting, isBulkSelect ->
                selectItems(selectedState, items = items, isSelecting = isSelecting, isBulkSelect = isBulkSelect)
            },
            selectItemsByCount = { count -> selectItemsByCount(pagingItems, selectedState, count) },
            selectAllItems = { selectAllItems(pagingItems, selectedState) },
            clearSelected = { clearSelected(selectedState) },
            saleType = SaleType.LEND_BUY,
            ignoreSelection = true,
            onClickPurchase = { isCoinPayment -> ignoreSelection(isCoinPayment) },
        )
    }
}
