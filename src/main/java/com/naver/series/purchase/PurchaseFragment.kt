/*
 * Runs a content purchase flow by reacting to each state of a shared PurchaseViewModel's
 * purchasing context. Depending on the state, it shows a duplicate-purchase dialog or a buy/lend
 * chooser, opens the cookie-charge, cookie-policy or payment screens, or plays a rewarded ad.
 * Results from the launched screens flow back into the view model: a charge retries with the same
 * buy type, an agreement retries with the selected buy type, and any non-OK result clears the
 * state. Errors, network states, promotions and event flows are observed alongside. Tearing down
 * the view releases the ad manager and the loading dialog.
 */
package com.naver.series.purchase

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.appsflyer.AppsFlyerLib
import com.naver.series.R
import com.naver.series.advertisement.gfp.DefaultGfpRewardedAdManagerFactory
import com.naver.series.advertisement.gfp.GFPRewardedAdvertisementManager
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.cookie.UsableAndRequiredCookie
import com.naver.series.common.ui.databinding.LayoutDuplicatePurchaseConfirmDialogBinding
import com.naver.series.common.ui.databinding.LayoutPurchaseTypeChooseDialogBinding
import com.naver.series.common.ui.dialog.CommonAlertDialogHelper
import com.naver.series.common.ui.extension.sendBrazeCustomEventResponses
import com.naver.series.common.ui.extension.toastNetworkError
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.data.model.network.purchase.BuyTypeRequest
import com.naver.series.data.model.network.purchase.PurchasePromotionResponse
import com.naver.series.data.model.network.purchase.PurchaseTypeResponse
import com.naver.series.data.model.network.right.FreeTicketTypeResponse
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.extension.getLayoutInflater
import com.naver.series.extension.fromHtml
import com.naver.series.extension.android.ui.setViewContent
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.extension.android.ui.showToast
import com.naver.series.extension.android.launch
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.notification.NotificationManagerHelperImpl

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

import timber.log.Timber

@Deprecated(
    message = "PurchaseCoordinator를 사용해주세요. Compose 마이그레이션 완료 후 제거 예정입니다.",
    replaceWith = ReplaceWith("PurchaseCoordinator", "com.naver.series.common.ui.purchase.PurchaseCoordinator"),
    level = DeprecationLevel.WARNING,
)
/**
 * The fragment is itself the Observer of the purchasing context, so each state change arrives in
 * onChanged, which acts as the dispatcher for the whole flow.
 */
