/*
 * Runs the shared cookie shop screen: it inflates one layout, wires its sub-sections once, and
 * then renders state collected from the shop, charge, PIN and oven view models. Subclasses supply
 * the actual purchase path through purchaseProduct, onPurchaseSuccess and applyShopInfo, and can
 * call startBillingFlow, startPaymentUrlFlow and confirmAutoPassValidationResult, which hand work
 * to CookieChargeViewModel and show the shared loading dialog. Results from the purchase and PIN
 * screens come back through the two activity-result launchers and either finish the charge or
 * report success. The validated cookie result survives recreation through the instance state
 * bundle and is recomputed whenever the cookie count changes.
 */
package com.naver.series.feature.cookie.charge

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.appsflyer.AppsFlyerLib
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.ui.compose.extension.setNetworkErrorRefreshButtonBinding
import com.naver.series.common.ui.cookie.UsableAndRequiredCookie
import com.naver.series.common.ui.extension.sendBrazeCustomEvents
import com.naver.series.common.ui.footer.FooterParams
import com.naver.series.common.ui.footer.FooterViewHolder
import com.naver.series.common.ui.footer.FooterViewModel
import com.naver.series.core.exception.CookiePinChargeException
import com.naver.series.core.exception.CookieTermsAgreeRequiredException
import com.naver.series.core.exception.NPayTermsAgreeRequiredException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.core.ui.databinding.CoverNetworkErrorBinding
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.core.ui.recyclerview.decoration.DrawableBottomDividerItemDecorator
import com.naver.series.domain.model.braze.BrazeEvent
import com.naver.series.domain.model.cookie.CookieChargeValidation
import com.naver.series.domain.model.cookie.CookieShopPackage
import com.naver.series.domain.model.cookie.PromotionBanner
import com.naver.series.edgetoedge.applyEdgeToEdgeInsets
import com.naver.series.edgetoedge.applyMarginInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeDefault
import com.naver.series.extension.android.startActivity
import com.naver.series.extension.android.ui.setBulletText
import com.naver.series.extension.android.ui.showBlockingMessage
import com.naver.series.extension.android.ui.showMessageAlert
import com.naver.series.extension.android.ui.showMessageDialogWithText
import com.naver.series.extension.android.ui.showMessageTextAlert
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.feature.cookie.R
import com.naver.series.feature.cookie.charge.billing.CookieChargeEvent
import com.naver.series.feature.cookie.charge.billing.CookieChargeStep
import com.naver.series.feature.cookie.charge.generalpass.adapter.GeneralCookiePackageAdapter
import com.naver.series.feature.cookie.charge.shop.CookieShopInfo
import com.naver.series.feature.cookie.charge.shop.CookieShopViewModel
import com.naver.series.feature.cookie.charge.specialpass.adapter.SpecialPassSectionGroupBinder
import com.naver.series.feature.cookie.charge.uistate.CookiePinChargeUiState
import com.naver.series.feature.cookie.databinding.ChargeCookieActivityBinding
import com.naver.series.feature.cookie.databinding.CookieChargeGeneralListBinding
import com.naver.series.feature.cookie.databinding.CookieChargeUsageGuideBinding
import com.naver.series.feature.cookie.databinding.ItemCookiePinInputBinding
import com.naver.series.feature.cookie.databinding.ItemMyCookieBinding
import com.naver.series.feature.oven.CookieOvenNavigationHandler
import com.naver.series.feature.oven.CookieOvenSettingsViewModel
import com.naver.series.navigator.IntentProvider.UniqueName
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * Injected fields are only usable after super.onCreate has run, so none of them may be touched
 * from field initializers.
 */
@AndroidEntryPoint
abstract class CookieChargeBaseActivity : Hilt_CookieChargeBaseActivity() {

    @Inject
    lateinit var cookieOvenNavigationHandler: CookieOvenNavigationHandler

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Each of these view models is scoped to this activity, so it survives configuration changes
     * while the activity instance is recreated.
     */
    private val cookieOvenSettingsViewModel: CookieOvenSettingsViewModel by viewModels()

