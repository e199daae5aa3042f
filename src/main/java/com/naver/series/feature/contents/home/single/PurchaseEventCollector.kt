/*
 * Reacts to purchase results. After a completed purchase it resets the purchase state, refreshes
 * promotions, may start downloading the bought volume, and then sends any Braze event responses.
 * Events arrive wrapped, so each purchase is handled at most once, even if the same value is
 * emitted again.
 */
package com.naver.series.feature.contents.home.single

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.naver.series.common.download.viewmodel.ViewerLaunchDownloadViewModel
import com.naver.series.common.ui.dialog.DownloadNetworkUtils
import com.naver.series.common.ui.extension.sendBrazePurchaseEventResponses
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.extension.android.livedata.Event
import com.naver.series.feature.contents.home.ContentsHomeViewModel
import com.naver.series.feature.contents.home.single.download.viewmodel.ContentsHomeDownloadViewModel
import com.naver.series.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class PurchaseEventCollector(
    private val purchaseViewModel: PurchaseViewModel,
    private val model: ContentsHomeViewModel,
    private val scope: CoroutineScope,
    private val utils: DownloadNetworkUtils,
    private val context: Context,
    private val downloadModel: ContentsHomeDownloadViewModel,
    private val navigator: Navigator,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val viewerModel: ViewerLaunchDownloadViewModel,
) : FlowCollector<Event<PurchaseViewModel.PurchasingContext>?> {
    override suspend fun emit(value: Event<PurchaseViewModel.PurchasingContext>?) {
        // A null event, or one whose content was already taken, returns here with no effect.
        val purchasingContext = value?.getContentIfNotHandled() ?: return
        if (purchasingContext.state != PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED) return

        purchaseViewModel.resetPurchaseState()
        model.refreshPromotion()

        // Free purchases always continue, while paid ones continue only when auto download after
        // purchase is enabled. For a paid purchase with it off, the reset and refresh above still
        // run, but no download starts and Braze responses are not sent.
        if (!purchasingContext.free && !model.isAutoDownloadAfterPurchase) return

        // The download is launched so that emit returns without waiting for it; the Braze
        // responses below are sent right after launching, not after the download ends.
        scope.launch {
            downloadVolume(
                utils, context, downloadModel, model, navigator,
                launcher, viewerModel,
                purchasingContext.contentsNo,
                purchasingContext.volumeNo,
                purchasingContext.forViewing,
            )
        }

        purchasingContext.brazeEventResponse?.let { events ->
            context.sendBrazePurchaseEventResponses(events)
        }
    }
}
