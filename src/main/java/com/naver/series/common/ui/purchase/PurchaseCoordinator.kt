/*
 * Connects a PurchaseViewModel to Android screens, dialogs and toasts. The PurchaseCoordinator
 * composable registers result launchers for payment, cookie charge and lending. While the
 * lifecycle is at least STARTED, it hands the view model, launchers and helpers to three observer
 * objects and collects network errors itself. The internal helpers are the reactions: dialogs
 * chosen by API error code, the buy/lend chooser, the duplicate-purchase confirm, and intents
 * launched through the Navigator. Results from launched screens go back to the view model, which
 * either continues the purchase or clears its state. The loading dialog and ad manager are
 * released on dispose.
 */
package com.naver.series.common.ui.purchase

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.naver.series.advertisement.gfp.DefaultGfpRewardedAdManagerFactory
import com.naver.series.advertisement.gfp.GFPRewardedAdvertisementManager
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalNavigator
import com.naver.series.common.ui.cookie.UsableAndRequiredCookie
import com.naver.series.common.ui.databinding.LayoutDuplicatePurchaseConfirmDialogBinding
import com.naver.series.common.ui.databinding.LayoutPurchaseTypeChooseDialogBinding
import com.naver.series.common.ui.dialog.CommonAlertDialogHelper
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.core.notification.NotificationManagerHelper
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.data.model.network.purchase.BuyTypeRequest
import com.naver.series.data.model.network.purchase.PurchaseTypeResponse
import com.naver.series.data.model.network.right.FreeTicketTypeResponse
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.extension.fromHtml
import com.naver.series.extension.android.launch
import com.naver.series.extension.android.layoutInflater
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.extension.android.ui.setViewContent
import com.naver.series.extension.android.unwrapActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Picks the reaction by ApiError.code. Code 2002 shows a confirm/cancel dialog with e.message and
 * logs POPUP_BLACKLIST clicks. Code 210001 opens the terms agreement screen at once, with no
 * dialog. Any other code shows a one-button alert with the message.
 */
internal fun showPurchaseError(
    navigator: Navigator,
    context: Context,
    model: PurchaseViewModel,
    logger: ClientLogger,
    e: ApiError
) {
    when (e.code) {
        2002 -> {
            CommonAlertDialogHelper.showConfirmCancelDialog(context,
                e.message,
                {
                    logger.onClick(
                        areaName = "POPUP_BLACKLIST",
                        elementName = "MORE",
                        integrationLogList = null
                    )
                    // This lambda runs only when the user taps confirm, so safetyMeasureUrl is
                    // read at tap time rather than when the dialog opened.
                    val intent = navigator.getIntent(context, IntentProvider.UniqueName.IN_APP_BROWSER)
                    intent.putExtra("url", model.safetyMeasureUrl)
                    context.startActivity(intent)
                }, {
                    logger.onClick(
                        areaName = "POPUP_BLACKLIST",
                        elementName = "CANCEL",
                        integrationLogList = null
                    )
                }
            )
        }
        210001 -> {
            val intent = navigator.getIntent(context, IntentProvider.UniqueName.TERMS_AGREEMENT).apply {
                // Plain assignment replaces any flags that getIntent already set. NEW_TASK also
                // lets the start succeed when context is not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("termsUrl", model.suspicionUrl.suspicionUrl)
                putExtra("TERMS_STOLEN_SUSPICION_MEMBER_PLATFORM_TYPE", model.suspicionUrl.memberPlatformType)
                putExtra("type", "TERMS_STOLEN_SUSPICION_USER")
            }
            context.startActivity(intent)
        }
        else -> {
            val builder = AlertDialog.Builder(context)
                .setMessage(e.message)
                .setPositiveButton(R.string.confirm) { dialog, _ -> dialog.dismiss() }
            builder.showAlertDialogSafely()
        }
    }
}

/**
 * Returns null without loading in three cases: advertisementRewardCount is zero or negative,
 * activity is null, or anything throws. Otherwise it returns the manager's load result.
 * platformType and versionName come from the ui state value current at the moment of the call, not
 * from the time the dialog was built.
 */
