/*
 * Runs a cookie/pass shop screen that subclasses finish by supplying startPurchase and
 * onAgreementCompleted. The lazy binding wires each section (my cookie row, product list, pin
 * entry, usage guide, footer, network error) when it is first built, and onCreate then attaches
 * the special-pass pager and observes the view models. User actions go to CookieChargeViewModel,
 * which answers through viewState, pinRegisterResult, passCount and similar streams.
 * handleViewState turns each ViewEvent into dialogs, activity launches or refreshes.
 * validatedCookie and pending Braze events are written to the saved-state bundle and read back
 * when the activity is recreated.
 */
package com.naver.series.cookie.charge

import com.naver.series.logging.Analytics
import analytics.TabbarLogCmd
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import brazeevent.BrazeEventData
import com.appsflyer.AppsFlyerLib
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.common.model.ParcelableBrazeEvent
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.cookie.model.ProductIdByProvider
import com.naver.series.cookie.model.UsableAndRequiredCookie
import com.naver.series.extension.clickWithDebounce
import com.naver.series.extension.launchActivity
import com.naver.series.extension.restoreSavedState
import com.naver.series.extension.showConfirm
import com.naver.series.extension.showMessage
import com.naver.series.extension.showNotice
import com.naver.series.extension.showTextMessage
import com.naver.series.extension.showTextNotice
import com.naver.series.extension.showToast
import com.naver.series.extension.startActivitySafely
import com.naver.series.extension.android.ui.toColorIntOrNull
import com.naver.series.extension.toStyledText
import com.naver.series.my.cookie.CookieHistoryActivity
import com.naver.series.web.InAppBrowserActivity
import com.nhn.android.nbooks.R
import common.logBrazeEvents
import common.openScheme
import com.naver.series.cookie.charge.FooterBinding
import com.naver.series.cookie.charge.NetworkErrorBinding
import com.naver.series.feature.oven.CookieOvenNavigationHandler
import cookieoven.CookieOvenViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.naver.series.cookie.charge.CookieChargeActivityBinding
import com.naver.series.cookie.charge.GeneralListBinding
import com.naver.series.databinding.ItemMyCookieBinding
import com.naver.series.cookie.charge.PinInputBinding
import com.naver.series.cookie.charge.UsageGuideBinding
import decoration.DividerDecoration
import imageloader.load
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.ValueEnvelope
import livedata.observeLiveData
import com.naver.series.core.ui.dialog.LoadingDialogManager as LoadingDialog
import com.naver.series.logging.Logger
import pager.PagerAdapter
import payment.NPayRequiredException
import payment.PolicyRequiredException
import pinregister.PurchaseResult
import product.ProductAdapter
import servicestate.ServiceStateException
import servicestate.ServiceStateType
import shop.FooterViewModel
import shop.FooterViewModelHolder
import shop.ShopViewModel

@AndroidEntryPoint
abstract class CookieChargeBaseActivity : Hilt_CookieChargeBaseActivity() {

    private val cookieOvenViewModel: CookieOvenViewModel by viewModels()
    private val shopViewModel: ShopViewModel by viewModels()
    /**
     * Protected so subclasses can drive the same view model from startPurchase and
     * onAgreementCompleted; all three view models are scoped to this activity.
     */
    protected val cookieChargeViewModel: CookieChargeViewModel by viewModels()

    @Inject
    lateinit var cookieOvenNavigationHandler: CookieOvenNavigationHandler

    /**
     * The first access inflates the layout, runs every section binder and sets the toolbar as the
     * action bar. That first access is updateDeficientLayout in onCreate, before setContentView,
     * so the binders register their observers while the activity is being created.
     */
    internal val binding by lazy {
        CookieChargeActivityBinding.inflate(layoutInflater).apply {
            itemMyCookie.bindMyCookieItem()
            generalList.setupGeneralList()
            serialInput.bindPinInput()
            usageGuide.bindUsageGuide()
            footer.bindFooter()
            layoutNetworkError.bindNetworkError()
            setSupportActionBar(toolbar)
        }
    }

