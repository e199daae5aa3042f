/*
 * Lays out the paid multi-volume purchase screen as a column, with the volume list filling the
 * space above a row of lend and buy buttons. It holds no state of its own. Almost every input goes
 * straight into MultiPurchaseVolumeList, so selection, filters, order and paging all stay with the
 * caller. The buttons log the click and then report the chosen action through onClickPurchase.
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
import com.naver.series.common.ui.compose.logger.LocalClientLogger
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfoList
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.SaleType
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.purchase.multi.R
import com.naver.series.feature.purchase.multi.component.list.MultiPurchaseBottomButtons
import com.naver.series.feature.purchase.multi.component.list.MultiPurchaseCtaButton
import com.naver.series.feature.purchase.multi.component.list.MultiPurchaseVolumeList

/**
 * saleType decides which buttons exist. When it is null, neither button is shown.
 */
@Composable
fun PaidMultiPurchaseScreen(
    list: MultiPurchaseDiscountInfoList?,
    isShowingDiscountDetails: Boolean,
    toggleShowDiscountDetails: () -> Unit,
    includeExpiredVolume: State<Boolean>,
    toggleExpiredFilter: () -> Unit,
    volumeOrder: State<VolumeOrder>,
    toggleVolumeOrder: () -> Unit,
    pagingItems: LazyPagingItems<MultiPurchaseVolume>,
    selectedItems: Set<MultiPurchaseVolume>,
    selectItems: (Array<MultiPurchaseVolume>, Boolean, Boolean) -> Unit,
    selectItemsByCount: (Int) -> Unit,
    selectAllItems: () -> Unit,
    clearSelected: () -> Unit,
    saleType: SaleType?,
    toggleFromRecentReadVolumeOption: () -> Unit,
    fromRecentReadVolume: State<Boolean>,
    isPurchaseEnabled: Boolean,
    onClickPurchase: (Boolean) -> Unit
) {
    Column(
        modifier = SeriesLargeScreenDefaults.containerModifier(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart
    ) {
        // weight(1f) gives the list all the height the bottom buttons leave free, which keeps the
        // buttons pinned below it. The list's 10, all and reset buttons run selectItemsByCount,
        // selectAllItems and clearSelected. isPurchaseEnabled goes only to the list.
        MultiPurchaseVolumeList(
            modifier = Modifier.weight(1f),
            list = list,
            isShowingDiscountDetails = isShowingDiscountDetails,
            onToggleShowingDiscountDetails = toggleShowDiscountDetails,
            includeExpiredVolume = includeExpiredVolume,
            onIncludeExpiredVolumeChanged = toggleExpiredFilter,
            volumeOrder = volumeOrder,
            onVolumeOrderChanged = toggleVolumeOrder,
            pagingItems = pagingItems,
            selectedItems = selectedItems,
            onSelectItems = selectItems,
            onClickButton10 = selectItemsByCount,
            onClickButtonAll = selectAllItems,
            onClickButtonReset = clearSelected,
            onFromRecentReadVolumeChanged = toggleFromRecentReadVolumeOption,
            fromRecentReadVolume = fromRecentReadVolume,
            isPurchaseEnabled = isPurchaseEnabled,
        )

        // The logger is read here in composable scope because a CompositionLocal's current value
        // can't be read inside the plain onClick lambdas that use it.
        val clientLogger = LocalClientLogger.current
        MultiPurchaseBottomButtons {
            // Both buttons are enabled only while at least one volume is selected. This one is
            // highlighted, logs LEND and calls onClickPurchase(false).
            if (saleType?.lendable == true) {
                MultiPurchaseCtaButton(
                    label = AnnotatedString(stringResource(id = R.string.multi_purchase_button_lend)),
                    enabled = selectedItems.isNotEmpty(),
                    highlight = true,
                    onClick = {
                        clientLogger.onClick(areaName = "PURCHASE", elementName = "LEND")
                        onClickPurchase(false)
                    }
                )
            }

            // This button logs BUY and calls onClickPurchase(true), so the Boolean tells buy
            // (true) from lend (false). When both flags are set, lend is placed first.
            if (saleType?.buyable == true) {
                MultiPurchaseCtaButton(
                    label = AnnotatedString(stringResource(id = R.string.multi_purchase_button_buy)),
                    enabled = selectedItems.isNotEmpty(),
                    onClick = {
                        clientLogger.onClick(areaName = "PURCHASE", elementName = "BUY")
                        onClickPurchase(true)
                    }
                )
            }
        }
    }
}