private suspend fun loadRewardedAdvertisement(
    model: PurchaseViewModel,
    activity: Activity?,
    gfpRewardedAdvertisementManager: GFPRewardedAdvertisementManager,
    uiStateState: State<PurchaseUiState>
): String? {
    return if (model.advertisementRewardCount > 0) {
        try {
            // If gfpAdvertisement is null, requireNotNull throws IllegalArgumentException, and the
            // catch below turns it into a null result.
            requireNotNull(model.gfpAdvertisement).let { gfpAdvertisement ->
                if (activity != null) {
                    gfpRewardedAdvertisementManager.load(
                        activity,
                        uiStateState.value.platformType,
                        uiStateState.value.versionName,
                        gfpAdvertisement
                    )
                } else {
                    // 따라서 이 그곳에서 호출되는 경우는 없어야하지만 혹시몰라 예외처리합니다.
                    Timber.e("Failed to load rewarded advertisement: Activity context is null. " +
                            "PurchaseCoordinator may not be attached to an Activity.")
                    null
                }
            }
        } catch (e: Exception) {
            // 사실 어차피 에러가 발생해도 실제로 문제가 되는 부분은 없어야해서 단순히 처리하지 않아도 되지만 혹시모를 예외처리를 합니다.
            Timber.e(e)
            null
        }
    } else {
        null
    }
}

/**
 * Builds one cookie-charge intent that carries contentsNo and the three counts wrapped in
 * UsableAndRequiredCookie. The buy type picks the launcher, so the result comes back to either the
 * purchase-content or the lend-content callback in PurchaseCoordinator. Any other BuyTypeRequest
 * value launches nothing.
 */
internal fun startCookieCharge(
    navigator: Navigator,
    context: Context,
    purchaseContentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    lendContentLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    contentsNo: Int,
    hasAccessToken: Int,
    usableCookieCount: Int,
    requiredCookieCount: Int,
    paidRecommendYn: BuyTypeRequest
) {
    val cookieChargeIntent = navigator.getIntent(context, IntentProvider.UniqueName.COOKIE_CHARGE)
        .putExtra("contentsNo", contentsNo)
        .putExtra("TICKET_CHARGE_VALIDATE_RESULT", UsableAndRequiredCookie(hasAccessToken, usableCookieCount, requiredCookieCount))
    when (paidRecommendYn) {
        BuyTypeRequest.BUY -> {
            purchaseContentLauncher.launch(cookieChargeIntent)
        }
        BuyTypeRequest.LEND -> {
            lendContentLauncher.launch(cookieChargeIntent)
        }
        else -> { }
    }
}

/**
 * Opens the cookie policy screen through the given launcher. Whatever it returns is handled by
 * that launcher's callback.
 */
internal fun startCookiePolicy(
    navigator: Navigator,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    val intent = navigator.getIntent(context, IntentProvider.UniqueName.COOKIE_POLICY)
    intent.launch(launcher)
}

internal fun startNPayment(
    model: PurchaseViewModel,
    navigator: Navigator,
    context: Context,
    nPaymentActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    // When the ui state has no paymentUrl, this returns silently and nothing is launched. It reads
    // uiState.value directly, so it uses the latest state rather than a composed snapshot.
    val nPaymentUrl: String = model.uiState.value.paymentUrl ?: return
    navigator.getIntent(context, IntentProvider.UniqueName.NPAYMENT)
        .putExtra("nPayUrl", nPaymentUrl)
        .launch(nPaymentActivityLauncher)
}

/**
 * Shows a one-button alert with the fixed rewarded-ad error message. It is called from the
 * network-state collector in PurchaseCoordinator.
 */
internal fun showRewardedAdError(context: Context) {
    val builder = AlertDialog.Builder(context)
        .setMessage(R.string.error_message_in_rewarded_advertisement)
        .setPositiveButton(R.string.confirm) { dialog, _ ->
            dialog.dismiss()
        }
    builder.showAlertDialogSafely()
}