    /**
     * The pager adapter requests a relayout of the pager when its content height changes. It
     * routes purchase clicks, with their product id and token, to startNaverPay and sends
     * auto-pass toggles straight to the view model.
     */
    private val pagerAdapter by lazy {
        PagerAdapter(
            coroutineScope = lifecycleScope,
            contentsHeightUpdater = { binding.pagerContainer.pager.requestLayout() },
            purchaseProductHandler = { productId: String?, token: String? -> startNaverPay(productId, token) },
            autoPassToggleHandler = { enabled: Boolean -> cookieChargeViewModel.toggleAutoPass(enabled) }
        )
    }

    /**
     * Non-null means the screen opened in deficient mode (see updateDeficientLayout). passCount
     * updates keep it current, it is written to the saved-state bundle, and it is handed to
     * completePurchase after a successful payment.
     */
    protected var validatedCookie: UsableAndRequiredCookie? = null
    /**
     * Only dismissed and reset to null in this class, through dismissSnackbar.
     */
    protected var snackbar: Snackbar? = null

    /**
     * Created on first use; shown for Loading states, pin registration and Naver Pay requests, and
     * hidden by dismissMessages.
     */
    protected val loadingDialog by lazy {
        LoadingDialog(this, R.style.fullScreenWhiteThemeDialogStyleWithBlackBackground)
    }

