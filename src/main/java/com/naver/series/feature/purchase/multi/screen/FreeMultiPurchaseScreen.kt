/*
 * Lays out a free multi-purchase page as a column: a paged volume list that takes the spare
 * height, then a bottom bar with one buy button. The screen keeps no state of its own. Ordering,
 * paging and selection come from the caller, and the list's callbacks are passed straight through.
 * Every selection change must therefore come back as a new selectedItems set before the list or
 * the button reflect it.
 */
package com.naver.series.feature.purchase.multi.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.paging.compose.LazyPagingItems

import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.SaleType
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.purchase.multi.R
import com.naver.series.feature.purchase.multi.component.list.MultiPurchaseBottomButtons
import com.naver.series.feature.purchase.multi.component.list.MultiPurchaseCtaButton
import com.naver.series.feature.purchase.multi.component.list.MultiPurchaseVolumeList

@Composable
fun FreeMultiPurchaseScreen(
    volumeOrder: State<VolumeOrder>,
    toggleVolumeOrder: () -> Unit,
    pagingItems: LazyPagingItems<MultiPurchaseVolume>,
    selectedItems: Set<MultiPurchaseVolume>,
    selectItems: (Array<out MultiPurchaseVolume>, Boolean, Boolean) -> Unit,
    selectItemsByCount: (Int) -> Unit,
    selectAllItems: () -> Unit,
    clearSelected: () -> Unit,
    saleType: SaleType,
    ignoreSelection: Boolean,
    onClickPurchase: (isCoinPayment: Boolean) -> Unit,
) {
    Column(
        modifier = SeriesLargeScreenDefaults.containerModifier(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart,
    ) {
        // Modifier.weight(1f) gives the list all the height the buttons leave over, which keeps
        // the buttons at the bottom. The selection callbacks and the ignoreSelection flag reach
        // the list unchanged.
        MultiPurchaseVolumeList(
            modifier = Modifier.weight(1f),
            volumeOrder = volumeOrder,
            toggleVolumeOrder = toggleVolumeOrder,
            pagingItems = pagingItems,
            selectedItems = selectedItems,
            selectItems = selectItems,
            selectItemsByCount = selectItemsByCount,
            selectAllItems = selectAllItems,
            clearSelected = clearSelected,
            ignoreSelection = ignoreSelection,
        )

        // The logger is read from the composition local here, in composable scope, because the
        // onClick lambda below runs outside composition and cannot read it.
        val clientLogger = clientLoggerLocal.current
        MultiPurchaseBottomButtons {
            // The button is enabled only while at least one volume is selected. A click logs the
            // PURCHASE/BUY event first and then calls onClickPurchase with true, so this screen
            // never asks for a non-coin payment.
            MultiPurchaseCtaButton(
                label = AnnotatedString(stringResource(id = R.string.multi_purchase_button_buy)),
                enabled = selectedItems.isNotEmpty(),
                onClick = {
                    clientLogger.onClick(areaName = "PURCHASE", elementName = "BUY", integrationLogList = null, properties = null)
                    onClickPurchase(true)
                },
            )
        }
    }
}
