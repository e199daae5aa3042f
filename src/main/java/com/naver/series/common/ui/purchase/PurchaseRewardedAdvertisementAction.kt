/*
 * Starts a rewarded advertisement with a callback that buys through the view model, and clears the
 * purchase state if starting throws.
 */
package com.naver.series.common.ui.purchase

import android.app.Activity
import com.naver.series.advertisement.gfp.GFPRewardedAdvertisementManager
import timber.log.Timber

class PurchaseRewardedAdvertisementAction(
    private val advertisementManager: GFPRewardedAdvertisementManager,
    private val activity: Activity?,
    private val viewModel: PurchaseViewModel
) {
    suspend fun execute() {
        try {
            // A null activity throws here, so that case ends in the catch below.
            val activity = requireNotNull(activity)
            advertisementManager.start(activity) {
                viewModel.purchaseFromRewardedAdvertisement()
            }
        } catch (e: Exception) {
            Timber.e(e)
            viewModel.clearPurchaseState()
        }
    }
}
