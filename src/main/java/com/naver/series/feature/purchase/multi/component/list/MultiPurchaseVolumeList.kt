/*
 * Builds the volume selection list in two overloads. The first has discount, expired and
 * recent-read headers, the second only order, and both feed one private row renderer. Each
 * overload passes its headers as a composable slot and turns a row tap into a one-element array
 * with the third argument true. The renderer keeps the headers fixed above a lazy list that takes
 * the remaining height, with placeholder rows for unloaded items.
 */
package com.naver.series.feature.purchase.multi.component.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfoList
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.purchase.multi.component.discount.MultiPurchaseDiscountHeader
import com.naver.series.feature.purchase.multi.component.filter.MultiPurchaseVolumeFilterHeader
import com.naver.series.feature.purchase.multi.component.stepper.MultiPurchaseStepperHeader

/**
 * Written from its callers, the paid and the free multi purchase screens, which were written
 * against two versions of it (hence the two forms): the headers (discount, filter, stepper) above
 * the paged volume rows. A row shows a placeholder until its page is loaded; a tap selects or
 * unselects that volume through the caller.
 */
@Composable
internal fun MultiPurchaseVolumeList(
    modifier: Modifier = Modifier,
    list: MultiPurchaseDiscountInfoList?,
    isShowingDiscountDetails: Boolean,
    onToggleShowingDiscountDetails: () -> Unit,
    includeExpiredVolume: State<Boolean>,
    onIncludeExpiredVolumeChanged: () -> Unit,
    volumeOrder: State<VolumeOrder>,
    onVolumeOrderChanged: () -> Unit,
    pagingItems: LazyPagingItems<MultiPurchaseVolume>,
    selectedItems: Set<MultiPurchaseVolume>,
    onSelectItems: (Array<MultiPurchaseVolume>, Boolean, Boolean) -> Unit,
    onClickButton10: (Int) -> Unit,
    onClickButtonAll: () -> Unit,
    onClickButtonReset: () -> Unit,
    onFromRecentReadVolumeChanged: () -> Unit,
    fromRecentReadVolume: State<Boolean>,
    isPurchaseEnabled: Boolean,
) {
    // Rows hide the ticket restriction. A tap sends arrayOf(volume), the new checked state and
    // true for the third argument, which the free screen's caller names shouldLog.
    MultiPurchaseVolumeRows(
        modifier = modifier,
        pagingItems = pagingItems,
        selectedItems = selectedItems,
        showTicketRestriction = false,
        onSelect = { volume, selected -> onSelectItems(arrayOf(volume), selected, true) },
    ) {
        // Placed first so it sits at the top; the discount list may be null.
        MultiPurchaseDiscountHeader(
            list = list,
            isExpanded = isShowingDiscountDetails,
            onClick = onToggleShowingDiscountDetails,
        )
        // The count shown is the selection size, so 3 selected volumes show 3. isPurchaseEnabled
        // is passed as enabled to this header and to the stepper.
        MultiPurchaseVolumeFilterHeader(
            enabled = isPurchaseEnabled,
            volumeCount = selectedItems.size,
            showExpired = includeExpiredVolume.value,
            onShowExpiredClick = onIncludeExpiredVolumeChanged,
            volumeOrder = volumeOrder.value,
            toggleVolumeOrder = onVolumeOrderChanged,
            onRecentReadClick = onFromRecentReadVolumeChanged,
            recentRead = fromRecentReadVolume.value,
        )
        // onClickButton10 receives the count the stepper asks for.
        MultiPurchaseStepperHeader(
            enabled = isPurchaseEnabled,
            selectItemsByCount = onClickButton10,
            selectAllItems = onClickButtonAll,
            clearSelected = onClickButtonReset,
        )
    }
}

/**
 * Free form with no discount, expired or recent-read headers. ignoreSelection disables both
 * headers, while row taps still reach selectItems.
 */
@Composable
internal fun MultiPurchaseVolumeList(
    modifier: Modifier = Modifier,
    volumeOrder: State<VolumeOrder>,
    toggleVolumeOrder: () -> Unit,
    pagingItems: LazyPagingItems<MultiPurchaseVolume>,
    selectedItems: Set<MultiPurchaseVolume>,
    selectItems: (Array<out MultiPurchaseVolume>, Boolean, Boolean) -> Unit,
    selectItemsByCount: (Int) -> Unit,
    selectAllItems: () -> Unit,
    clearSelected: () -> Unit,
    ignoreSelection: Boolean,
) {
    // Rows show the ticket restriction, unlike the paid form.
    MultiPurchaseVolumeRows(
        modifier = modifier,
        pagingItems = pagingItems,
        selectedItems = selectedItems,
        showTicketRestriction = true,
        onSelect = { volume, selected -> selectItems(arrayOf(volume), selected, true) },
    ) {
        MultiPurchaseVolumeFilterHeader(
            enabled = !ignoreSelection,
            volumeCount = selectedItems.size,
            volumeOrder = volumeOrder.value,
            toggleVolumeOrder = toggleVolumeOrder,
        )
        MultiPurchaseStepperHeader(
            enabled = !ignoreSelection,
            selectItemsByCount = selectItemsByCount,
            selectAllItems = selectAllItems,
            clearSelected = clearSelected,
        )
    }
}

/**
 * Shared by both forms. headers is a slot drawn in a Column above the rows.
 */
@Composable
private fun MultiPurchaseVolumeRows(
    modifier: Modifier,
    pagingItems: LazyPagingItems<MultiPurchaseVolume>,
    selectedItems: Set<MultiPurchaseVolume>,
    showTicketRestriction: Boolean,
    onSelect: (MultiPurchaseVolume, Boolean) -> Unit,
    headers: @Composable () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart,
    ) {
        headers()
        // weight(1f) gives the lazy list the height left after the headers, so the headers stay in
        // place while the rows scroll.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Reading pagingItems by index is what lets Paging load further pages as rows come
            // into view. A null item means its page has not loaded yet.
            items(count = pagingItems.itemCount) { index ->
                val volume = pagingItems[index]
                if (volume == null) {
                    MultiPurchaseItemPlaceholder()
                } else {
                    // checked is set membership, so it depends on MultiPurchaseVolume equality.
                    // The drag callbacks are empty, so dragging does nothing.
                    MultiPurchaseItem(
                        checked = volume in selectedItems,
                        volume = volume,
                        showTicketRestriction = showTicketRestriction,
                        selectItem = { selected -> onSelect(volume, selected) },
                        startDrag = { _, _ -> },
                        endDrag = {},
                    )
                }
            }
        }
    }
}
