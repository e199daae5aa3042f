/*
 * Starts the purchase screen's long-running observers as sibling coroutines in the receiver scope.
 * Each collector gets its own launch because collect suspends until its flow ends, so running them
 * in sequence would leave the later ones idle. The launches return at once and the collectors keep
 * running until the receiver scope is cancelled. The separately passed coroutineScope is handed
 * only to the rewarded-ad collector.
 */
package com.naver.series.common.ui.purchase

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import androidx.lifecycle.asFlow
import com.naver.series.advertisement.gfp.GFPRewardedAdvertisementManager
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.extension.sendBrazeCustomEventResponses
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.core.notification.NotificationManagerHelper
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.startPurchaseCollectors(
    viewModel: PurchaseViewModel,
    coroutineScope: CoroutineScope,
    context: Context,
    clientLogger: ClientLogger,
    activity: Activity,
    rewardedAdvertisementManager: GFPRewardedAdvertisementManager,
    idfaProvider: State<String?>,
    loadingDialogManager: LoadingDialogManager,
    navigator: Navigator,
    paymentLauncher: ManagedActivityResultLauncher<PendingPurchase, Response>,
    purchaseGmsLauncher: ManagedActivityResultLauncher<PendingPurchase, Response>,
    purchaseCompleteLauncher: ManagedActivityResultLauncher<Unit, Response>,
    notificationManagerHelper: NotificationManagerHelper
) {
    // Drives the rewarded-ad flow with the activity, the ad manager and the three result
    // launchers.
    launch {
        collectRewardedAdvertisementState(
            viewModel = viewModel,
            coroutineScope = coroutineScope,
            context = context,
            clientLogger = clientLogger,
            activity = activity,
            rewardedAdvertisementManager = rewardedAdvertisementManager,
            idfaProvider = idfaProvider,
            loadingDialogManager = loadingDialogManager,
            navigator = navigator,
            paymentLauncher = paymentLauncher,
            purchaseGmsLauncher = purchaseGmsLauncher,
            purchaseCompleteLauncher = purchaseCompleteLauncher,
        )
    }

    launch {
        // Only this collector uses notificationManagerHelper.
        collectPurchaseNotifications(viewModel, notificationManagerHelper, context, navigator)
    }

    launch {
        collectNavigationEvents(viewModel, navigator, context, clientLogger)
    }

    launch {
        // The LiveData-backed flow emits the current value when collection starts, so a state
        // already set is handled straight away.
        viewModel.networkStateLiveData.asFlow().collect { networkState ->
            // Any non-null state other than a rewarded ad failure is reported as a network error
            when {
                // A null networkState fails this check and the next one, so null emissions are
                // ignored.
                networkState?.error is PurchaseViewModel.RewardedAdvertisementException -> {
                    showRewardedAdError(context)
                    // Resetting after each error keeps the same failure from being handled again.
                    viewModel.resetPurchaseState()
                }
                networkState != null -> {
                    context.showNetworkErrorToast()
                    viewModel.resetPurchaseState()
                }
            }
        }
    }

    launch {
        // Each purchase event response is forwarded to Braze as custom events.
        viewModel.purchaseEventFlow.collect { eventResponse ->
            context.sendBrazeCustomEventResponses(eventResponse)
        }
    }
}
