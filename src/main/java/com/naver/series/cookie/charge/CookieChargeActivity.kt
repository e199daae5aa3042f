/*
 * Connects a Google Play billing helper to the cookie charge view model and turns the view model's
 * UI events into billing calls, dialogs and further state changes. onCreate builds the
 * BillingLifecycle with view model method references, so billing outcomes are posted back into the
 * view model instead of being returned. The view model then emits events that observeUiState
 * dispatches on their uiState, often by setting a new state that leads to another event.
 * billingLifecycle must be assigned in onCreate before any observer, onResume or onDestroy touches
 * it. onResume pushes readiness to it and onDestroy releases it.
 */
package com.naver.series.cookie.charge

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.appsflyer.AppsFlyerLib
import com.google.android.material.snackbar.Snackbar
import com.naver.series.cookie.charge.billing.BillingLifecycle
import com.naver.series.cookie.charge.billing.CookieChargeUiState
import com.naver.series.cookie.model.CookieChargeValidationResult
import com.naver.series.cookie.model.ProductIdByProvider
import com.naver.series.extension.confirmDialog
import com.naver.series.extension.errorDialog
import com.naver.series.extension.successDialog
import com.naver.series.extension.android.toSpanned
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import com.naver.series.dialog.DialogHelper
import errordialog.ErrorDialogs
import com.naver.series.common.livedata.observeEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.naver.series.logging.Logger

/**
 * Hilt generates Hilt_CookieChargeActivity as a subclass of CookieChargeBaseActivity, so this
 * class inherits the base activity's members through the generated parent.
 */
@AndroidEntryPoint(CookieChargeBaseActivity::class)
class CookieChargeActivity : Hilt_CookieChargeActivity() {

    /**
     * Hilt injects this during super.onCreate, so it can be used only after that call.
     */
    @Inject
    lateinit var billingLifecycleFactory: BillingLifecycle.BillingLifecycleFactory

