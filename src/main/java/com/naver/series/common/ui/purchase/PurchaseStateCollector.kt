/*
 * Acts on each PurchasingContext from the view model by branching on its state. Some states call
 * straight back into the view model, and others open dialogs, launch agreement or cookie-charge
 * screens through the given launchers, log a finished purchase, or start a rewarded advertisement.
 * The collector keeps no state of its own: every branch reads only the incoming context, the view
 * model's counts or the injected dependencies. States without a branch fall into the empty else
 * and are ignored.
 */
package com.naver.series.common.ui.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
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
 * The three launchers are handed on unchanged: agreementLauncher serves both agreement states, and
 * the two cookie-charge launchers are passed together to startCookieCharge for both charge states.
 */
class PurchaseStateCollector(
    private val viewModel: PurchaseViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val logger: ClientLogger,
    private val activity: Activity?,
    private val advertisementManager: GFPRewardedAdvertisementManager,
    private val state: State<PurchaseUiState>,
    private val loadingDialogManager: LoadingDialogManager,
    private val navigator: Navigator,
    private val agreementLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val cookieChargeLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val cookieChargeFallbackLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : FlowCollector<PurchaseViewModel.PurchasingContext> {
    override suspend fun emit(value: PurchaseViewModel.PurchasingContext) {
        handlePurchasingContext(value)
    }

    private suspend fun handlePurchasingContext(purchasingContext: PurchaseViewModel.PurchasingContext) {
        // Branches are chosen by state alone; contentsNo, purchaseResult and free are read only by
        // the branches that need them.
        when (purchasingContext.state) {
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_START -> {
                viewModel.startPurchaseProcess()
            }
            // Asks the user whether to buy an item again: confirming runs the availability check,
            // and cancelling clears the purchase state.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CONFIRM_DUPLICATION -> {
                showDuplicatePurchaseConfirm(
                    context = context,
                    onPayAgain = { viewModel.checkAvailablePurchase() },
                    onCancel = { viewModel.clearPurchaseState() }
                )
            }
            // Runs the same availability check as a confirmed duplicate, but without asking first.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_VALIDATION -> {
                viewModel.checkAvailablePurchase()
            }
            // Both choice states open the type chooser with isLatest = false; only
            // PURCHASE_STATE_CHOICE_BUY below passes true. A chosen type goes to
            // viewModel.purchase, and a cancel clears the purchase state.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CHOICE_LEND_BUY,
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CHOICE_TICKET -> {
                showPurchaseTypeChooserDialog(
                    context = context,
                    scope = scope,
                    logger = logger,
                    model = viewModel,
                    activity = activity,
                    gfpRewardedAdvertisementManager = advertisementManager,
                    uiStateValue = state,
                    loadingDialogManager = loadingDialogManager,
                    navigator = navigator,
                    purchaseModel = viewModel,
                    isLatest = false,
                    contentsNo = purchasingContext.contentsNo,
                    onPurchaseTypeChanged = viewModel::purchase,
                    onCancel = { viewModel.clearPurchaseState() }
                )
            }
            // Differs from the branch above only in isLatest = true.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CHOICE_BUY -> {
                showPurchaseTypeChooserDialog(
                    context = context,
                    scope = scope,
                    logger = logger,
                    model = viewModel,
                    activity = activity,
                    gfpRewardedAdvertisementManager = advertisementManager,
                    uiStateValue = state,
                    loadingDialogManager = loadingDialogManager,
                    navigator = navigator,
                    purchaseModel = viewModel,
                    isLatest = true,
                    contentsNo = purchasingContext.contentsNo,
                    onPurchaseTypeChanged = viewModel::purchase,
                    onCancel = { viewModel.clearPurchaseState() }
                )
            }
            // Both agreement states reuse agreementLauncher; the cookie policy screen here takes
            // no view model, while the payment agreement below does.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_AGREEMENT -> {
                startCookiePolicy(navigator, context, agreementLauncher)
            }
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_PAY_AGREEMENT -> {
                startNPayment(viewModel, navigator, context, agreementLauncher)
            }
            // Lend-type charge: the usable and required counts come from the lend fields, and the
            // request is tagged BuyTypeRequest.LEND.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_TO_CHARGE_COOKIE_LEND_TYPE -> {
                startCookieCharge(
                    navigator = navigator,
                    context = context,
                    purchaseContentLauncher = cookieChargeLauncher,
                    lendContentLauncher = cookieChargeFallbackLauncher,
                    contentsNo = purchasingContext.contentsNo,
                    hasAccessToken = viewModel.passCount,
                    usableCookieCount = viewModel.lendCount,
                    requiredCookieCount = viewModel.lendDeficientCount,
                    paidRecommendYn = BuyTypeRequest.LEND
                )
            }
            // Buy-type charge: the same call as above with the buy counts and BuyTypeRequest.BUY;
            // for example, buyCount = 3 and buyDeficientCount = 2 are passed as the usable and
            // required counts.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_TO_CHARGE_COOKIE_BUY_TYPE -> {
                startCookieCharge(
                    navigator = navigator,
                    context = context,
                    purchaseContentLauncher = cookieChargeLauncher,
                    lendContentLauncher = cookieChargeFallbackLauncher,
                    contentsNo = purchasingContext.contentsNo,
                    hasAccessToken = viewModel.passCount,
                    usableCookieCount = viewModel.buyCount,
                    requiredCookieCount = viewModel.buyDeficientCount,
                    paidRecommendYn = BuyTypeRequest.BUY
                )
            }
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED -> {
                // A missing result or event list skips event logging; otherwise only events named
                // af_purchase or use_ticket are forwarded to AppsFlyer with their properties, and
                // all other names are dropped.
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

                // Free completions still forward the AppsFlyer events above but skip the
                // purchase-completed log.
                if (!purchasingContext.free) {
                    logPurchaseCompleted(viewModel, context)
                }
            }
            PurchaseViewModel.PurchaseState.START_REWARDED_ADVERTISEMENT -> {
                // Launched in the scope rather than awaited, so emit returns at once and later
                // contexts are handled while the advertisement action runs.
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
