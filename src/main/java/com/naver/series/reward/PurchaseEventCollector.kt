/*
 * Handles purchase events for RewardActivity: each completed purchase resets the purchase state,
 * then, if the purchase was free or auto download after purchase is on, asks the viewer starter to
 * run a download check for the bought volume.
 */
package com.naver.series.reward

import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.extension.android.livedata.Event
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseEventCollector(
    private val activity: RewardActivity,
) : FlowCollector<Event<PurchaseViewModel.PurchasingContext>?> {

    override suspend fun emit(value: Event<PurchaseViewModel.PurchasingContext>?) {
        handlePurchaseEvent(value)
    }

    private fun handlePurchaseEvent(event: Event<PurchaseViewModel.PurchasingContext>?) {
        // A null event or empty content ends handling here.
        val purchasingContext = event?.getContentIfNotHandled() ?: return
        if (purchasingContext.state != PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED) return
        // The reset comes before the download rule, so a completed paid purchase without auto
        // download still clears the state.
        activity.purchaseViewModel.resetPurchaseState()
        if (!purchasingContext.free && !activity.viewModel.isAutoDownloadAfterPurchase()) return
        activity.starterViewModel.requestDownloadCheck(
            purchasingContext.serviceType,
            purchasingContext.contentsNo,
            purchasingContext.volumeNo,
            purchasingContext.location,
            purchasingContext.addParentWhenOpeningViewer,
        )
    }
}
