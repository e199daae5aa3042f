/*
 * Runs the purchase screen for one bundle, identified by the content number in the launching
 * intent, and returns the outcome to the caller as an activity result. onCreate builds the view
 * model from the injected factory, binds the layout and subscribes to the view model's streams.
 * The first bundle validation fills purchaseInfo, which the buy button relies on. The buy button
 * either opens the cookie-charge screen, whose OK result triggers a purchase, or purchases
 * directly. A validation event finishes the screen with RESULT_OK, and cancel finishes it with
 * RESULT_CANCELED.
 */
package com.naver.series.end.bundle

import com.naver.series.dialog.DialogHelper
import com.naver.series.logging.Analytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import api.PurchaseException
import com.appsflyer.AppsFlyerLib
import com.naver.series.cookie.model.UsableAndRequiredCookie
import com.naver.series.extension.label
import com.naver.series.extension.android.launch
import com.naver.series.extension.showToast
import com.naver.series.navigator.NavigationTargets
import com.naver.series.navigator.Navigator
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.BundlePurchaseBinding
import javax.inject.Inject
import com.naver.series.common.livedata.observeEvent
import com.naver.series.core.ui.dialog.LoadingDialogManager as LoadingDialog
import com.naver.series.logging.Logger
import mapper.mapPurchaseInfo
import purchaseinfo.PurchaseInfo
import purchasestate.PurchaseResult
import purchasetype.PurchaseType
import purchaseview.bindPurchaseInfo
import purchaseview.showError
import purchaseview.showList

@AndroidEntryPoint
class BundlePurchaseActivity : Hilt_BundlePurchaseActivity() {

    /**
     * Callers use create so that the extra key matches the one contentsNo reads back.
     */
    companion object IntentFactory {
        fun create(context: Context, contentsNo: Int) =
            Intent(context, BundlePurchaseActivity::class.java).apply {
                putExtra("contentsNo", contentsNo)
            }
    }
    
    @Inject
    lateinit var assistedFactory: BundlePurchaseViewModel.Factory

    /**
     * Lazy, so the intent is read only after the activity is attached. It falls back to -1 when
     * the intent or the extra is missing.
     */
    private val contentsNo by lazy {
        intent?.getIntExtra("contentsNo", -1) ?: -1
    }

    lateinit var viewModel: BundlePurchaseViewModel
    lateinit var binding: BundlePurchaseBinding

    @Inject
    lateinit var navigator: Navigator

    /**
     * Stays null until bundleValidation first emits, so an early buy tap sees null.
     */
    private var purchaseInfo: PurchaseInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = BundlePurchaseViewModel.provideFactory(assistedFactory, contentsNo)
        viewModel = ViewModelProvider(this, factory).get(BundlePurchaseViewModel::class.java)
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)

        binding = BundlePurchaseBinding.inflate(LayoutInflater.from(this))
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val usageInformation = resources.getStringArray(R.array.bundle_purchase_usage_information)
        binding.usageInformation = usageInformation.toList()

        setContentView(binding.root)

        observeViewModel()
        setupCancelButton()
        setupBuyButton()

        binding.downloadSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                viewModel.setDownload(isChecked)
                Analytics.event("buyDownload${isChecked.label}")
            }
        }
    }

    override fun onStart() {
        super.onStart()

        Analytics.screen("buySet")
    }

    private fun setupCancelButton() {
        binding.cancelButton.setOnClickListener {
            Analytics.event("cancel")
            // Cancelling reports RESULT_CANCELED, so the caller gets no purchase extras.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun observeViewModel() {
        viewModel.bundleValidation().observe(this) {
            Logger.root.log(it.toString())
            // The non-null assertion throws if the stream ever emits null.
            val mappedPurchaseInfo = mapPurchaseInfo(it!!, this)
            binding.purchaseInfo = mappedPurchaseInfo
            purchaseInfo = mappedPurchaseInfo

            bindPurchaseInfo(
                binding.layoutPurchaseInfo,
                mappedPurchaseInfo.title,
                mappedPurchaseInfo.subtitle,
                null,
                PurchaseType.from(mappedPurchaseInfo.type),
                null,
                null
            )
        }

        observeEvent(viewModel.purchaseResult(), this) {
            // The loading dialog is visible only while the result is PROCESS and is hidden on any
            // other value.
            loadingDialog.setShown(it == PurchaseResult.PROCESS)
        }

        observeEvent(viewModel.purchaseError(), this) {
            handleError(it)
        }

        // Each validation event is taken as a completed purchase. It finishes first, then lists
        // any errors, and forwards only the af_purchase and use_ticket events to AppsFlyer.
        observeEvent(viewModel.validation(), this) {
            completePurchase()

            it.errors()?.let { errors ->
                showList(this, errors)
            }

            it.events()
                ?.filter { event -> event.name == "af_purchase" || event.name == "use_ticket" }
                ?.forEach { event ->
                    AppsFlyerLib.getInstance().logEvent(this@BundlePurchaseActivity, event.name, event.params)
                }
        }
    }

    private fun completePurchase() {
        showToast(this, R.string.multi_purchase_success)

        viewModel.onPurchaseCompleted()

        // The caller receives the direct-download flag and both content numbers from the view
        // model's current state.
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("RESULT_DIRECT_DOWNLOAD", viewModel.isDirectDownload())
                putExtra("originalContentsNo", viewModel.originalContentsNo())
                putExtra("bundleContentsNo", viewModel.bundleContentsNo())
            }
        )

        finish()
    }

    private fun setupBuyButton() {
        binding.buyButton.setOnClickListener {
            // Comparing with true sends a null purchaseInfo to the direct purchase branch.
            if (purchaseInfo?.isBuyable == true) {
                showCookieCharge()
            } else {
                viewModel.purchase()
                Analytics.event("buySet")
            }
        }
    }

    private fun handleError(error: Exception) {
        when (error) {
            is PurchaseException -> {
                val errorResponse = error.error
                // 4007: the bundle has already been purchased
                val message = if (errorResponse.code == 4007) {
                    getString(R.string.bundle_purchase_error_already_purchased)
                } else {
                    errorResponse.message
                }

                // The assertion throws when a non-4007 error carries no message. Closing the
                // dialog finishes the activity.
                DialogHelper.showMessage(this, message!!) {
                    finish()
                }
            }
            else -> {
                // Any other exception shows a generic error and leaves the screen open.
                showError(this)
            }
        }
    }

    private fun showCookieCharge() {
        // With no purchaseInfo, every count is zero. A null ticketCount alone becomes 0.
        val usableAndRequiredCookie = purchaseInfo
            ?.let { purchaseInfo ->
                UsableAndRequiredCookie(
                    purchaseInfo.usableCookies,
                    purchaseInfo.requiredCookies,
                    purchaseInfo.ticketCount ?: 0
                )
            }
            ?: UsableAndRequiredCookie(0, 0, 0)

        // Launching through activityLauncher routes the charge screen's result to the callback
        // below.
        launch(navigator.createIntent(this, NavigationTargets.NavigationTarget.COOKIE_CHARGE)
            .putExtra("contentsNo", contentsNo)
            .putExtra("TICKET_CHARGE_VALIDATE_RESULT", usableAndRequiredCookie), activityLauncher)
    }

    /**
     * Lazy, so the dialog is built on first use. Cancelling it finishes the whole activity.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this, R.style.fullScreenWhiteThemeDialogStyleWithBlackBackground) {
            setOnCancelListener {
                finish()
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts.
     * Only RESULT_OK from the charge screen retries the purchase.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.purchase()
        }
    }
}