    /**
     * Assigned only in initBillingLifecycle; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingLifecycle: BillingLifecycle

    override fun onPurchaseComplete() {
        cookieChargeViewModel.finishPurchase()
    }

    /**
     * Naver Pay is prepared with the product's naverPay id before the product is marked
     * PurchaseInProgress; if that produces a PurchaseInProgress event, observeUiState answers it
     * by calling finishPurchase.
     */
    override fun startPurchase(productIdByProvider: ProductIdByProvider, cookieCount: Int) {
        cookieChargeViewModel.prepareNaverPay(productIdByProvider.naverPay, cookieCount, null)
        cookieChargeViewModel.updateProductState(productIdByProvider, CookieChargeUiState.PurchaseInProgress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The billing lifecycle comes first because the observers and collectors set up next call
        // into it when they react.
        initBillingLifecycle()
        observeProductList()
        observeUiState()
        collectBillingResults()
        registerBackPressHandler()
    }

    private fun initBillingLifecycle() {
        // Besides the coroutine scope, the factory gets seven view model callbacks through which
        // it reports readiness, product details, retries and validation.
        billingLifecycle = billingLifecycleFactory.create(
            lifecycleScope,
            cookieChargeViewModel::postProductIdsWithProductDetailsAndState,
            cookieChargeViewModel::postIsBillingClientReadyAndProductDetailsSupportedAndState,
            cookieChargeViewModel::postIsProductDetailsSupportedAndState,
            cookieChargeViewModel::postIsRetryFailedPurchaseAndState,
            cookieChargeViewModel::postStateAndIncRetryCount,
            cookieChargeViewModel::postCookieChargeUiState,
            cookieChargeViewModel::validateUserChoiceProduct,
        )
    }

    private fun observeProductList() {
        // Every emission, even an empty list, sets BillingReady; the BillingReady branch then
        // decides whether a product query actually runs.
        cookieChargeViewModel.productList.observe(this) {
            cookieChargeViewModel.setUiState(CookieChargeUiState.BillingReady)
        }
    }

    private fun collectBillingResults() {
        // flowWithLifecycle limits collection to when the activity is at least STARTED, so error
        // dialogs are only shown while it is visible.
        cookieChargeViewModel.purchaseHistory
            .flowWithLifecycle(lifecycle)
            .onEach { purchaseHistory ->
                purchaseHistory.errors?.also { errorMessages ->
                    ErrorDialogs.showErrors(this, errorMessages)
                }

                // Only events named af_spent_credits are sent to AppsFlyer with their params; any
                // other event name is ignored.
                purchaseHistory.events?.also { events ->
                    events.filter { it.name == "af_spent_credits" }.forEach {
                        AppsFlyerLib.getInstance().logEvent(this, "af_spent_credits", it.params)
                    }
                }
            }.launchIn(lifecycleScope)
    }

    private fun observeUiState() {
        // Events whose uiState is null are dropped without any action.
        cookieChargeViewModel.uiEvent.observeEvent(this) { event ->
            val uiState = event.uiState ?: return@observeEvent

            when (uiState) {
                CookieChargeUiState.BillingReady -> {
                    // Both flags must be exactly true; a null from either counts as not ready and
                    // nothing is queried.
                    if (event.isBillingReady == true && event.isSupported == true) {
                        val productList = cookieChargeViewModel.productList.value ?: return@observeEvent
                        if (productList.isEmpty()) {
                            return@observeEvent
                        }

                        billingLifecycle.queryProductDetails(productList)
                    }
                }
                CookieChargeUiState.Reset -> {
                    // Reset always reconnects, disconnecting any existing connection first.
                    billingLifecycle.connect(disconnectBeforeConnect = true)
                }
                CookieChargeUiState.PurchaseInProgress -> {
                    cookieChargeViewModel.finishPurchase()
                }
                CookieChargeUiState.LaunchBillingFlow -> {
                    // Product details are looked up by the Google product id; a null id or an
                    // unknown key passes null to launchFlow.
                    val productDetails = event.productDetailsMap[event.productIdByProvider?.google]
                    launchBillingFlow(productDetails)
                }
                is CookieChargeUiState.ProductIdsLoaded -> {
                    // The single purchase-to-details pair is wrapped into a one-entry map so it
                    // takes the same postProductIds path as BillingResults.
                    cookieChargeViewModel.postProductIds(
                        mapOf(uiState.pair)
                    )
                }
                CookieChargeUiState.ValidateGoogleProduct -> {
                    val googleProductId = event.productIdByProvider?.google
                    handleGoogleProductId(googleProductId)
                }
                is CookieChargeUiState.PurchaseValidated -> {
                    val productDetails = event.productDetailsMap[event.productIdByProvider?.google]
                    purchaseProduct(event.isSupported, productDetails, uiState.result)
                }
                is CookieChargeUiState.BillingResults -> {
                    // Any older snackbar is dismissed before the new indefinite one is attached to
                    // the loading dialog's content view; if the window or content view is missing,
                    // no snackbar is shown.
                    loadingDialog.showWithOptions {
                        val window = it.window ?: return@showWithOptions
                        val contentView = window.findViewById<View>(android.R.id.content) ?: return@showWithOptions

                        dismissSnackbar()
                        snackbar = Snackbar.make(contentView, R.string.google_billing_user_notice, Snackbar.LENGTH_INDEFINITE)
                        snackbar?.show()
                    }

                    // Only the first product id of each purchase is used as the key, and purchases
                    // without matching details are dropped; for example three purchases, one with
                    // an unknown id, yield a two-entry map.
                    val mappedResults = uiState.results.mapNotNull { purchase ->
                        val googleProductId = purchase.products.first()
                        val productDetails = event.productDetailsMap[googleProductId] ?: return@mapNotNull null

                        purchase to productDetails
                    }

                    cookieChargeViewModel.postProductIds(
                        mappedResults.toMap()
                    )
                }
                is CookieChargeUiState.ConsumePurchases -> {
                    // Consumption runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed first.
                    lifecycleScope.launch {
                        billingLifecycle.consumePurchases(uiState.purchases)
                    }
                }
                CookieChargeUiState.RetrySuccess -> {
                    dismissMessages()
                    showPurchaseResult(event.isRetry)
                }
                is CookieChargeUiState.PartialSuccess -> {
                    dismissMessages()
                    // With succeeded 2 and total 3 the message is formatted with those two counts,
                    // and confirming resets billing.
                    val errorMessage = getString(R.string.retry_purchase_partial_success_message, uiState.succeeded, uiState.total)
                    showRetryDialog(event.retryCount, errorMessage) {
                        cookieChargeViewModel.setUiState(CookieChargeUiState.Reset)
                    }
                }
                CookieChargeUiState.RetryFailed -> {
                    dismissMessages()
                    val errorMessage = getString(R.string.retry_purchase_failure_case_1_message)

                    showRetryDialog(event.retryCount, errorMessage) {
                        // Without a product id there is no flow to relaunch, so the whole
                        // connection is reset; otherwise the billing flow is launched again for
                        // the same product.
                        if (event.productIdByProvider == null) {
                            cookieChargeViewModel.setUiState(CookieChargeUiState.Reset)
                        } else {
                            cookieChargeViewModel.setUiState(CookieChargeUiState.LaunchBillingFlow)
                        }
                    }
                }
                is CookieChargeUiState.RetryFailedCount -> {
                    dismissMessages()
                    val errorMessage = getString(R.string.retry_purchase_failure_case_n_message, uiState.count)
                    val resourceForErrorMessage = errorMessage.toSpanned()

                    showRetryDialog(event.retryCount, resourceForErrorMessage) {
                        cookieChargeViewModel.setUiState(CookieChargeUiState.Reset)
                    }
                }

                CookieChargeUiState.IllegalState -> {
                    dismissMessages()
                    AlertDialog.Builder(this).errorDialog(
                        R.string.billing_error_illegal_state
                    )
                    cookieChargeViewModel.trackEvent("errorIncomplete")
                    // After the error, returning to BillingReady sends control back through the
                    // product query path above.
                    cookieChargeViewModel.setUiState(CookieChargeUiState.BillingReady)
                }

                CookieChargeUiState.UserCancelled -> {
                    dismissMessages()
                    AlertDialog.Builder(this).errorDialog(
                        R.string.google_billing_error_user_cancelled
                    )
                    cookieChargeViewModel.trackEvent("errorIncomplete")
                }

                CookieChargeUiState.UserIdMismatch -> {
                    dismissMessages()
                    AlertDialog.Builder(this).errorDialog(
                        R.string.google_billing_error_user_id_no_mismatch
                    )
                }

                CookieChargeUiState.GoogleError -> {
                    dismissMessages()
                    AlertDialog.Builder(this).errorDialog(
                        R.string.google_billing_error_google_related_error
                    )
                }

                CookieChargeUiState.PlayStoreVersionError -> {
                    dismissMessages()
                    AlertDialog.Builder(this).errorDialog(
                        R.string.google_billing_error_play_store_version_error
                    )
                }
            }
        }
    }

    private fun handleGoogleProductId(googleProductId: String?) {
        // A non-null id shows the loading dialog and asks the view model to validate it for this
        // package; a null id is logged with the cookie count and reported as an illegal-state
        // dialog message.
        if (googleProductId != null) {
            loadingDialog.show()
            cookieChargeViewModel.validateGoogleProduct(packageName, googleProductId)
        } else {
            Logger.AppLogRoot.tag("GoogleBilling")
                .d("onGoogleProductValidation: Google's productId is null: for ${cookieChargeViewModel.cookieCount} cookies")
            cookieChargeViewModel.showError(
                CookieChargeError.DialogMessage(
                    getString(R.string.billing_error_illegal_state)
                )
            )
        }
    }

    private fun purchaseProduct(
        isSupported: Boolean?,
        productDetails: ProductDetails?,
        result: CookieChargeValidationResult
    ) {
        // Messages are dismissed before the coroutine starts, so earlier dialogs are gone when the
        // purchase begins.
        dismissMessages()

        lifecycleScope.launch {
            // Service state is handled first in the same coroutine; startPurchase runs only after
            // that call returns.
            handleServiceState(result.serviceStateType)

            billingLifecycle.startPurchase(this@CookieChargeActivity, isSupported, productDetails, result.externalAccountId)
        }
    }

    override fun onResume() {
        super.onResume()

        // Readiness comes from the latest event's isSupported, which is null if no event has been
        // emitted yet.
        val isReady = cookieChargeViewModel.uiEvent.value?.content?.isSupported
        billingLifecycle.updateReady(isReady)
    }

    private fun launchBillingFlow(productDetails: ProductDetails?) {
        loadingDialog.show()
        // The flow is always launched as a cookie charge.
        billingLifecycle.launchFlow(productDetails, isChargeCookie = true)
    }

    private fun showPurchaseResult(isRetry: Boolean) {
        // A retry shows a success dialog whose callback reports onRetrySuccess; a first-time
        // purchase posts validatedCookie as the result directly.
        if (isRetry) {
            val builder = AlertDialog.Builder(this)
            builder.successDialog(R.string.retry_purchase_success_message) {
                cookieChargeViewModel.onRetrySuccess()
            }
        } else {
            cookieChargeViewModel.postPurchaseResult(validatedCookie)
        }
    }

    private fun registerBackPressHandler() {
        onBackPressedDispatcher.addCallback(this) {
            // While a purchase is in flight, ask before leaving
            when (cookieChargeViewModel.uiEvent.value?.content?.uiState) {
                is CookieChargeUiState.PurchaseValidated,
                is CookieChargeUiState.BillingResults,
                is CookieChargeUiState.ConsumePurchases -> {
                    // In the in-flight states listed above, leaving needs confirmation; the dialog
                    // cannot be cancelled, and the activity finishes only on the positive button.
                    val builder = AlertDialog.Builder(this@CookieChargeActivity).setCancelable(false)

                    builder.confirmDialog(
                        R.string.google_billing_exit_message,
                        R.string.google_billing_exit_confirm,
                        onPositiveButtonClick = { finish() }
                    )
                }

                else -> {
                    // In every other state, or with no event yet, back simply finishes the
                    // activity.
                    finish()
                }
            }
        }
    }

    private fun showRetryDialog(retryCount: Int, message: CharSequence, retryCallback: () -> Unit) {
        // A retryCount of 0 or 1 shows a dialog whose confirm button runs retryCallback; from 2
        // onward only a plain failure dialog appears, so no further retry is offered.
        if (retryCount <= 1) {
            DialogHelper.showDialog(
                this,
                message,
                confirmText = this.getString(R.string.confirm),
                cancelText = this.getString(R.string.dialog_cancel),
                {
                    retryCallback.invoke()
                }
            )
        } else {
            val builder = AlertDialog.Builder(this)
            builder.errorDialog(R.string.retry_purchase_failure_message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Destroying in an in-flight state is only logged as a warning; it does not delay or block
        // the destruction.
        cookieChargeViewModel.uiEvent.value?.content?.uiState.also {
            if (
                it is CookieChargeUiState.PurchaseValidated ||
                it is CookieChargeUiState.BillingResults ||
                it is CookieChargeUiState.ConsumePurchases
            ) {
                Logger.AppLogRoot.tag("GoogleBilling").w("onDestroy: unhandled uiState: $it")
            }
        }

        // The billing lifecycle is released on every destroy, after the state check above.
        billingLifecycle.release()
    }

    /**
     * The companion object is empty.
     */
    companion object
}