internal fun logPurchaseCompleted(model: PurchaseViewModel, context: Context) {
    // The run block only scopes the debug locals. Both numbers are null while
    // purchasingContextLiveData has no value yet.
    run {
        val mainPreviewMode = model.purchasingContextLiveData.value?.contentsNo
        val previewMode = model.purchasingContextLiveData.value?.volumeNo
        // The identity hash tells view model instances apart in the debug log when more than one
        // is alive.
        val id = System.identityHashCode(model).toString()
        Timber.d(
            """
            showCompleteToast.
            $mainPreviewMode/$previewMode
            ($id)
        """.trimIndent()
        )
    }
    context.showToastRes(R.string.purchase_completed_toast)
}

/**
 * Shows a transparent, centered, wrap-content confirm dialog. The positive button calls onPayAgain
 * and the negative button calls onCancel; each then dismisses the dialog and logs an event. A back
 * press or outside tap runs the cancel listener, which also calls onCancel and logs
 * payAgainCancel. dismiss() does not fire the cancel listener, so a button tap never calls
 * onCancel twice.
 */
internal fun showDuplicatePurchaseConfirm(
    context: Context,
    onPayAgain: () -> Unit,
    onCancel: () -> Unit,
) {
    val binding = LayoutDuplicatePurchaseConfirmDialogBinding.inflate(context.layoutInflater, null, false)
    val dialog = Dialog(context, R.style.Theme_Series_Dialog_Transparent).apply {
        // The window feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setGravity(Gravity.CENTER)
        // WRAP_CONTENT in both directions sizes the window to the inflated layout rather than the
        // theme's default width.
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    binding.textviewPositive.setOnClickListener {
        onPayAgain()
        dialog.dismiss()
        NdsEventLogger.eventOnPurchaseScreen("payAgain")
    }
    binding.textviewNegative.setOnClickListener {
        onCancel()
        dialog.dismiss()
        NdsEventLogger.eventOnPurchaseScreen("payAgainCancel")
    }
    dialog.setOnCancelListener {
        onCancel()
        NdsEventLogger.eventOnPurchaseScreen("payAgainCancel")
    }
    dialog.showDialogSafely()
}

/**
 * Builds and shows the buy/lend chooser. The buy and lend rows report the choice through
 * onPurchaseTypeChanged, dismiss the dialog and log it. Cancelling calls onCancel and stops the
 * rewarded-ad load that was started while the dialog was built. Only the ad load uses model; all
 * labels, counts and click logging come from purchaseModel.
 */
internal fun showPurchaseTypeChooserDialog(
    context: Context,
    scope: CoroutineScope,
    logger: ClientLogger,
    model: PurchaseViewModel,
    activity: Activity?,
    gfpRewardedAdvertisementManager: GFPRewardedAdvertisementManager,
    uiStateValue: State<PurchaseUiState>,
    loadingDialogManager: LoadingDialogManager,
    navigator: Navigator,
    purchaseModel: PurchaseViewModel,
    isLatest: Boolean,
    contentsNo: Int,
    onPurchaseTypeChanged: (BuyTypeRequest) -> Unit,
    onCancel: () -> Unit,
) {
    // The cancel listener captures this job handle so it can stop an ad load in progress. The buy
    // and lend rows dismiss the dialog without touching the job.
    var requestGfpAdvertisementJob: Job? = null
    // Receives the value returned by loadRewardedAdvertisement, which is null when no ad was
    // loaded.
    var loadRewardedAdvertisementJob: String? = null

    val dialog = Dialog(context)
    val binding = LayoutPurchaseTypeChooseDialogBinding.inflate(dialog.layoutInflater)
    dialog.setViewContent(binding.root)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)
    // The order is: callback first, then dismiss, then logging. Errors from the click logger are
    // swallowed so that the NDS event below is still sent.
    binding.layoutPurchaseBuy.setOnClickListener {
        onPurchaseTypeChanged(BuyTypeRequest.BUY)
        dialog.dismiss()
        try {
            logger.onClick(
                pageName = purchaseModel.pageName,
                areaName = "POPUP_PURCHASE",
                elementName = "BUY",
                integrationLogList = purchaseModel.integrationLogs
            )
        } catch (ex: Throwable) {
            // do nothing...
        }
        // The event name depends on two flags. For example, isLatest true with no limit gives
        // "PurchaseOk", and isLatest false with the limit gives "limPurchase".
        val logEventValue = if (isLatest) {
            if (purchaseModel.isLimitLatestVolume()) {
                "limPurOk"
            } else "PurchaseOk"
        } else {
            if (purchaseModel.isLimitLatestVolume()) {
                "limPurchase"
            } else "Purchase"
        }
        NdsEventLogger.eventOnPurchaseScreen(logEventValue)
    }
    binding.layoutPurchaseLend.setOnClickListener {
        onPurchaseTypeChanged(BuyTypeRequest.LEND)
        dialog.dismiss()
        try {
            logger.onClick(
                pageName = purchaseModel.pageName,
                areaName = "POPUP_PURCHASE",
                elementName = "LEND",
                integrationLogList = purchaseModel.integrationLogs
            )
        } catch (ex: Throwable) {
            // do nothing...
        }
        // This event name depends only on the limit flag, because the lend row is hidden whenever
        // isLatest is true.
        val logEventValue = if (purchaseModel.isLimitLatestVolume()) "limRent" else "Rent"
        NdsEventLogger.eventOnPurchaseScreen(logEventValue)
    }
    // Runs only for a back press or outside tap, not for the dismiss() calls made by the rows or
    // the discount area.
    dialog.setOnCancelListener {
        onCancel()
        requestGfpAdvertisementJob?.cancel()
        requestGfpAdvertisementJob = null
        try {
            logger.onClick(purchaseModel.pageName, "POPUP_PURCHASE", "CANCEL", null)
        } catch (ex: Throwable) {
            // do nothing...
        }
        val logEventValue = if (isLatest) {
            if (purchaseModel.isLimitLatestVolume()) {
                "limPurCancel"
            } else "PurchaseCancel"
        } else {
            if (purchaseModel.isLimitLatestVolume()) {
                "limPayCancel"
            } else "PayCancel"
        }
        NdsEventLogger.eventOnPurchaseScreen(logEventValue)
    }
    // Starts loading as soon as the dialog is built, on the caller's scope. It therefore outlives
    // the dialog unless the dialog is cancelled.
    requestGfpAdvertisementJob = scope.launch {
         loadRewardedAdvertisementJob = loadRewardedAdvertisement(model, activity, gfpRewardedAdvertisementManager, uiStateValue)
    }
    // The ad button needs both conditions. Example: a reward count of 2 with no limit gives
    // VISIBLE; the same count with isLimitLatestVolume true gives GONE.
    binding.buttonRewardedAdvertisement.root.visibility = if (purchaseModel.advertisementRewardCount > 0 && !purchaseModel.isLimitLatestVolume()) {
        View.VISIBLE
    } else {
        View.GONE
    }
    // Tapping the ad button starts a BUY purchase on scope and leaves the dialog open.
    binding.buttonRewardedAdvertisement.button.setOnClickListener {
        scope.launch {
            purchaseModel.purchase(BuyTypeRequest.BUY)
        }
    }
    // TICKET gets the ticket name and ticket unit. Every other buy type, including null, gets the
    // pass name and cookie unit.
    val freeTicketNameForBuy = if (purchaseModel.buyPurchaseType == PurchaseTypeResponse.TICKET) {
        context.getString(R.string.buy_ticket)
    } else context.getString(R.string.pass_type)
    val ordinalSuffixForBuy = if (purchaseModel.buyPurchaseType == PurchaseTypeResponse.TICKET) {
        context.getString(R.string.ticket_ordinal_unit_name)
    } else context.getString(R.string.cookie_ordinal_unit_name)
    // On the lend side, the TICKET name comes from freeTicketTypeName, so it varies with
    // lendFreeTicketType.
    val freeTicketNameForLend = if (purchaseModel.lendPurchaseType == PurchaseTypeResponse.TICKET) {
        freeTicketTypeName(context, purchaseModel.lendFreeTicketType)
    } else context.getString(R.string.pass_type)
    // attachObjectParticle calls last(), so an empty volumeName throws NoSuchElementException
    // here.
    val volumeNo = attachObjectParticle(purchaseModel.volumeName)
    val ordinalSuffixForLend = if (purchaseModel.lendPurchaseType == PurchaseTypeResponse.TICKET) {
        context.getString(R.string.ticket_ordinal_unit_name)
    } else context.getString(R.string.cookie_ordinal_unit_name)
    binding.textviewCookieCount.text = context.getString(R.string.retention_cookie_count, purchaseModel.passCount)
    binding.textviewTitle.text = purchaseModel.title
    binding.textviewTitleDescription.text = context.getString(R.string.purchase_popup_title, volumeNo)
    binding.layoutPurchaseLend.visibility = if (isLatest) View.GONE else View.VISIBLE
    // purchase_fee is formatted with the name, count and unit in that order, then parsed as HTML,
    // so the resource can carry markup.
    binding.purchaseLendPrice.text = context.getString(R.string.purchase_fee, freeTicketNameForLend, purchaseModel.lendCount, ordinalSuffixForLend).fromHtml()
    binding.purchaseBuyPrice.text = context.getString(R.string.purchase_fee, freeTicketNameForBuy, purchaseModel.buyCount, ordinalSuffixForBuy).fromHtml()
    binding.textviewCaption.visibility = if (purchaseModel.isLimitLatestVolume()) View.VISIBLE else View.GONE
    // discount may be null. Both counts below then fall back to 0, which hides the discount area.
    val discount = purchaseModel.multiPurchaseDiscount
    binding.purchaseDiscount.apply {
        // Opens the multi-purchase screen for contentsNo, resets the purchase state and dismisses
        // the dialog. A dismiss is not a cancel, so onCancel is not called and the ad job keeps
        // running.
        root.setOnClickListener {
            logger.onClick(
                areaName = "POPUP_PURCHASE",
                elementName = "DISCOUNT",
                integrationLogList = null
            )

            navigator
                .getIntent(context, IntentProvider.UniqueName.PAID_MULTI_PURCHASE)
                .putExtra("contentsNo", contentsNo)
                .startActivity(context)
            purchaseModel.resetPurchaseState()
            dialog.dismiss()
        }
        val color = ResourcesCompat.getColor(context.resources, R.color.b22, context.theme)
        iconCookie.setColorFilter(color)
        // 할인 권수
        val discountCount = discount?.purchaseVolumeCount ?: 0
        // Example: purchaseVolumeCount 10 makes the area visible, while a null discount or a count
        // of 0 hides it.
        root.visibility = if (discountCount > 0) View.VISIBLE else View.GONE
        val halfOff = discount?.discountPassCount ?: 0
        titleDiscount2.text = context.getString(R.string.viewer_end_view_discount_2, halfOff)
    }
    dialog.showDialogSafely()

    Timber.d("${purchaseModel.title} ${purchaseModel.volumeName}")
}

