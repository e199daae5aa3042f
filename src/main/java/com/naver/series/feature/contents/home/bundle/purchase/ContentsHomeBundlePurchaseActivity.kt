/*
 * Runs the bundle-purchase screen for one contents number: it shows the price, quantity and
 * balance from the ViewModel's validation, then either buys the bundle or sends the user to cookie
 * charging when the balance falls short. The ViewModel is the source of state: validation updates
 * rebuild the stored feature, which both the purchase button and the charge flow read, while
 * network state drives a loading dialog and error and result events decide how the screen closes.
 * A successful charge returns here and retries the purchase automatically. On success the activity
 * returns RESULT_OK with the download choice and two counts; cancel returns RESULT_CANCELED.
 */
package com.naver.series.feature.contents.home.bundle.purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.cookie.UsableAndRequiredCookie
import com.naver.series.common.ui.dialog.CommonAlertDialogHelper
import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper
import com.naver.series.common.ui.extension.bindBasicInfo
import com.naver.series.common.ui.extension.sendBrazePurchaseEvents
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.core.exception.RequiredTermsAgreeForStolenSuspicionException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.core.ui.widget.RoundCornerOutlineProvider
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contentshome.BundlePurchaseValidation
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.extension.android.launch
import com.naver.series.extension.android.livedata.observeEvents
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.ui.setBulletText
import com.naver.series.extension.kotlin.toOnOffString
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.databinding.ActivityContentsHomeBundlePurchaseBinding
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class ContentsHomeBundlePurchaseActivity : Hilt_ContentsHomeBundlePurchaseActivity() {

    companion object {
        /**
         * Builds the launch intent; the number travels under the "contentsNo" extra key.
         */
        fun createIntent(context: Context, contentsNo: Int): Intent {
            return Intent(context, ContentsHomeBundlePurchaseActivity::class.java).apply {
                putExtra("contentsNo", contentsNo)
            }
        }
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var deprecatedAlertDialogHelper: DeprecatedAlertDialogHelper

    private val viewModel: ContentsHomeBundlePurchaseViewModel by viewModels()

    /**
     * Null until the first validation arrives; the purchase button and the cookie-charge path both
     * tolerate null.
     */
    private var feature: ContentsHomeBundlePurchaseValidationFeature? = null

    lateinit var binding: ActivityContentsHomeBundlePurchaseBinding

    /**
     * Created on first use; cancelling the dialog, for example with back while loading, finishes
     * the whole activity rather than just hiding the dialog.
     */
    private val loadingDialogManager: LoadingDialogManager by lazy {
        LoadingDialogManager(this, R.style.fullScreenWhiteThemeDialogStyleWithBlackBackground) { dialog ->
            dialog.setOnCancelListener {
                finish()
            }
        }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. Only RESULT_OK from charging triggers an automatic
     * purchase retry; any other result leaves the screen waiting for another tap.
     */
    private val cookieChargeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.purchaseBundleContents()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers the ViewModel as an observer of this activity's lifecycle, so it receives the
        // activity's lifecycle events.
        lifecycle.addObserver(viewModel)

        ActivityContentsHomeBundlePurchaseBinding.inflate(LayoutInflater.from(this)).apply {
            // Renders the usage-information string array as a bulleted list.
            textviewMultiPurchaseUsageInfo.setBulletText(
                this@ContentsHomeBundlePurchaseActivity.resources.getStringArray(R.array.bundle_purchase_usage_information)
                    .toList(),
                5f,
                null,
                null
            )
            // The collector reads binding even though binding is assigned further down;
            // flowWithLifecycle emits only once the lifecycle reaches STARTED, which is after
            // onCreate has finished, so binding is set by then.
            viewModel.downloadEnabled
                .flowWithLifecycle(lifecycle)
                .onEach { isDirectDownloadEnable ->
                    binding.checkboxDirectDownload.isChecked = isDirectDownloadEnable
                }
                .launchIn(lifecycleScope)

            enableEdgeToEdgeWithStyle()
            setContentView(root)
            setupEdgeToEdgeInsets(rootView = root, topInsetOwner = TopInsetOwner.Content)

            // Must be assigned before the calls below, since the observers, button binders and
            // checkbox listener all dereference binding.
            this@ContentsHomeBundlePurchaseActivity.binding = this
            val cornerRadius = resources.getDimension(R.dimen.small_item_radius)
            groupRound1.applyRoundCorner(cornerRadius)
            groupRound2.applyRoundCorner(cornerRadius)
        }

        observeViewModel()
        bindCancelButton()
        bindPurchaseButton()

        // Programmatic checks, such as the downloadEnabled collector above, are not pressed, so
        // they return early; this prevents a write back into downloadEnabled and a logged event
        // for changes the user did not make.
        binding.checkboxDirectDownload.setOnCheckedChangeListener onCheckedChange@{ checkBox, checked ->
            if (!checkBox.isPressed) {
                return@onCheckedChange
            }
            viewModel.downloadEnabled.value = checked
            NdsEventLogger.eventOnCurrentScreen("buyDownload${checked.toOnOffString()}")
        }
    }

    /**
     * Fires on every resume, including when returning from the cookie-charge screen.
     */
    override fun onResume() {
        super.onResume()
        clientLogger.onPageView("BUNDLE_PURCHASE", null)
    }

    override fun onStart() {
        super.onStart()
        NdsEventLogger.site("buySet")
    }

    private fun bindPurchaseButton() {
        binding.buttonText.setOnClickListener {
            // A null feature counts as enough balance, so a tap before validation loads goes
            // straight to the purchase request.
            if (feature?.notEnough == true) {
                navigateToCookieCharge()
            } else {
                viewModel.purchaseBundleContents()
                NdsEventLogger.eventOnCurrentScreen("buySet")
            }
        }
    }

    private fun bindCancelButton() {
        binding.toolbarButtonClose.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("cancel")
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun bindFeature(feature: ContentsHomeBundlePurchaseValidationFeature) {
        with(binding) {
            multiPurchaseCookieInfo.text =
                getString(R.string.multi_purchase_cookie_prix_info_unit, feature.price)
            groupPassDeficient.isVisible = feature.notEnough

            multiPurchaseCurrencyCookie1.text =
                getString(R.string.multi_purchase_currency_cookie_unit, feature.quantity)
            multiPurchaseCurrencyCookie2.text =
                getString(R.string.multi_purchase_currency_cookie_unit, feature.balance)
            buttonText.text = feature.buttonText
        }
    }

    private fun observeViewModel() {
        // Each validation rebuilds the feature, redraws the price and balance views, and replaces
        // the stored feature that later taps read.
        viewModel.validation.observe(this) { validation ->
            Timber.d(validation.toString())
            createFeature(validation, this).also { feature ->
                bindFeature(feature)
                this.feature = feature
                binding.layoutPurchaseInfo.bindBasicInfo(
                    feature.bundleName,
                    feature.title,
                    null,
                    UseType.findByName(feature.useTypeLabel),
                    null,
                    null
                )
            }
        }
        // The dialog is shown only while the state equals running; every other state dismisses it.
        viewModel.networkState.observe(this) { state ->
            loadingDialogManager.showOrDismiss(state == NetworkState.running)
        }
        viewModel.error.observeEvents(this) { exception ->
            handleError(exception)
        }
        // finishWithSuccess runs first; finish() only schedules closing, so the analytics calls
        // below still execute.
        viewModel.purchaseResult.observeEvents(this) { result ->
            finishWithSuccess()

            result.brazeEventList?.let { sendBrazePurchaseEvents(it) }
            // Only events named af_purchase or use_ticket are forwarded to AppsFlyer; a null list
            // sends nothing.
            result.appsFlyerEventList?.filter { event ->
                event.eventName == "af_purchase" || event.eventName == "use_ticket"
            }?.forEach { event ->
                AppsFlyerLib.getInstance().logEvent(this, event.eventName, event.properties)
            }
        }
    }

    private fun finishWithSuccess() {
        showToastRes(R.string.multi_purchase_success)
        viewModel.updatePopupHidden()
        // Result extras: the current download choice, purchaseCount under "originalContentsNo" and
        // remainingCount under "bundleContentsNo".
        Intent().apply {
            putExtra("RESULT_DIRECT_DOWNLOAD", viewModel.downloadEnabled.value)
            putExtra("originalContentsNo", viewModel.purchaseCount)
            putExtra("bundleContentsNo", viewModel.remainingCount)
        }.also {
            setResult(RESULT_OK, it)
        }
        finish()
    }

    private fun handleError(exception: Exception) {
        if (exception is SeriesApiException) {
            when (exception.apiError.code) {
                // Code 4007 shows the fixed already-purchased string; dismissing it closes the
                // screen through showErrorMessage.
                4007 -> {
                    showErrorMessage(getString(R.string.bundle_purchase_error_already_purchased))
                }
                2002 -> {
                    // The dialog text comes from the API; confirm opens the in-app browser at the
                    // ViewModel's safety URL, cancel only logs a click, and the third callback
                    // finishes the activity.
                    CommonAlertDialogHelper.showConfirmCancelDialog(
                        this,
                        exception.apiError.message,
                        {
                            clientLogger.onClick(areaName = "POPUP_BLACKLIST", elementName = "MORE", integrationLogList = null, properties = null)
                            val intent = navigator.getIntent(this, IntentProvider.UniqueName.IN_APP_BROWSER)
                            intent.putExtra("url", viewModel.safetyMeasureUrl)
                            startActivity(intent)
                        },
                        {
                            clientLogger.onClick(areaName = "POPUP_BLACKLIST", elementName = "CANCEL", integrationLogList = null, properties = null)
                        },
                        {
                            finish()
                        }
                    )
                }
                else -> {
                    // Any other API error shows the server message and finishes the screen on
                    // dismiss.
                    showErrorMessage(exception.apiError.message)
                }
            }
        } else if (exception is RequiredTermsAgreeForStolenSuspicionException) {
            navigateToTermsAgreement(exception)
        } else {
            // Exceptions that are neither API nor terms errors fall back to a generic
            // network-error toast.
            showNetworkErrorToast()
        }
    }

    private fun createFeature(
        validation: BundlePurchaseValidation,
        context: Context
    ) = ContentsHomeBundlePurchaseValidationFeature(context, validation)

    // Leaves views that already have a round-corner outline untouched
    private fun View.applyRoundCorner(radius: Float) {
        if (outlineProvider is RoundCornerOutlineProvider) {
            return
        }
        // clipToOutline is required for the rounded outline to actually clip the view's drawing.
        outlineProvider = RoundCornerOutlineProvider(radius)
        clipToOutline = true
    }

    private fun showErrorMessage(errorMessage: String) {
        deprecatedAlertDialogHelper.showMessageDialog(errorMessage) {
            finish()
        }
    }

    private fun navigateToTermsAgreement(exception: RequiredTermsAgreeForStolenSuspicionException) {
        // Opens the terms screen in a new task with the suspicion URL and platform type, then
        // closes this screen, so the purchase is not resumed here.
        val intent = navigator.getIntent(this, IntentProvider.UniqueName.TERMS_AGREEMENT)
            .apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("termsUrl", exception.suspicionUrl)
                putExtra("TERMS_STOLEN_SUSPICION_MEMBER_PLATFORM_TYPE", exception.memberPlatformType)
                putExtra("type", "TERMS_STOLEN_SUSPICION_USER")
            }
        startActivity(intent)
        finish()
    }

    private fun navigateToCookieCharge() {
        // With no feature yet, a zeroed cookie requirement is sent; a null balance is also sent as
        // 0, for example price 300 with no balance yields (purchasableCount, 300, 0).
        val requiredCookie = feature?.let {
            UsableAndRequiredCookie(it.purchasableCount, it.price, it.balance ?: 0)
        } ?: UsableAndRequiredCookie(0, 0, 0)

        navigator.getIntent(this, IntentProvider.UniqueName.COOKIE_CHARGE)
            .putExtra("contentsNo", viewModel.contentsNo)
            .putExtra("TICKET_CHARGE_VALIDATE_RESULT", requiredCookie)
            .launch(cookieChargeLauncher)
    }
}
