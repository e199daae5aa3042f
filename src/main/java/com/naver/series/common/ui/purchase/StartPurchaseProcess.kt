/*
 * Starts a purchase: paid content goes to the view model's duplicate-purchase check, and free
 * content is bought directly with its purchasing context marked completed.
 */
package com.naver.series.common.ui.purchase

import com.naver.series.common.legacy.utils.mutateValue

internal suspend fun startPurchaseProcess(context:  PurchaseViewModel.PurchasingContext, viewModel: PurchaseViewModel) = if (!context.free) {
    viewModel.checkDuplicatePurchase(context)
} else {
    viewModel.purchaseFreeContent(context.contentsNo, context.volumeNo)?.also {
        // The context is marked completed only when the free purchase returns non-null rights.
        viewModel.purchasingContextLiveData.mutateValue { completePurchase(it) }
    }
    // Unit makes the free branch return nothing, whatever the purchase result.
    Unit
}

private fun completePurchase(context: PurchaseViewModel.PurchasingContext?) {
    context?.state = PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED
}