/**
 * Draws no UI; it only wires the view model to Android. It must be composed inside an Activity
 * context for the launchers and ad loading to work, because unwrapActivity can yield null.
 */
@Composable
fun PurchaseCoordinator(purchaseViewModel: PurchaseViewModel, notificationManagerHelper: NotificationManagerHelper) {
    val navigator = LocalNavigator.current
    val context = LocalContext.current
    val activity = context.unwrapActivity()
    val logger = clientLoggerLocal.current

    val lifeCycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifeCycleOwner.lifecycle
    val scope = rememberCoroutineScope()
    // remember with no keys creates the manager once per entry into composition, so it keeps the
    // first navigator and context it captured.
    val gfpRewardedAdvertisementManager = remember {
        GFPRewardedAdvertisementManager(
            // 시리즈 내부 웹뷰 연동
            getAdvertiseInAppWebViewActivityIntent = { url -> navigator
                    .getIntent(context, IntentProvider.UniqueName.ADVERTISE_IN_APP_WEB_VIEW)
                    .putExtra("url", url) },
            adUnitId = "aos_series_rv",
            rewardedAdManagerFactory = DefaultGfpRewardedAdManagerFactory
        )
    }
    // If the payment screen does not return RESULT_OK, the purchase state is cleared. An OK result
    // continues with purchaseAfterChargeCookie(LEND).
    val nPaymentActivityLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) {
            purchaseViewModel.clearPurchaseState()
            return@rememberLauncherForActivityResult
        }
        // purchase by cookie
        purchaseViewModel.purchaseAfterChargeCookie(BuyTypeRequest.LEND)
    }

    // Same contract as the payment launcher, except that an OK result continues with
    // purchaseAfterChargeCookie(BUY).
    val purchaseContentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) {
            purchaseViewModel.clearPurchaseState()
            return@rememberLauncherForActivityResult
        }
        // purchase by cookie
        purchaseViewModel.purchaseAfterChargeCookie(BuyTypeRequest.BUY)
    }

    // An OK result retries purchase with selectedBuyType. If no type is selected, nothing happens.
    val lendContentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) {
            purchaseViewModel.clearPurchaseState()
            return@rememberLauncherForActivityResult
        }
        purchaseViewModel.selectedBuyType?.let { purchaseViewModel.purchase(it) }
    }

    val loadingDialogManager = remember { LoadingDialogManager(context) }

    // Passed on as a State, so observers and the ad loader read the latest value when they read
    // it, not a copy taken here.
    val uiStateState = purchaseViewModel.uiState.collectAsStateWithLifecycle()
    // The Unit key starts this effect once. repeatOnLifecycle cancels every child coroutine on
    // STOP and rebuilds them on START, so each restart creates new observer instances.
    LaunchedEffect(key1 = Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                PurchaseStateObserver(
                    purchaseViewModel, scope, context, logger, activity, gfpRewardedAdvertisementManager, uiStateState,
                    loadingDialogManager, navigator, nPaymentActivityLauncher, purchaseContentLauncher, lendContentLauncher
                ).observe()
            }
            launch { PromotionNotificationObserver(purchaseViewModel, notificationManagerHelper, context, navigator).observe() }
            launch { PurchaseErrorObserver(purchaseViewModel, navigator, context, logger).observe() }
            launch {
                // A rewarded ad failure gets its own message; any other failure shows the network
                // error toast. Both reset the purchase state.
                purchaseViewModel.networkStateLiveData.asFlow().collect { networkState ->
                    when {
                        // The rewarded-ad check must come first, because that state is also
                        // non-null. A null network state matches neither branch and is ignored.
                        networkState?.error is PurchaseViewModel.RewardedAdvertisementException -> {
                            showRewardedAdError(context)
                            purchaseViewModel.resetPurchaseState()
                        }
                        networkState != null -> {
                            context.showNetworkErrorToast()
                            purchaseViewModel.resetPurchaseState()
                        }
                    }
                }
            }
        }
    }

    // Runs when the coordinator leaves composition or the lifecycle owner changes. It dismisses
    // any loading dialog and releases the ad manager.
    DisposableEffect(lifeCycleOwner) {
        onDispose {
            loadingDialogManager.dismiss()
            gfpRewardedAdvertisementManager.release()
        }
    }

}

/**
 * Only characters in 44032..55215 get one particle. Anything else, such as a digit, gets both
 * forms joined with parentheses.
 */
private fun attachObjectParticle(titleMessage: String): String {
    val lastChar = titleMessage.last()
    if (lastChar.code !in 44032..55215) {
        return titleMessage + "\uC744(\uB97C)"
    }
    // A Hangul syllable with a final consonant takes "\uC744", otherwise "\uB97C"
    return titleMessage + if ((lastChar.code - 44032) % 28 > 0) "\uC744" else "\uB97C"
}

/**
 * HOURLY_FREE and DAILY_ISSUE have their own names. Any other value, including null, falls back to
 * the lend_ticket string.
 */
private fun freeTicketTypeName(context: Context, freeTicketType: FreeTicketTypeResponse?): String {
    return when (freeTicketType) {
        FreeTicketTypeResponse.HOURLY_FREE -> context.getString(R.string.hourly_free)
        FreeTicketTypeResponse.DAILY_ISSUE -> context.getString(R.string.daily_free)
        else -> context.getString(R.string.lend_ticket)
    }
}