    /** 충전 유효성 검사 결과. 인스턴스 상태로 저장/복원된다. */
    protected var validatedCookie: UsableAndRequiredCookie? = null

    private val footerViewModel: FooterViewModel by viewModels()
    protected val shopViewModel: CookieShopViewModel by viewModels()
    internal val chargeViewModel: CookieChargeViewModel by viewModels()
    private val pinViewModel: CookiePinViewModel by viewModels()

    /**
     * The setup calls inside apply run on first access, which is updateDeficientView in onCreate,
     * before setContentView; this is also where the lazy generalAdapter is first created.
     */
    protected val binding: ChargeCookieActivityBinding by lazy {
        ChargeCookieActivityBinding.inflate(layoutInflater).apply {
            setupMyCookie(myCookieBinding)
            setupGeneralList(generalListBinding)
            setupPinInput(serialInputBinding)
            setupUsageGuide(usageGuideBinding)
            bindFooter(footerBinding)
            setupNetworkError(networkErrorBinding)
            setSupportActionBar(toolbar)
        }
    }

    /**
     * 스페셜 패스 섹션의 UI 바인더.
     */
    private val specialPassBinder: SpecialPassSectionGroupBinder by lazy {
        // Created on the first non-null special pass state; its charge callback logs "paySpecial"
        // instead of the general list's "pay" before sharing purchaseProduct.
        SpecialPassSectionGroupBinder(
            binding = binding.promotionListBinding,
            onDescriptionOpenChanged = { shopViewModel.setSpecialPassSectionOpen(it) },
            onClickCookieCharge = { productList, chargeCount ->
                chargeViewModel.sendNdsEvent("paySpecial")
                purchaseProduct(productList, chargeCount)
            }
        )
    }