    private fun ItemMyCookieBinding.bindMyCookieItem() {
        myCookieButton.setOnClickListener {
            cookieChargeViewModel.sendClickLog("cookieMy")
            // CLEAR_TOP reuses an existing history screen in the task instead of stacking another
            // copy.
            Intent(this@CookieChargeBaseActivity, CookieHistoryActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .startActivitySafely(this@CookieChargeBaseActivity)
        }
    }

    /**
     * Product cards log a "pay" click and then hand the item to the subclass's startPurchase. The
     * list is refilled each time productList emits.
     */
    private fun GeneralListBinding.setupGeneralList() {
        val itemDecorator = DividerDecoration(
            ContextCompat.getDrawable(this@CookieChargeBaseActivity, R.drawable.divider_l02_height_05)
        )
        val adapter = ProductAdapter(
            coroutineScope = lifecycleScope,
            optionCardClickListener = { item, cookieCount ->
                cookieChargeViewModel.sendClickLog("pay")
                startPurchase(item, cookieCount)
            }
        )

        recyclerView.setAdapter(adapter)
        recyclerView.addItemDecoration(itemDecorator)

        cookieChargeViewModel.productList.observe(this@CookieChargeBaseActivity) { passSectionList ->
            adapter.updatePassSection(passSectionList)
        }

        // The promotion message is read from Remote Config and converted to styled text.
        val promotionMessage = FirebaseRemoteConfig.getInstance()
            .getString("cookie_shop_promotion_message")
            .toStyledText()

        // The promotion row is hidden when the styled message is empty.
        promotion.root.isVisible = promotionMessage.isNotEmpty()
        promotion.messageText.text = promotionMessage
    }

    private fun PinInputBinding.bindPinInput() {
        // The input is trimmed before the empty check, so a whitespace-only entry such as "   "
        // becomes empty and shows the hint dialog instead of being registered. The "getCookie"
        // click is logged in both cases.
        submitButton.setOnClickListener {
            clearPinInput(this)
            if (pinEditText.text.isEmpty()) {
                AlertDialog.Builder(this@CookieChargeBaseActivity).showMessage(R.string.input_cookie_serial_hint)
            } else {
                cookieChargeViewModel.registerPin(pinEditText.text.toString())
            }
            Analytics.sendClick("getCookie")
        }

        // Returning false leaves the IME action unconsumed, so the keyboard's default Done
        // handling still runs after the text is trimmed.
        pinEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearPinInput(this)
            }
            false
        }
    }

    // Replaces the entered pin with its trimmed text when the two differ.
    private fun clearPinInput(pinInputBinding: PinInputBinding) {
        // The text is only reset when trimming changes it, e.g. " AB12 " becomes "AB12". Unchanged
        // input keeps its text and cursor.
        pinInputBinding.pinEditText.text.toString().trim().takeIf {
            it != pinInputBinding.pinEditText.text.toString()
        }?.let {
            pinInputBinding.pinEditText.setText(it)
        }
    }

    private fun UsageGuideBinding.bindUsageGuide() {
        // Both guide texts come from string-array resources and are handed to the layout's data
        // binding as lists.
        firstUsageInfo = resources.getStringArray(R.array.cookie_charge_use_info_1).toList()
        secondUsageInfo = resources.getStringArray(R.array.cookie_charge_use_info_2).toList()

        termsLink.setOnClickListener {
            cookieChargeViewModel.sendClickLog("terms")
            Intent(this@CookieChargeBaseActivity, CookiePolicyAgreeActivity::class.java)
                .putExtra("AGREEMENT_TYPE", "ONLY_TERMS")
                .startActivitySafely(this@CookieChargeBaseActivity)
        }
    }

    /**
     * The footer model reads company and store data through references to ShopViewModel's getters.
     * Its link and terms callbacks open the in-app browser or the terms-only agreement screen.
     */
    private fun FooterBinding.bindFooter() {
        val footerViewModel = FooterViewModel(
            businessInfoVisible = shopViewModel.businessInfoVisible,
            companyName = shopViewModel::getCompanyName,
            businessInfo = shopViewModel::getBusinessInfo,
            storesVisibility = shopViewModel::getStoreListSize,
            storesExpanded = shopViewModel::isExpandedStoreList,
            linkClickListener = { url: String ->
                startActivity(InAppBrowserActivity.newIntent(this@CookieChargeBaseActivity, url))
            },
            termsListener = {
                startActivity(
                    Intent(this@CookieChargeBaseActivity, CookiePolicyAgreeActivity::class.java)
                        .putExtra("AGREEMENT_TYPE", "ONLY_TERMS")
                )
            }
        )

        FooterViewModelHolder(
            footerItemBinding = this,
            viewModel = footerViewModel,
            clickLogger = {
                val abCode = when (it) {
                    R.id.footer_customer_center, R.id.footer_pay_report -> "help"
                    R.id.footer_terms_cookie, R.id.footer_webtoon_member_terms -> "terms"
                    else -> return@FooterViewModelHolder
                }

                cookieChargeViewModel.sendClickLog(abCode)
            }
        ).bind()

        // Collected in lifecycleScope without flowWithLifecycle, so visibility keeps updating
        // while stopped and only stops when the activity is destroyed.
        lifecycleScope.launch {
            shopViewModel.footerVisible.collect { visible ->
                root.isVisible = visible
            }
        }
    }

    private fun NetworkErrorBinding.bindNetworkError() {
        retryButton.setOnClickListener {
            cookieChargeViewModel.sendEvent(ViewEvent.Refresh)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bundle may be null; then both the contents number and validatedCookie become null. A
        // wrong parcelable type under the key also yields null, through the safe cast on older
        // APIs.
        restoreSavedState(savedInstanceState) { bundle ->
            cookieChargeViewModel.setContentsNo(bundle?.getInt(KEY_CONTENTS_NO))
            validatedCookie = bundle?.let {
                // API 33 and newer use the typed getParcelable; older versions fall back to the
                // deprecated untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(KEY_TICKET_CHARGE_VALIDATE_RESULT, UsableAndRequiredCookie::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(KEY_TICKET_CHARGE_VALIDATE_RESULT) as? UsableAndRequiredCookie
                }
            }
        }
        // Runs before setContentView and is the first touch of binding, which inflates the layout.
        // It shows the deficient layout instead of the my-cookie row when a validated cookie was
        // restored.
        updateDeficientLayout(validatedCookie != null)

        setContentView(binding.root)

        binding.pagerContainer.pager.adapter = pagerAdapter
        // The indicator follows the pager's pages once the adapter is attached.
        binding.pagerContainer.indicator.bindPager(binding.pagerContainer.pager)

        // Collected only while at least STARTED, so toggles received in the background wait until
        // the screen is visible again.
        cookieChargeViewModel.autoPassEnabled.flowWithLifecycle(lifecycle).onEach { enabled ->
            pagerAdapter.setAutoPassEnabled(enabled)
        }.launchIn(lifecycleScope)

        cookieChargeViewModel.specialPassSections.observe(this) { specialPassItemSectionV3List ->
            binding.pagerContainer.root.isVisible = !specialPassItemSectionV3List.isNullOrEmpty()
            binding.pagerContainer.indicator.isVisible =
                specialPassItemSectionV3List != null && specialPassItemSectionV3List.size > 1

            with(binding.contentContainer) {
                if (specialPassItemSectionV3List.isNullOrEmpty()) {
                    // The banner is removed before being re-added at child index 2 (no special
                    // sections) or 4 (with sections). addView throws if the view still has a
                    // parent.
                    removeView(binding.promotionBanner.root)
                    addView(binding.promotionBanner.root, 2)
                } else {
                    removeView(binding.promotionBanner.root)
                    addView(binding.promotionBanner.root, 4)
                }
            }
            // Checked before submitItems, so the start page is chosen only when the pager was
            // empty, not on every refresh.
            val updatePager = pagerAdapter.items.isEmpty()
            pagerAdapter.submitItems(specialPassItemSectionV3List.orEmpty())

            if (updatePager) {
                // First section that has no item list or at least one purchasable item
                val emptyPositionIndex = specialPassItemSectionV3List?.indexOfFirst { section ->
                    section.passItemList?.filter { it.purchasable == true }?.isEmpty() != true
                } ?: 0
                binding.pagerContainer.pager.setCurrentItem(emptyPositionIndex, false)
            }
        }
        cookieChargeViewModel.viewState.observeLiveData(this@CookieChargeBaseActivity) {
            handleViewState(it)
        }

        // distinctUntilChanged skips repeated counts. In deficient mode the deficit is need minus
        // usable, floored at 0: need 10 and pass 4 gives 6, while pass 12 gives 0. The updated
        // values are shown at once.
        cookieChargeViewModel.passCount.distinctUntilChanged().observe(this) { pass ->
            if (pass != null) {
                validatedCookie = validatedCookie?.let { cookie ->
                    cookie.copy(
                        usablePassCount = pass,
                        deficientPassCount = (cookie.needPassCount - pass).coerceAtLeast(0)
                    ).also { refreshCookieCounts(it) }
                }
            }

            // A null pass clears the count text.
            binding.itemMyCookie.countText.text = pass?.let {
                getString(
                    R.string.my_pass_count,
                    it
                )
            }
        }

        // distinctUntilChanged keeps an identical result from being handled twice. Every result
        // except Loading first closes the snackbar and the loading dialog, so the Loading dialog
        // stays up until an outcome arrives.
        cookieChargeViewModel.pinRegisterResult.flowWithLifecycle(lifecycle)
            .distinctUntilChanged().onEach { result ->
                if (result !is PurchaseResult.Loading) {
                    dismissMessages()
                }
                when (result) {
                    is PurchaseResult.Idle -> Unit
                    is PurchaseResult.Loading -> {
                        loadingDialog.showDialog()
                    }
                    is PurchaseResult.Success -> {
                        // The shop is refreshed only when the success carries a message and the
                        // user confirms its notice.
                        result.value.message?.let { message ->
                            AlertDialog.Builder(this).showTextNotice(message) {
                                cookieChargeViewModel.refresh()
                            }
                        }
                        binding.serialInput.pinEditText.setText(null)
                        // Only AppsFlyer events named af_spent_credits are forwarded, each with
                        // its own event values.
                        result.value.appsFlyerEvents?.filter {
                            it.eventName == "af_spent_credits"
                        }?.forEach {
                            AppsFlyerLib.getInstance().logEvent(this@CookieChargeBaseActivity, "af_spent_credits", it.eventValues)
                        }
                    }
                    is PurchaseResult.Failure -> {
                        // Service-state errors show their server message, a required policy opens
                        // the agreement screen, and a required Naver Pay opens payment with the
                        // view model's current request. Any other cause shows a generic error.
                        when (val cause = result.cause) {
                            is ServiceStateException -> {
                                cause.message?.let { message ->
                                    AlertDialog.Builder(this).showTextMessage(message)
                                }
                            }
                            is PolicyRequiredException -> Intent(
                                this,
                                CookiePolicyAgreeActivity::class.java
                            ).startActivitySafely(this)
                            is NPayRequiredException -> {
                                NPaymentActivity.newIntent(this, cookieChargeViewModel.paymentRequest)
                                    .startActivitySafely(this)
                            }
                            else -> AlertDialog.Builder(this).showMessage(R.string.cookie_pin_register_error)
                        }
                        // After a failure is shown, the result is cleared in the view model and
                        // the cause is logged.
                        cookieChargeViewModel.clearPinRegisterResult()
                        Logger.logThrowable(result.cause)
                    }
                }
            }.launchIn(lifecycleScope)

        // The banner is hidden for a null value. Its background changes only when the color string
        // parses, and clicks open the link only when linkType is "URISCHEME".
        cookieChargeViewModel.promotionBanner.observe(this) { banner ->
            with(binding.promotionBanner) {
                root.isVisible = banner != null
                banner?.backgroundColor?.toColorIntOrNull()?.let {
                    root.setBackgroundColor(it)
                }
                banner?.imageUrl?.let {
                    promotionImage.load(it)
                }
                root.setOnClickListener {
                    if (banner != null && banner.linkType == "URISCHEME") {
                        this@CookieChargeBaseActivity.openScheme(banner.linkUrl)
                    }
                }
            }
        }
        // The view model is registered as a lifecycle observer of this activity, so it receives
        // the activity's lifecycle callbacks.
        lifecycle.addObserver(cookieChargeViewModel)
        cookieChargeViewModel.sendClickLog("all")

        // A null savedInstanceState means a fresh launch, so the shop-view Braze event is not
        // logged again after recreation.
        if (savedInstanceState == null) {
            logBrazeEvents(listOf(BrazeEventData("PASS_SHOP_VIEW", null)))
        }
        bindOvenButtons()
    }

    /**
     * Stores deficient mode in the view model and shows exactly one of the my-cookie row or the
     * deficient layout.
     */
    private fun updateDeficientLayout(isDeficient: Boolean) {
        cookieChargeViewModel.setDeficient(isDeficient)
        binding.itemMyCookie.root.isVisible = !isDeficient
        binding.deficientLayout.root.isVisible = isDeficient
    }

    private fun bindOvenButtons() {
        // Both oven entry points are debounced against repeated taps. They navigate with different
        // log codes for the tooltip and the button.
        binding.cookieOvenTooltip.clickWithDebounce(lifecycleScope) {
            cookieOvenNavigationHandler.navigate(TabbarLogCmd(null, "TabbarOventt"))
        }
        binding.btnCookieOven.clickWithDebounce(lifecycleScope) {
            cookieOvenNavigationHandler.navigate(TabbarLogCmd(null, "TabbarOven"))
        }
        // A null oven state or tooltip flag hides the matching view.
        cookieOvenViewModel.ovenState.flowWithLifecycle(lifecycle).onEach { state ->
            binding.btnCookieOven.isVisible = state?.visible ?: false
        }.launchIn(lifecycleScope)

        cookieOvenViewModel.tooltipVisible.flowWithLifecycle(lifecycle).onEach { visible ->
            binding.cookieOvenTooltip.isVisible = visible ?: false
        }.launchIn(lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        Analytics.sendScreen("pay_cookieshop")
    }

    /**
     * The snackbar and loading dialog are closed before the activity is torn down.
     */
    override fun onDestroy() {
        dismissMessages()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            cookieChargeViewModel.sendClickLog("Tabbarback")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This runs after onStart. Braze events are taken from the bundle only if the view model does
     * not already hold them, for example when the view model survived a configuration change.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (cookieChargeViewModel.brazeEvents != null) return
        savedInstanceState.parseBrazeEvents()?.let { brazeEvents ->
            cookieChargeViewModel.brazeEvents = ValueEnvelope(brazeEvents)
        }
    }

    /**
     * Returns null when the key is absent; otherwise converts each stored parcelable back into a
     * BrazeEventData with the same name and properties.
     */
    private fun Bundle.parseBrazeEvents(): List<BrazeEventData>? {
        val parcelableBrazeEvents =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableArrayList(
                    BRAZE_EVENT_KEY,
                    ParcelableBrazeEvent::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getParcelableArrayList<ParcelableBrazeEvent>(BRAZE_EVENT_KEY)
            }

        return parcelableBrazeEvents?.map {
            BrazeEventData(it.eventName, it.properties)
        }
    }

    /**
     * validatedCookie may be null; onCreate then restores it as null and stays out of deficient
     * mode.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_TICKET_CHARGE_VALIDATE_RESULT, validatedCookie)
        outState.saveBrazeEvents()
    }

    /**
     * Nothing is written once the events were handled (logged in onPurchaseResult) or when the
     * list is empty. peekContent reads the events without marking them handled.
     */
    private fun Bundle.saveBrazeEvents() {
        val isSaved = cookieChargeViewModel.brazeEvents?.hasBeenHandled == true
        if (isSaved) return
        cookieChargeViewModel.brazeEvents
            ?.peekContent()
            ?.takeIf { it.isNotEmpty() }
            ?.let { events ->
                val parcelableBrazeEvents = events.map {
                    ParcelableBrazeEvent(it.eventName, it.properties)
                }.let {
                    ArrayList(it)
                }
                putParcelableArrayList(BRAZE_EVENT_KEY, parcelableBrazeEvents)
            }
    }

    /**
     * A state without an event is ignored. Policy and NPay results come back through
     * policyLauncher to onPolicyAgreed, while Purchase results come back through nPayLauncher to
     * onPurchaseResult.
     */
    private fun handleViewState(state: ViewState) {
        when (val event = state.event ?: return) {
            ViewEvent.Loading -> {
                loadingDialog.showDialog()
                // Loading both shows the dialog and starts the shop fetch; a later Idle or error
                // state hides the dialog.
                cookieChargeViewModel.fetchShopData()
            }
            ViewEvent.Idle -> {
                dismissMessages()
                // Content is revealed only after a successful load; before that, Idle just closes
                // messages.
                if (state.isContentLoaded) {
                    binding.cookieChargeHomeScrollView.isVisible = true
                    binding.layoutNetworkError.root.isVisible = false
                }
            }
            ViewEvent.Refresh -> cookieChargeViewModel.refresh()
            ViewEvent.Policy -> {
                dismissMessages()
                Intent(this, CookiePolicyAgreeActivity::class.java).launchActivity(policyLauncher)
            }
            is ViewEvent.NPay -> {
                dismissMessages()
                NPaymentActivity.newIntent(this, event.request).launchActivity(policyLauncher)
            }
            is ViewEvent.Delay -> lifecycleScope.launch {
                if (showAutoPassDelayAlert(event.cookieCount)) {
                    cookieChargeViewModel.refresh()
                }
            }
            is ViewEvent.Purchase -> {
                dismissMessages()
                NPaymentActivity.newIntent(this, event.request).launchActivity(nPayLauncher)
            }
            ViewEvent.Done -> {
                dismissMessages()
                cookieChargeViewModel.refresh()
                showToast(R.string.cookie_charge_complete)
            }
            is ViewEvent.Alert -> {
                dismissMessages()
                AlertDialogFragment().show(
                    supportFragmentManager,
                    message = event.message,
                    title = event.title,
                    shouldPopInCurrentTab = true
                )
            }
            is ViewEvent.Message -> {
                dismissMessages()
                AlertDialog.Builder(this).showTextMessage(event.message)
            }
            ViewEvent.NetworkError -> {
                dismissMessages()
                // With content already shown, a network error is only a dialog. Without content,
                // the whole page is swapped for the error layout, whose retry button sends
                // Refresh.
                if (state.isContentLoaded) {
                    AlertDialog.Builder(this).showMessage(R.string.network_error_message)
                } else {
                    binding.cookieChargeHomeScrollView.isVisible = false
                    binding.layoutNetworkError.root.isVisible = true
                }
            }
        }
    }

    /**
     * Returns at once for NORMAL; for any other state it suspends until the user closes the
     * auto-pass error notice.
     */
    protected suspend fun checkServiceState(serviceStateType: ServiceStateType) {
        coroutineScope {
            if (serviceStateType != ServiceStateType.NORMAL) {
                showAutoPassErrorAlert()
            }
        }
    }

    /**
     * Used before any new dialog or screen so the loading dialog and snackbar never stay behind
     * it.
     */
    protected fun dismissMessages() {
        dismissSnackbar()
        loadingDialog.hideDialog()
    }

    protected fun dismissSnackbar() {
        snackbar?.let {
            it.dismiss()
            snackbar = null
        }
    }

    /**
     * Resolves to true on confirm and false on cancel. The cookie count fills the format slot of
     * the message, e.g. 3 produces the message with 3 in it.
     */
    private suspend fun showAutoPassDelayAlert(cookieCount: Int): Boolean =
        suspendCoroutine { continuation ->
            dismissMessages()
            AlertDialog.Builder(this).showConfirm(
                String.format(
                    getString(R.string.cookie_charge_validation_auto_pass_delay_alert_message),
                    cookieCount
                ),
                getString(R.string.confirm),
                getString(R.string.dialog_cancel),
                { continuation.resume(true) },
                { continuation.resume(false) }
            )
        }

    /**
     * Suspends until the notice's confirm callback resumes the continuation.
     */
    private suspend fun showAutoPassErrorAlert() {
        suspendCoroutine<Unit> { continuation ->
            dismissMessages()
            AlertDialog.Builder(this).showNotice(
                R.string.cookie_charge_validation_auto_pass_error_alert_message
            ) {
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Both launchers are registered as property initializers, during construction, because
     * registration has to happen before the activity reaches STARTED.
     */
    private val policyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { onPolicyAgreed(it) })
    private val nPayLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                ActivityResultCallback { onPurchaseResult(it) })

    /**
     * Only RESULT_OK continues to the subclass hook; a cancelled agreement does nothing.
     */
    private fun onPolicyAgreed(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        onAgreementCompleted()
    }

    /**
     * Braze events are logged at most once, because getContentIfNotHandled marks them handled and
     * saveBrazeEvents then skips them. validatedCookie may be null here.
     */
    private fun onPurchaseResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            cookieChargeViewModel.completePurchase(validatedCookie)
            cookieChargeViewModel.brazeEvents?.getContentIfNotHandled()?.let {
                logBrazeEvents(it)
            }

            // Only af_spent_credits events are sent to AppsFlyer, and each send is also written to
            // the log.
            cookieChargeViewModel.appsFlyerEvents?.getContentIfNotHandled()?.filter {
                it.eventName == "af_spent_credits"
            }?.forEach {
                AppsFlyerLib.getInstance().logEvent(this, "af_spent_credits", it.eventValues)
                Logger.tag("APPSFLYER_EVENT_TEST").log("send cookie purchase event")
            }
        }
    }

    /**
     * Fills the three deficient-layout counts from the same format string: needed, usable and
     * still missing.
     */
    private fun refreshCookieCounts(usableAndRequiredCookie: UsableAndRequiredCookie) {
        with(binding.deficientLayout) {
            needPassText.text = getString(R.string.ticket_charge_cookie_count, usableAndRequiredCookie.needPassCount)
            usablePassText.text = getString(R.string.ticket_charge_cookie_count, usableAndRequiredCookie.usablePassCount)
            deficientPassText.text = getString(R.string.ticket_charge_cookie_count, usableAndRequiredCookie.deficientPassCount)
        }
    }

    /**
     * Called only after the policy screen returns RESULT_OK.
     */
    abstract fun onAgreementCompleted()

    /**
     * Receives the product and cookie count from a tapped product card in the general list.
     */
    abstract fun startPurchase(productIdByProvider: ProductIdByProvider, cookieCount: Int)

    /**
     * merchantUserKey is the token passed up by the pager adapter's purchase handler.
     */
    private fun startNaverPay(
        productId: String?,
        merchantUserKey: String?,
    ) {
        when (productId) {
            // With no product id, the cookie count is logged and an illegal-state message is shown
            // through the view-state channel instead of starting payment.
            null -> {
                Logger.log("onStartNaverPayActivity: NaverPay's productId is null : for ${cookieChargeViewModel.chargeCookieCount} cookies")
                cookieChargeViewModel.sendEvent(ViewEvent.Message(getString(R.string.billing_error_illegal_state)))
            }
            else -> {
                // The loading dialog is shown before the Naver Pay request; it is hidden by the
                // next dismissMessages call.
                loadingDialog.showDialog()
                cookieChargeViewModel.requestNaverPay(productId, merchantUserKey)
            }
        }
    }

    /**
     * Bundle keys read in onCreate, onSaveInstanceState and the Braze save/parse helpers.
     */
    companion object {
        private const val KEY_TICKET_CHARGE_VALIDATE_RESULT = "TICKET_CHARGE_VALIDATE_RESULT"
        private const val KEY_CONTENTS_NO = "contentsNo"
        private const val BRAZE_EVENT_KEY = "BRAZE_EVENT"
    }
}
