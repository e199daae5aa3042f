/*
 * Reacts to purchase state changes by downloading the purchased volume, but only once a purchase
 * has completed and either the viewer is continuing, the purchase is free, or auto-download after
 * purchase is on; null contexts are ignored.
 */
package com.naver.series.viewer.novel

import androidx.lifecycle.Observer
import com.naver.series.common.log.TAG
import com.naver.series.common.preferences.SeriesPreferences
import com.naver.series.download.DownloadNetworkUtils
import com.naver.series.common.ui.purchase.PurchaseViewModel
import timber.log.Timber

class PurchaseObserver(private val activity: NovelViewerActivity) :
    Observer<PurchaseViewModel.PurchasingContext> {
    override fun onChanged(purchasingContext: PurchaseViewModel.PurchasingContext?) {
        purchasingContext?.takeIf { it.state == PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED && (activity.isContinueViewing || it.free || SeriesPreferences.autoDownloadAfterPurchase) }
            ?.apply {
                // The download starts only inside this callback, after the network check lets it
                // through.
                DownloadNetworkUtils.checkEnableNetwork(activity) {
                    Timber.tag(activity.TAG).d(
                        "download by purchaseContextObservable. contentsNo=$contentsNo, volumeNo=$volumeNo"
                    )
                    activity.download(volumeNo)
                }
            }
    }
}