@AndroidEntryPoint
open class PurchaseFragment
    : Hilt_PurchaseFragment(), Observer<PurchaseViewModel.PurchasingContext?> {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clientLogger: ClientLogger

    // Built on first use. The web-view intent factory attaches the ad's url as the "url" extra so
    // the ad's in-app page can be opened.
    private val rewardedAdManager by lazy {
        GFPRewardedAdvertisementManager(
            getAdvertiseInAppWebViewActivityIntent = { url ->
                navigator.getIntent(requireContext(), IntentProvider.UniqueName.ADVERTISE_IN_APP_WEB_VIEW)
                    .apply {
                        putExtra("url", url)
                    }
            },
            adUnitId = "aos_series_rv",
            rewardedAdManagerFactory = DefaultGfpRewardedAdManagerFactory
        )
    }
    // The view model is scoped to getViewModelOwner() rather than to this fragment, so the parent
    // fragment or activity and every PurchaseFragment under it share one purchase state.
    protected val viewModel: PurchaseViewModel by viewModels(
        ownerProducer = { getViewModelOwner() }
    )

    // requireParentFragment() throws when this fragment is added directly to an activity; in that
    // case the activity becomes the owner.
    private fun getViewModelOwner(): ViewModelStoreOwner = try {
        requireParentFragment()
    } catch (e: Exception) {
        requireActivity()
    }

    // Returns from the cookie-charge screen for a LEND purchase. Any result other than RESULT_OK,
    // such as backing out, clears the state; OK retries the purchase as LEND. All launchers are
    // property initializers so that they are registered before the fragment starts, as the
    // Activity Result API requires.
    private val lendLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode != Activity.RESULT_OK) {
            viewModel.clearPurchaseState()
            return@registerForActivityResult
        }
        viewModel.purchaseAfterChargeCookie(BuyTypeRequest.LEND)
    }

    // Same as lendLauncher, but an OK result retries the purchase as BUY.
    private val buyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode != Activity.RESULT_OK) {
            viewModel.clearPurchaseState()
            return@registerForActivityResult
        }
        viewModel.purchaseAfterChargeCookie(BuyTypeRequest.BUY)
    }

    // Shared by the cookie-policy and payment screens. On OK it resumes with the stored
    // selectedBuyType; when that is null, nothing is purchased and the state is left as is.
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode != Activity.RESULT_OK) {
            viewModel.clearPurchaseState()
            return@registerForActivityResult
        }

        viewModel.selectedBuyType?.run(viewModel::purchase)
    }

    // Lazy because the manager needs a context, which exists only once the fragment is attached.
    private val loadingDialogManager by lazy {
        LoadingDialogManager(requireContext())
    }

    // Chooses the reaction by ApiError.code: one code gets a confirm/cancel dialog, another opens
    // a terms screen, and every other code gets a plain alert with the server message.
    private fun showError(it: ApiError) {
        when (it.code) {
            // Both buttons log a click under POPUP_BLACKLIST. Only confirm goes further, opening
            // the in-app browser at viewModel.safetyMeasureUrl.
            2002 -> {
                CommonAlertDialogHelper.showConfirmCancelDialog(
                    requireContext(),
                    it.message,
                    {
                        clientLogger.onClick(
                            areaName = "POPUP_BLACKLIST",
                            elementName = "MORE",
                            integrationLogList = null
                        )
                        startActivity(
                            navigator.getIntent(
                                requireContext(),
                                IntentProvider.UniqueName.IN_APP_BROWSER
                            ).putExtra("url", viewModel.safetyMeasureUrl)
                        )
                    },
                    {
                        clientLogger.onClick(
                            areaName = "POPUP_BLACKLIST",
                            elementName = "CANCEL",
                            integrationLogList = null
                        )
                    }
                )
            }
            // Shows no dialog. It starts the terms-agreement screen in a new task, passing the
            // suspicion url and member platform type from viewModel.suspicionUrl.
            210001 -> {
                startActivity(
                    navigator.getIntent(
                        requireContext(),
                        IntentProvider.UniqueName.TERMS_AGREEMENT
                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("termsUrl", viewModel.suspicionUrl.suspicionUrl)
                        .putExtra(
                            "TERMS_STOLEN_SUSPICION_MEMBER_PLATFORM_TYPE",
                            viewModel.suspicionUrl.memberPlatformType
                        )
                        .putExtra("type", "TERMS_STOLEN_SUSPICION_USER")
                )
            }
            else -> {
                AlertDialog.Builder(requireContext())
                    .setMessage(it.message)
                    .setPositiveButton(R.string.confirm) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .showAlertDialogSafely()
            }
        }
    }

    // Returns null right away when no rewarded views remain (count <= 0). A null gfpAdvertisement
    // makes requireNotNull throw, and that is caught here, as is any load failure; both are logged
    // and yield null. On success, the string from load() is what the chooser's ad button later
    // hands to requestStartRewardedAdvertisement.
    private suspend fun loadRewardedAd(): String? {
        if (viewModel.advertisementRewardCount <= 0) return null
        return try {
            val advertisement = requireNotNull(viewModel.gfpAdvertisement)
            rewardedAdManager.load(requireActivity(), "SERIES_NORMAL", "26.101.0", advertisement)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private fun showRewardedAdError() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.error_message_in_rewarded_advertisement)
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
            }
            .showAlertDialogSafely()
    }

    // Posts a system notification only for a completed promotion whose title and body are both
    // non-empty. A notification tap opens the main screen. When the fragment is detached, context
    // is null and nothing is shown.
    private fun showPromotionNotification(response: PurchasePromotionResponse?) {
        if (response != null && response.complete && response.title?.isNotEmpty() == true && response.body?.isNotEmpty() == true) {
            context?.let {
                NotificationManagerHelperImpl.showPurchaseNotification(
                    context = it,
                    purchase = response,
                    activityIntent = navigator.getIntent(it, IntentProvider.UniqueName.MAIN)
                )
            }
        }
    }

    // A null error is ignored. Otherwise the error is shown first and the purchase state is reset,
    // so the flow can start over.
    private fun onApiError(e: ApiError?) {
        e?.let {
            showError(it)
            viewModel.resetPurchaseState()
        }
    }

    // The rewarded-ad exception is checked first because it gets its own dialog. Every other
    // non-null state, whatever its error, shows the generic network toast. Both paths reset the
    // purchase state.
    private fun onNetworkState(state: NetworkState?) {
        if (state?.error is PurchaseViewModel.RewardedAdvertisementException) {
            showRewardedAdError()
            viewModel.resetPurchaseState()
        } else if (state != null) {
            toastNetworkError()
            viewModel.resetPurchaseState()
        }
    }

    // Packs the counts into UsableAndRequiredCookie exactly as given, with no arithmetic here; for
    // example, usable 3, need 5 and deficient 2 are passed through unchanged. The launcher is
    // chosen by buyType so the charge result retries with that same type. Any other BuyTypeRequest
    // value launches nothing.
    private fun navigateToCookieCharge(
        contentsNo: Int,
        usablePassCount: Int,
        needPassCount: Int,
        deficientPassCount: Int,
        buyType: BuyTypeRequest,
    ) {
        context?.let {
            val purchaseIntent =
                navigator.getIntent(it, IntentProvider.UniqueName.COOKIE_CHARGE)
                    .putExtra("contentsNo", contentsNo)
                    .putExtra(
                        "TICKET_CHARGE_VALIDATE_RESULT",
                        UsableAndRequiredCookie(
                            usablePassCount = usablePassCount,
                            needPassCount = needPassCount,
                            deficientPassCount = deficientPassCount,
                        )
                    )
            when (buyType) {
                BuyTypeRequest.BUY -> buyLauncher.launch(purchaseIntent)
                BuyTypeRequest.LEND -> lendLauncher.launch(purchaseIntent)
                else -> {}
            }
        }
    }

    // The policy screen's result goes to activityLauncher, which on OK purchases with the stored
    // buy type.
    private fun openCookiePolicy() {
        context?.let {
            navigator.getIntent(it, IntentProvider.UniqueName.COOKIE_POLICY)
                .launch(activityLauncher)
        }
    }

    // When uiState has no paymentUrl, this returns without launching anything and leaves the
    // purchase state unchanged.
    private fun openNPayment() {
        val nPayUrl = viewModel.uiState.value.paymentUrl ?: return
        requireContext().let {
            navigator.getIntent(it, IntentProvider.UniqueName.NPAYMENT)
        }.putExtra("nPayUrl", nPayUrl)
            .launch(activityLauncher)
    }

    // Confirm runs onComplete. Both the negative button and a cancel (back press or outside touch)
    // run onCancel. Because dismiss() does not fire the cancel listener, a button tap never calls
    // onCancel twice.
    private fun showDuplicatePurchaseDialog(
        onComplete: () -> Unit,
        onCancel: () -> Unit,
    ) {
        val context = context ?: return
        val binding = LayoutDuplicatePurchaseConfirmDialogBinding.inflate(
            context.getLayoutInflater(), null, false
        )

        // A transparent, title-less window sized to its content and centred, so only the inflated
        // layout is visible.
        Dialog(context, R.style.Theme_Series_Dialog_Transparent).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            binding.textviewPositive.setOnClickListener {
                onComplete()
                this.dismiss()
                NdsEventLogger.eventOnPurchaseScreen("payAgain")
            }
            binding.textviewNegative.setOnClickListener {
                onCancel()
                this.dismiss()
                NdsEventLogger.eventOnPurchaseScreen("payAgainCancel")
            }
            setOnCancelListener {
                onCancel()
                NdsEventLogger.eventOnPurchaseScreen("payAgainCancel")
            }

            showDialogSafely()
        }
    }

    // Builds the buy/lend chooser and starts loading a rewarded ad as soon as it is built. The ad
    // button's tap then only has to wait for that load. When onlyBuy is true, the lend row is
    // hidden and different analytics event names are used.
    private fun showPurchaseTypeChooserDialog(
        purchaseViewModel: PurchaseViewModel,
        onlyBuy: Boolean,
        contentsNo: Int,
        onComplete: (BuyTypeRequest) -> Unit,
        onCancel: () -> Unit
    ) {
        val context = context ?: return
        // Shared by the preload coroutine, the cancel listener and the ad button. The button reads
        // the url only after joining the job.
        var loadRewardedAdJob: Job? = null
        var rewardedAdvertisementUrl: String? = null
        Dialog(context).apply {
            val binding = LayoutPurchaseTypeChooseDialogBinding.inflate(layoutInflater)
            setViewContent(binding.root)
            window?.setBackgroundDrawableResource(R.color.transparent)

            binding.layoutPurchaseBuy.setOnClickListener {
                onComplete(BuyTypeRequest.BUY)
                dismiss()
                // Event name by case: onlyBuy with a limited latest volume gives limPurOk, onlyBuy
                // alone gives PurchaseOk, limited alone gives limPurchase, and otherwise Purchase.
                val googleAnalyticsEventName = if (onlyBuy) {
                    if (purchaseViewModel.isLimitLatestVolume()) "limPurOk" else "PurchaseOk"
                } else {
                    if (purchaseViewModel.isLimitLatestVolume()) "limPurchase" else "Purchase"
                }
                // runCatching keeps a failure in the click logger from skipping the event log
                // below; onComplete has already run by this point.
                runCatching {
                    clientLogger.onClick(
                        pageName = purchaseViewModel.pageName,
                        areaName = "POPUP_PURCHASE",
                        elementName = "BUY",
                        integrationLogList = purchaseViewModel.integrationLogs
                    )
                }
                NdsEventLogger.eventOnPurchaseScreen(googleAnalyticsEventName)
            }

            binding.layoutPurchaseLend.setOnClickListener {
                onComplete(BuyTypeRequest.LEND)
                dismiss()
                runCatching {
                    clientLogger.onClick(
                        pageName = purchaseViewModel.pageName,
                        areaName = "POPUP_PURCHASE",
                        elementName = "LEND",
                        integrationLogList = purchaseViewModel.integrationLogs
                    )
                }
                // A limited latest volume logs limRent; all other cases log Rent.
                val nPayEventNameIfApplicable = if (purchaseViewModel.isLimitLatestVolume()) "limRent" else null
                NdsEventLogger.eventOnPurchaseScreen(nPayEventNameIfApplicable ?: "Rent")
            }

            // Runs only on a true cancel (back or outside touch). The buy, lend, discount and ad
            // handlers close the dialog with dismiss(), which does not reach this listener.
            // Cancelling here stops any ad load still in flight.
            setOnCancelListener {
                onCancel()
                loadRewardedAdJob?.cancel()
                loadRewardedAdJob = null
                runCatching {
                    clientLogger.onClick(
                        purchaseViewModel.pageName,
                        "POPUP_PURCHASE",
                        "CANCEL",
                        null
                    )
                }
                // onlyBuy chooses between limPurCancel and PurchaseCancel; otherwise the choice is
                // between limPayCancel and PayCancel, depending on the limited-latest-volume flag.
                val googleAnalyticsEventName = if (onlyBuy) {
                    if (purchaseViewModel.isLimitLatestVolume()) "limPurCancel" else "PurchaseCancel"
                } else {
                    if (purchaseViewModel.isLimitLatestVolume()) "limPayCancel" else "PayCancel"
                }
                NdsEventLogger.eventOnPurchaseScreen(googleAnalyticsEventName)
            }

            // The preload starts unconditionally. When no rewarded views remain, loadRewardedAd
            // returns null at once.
            loadRewardedAdJob = lifecycleScope.launch {
                rewardedAdvertisementUrl = loadRewardedAd()
            }

            // The ad button appears only when rewarded views remain and the volume is not a
            // limited latest volume.
            binding.buttonRewardedAdvertisement.root.isVisible = purchaseViewModel.advertisementRewardCount > 0 && !purchaseViewModel.isLimitLatestVolume()
            // Waits for the preload and then asks the view model to start the ad. For example, a
            // null gfpAdvertisement makes the preload return null; requireNotNull then throws,
            // which runs onCancel and shows the ad error dialog. A CancellationException is
            // rethrown so that lifecycle cancellation is not reported as an ad failure. The
            // finally block always closes the chooser and the loading dialog.
            binding.buttonRewardedAdvertisement.button.setOnClickListener {
                lifecycleScope.launch {
                    try {
                        loadingDialogManager.show()
                        joinAll(requireNotNull(loadRewardedAdJob))
                        runCatching {
                            clientLogger.onClick(
                                pageName = purchaseViewModel.pageName,
                                areaName = "POPUP_PURCHASE",
                                elementName = "REWARD_AD",
                                integrationLogList = purchaseViewModel.integrationLogs
                            )
                        }
                        purchaseViewModel.requestStartRewardedAdvertisement(requireNotNull(rewardedAdvertisementUrl))
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        onCancel()
                        showRewardedAdError()
                    } finally {
                        dismiss()
                        loadingDialogManager.dismiss()
                    }
                }
            }

            // The name and unit strings are chosen by purchase type: TICKET uses ticket strings,
            // and anything else falls back to pass and cookie strings. The lending name for TICKET
            // also depends on the free-ticket type.
            val buyingTypeName = when (purchaseViewModel.buyPurchaseType) {
                PurchaseTypeResponse.TICKET -> getString(R.string.buy_ticket)
                else -> getString(R.string.pass_type)
            }

            val buyingTypeUnit = when (purchaseViewModel.buyPurchaseType) {
                PurchaseTypeResponse.TICKET -> getString(R.string.ticket_ordinal_unit_name)
                else -> getString(R.string.cookie_ordinal_unit_name)
            }

            val lendingTypeName = when (purchaseViewModel.lendPurchaseType) {
                PurchaseTypeResponse.TICKET -> getFreeTicketName(purchaseViewModel.lendFreeTicketType)
                else -> getString(R.string.pass_type)
            }

            // Appends the Korean object particle that matches the volume name's last syllable, so
            // the title sentence reads correctly.
            val passOrVolumeName = purchaseViewModel.volumeName.appendObjectParticle()

            val lendingTypeUnit = when (purchaseViewModel.lendPurchaseType) {
                PurchaseTypeResponse.TICKET -> getString(R.string.ticket_ordinal_unit_name)
                else -> getString(R.string.cookie_ordinal_unit_name)
            }

            binding.textviewCookieCount.text =
                getString(R.string.retention_cookie_count, purchaseViewModel.passCount)
            binding.textviewTitle.text = purchaseViewModel.title
            binding.textviewTitleDescription.text = getString(R.string.purchase_popup_title, passOrVolumeName)

            binding.layoutPurchaseLend.isVisible = !onlyBuy
            // Fills purchase_fee with name, count and unit, then parses the result as HTML so the
            // string resource can carry markup.
            binding.purchaseLendPrice.text = getString(
                R.string.purchase_fee,
                lendingTypeName,
                purchaseViewModel.lendCount,
                lendingTypeUnit
            ).fromHtml()
            binding.purchaseBuyPrice.text = getString(
                R.string.purchase_fee,
                buyingTypeName,
                purchaseViewModel.buyCount,
                buyingTypeUnit
            ).fromHtml()
            binding.textviewCaption.isVisible = purchaseViewModel.isLimitLatestVolume()

            // A null discount counts as 0 volumes, which hides the discount row; the discount text
            // then also falls back to 0.
            val multiPurchaseDiscount = purchaseViewModel.multiPurchaseDiscount

            // Clicking the discount row leaves the chooser for the multi-purchase screen; see
            // onDiscountClick.
            binding.purchaseDiscount.root.setOnClickListener {
                onDiscountClick(context, contentsNo, purchaseViewModel, this)
            }

            val discountColor = ResourcesCompat.getColor(context.resources, R.color.b22, context.theme)
            binding.purchaseDiscount.iconCookie.setColorFilter(discountColor)
            binding.purchaseDiscount.root.isVisible = (multiPurchaseDiscount?.purchaseVolumeCount ?: 0) > 0
            binding.purchaseDiscount.titleDiscount2.text = requireContext().getString(
                R.string.viewer_end_view_discount_2,
                multiPurchaseDiscount?.discountPassCount ?: 0
            )

            // Shown only after all views are filled, so the dialog never appears with empty texts.
            showDialogSafely()
            Timber.d("${purchaseViewModel.title} ${purchaseViewModel.volumeName}")
        }
    }

    // Opens the multi-purchase screen for contentsNo, resets the purchase state and closes the
    // chooser with dismiss(). Since dismiss() skips the cancel listener, the reset here replaces
    // onCancel's clearPurchaseState.
    private fun onDiscountClick(
        context: Context,
        contentsNo: Int,
        model: PurchaseViewModel,
        dialog: Dialog
    ) {
        clientLogger.onClick(areaName = "POPUP_PURCHASE", elementName = "DISCOUNT", integrationLogList = null)
        context.startActivity(
            navigator
                .getIntent(requireContext(), IntentProvider.UniqueName.PAID_MULTI_PURCHASE)
                .putExtra("contentsNo", contentsNo)
        )
        model.resetPurchaseState()
        dialog.dismiss()
    }

    // Open so that subclasses can change the completion feedback. A free purchase shows no toast.
    open fun showPurchaseCompletedToast() {
        if (viewModel.purchasingContextLiveData.value?.free == true) return
        Timber.d(
            """
                showCompleteToast.
                ${viewModel.purchasingContextLiveData.value?.contentsNo}/${viewModel.purchasingContextLiveData.value?.volumeNo}
                (${System.identityHashCode(viewModel)})
                """.trimIndent()
        )
        showToast(R.string.purchase_completed_toast)
    }

    // Open so that subclasses can observe differently. By default this fragment is registered as
    // the Observer, with the activity as lifecycle owner, so updates reach onChanged while the
    // activity is started.
    protected open fun observeViewModel(purchaseViewModel: PurchaseViewModel) {
        purchaseViewModel.purchasingContextLiveData.observe(requireActivity(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These LiveData observers use the activity as owner, so they follow the activity's
        // lifecycle rather than this view's. The event flow is collected only while this
        // fragment's lifecycle is at least STARTED.
        observeViewModel(viewModel)
        viewModel.promotionLiveData.observe(requireActivity()) { showPromotionNotification(it) }
        viewModel.errorLiveData.observe(requireActivity()) { onApiError(it as? ApiError) }
        viewModel.networkStateLiveData.observe(requireActivity()) { onNetworkState(it) }
        viewModel.purchaseEventFlow.flowWithLifecycle(lifecycle)
            .onEach { context?.let { context -> context.sendBrazeCustomEventResponses(it) } }
            .launchIn(lifecycleScope)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // Closes any visible loading dialog and frees the ad manager before the view is torn down.
    override fun onDestroyView() {
        loadingDialogManager.dismiss()
        rewardedAdManager.release()
        super.onDestroyView()
    }

    // HOURLY_FREE and DAILY_ISSUE have their own names; null or any other type falls back to the
    // lend-ticket name.
    fun getFreeTicketName(freeTicketType: FreeTicketTypeResponse?): String {
        return when (freeTicketType) {
            FreeTicketTypeResponse.HOURLY_FREE -> getString(R.string.hourly_free)
            FreeTicketTypeResponse.DAILY_ISSUE -> getString(R.string.daily_free)
            else -> getString(R.string.lend_ticket)
        }
    }

    // 마지막 한글 음절의 받침 유무에 따라 목적격 조사를 붙인다
    private fun String.appendObjectParticle() = if (last().code in 44032..55215) {
        // Each syllable's final-consonant index is (code - 44032) % 28. For example, 가 (44032)
        // gives 0 and takes 를, while 각 (44033) gives 1 and takes 을. A name ending in anything else
        // gets both forms, as 을(를). The receiver must be non-empty, because last() throws on an
        // empty string.
        if ((last().code - 44032) % 28 > 0) "${this}을" else "${this}를"
    } else {
        "${this}을(를)"
    }

    // A null context is ignored. Each other state moves the flow one step, either by calling back
    // into the view model or by opening UI whose result will call back into it. States not listed
    // do nothing.
    override fun onChanged(value: PurchaseViewModel.PurchasingContext?) {
        value ?: return
        when (value.state) {
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_START -> {
                viewModel.startPurchaseProcess()
            }
            // Confirming re-runs the availability check; cancelling clears the state.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CONFIRM_DUPLICATION -> {
                showDuplicatePurchaseDialog(
                    { viewModel.checkAvailablePurchase() },
                    { viewModel.clearPurchaseState() }
                )
            }
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_VALIDATION -> {
                viewModel.checkAvailablePurchase()
            }
            // Both states use the same chooser with the lend row visible. Whatever the user picks
            // is stored through setBuyType.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CHOICE_LEND_BUY,
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CHOICE_TICKET -> {
                showPurchaseTypeChooserDialog(
                    viewModel,
                    false,
                    value.contentsNo,
                    { viewModel.setBuyType(it) },
                    { viewModel.clearPurchaseState() }
                )
            }
            // Same chooser, but with onlyBuy true, which hides the lend row and switches the
            // analytics names.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CHOICE_BUY -> {
                showPurchaseTypeChooserDialog(
                    viewModel,
                    true,
                    value.contentsNo,
                    { viewModel.setBuyType(it) },
                    { viewModel.clearPurchaseState() }
                )
            }
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_AGREEMENT -> {
                openCookiePolicy()
            }
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_PAY_AGREEMENT -> {
                openNPayment()
            }
            // The LEND counts go with the LEND launcher, so a successful charge retries as LEND;
            // the BUY branch below mirrors this with the buy counts.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_TO_CHARGE_COOKIE_LEND_TYPE -> {
                navigateToCookieCharge(
                    contentsNo = value.contentsNo,
                    usablePassCount = viewModel.passCount,
                    needPassCount = viewModel.lendCount,
                    deficientPassCount = viewModel.lendDeficientCount,
                    buyType = BuyTypeRequest.LEND
                )
            }
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_NEED_TO_CHARGE_COOKIE_BUY_TYPE -> {
                navigateToCookieCharge(
                    contentsNo = value.contentsNo,
                    usablePassCount = viewModel.passCount,
                    needPassCount = viewModel.buyCount,
                    deficientPassCount = viewModel.buyDeficientCount,
                    buyType = BuyTypeRequest.BUY
                )
            }
            // Only the af_purchase and use_ticket events are forwarded to AppsFlyer. A null or
            // empty list skips forwarding, but the completion toast is still considered.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_COMPLETED -> {
                val appsFlyerEventList = value.purchaseResult?.appsFlyerEventList
                if (!appsFlyerEventList.isNullOrEmpty()) {
                    appsFlyerEventList
                        .filter { it.eventName == "af_purchase" || it.eventName == "use_ticket" }
                        .forEach { appsFlyerEventResponse ->
                            AppsFlyerLib.getInstance().logEvent(
                                context,
                                appsFlyerEventResponse.eventName,
                                appsFlyerEventResponse.properties
                            )
                        }
                }

                showPurchaseCompletedToast()
            }
            // Plays the rewarded ad, and its callback completes the purchase through the view
            // model. Any failure is logged and the purchase state is cleared.
            PurchaseViewModel.PurchaseState.START_REWARDED_ADVERTISEMENT -> {
                lifecycleScope.launch {
                    try {
                        rewardedAdManager.start(requireActivity()) {
                            viewModel.purchaseFromRewardedAdvertisement()
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        viewModel.clearPurchaseState()
                    }
                }
            }
            else -> {}
        }
    }

    companion object
}
