package com.naver.series.common.ui.purchase

import android.app.Activity
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import com.appsflyer.AppsFlyerLib
import com.naver.series.advertisement.gfp.GFPRewardedAdvertisementManager
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.data.model.network.purchase.BuyTypeRequest
import com.naver.series.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Turns each purchasing context into one UI step. Most branches either show a dialog or call back
 * into the view model, which then emits the next state.
 */
class PurchaseStateCollector(
    private val viewModel: PurchaseViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val logger: ClientLogger,
    private val activity: Activity?,
    private val advertisementManager: GFPRewardedAdvertisementManager,
    private val state: State<*>,
    private val loadingDialogManager: LoadingDialogManager,
    private val navigator: Navigator,
    private val agreementLauncher: ManagedActivityResultLauncher<*, *>,
    private val cookieChargeLauncher: ManagedActivityResultLauncher<*, *>,
    private val cookieChargeFallbackLauncher: ManagedActivityResultLauncher<*, *>
) : FlowCollector<PurchaseViewModel.PurchasingContext> {
    override suspend fun emit(value: PurchaseViewModel.PurchasingContext) {
        handlePurchasingContext(value)
    }

    private suspend fun handlePurchasingContext(purchasingContext: PurchaseViewModel.PurchasingContext) {
        when (purchasingContext.state) {
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_START -> {
                viewModel.startPurchaseProcess()
            }
            // Confirming re-runs the availability check; cancelling clears the state so no
            // purchase stays pending.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CONFIRM_DUPLICATION -> {
                context.showDuplicatePurchaseConfirm(
                    onConfirm = { viewModel.checkAvailablePurchase() },
                    onCancel = { viewModel.clearPurchaseState() }
                )
            }
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_VALIDATION -> {
                viewModel.checkAvailablePurchase()
            }
            // Lend/buy and ticket choices open the chooser with isEpisode false; CHOICE_BUY below
            // differs only in passing true.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CHOICE_LEND_BUY,
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CHOICE_TICKET -> {
                context.showPurchaseTypeChooser(
                    scope = scope,
                    logger = logger,
                    viewModel = viewModel,
                    activity = activity,
                    advertisementManager = advertisementManager,
                    showFreePassSection = state,
                    loadingDialogManager = loadingDialogManager,
                    navigator = navigator,
                    viewModelProvider = viewModel,
                    isEpisode = false,
                    contentsNo = purchasingContext.contentsNo,
                    purchaseRequest = viewModel::purchase,
                    onCancel = { viewModel.clearPurchaseState() }
                )
            }
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CHOICE_BUY -> {
                context.showPurchaseTypeChooser(
                    scope = scope,
                    logger = logger,
                    viewModel = viewModel,
                    activity = activity,
                    advertisementManager = advertisementManager,
                    showFreePassSection = state,
                    loadingDialogManager = loadingDialogManager,
                    navigator = navigator,
                    viewModelProvider = viewModel,
                    isEpisode = true,
                    contentsNo = purchasingContext.contentsNo,
                    purchaseRequest = viewModel::purchase,
                    onCancel = { viewModel.clearPurchaseState() }
                )
            }
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_AGREEMENT -> {
                startCookiePolicy(navigator, context, agreementLauncher)
            }
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_PAY_AGREEMENT -> {
                startNPayment(viewModel, navigator, context, agreementLauncher)
            }
            // The lend and buy charge branches differ only in which count pair and BuyTypeRequest
            // they pass; both send passCount as the current cookie count.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_TO_CHARGE_COOKIE_LEND_TYPE -> {
                startCookieCharge(
                    navigator = navigator,
                    context = context,
                    cookieChargeLauncher = cookieChargeLauncher,
                    cookieChargeFallbackLauncher = cookieChargeFallbackLauncher,
                    contentsNo = purchasingContext.contentsNo,
                    currentCookieCount = viewModel.passCount,
                    remainedItemNeedCookieBuyTypeCount = viewModel.lendCount,
                    deficientCookieCount = viewModel.lendDeficientCount,
                    buyTypeRequest = BuyTypeRequest.LEND
                )
            }
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_TO_CHARGE_COOKIE_BUY_TYPE -> {
                startCookieCharge(
                    navigator = navigator,
                    context = context,
                    cookieChargeLauncher = cookieChargeLauncher,
                    cookieChargeFallbackLauncher = cookieChargeFallbackLauncher,
                    contentsNo = purchasingContext.contentsNo,
                    currentCookieCount = viewModel.passCount,
                    remainedItemNeedCookieBuyTypeCount = viewModel.buyCount,
                    deficientCookieCount = viewModel.buyDeficientCount,
                    buyTypeRequest = BuyTypeRequest.BUY
                )
            }
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED -> {
                // Only af_purchase and use_ticket events go to AppsFlyer. A null result or null
                // event list logs nothing.
                purchasingContext.purchaseResult?.let { result ->
                    result.appsFlyerEventList
                        ?.filter {
                            it.eventName == "af_purchase" ||
                                it.eventName == "use_ticket"
                        }
                        ?.forEach {
                            AppsFlyerLib.getInstance()
                                .logEvent(context, it.eventName, it.properties)
                        }
                }

                // Free purchases skip the completion log; the AppsFlyer events above are still
                // sent.
                if (!purchasingContext.isFree) {
                    logPurchaseCompleted(viewModel, context)
                }
            }
            PurchaseViewModel.PurchaseState.START_REWARDED_ADVERTISEMENT -> {
                // Launched in its own coroutine so that waiting on the ad does not suspend emit,
                // and later states keep being collected.
                scope.launch {
                    PurchaseRewardedAdvertisementAction(
                        advertisementManager = advertisementManager,
                        activity = activity,
                        viewModel = viewModel
                    ).execute()
                }
            }
            else -> {
            }
        }
    }
}