    private val generalAdapter: GeneralCookiePackageAdapter by lazy {
        // Each tap on a general package logs the "pay" action and then starts the purchase through
        // the subclass.
        GeneralCookiePackageAdapter { productList, chargeCount ->
            chargeViewModel.sendNdsEvent("pay")
            purchaseProduct(productList, chargeCount)
        }
    }

    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * is started. Any non-OK result, including a user cancel, ends the charge, and only RESULT_OK
     * reaches the subclass hook.
     */
    protected val purchaseResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) {
                chargeViewModel.finishCookieCharge()
            } else {
                onPurchaseSuccess()
            }
        }

    /**
     * Unlike the purchase launcher, success here is reported to the charge view model directly
     * rather than to onPurchaseSuccess.
     */
    protected val pinResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode != Activity.RESULT_OK) {
                chargeViewModel.finishCookieCharge()
            } else {
                chargeViewModel.processSuccessPurchase()
            }
        }

    /**
     * One dialog instance is shared by the billing, payment URL and PIN flows; every path hides it
     * through dismissLoading.
     */
    protected val loadingDialogManager: LoadingDialogManager by lazy {
        LoadingDialogManager(this, R.style.fullScreenWhiteThemeDialogStyleWithBlackBackground)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Calls that use injected fields come after this line, since super.onCreate is where they
        // get filled in.
        super.onCreate(savedInstanceState)

        // Restoring first lets updateDeficientView pick the header or the my-cookie row from the
        // restored value; on a fresh start it stays null and the my-cookie row is shown.
        restoreValidatedCookie(savedInstanceState)
        updateDeficientView(validatedCookie != null)

        enableEdgeToEdgeDefault()
        // binding was already inflated by the previous call, so this only attaches the existing
        // view tree.
        setContentView(binding.root)

        binding.root.applyEdgeToEdgeInsets()
        binding.networkErrorBinding.root.applyMarginInsets()

        setupOvenClicks()
        initialTracking()
        // Starts every UI collector once per activity instance.
        observeUiState()

        // Skipped after recreation so rotation or process restore does not count a second shop
        // view.
        if (savedInstanceState == null) {
            sendBrazeCustomEvents(listOf(BrazeEvent("PASS_SHOP_VIEW", null)))
        }
    }

    /**
     * A null bundle gives a null result. The typed getParcelable is used from API 33 on; older
     * versions read untyped and safe-cast, so a value of another type becomes null. The key has to
     * match the one written in onSaveInstanceState.
     */
    private fun restoreValidatedCookie(savedInstanceState: Bundle?) {
        savedInstanceState.let { bundle ->
            validatedCookie = bundle?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("TICKET_CHARGE_VALIDATE_RESULT", UsableAndRequiredCookie::class.java)
                } else {
                    it.getParcelable<Parcelable>("TICKET_CHARGE_VALIDATE_RESULT") as? UsableAndRequiredCookie
                }
            }
        }
    }

    /** 오븐 관련 클릭 리스너를 설정합니다. */
    private fun setupOvenClicks() {
        // Blocking descendant focus makes the group one focus target, and all three views open the
        // oven through throttled listeners, so rapid taps do not open it more than once.
        binding.apply {
            cookieOvenGroup.isFocusable = true
            cookieOvenGroup.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            cookieOvenTooltip.apply { setThrottledClickListener(lifecycleScope) { openCookieOven() } }
            btnCookieOven.apply { setThrottledClickListener(lifecycleScope) { openCookieOven() } }
            cookieOvenGroup.apply { setThrottledClickListener(lifecycleScope) { openCookieOven() } }
        }
    }

    private fun initialTracking() {
        // Registers the shop view model for lifecycle callbacks; the "all" event below is sent on
        // every onCreate, including recreations.
        lifecycle.addObserver(shopViewModel)
        chargeViewModel.sendNdsEvent("all")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null value is stored as well, so a cleared result also stays cleared after restore.
        outState.putParcelable("TICKET_CHARGE_VALIDATE_RESULT", validatedCookie)
    }

    override fun onStart() {
        super.onStart()
        // Sets the NDS site on every start, so it is set again when the user comes back from
        // another screen.
        NdsEventLogger.site("pay_cookieshop")
    }

    override fun onResume() {
        super.onResume()
        clientLogger.onPageView("COOKIE_CHARGE", null)
        // Runs on every resume, so coming back from a billing or payment screen does not reload
        // packages while a charge is still open.
        checkPendingPurchase()
    }

    /**
     * 구매하려는 쿠키 티켓의 정보로 결제 플로우를 시작하는 메소드.
     */
    abstract fun purchaseProduct(productIdByProvider: CookieShopPackage.ProductIdByProvider, chargeCount: Int)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar home button is logged; super still handles the item so the default up
        // navigation keeps working.
        if (item.itemId == android.R.id.home) {
            chargeViewModel.sendNdsEvent("Tabbarback")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 쿠키 티켓 구매 성공 시의 처리를 각 화면에서 정의합니다.
     */
    abstract fun onPurchaseSuccess()

    /**
     * A null productId means the tier has no Naver Pay in-app product. That path reports an Error
     * step and never shows the loader. Otherwise the loader stays up until a later step calls
     * dismissLoading. chargeCount is used only in the log.
     */
    protected fun startBillingFlow(
            productId: String?,
            externalTransactionToken: String?,
            chargeCount: Int
    ) {
        if (productId != null) {
            loadingDialogManager.show()
            chargeViewModel.checkNaverPayProductValidation(productId, externalTransactionToken)
        } else {
            Timber.e("상품 검증에 실패했습니다: ${chargeCount}개 쿠키 티어에 대한 네이버페이 인앱 구매 상품이 존재하지 않습니다")
            chargeViewModel.updateCookieChargeStep(CookieChargeStep.Error(getString(R.string.billing_error_illegal_state)))
        }
    }

    /**
     * Same guard as startBillingFlow, but chargeCount is the second parameter here and the third
     * there, so check argument order at call sites.
     */
    protected fun startPaymentUrlFlow(
            productId: String?,
            chargeCount: Int,
            externalTransactionToken: String?
    ) {
        if (productId != null) {
            loadingDialogManager.show()
            chargeViewModel.getNaverPayUrl(productId, externalTransactionToken)
        } else {
            Timber.e("결제 url 요청에 실패했습니다: ${chargeCount}개 쿠키 티어에 대한 네이버페이 인앱 구매 상품이 존재하지 않습니다")
            chargeViewModel.updateCookieChargeStep(CookieChargeStep.Error(getString(R.string.billing_error_illegal_state)))
        }
    }

    private fun setupGeneralList(generalList: CookieChargeGeneralListBinding) {
        // The divider drawable may be null if the resource fails to resolve; it is passed through
        // as is.
        val divider = DrawableBottomDividerItemDecorator(
                ContextCompat.getDrawable(
                        this,
                        R.drawable.divider_l02_height_05
                )
        )

        generalList.recyclerview.adapter = generalAdapter
        generalList.recyclerview.addItemDecoration(divider)
        (generalList.recyclerview.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun setupUsageGuide(usageGuide: CookieChargeUsageGuideBinding) {
        // Both guide paragraphs are built from string arrays, with each array entry rendered as
        // one bulleted line.
        usageGuide.textviewUseGuideDescription1.setBulletText(resources.getStringArray(R.array.cookie_charge_use_info_1).toList(), 5f, null, null)
        usageGuide.textviewUseGuideDescription2.setBulletText(resources.getStringArray(R.array.cookie_charge_use_info_2).toList(), 5f, null, null)
        usageGuide.layoutUseAgree.apply {
            setOnClickListener {
                chargeViewModel.sendNdsEvent("terms")
                // The same COOKIE_POLICY target and ONLY_TERMS extra are used by the footer terms
                // callback.
                navigator.getIntent(this@CookieChargeBaseActivity, UniqueName.COOKIE_POLICY)
                    .putExtra("AGREEMENT_TYPE", "ONLY_TERMS")
                    .startActivity(this@CookieChargeBaseActivity)
            }
        }
    }

    private fun setupPinInput(pinInputBinding: ItemCookiePinInputBinding) {
        pinInputBinding.btnSubmit.setOnClickListener {
            // Trimming first means whitespace-only input counts as empty and shows the hint alert
            // instead of being submitted. The "getCookie" event is logged on every tap, whether
            // the input is empty or not.
            pinInputBinding.trimInput()

            if (pinInputBinding.serialEditText.length() == 0) {
                AlertDialog.Builder(this).showMessageAlert(R.string.input_cookie_serial_hint)
            } else {
                pinViewModel.submitCookiePinNumber(pinInputBinding.serialEditText.text.toString())
            }

            NdsEventLogger.eventOnCurrentScreen("getCookie")
        }

        // Returning false leaves the IME's default DONE handling in place; the listener only
        // trims.
        pinInputBinding.serialEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                pinInputBinding.trimInput()
            }
            false
        }
    }

    /**
     * 입력된 핀 앞뒤의 공백을 제거한다.
     */
    private fun ItemCookiePinInputBinding.trimInput() {
        with(serialEditText.text.toString()) {
            val trimmed = trim()
            if (trimmed != this) {
                serialEditText.setText(trimmed)
            }
        }
    }

    private fun setupNetworkError(layoutNetworkError: CoverNetworkErrorBinding) {
        // The refresh button on the network error cover reloads the shop data.
        layoutNetworkError.setNetworkErrorRefreshButtonBinding {
            shopViewModel.reload()
        }
    }

    private fun bindFooter(footer: ItemFooterBinding) {
        // FooterParams gets functions rather than values, so the footer reads expansion state and
        // company info when it needs them.
        FooterViewHolder(
                footer,
                FooterParams(
                        footerViewModel.footerUrls,
                        footerViewModel::getCompanyName,
                        footerViewModel::getBusinessInfo,
                        { footerViewModel.isExpanded },
                        footerViewModel::updateExpansionState,
                        { url ->
                            navigator.getIntent(this, UniqueName.IN_APP_BROWSER)
                                .putExtra("url", url)
                                .startActivity(this)
                        },
                        {
                            startActivity(
                                    navigator.getIntent(this, UniqueName.COOKIE_POLICY)
                                        .putExtra("AGREEMENT_TYPE", "ONLY_TERMS")
                            )
                        }
                ),
                { viewId ->
                    val actionName =
                        when (viewId) {
                            // Maps footer view ids to NDS action names; any other id returns from
                            // the lambda without logging.
                            R.id.footer_customer_center, R.id.footer_pay_report -> {
                                "help"
                            }

                            R.id.footer_webtoon_member_terms, R.id.footer_terms_cookie -> {
                                "terms"
                            }

                            else -> return@FooterViewHolder
                        }

                    chargeViewModel.sendNdsEvent(actionName)
                }
        ).bind()

        // Not gated by flowWithLifecycle, so the business info visibility also keeps updating
        // while the activity is stopped, until lifecycleScope is cancelled.
        lifecycleScope.launch {
            footerViewModel.isExpandedStateFlow.collect { isExpanded ->
                footer.businessLicenseInfo.isVisible = isExpanded
            }
        }
    }

    /**
     * 유효성 검사 결과가 있으면 부족 쿠키 영역을, 없으면 내 쿠키 영역을 보여준다.
     */
    private fun updateDeficientView(isDeficient: Boolean) {
        // Exactly one of the two areas is visible at a time, and the NDS screen name follows the
        // same flag.
        chargeViewModel.setScreenName(isDeficient)
        binding.myCookieBinding.root.isVisible = !isDeficient
        binding.cookieChargeHeader.root.isVisible = isDeficient
    }

    /**
     * 쿠키 오븐 영역 클릭
     */
    private fun openCookieOven() {
        // The handler receives this activity and a model carrying the "TabbarOven" action with a
        // null first value.
        cookieOvenNavigationHandler.handleNavigationEvent(
            this@CookieChargeBaseActivity,
            NdsEventModel(null, "TabbarOven")
        )
    }

    /**
     * 내 쿠키 클릭
     */
    private fun setupMyCookie(itemMyCookie: ItemMyCookieBinding) {
        // CLEAR_TOP means that if the history screen is already in the task, the activities above
        // it are closed rather than a second copy being stacked.
        itemMyCookie.btnMyCookie.setOnClickListener {
            chargeViewModel.sendNdsEvent("cookieMy")
            navigator.getIntent(this@CookieChargeBaseActivity, UniqueName.COOKIE_HISTORY)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .startActivity(this@CookieChargeBaseActivity)
        }
    }

    /**
     * Only a SuccessPurchase step is handled here: Braze events from the URL flow are sent, and
     * from the params flow only "af_spent_credits" entries go to AppsFlyer. Overrides that skip
     * super lose this tracking.
     */
    internal open suspend fun handleChargeEvent(event: CookieChargeEvent) {
        if (event.step is CookieChargeStep.SuccessPurchase) {
            chargeViewModel.naverPayUrlFlow.consume()?.let { sendBrazeCustomEvents(it) }

            chargeViewModel.naverPayParamsFlow.consume()?.filter { it.eventName == "af_spent_credits" }
                    ?.onEach {
                        AppsFlyerLib.getInstance().logEvent(this@CookieChargeBaseActivity,
                                it.eventName, it.properties)
                        Timber.tag("APPSFLYER_EVENT_TEST").d("쿠키 구매 이벤트 전송")
                    }
        }
    }

    /**
     * 진행 중인 충전이 없을 때만 패키지를 갱신한다.
     */
    private fun checkPendingPurchase() {
        // A null state or an already consumed event counts as no pending charge. For example, an
        // unconsumed event at any step defers the refresh, while a consumed one lets it run.
        val event = chargeViewModel.cookieChargeStateFlow.value?.takeUnless { it.consumed }
        if (event != null) {
            Timber.tag("GoogleBilling").d("쿠키샵 화면 복귀. 진행 중인 충전이 있어 패키지 갱신을 미룬다: step=${event.item.step}")
        } else {
            shopViewModel.refreshCookieShopPackageOnReturn()
        }
    }

    /**
     * Called for each emission of cookieShopInfoFlow, and only while the activity is at least
     * STARTED.
     */
    abstract suspend fun applyShopInfo(cookieShopInfo: CookieShopInfo)

    private fun collectCookieOvenUiState() {
        cookieOvenSettingsViewModel.settings
            .flowWithLifecycle(lifecycle)
            .onEach { oven ->
                binding.btnCookieOven.isVisible = oven?.icon ?: false
            }.launchIn(lifecycleScope)

        cookieOvenSettingsViewModel.tooltipVisibility
            .flowWithLifecycle(lifecycle)
            .onEach { freeCookieVisible ->
                binding.cookieOvenTooltip.isVisible = freeCookieVisible ?: false
                // The spoken label changes with the tooltip, so screen readers hear the
                // free-cookie text only while the tooltip is shown.
                binding.cookieOvenGroup.contentDescription =
                    if (freeCookieVisible == true) {
                        getString(com.naver.series.resource.R.string.free_cookie)
                    } else {
                        getString(com.naver.series.resource.R.string.gnb_toolbar_cookie_oven_content_description)
                    }
            }.launchIn(lifecycleScope)
    }

    private fun collectCookieCount() {
        // Example: needPassCount 10 with 3 owned gives usable 3 and deficient 7; with 12 owned,
        // deficient is clamped to 0; a null count is treated as 0, giving deficient 10.
        shopViewModel.cookieCount
            .onEach { passCount -> // null 이라도 UI 에 반영 되어야 함

                validatedCookie?.run {
                    val myCookieCount = passCount ?: 0
                    val newValidatedCookie = copy(
                            usablePassCount = myCookieCount,
                            deficientPassCount = (needPassCount - myCookieCount).coerceAtLeast(0)
                    )
                    showCookieCounts(newValidatedCookie)
                    // Written back so the next emission and onSaveInstanceState both use the
                    // recomputed counts.
                    validatedCookie = newValidatedCookie
                }

                // A null count clears the text instead of leaving the old number visible.
                binding.myCookieBinding.textviewMyCookie.text = passCount?.let {
                    getString(R.string.my_pass_count, it)
                }
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    /**
     * onEach sits upstream of flowWithLifecycle, so applyShopInfo only runs while the activity is
     * at least STARTED.
     */
    private fun collectCookieShopInfo() {
        shopViewModel.cookieShopInfoFlow
            .onEach { info ->
                applyShopInfo(info)
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private fun collectSpecialPassSection() {
        val flow = shopViewModel.specialPassSectionUiState
        // Visibility depends only on null versus non-null, and distinctUntilChanged stops repeated
        // toggles when several non-null states arrive in a row.
        flow.map { it != null }
            .distinctUntilChanged()
            .onEach { isSectionVisible ->
                binding.promotionListBinding.root.isVisible = isSectionVisible
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
        // Only non-null states reach the binder; when the state turns null, the section is hidden
        // by the collector above but keeps its last bound content.
        shopViewModel.specialPassSectionUiState
            .filterNotNull()
            .onEach { uiState -> specialPassBinder.bind(uiState) }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private fun collectGeneralPassSection() {
        // Each emitted list replaces the general package list as a whole.
        shopViewModel.generalPassItems
            .onEach {
                generalAdapter.submitList(it)
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private fun collectPromotionBanner() {
        // The top and bottom banners come from separate flows but share the same binding logic.
        shopViewModel.promotionBanner
            .onEach { promotionBanner -> binding.composeViewAutoPassBanner.bindPromotionBanner(promotionBanner) }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)

        shopViewModel.eventBanner
            .onEach { promotionBanner -> binding.composeViewAutoPassBannerBottom.bindPromotionBanner(promotionBanner) }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    /**
     * [ComposeView]에 프로모션 배너를 바인딩한다. null이거나 보여줄 이미지가 없으면 숨긴다.
     */
    private fun ComposeView.bindPromotionBanner(promotionBanner: PromotionBanner?) {
        // A banner without imageUrl still has its content set, but the view stays hidden. A null
        // banner leaves the previous content in place and hides the view.
        isVisible = promotionBanner?.imageUrl != null
        // setContent is skipped for a null banner, which is why the earlier content stays in place
        // while hidden.
        promotionBanner?.let {
            setContent {
                CookieChargeBaseActivityBindPromotionBanner(it, this@CookieChargeBaseActivity).Content()
            }
        }
    }

    /**
     * 자동 쿠키 충전 메뉴 행의 상태를 [CookieShopViewModel]에서 수집해 표시한다.
     * 상태가 null이면 숨긴다.
     */
    private fun collectCookieAutoChargeMenuRow() {
        // Like the banners, a null state hides the row without clearing its last composed content.
        shopViewModel.autoChargeMenuState
            .onEach { state ->
                binding.composeViewCookieAutoCharge.isVisible = state != null
                state?.let {
                    binding.composeViewCookieAutoCharge.setContent {
                        CookieChargeBaseActivityCollectCookieAutoChargeMenuRow(it, this@CookieChargeBaseActivity).Content()
                    }
                }
            }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private fun observeUiState() {
        collectCookieOvenUiState()
        collectCookieCount()
        collectCookieShopInfo()
        collectSpecialPassSection()
        collectGeneralPassSection()
        collectPromotionBanner()
        collectCookieAutoChargeMenuRow()
        collectCookieChargeEvent()
        collectCookiePinChargeUiState()
    }

    /**
     * 충전 이벤트를 수집해 [handleChargeEvent]로 처리한다.
     */
    private fun collectCookieChargeEvent() {
        // The handler is a suspend function, so a slow handleChargeEvent override holds up later
        // events on this collector.
        chargeViewModel.observeCookieChargeEvent { event -> handleChargeEvent(event) }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private fun collectCookiePinChargeUiState() {
        // distinctUntilChanged comes after flowWithLifecycle, so a state that is emitted again
        // after the activity returns to STARTED is dropped, and dialogs are not shown a second
        // time.
        pinViewModel.state
            .flowWithLifecycle(lifecycle)
            .distinctUntilChanged()
            .onEach { uiState ->
                if (uiState !is CookiePinChargeUiState.InProgress) {
                    dismissLoading()
                }
                when (uiState) {
                    CookiePinChargeUiState.Idle -> Unit

                    CookiePinChargeUiState.InProgress -> {
                        loadingDialogManager.show()
                    }

                    is CookiePinChargeUiState.Result -> {
                        // The state only goes back to Idle after the user confirms the message,
                        // and the shop is reloaded at the same time. Without a message, no dialog
                        // is shown and the state is not reset here.
                        uiState.action.message?.let {
                            AlertDialog.Builder(this).showMessageTextAlert(it) {
                                pinViewModel.changeCookiePinChargeStateToIdle()
                                shopViewModel.reload()
                            }
                        }

                        // The serial field is cleared after every result, whether or not a message
                        // was shown.
                        binding.serialInputBinding.serialEditText.text = null

                        // Only "af_spent_credits" entries are forwarded to AppsFlyer, the same
                        // filter used in handleChargeEvent.
                        uiState.action.appsFlyerEventList?.filter { it.eventName == "af_spent_credits" }?.forEach {
                            AppsFlyerLib.getInstance().logEvent(this, it.eventName, it.properties)
                        }
                    }

                    is CookiePinChargeUiState.Error -> {
                        when (val throwable = uiState.throwable) {
                            is CookiePinChargeException -> {
                                throwable.message?.let {
                                    AlertDialog.Builder(this).showMessageTextAlert(it)
                                }
                            }

                            is CookieTermsAgreeRequiredException -> {
                                // Missing cookie terms agreement opens the policy screen without
                                // the ONLY_TERMS extra.
                                navigator.startActivity(this, UniqueName.COOKIE_POLICY)
                            }

                            is NPayTermsAgreeRequiredException -> {
                                // The Naver Pay agreement URL is read from the charge view model
                                // at the moment the error is handled.
                                val npayIntent = navigator.getIntent(this, UniqueName.NPAYMENT)
                                    .putExtra("nPayUrl", chargeViewModel.nPayAgreementUrl)
                                npayIntent.startActivity(this)
                            }

                            else -> {
                                AlertDialog.Builder(this)
                                    .showMessageAlert(R.string.cookie_pin_register_error)
                            }
                        }
                        // Reset right after the dialog or navigation starts, so the same error is
                        // not handled again on the next emission.
                        pinViewModel.changeCookiePinChargeStateToIdle()
                        Timber.w(uiState.throwable)
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * All three header counts use the same format string, so only the number differs between them.
     */
    private fun showCookieCounts(cookie: UsableAndRequiredCookie) {
        binding.cookieChargeHeader.textviewNeedPassCount.text =
            getString(
                R.string.ticket_charge_cookie_count,
                cookie.needPassCount
            )

        binding.cookieChargeHeader.textviewUsablePassCount.text =
            getString(
                R.string.ticket_charge_cookie_count,
                cookie.usablePassCount
            )

        binding.cookieChargeHeader.textviewDeficientPassCount.text =
            getString(
                R.string.ticket_charge_cookie_count,
                cookie.deficientPassCount
            )
    }

    /**
     * Returns whether payment should continue. IN_PROGRESS asks the user and ends the charge if
     * they decline. SPL_ERROR shows a blocking error, waits until it is dismissed and then
     * continues. Null and any other state continue right away.
     */
    protected suspend fun confirmAutoPassValidationResult(
        serviceStateType: CookieChargeValidation.StateType?,
        chargeCount: Int
    ): Boolean {
        return when (serviceStateType) {
            CookieChargeValidation.StateType.IN_PROGRESS -> showAutoPassDelayConfirmAlert(chargeCount).also { confirmed ->
                if (!confirmed) {
                    Timber.d("쿠키 자동 충전 지연을 확인한 사용자가 결제를 취소하였습니다.")
                    chargeViewModel.finishCookieCharge()
                }
            }

            CookieChargeValidation.StateType.SPL_ERROR -> true.also {
                Timber.d("쿠키 자동 충전 지연 확인 중 SPL 오류가 발생해 오류 안내 후 결제를 계속합니다.")
                showAutoPassErrorConfirmAlert()
            }

            else -> true
        }
    }

    private suspend fun showAutoPassDelayConfirmAlert(cookieCount: Int): Boolean {
        // The call suspends until one of the two button handlers resumes the continuation, and the
        // Boolean it returns is whatever that handler passes. The loader is hidden first so the
        // dialog is not covered.
        return suspendCancellableCoroutine { cont ->
            dismissLoading()
            // The alert's format string receives the requested charge count.
            val message = String.format(
                getString(R.string.cookie_charge_validation_auto_pass_delay_alert_message),
                cookieCount
            )
            AlertDialog.Builder(this).showMessageDialogWithText(
                message,
                getString(R.string.confirm),
                getString(R.string.dialog_cancel),
                CookieChargeBaseActivityShowAutoPassDelayConfirmAlertPositive(cont),
                CookieChargeBaseActivityShowAutoPassDelayConfirmAlertNegative(cont),
            )
        }
    }

    private suspend fun showAutoPassErrorConfirmAlert() {
        // Suspends until the blocking message's handler resumes the continuation, so the caller
        // only continues after the user has responded.
        suspendCancellableCoroutine<Unit> { cont ->
            dismissLoading()
            AlertDialog.Builder(this).showBlockingMessage(
                R.string.cookie_charge_validation_auto_pass_error_alert_message,
                CookieChargeBaseActivityShowAutoPassErrorConfirmAlert(cont)
            )
        }
    }

    /**
     * One shared exit point for the loader, used by the PIN, auto-pass and lifecycle paths.
     */
    protected fun dismissLoading() {
        loadingDialogManager.dismiss()
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to the window
        // of a destroyed activity.
        dismissLoading()
        super.onDestroy()
    }
}
