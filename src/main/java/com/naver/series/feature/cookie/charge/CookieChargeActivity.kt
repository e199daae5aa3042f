/*
 * Runs the cookie-charging screen on Google Play Billing by reacting to two view-model states:
 * shop-loading steps arrive in applyShopInfo and charge steps arrive in handleChargeEvent. Billing
 * events from billingLifecycle are collected only while the screen is STARTED. Each event is
 * mapped first into the next shop info and then into the next charge event, and both results are
 * pushed back into the view models. Shop loading moves from the package list to billing-client
 * setup, the product-details query and a purchase requery. A charge moves through terms and
 * product validation, the billing flow, receipt validation and a success or failure step. Receipt
 * validation runs in billingLifecycle's scope, and dialogs, the notice snackbar and a
 * purchase-count snapshot are kept as fields so onStart can re-decide the loading dialog and
 * onDestroy can close dialogs, while the top-level functions are side-effect-free decision
 * helpers.
 */
package com.naver.series.feature.cookie.charge

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.snackbar.Snackbar
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.billing.CookiePurchaseRecoveryDelegator
import com.naver.series.common.billing.GoogleBillingEvent
import com.naver.series.common.billing.GoogleBillingLifecycle
import com.naver.series.common.billing.ProductDetailsResolution
import com.naver.series.common.billing.PurchaseProcessingResult
import com.naver.series.common.billing.PurchaseQueryOrigin
import com.naver.series.common.billing.observationError
import com.naver.series.common.billing.logProcessingError
import com.naver.series.common.billing.purchaseEventDropped
import com.naver.series.common.billing.toLogString
import com.naver.series.common.billing.truncateToken
import com.naver.series.common.ui.dialog.CommonAlertDialogHelper
import com.naver.series.core.exception.GooglePurchaseObservationException
import com.naver.series.core.exception.GooglePurchaseProcessingException
import com.naver.series.core.exception.Reason
import com.naver.series.domain.model.cookie.CookieChargeValidation
import com.naver.series.domain.model.cookie.CookieShopPackage
import com.naver.series.extension.android.isTablet
import com.naver.series.extension.android.launch
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.ui.showBlockingMessage
import com.naver.series.extension.android.ui.showMessageAlert
import com.naver.series.extension.android.ui.showMessageDialog
import com.naver.series.extension.android.ui.showMessageDialogWithText
import com.naver.series.extension.android.ui.showMessageTextAlert
import com.naver.series.feature.cookie.R
import com.naver.series.feature.cookie.charge.billing.CookieChargeEvent
import com.naver.series.feature.cookie.charge.billing.CookieChargeEventMapper
import com.naver.series.feature.cookie.charge.billing.CookieChargeStep
import com.naver.series.feature.cookie.charge.billing.PurchaseQueryReason
import com.naver.series.feature.cookie.charge.shop.CookieShopInfo
import com.naver.series.feature.cookie.charge.shop.CookieShopInfoMapper
import com.naver.series.feature.cookie.charge.shop.CookieShopLoadingStep
import com.naver.series.navigator.IntentProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import com.naver.series.core.architecture.event.UiEvent

@AndroidEntryPoint
class CookieChargeActivity : Hilt_CookieChargeActivity() {

    /** PENDING 안내 다이얼로그 (화면 종료 시 닫기 위해 참조 유지) */
    private var pendingPurchaseDialog: AlertDialog? = null

    /** 재시도 성공 안내 다이얼로그 — 화면 이탈 시 리스너를 떼고 닫기 위해 참조를 쥔다 */
    private var retrySuccessDialog: AlertDialog? = null

    /** 결제 진행 중 로딩 위에 띄우는 사용자 안내 스낵바 */
    private var userNoticeSnackbar: Snackbar? = null

    /** 결제 처리 시작 시점의 누적 구매 건수 — 복귀(onStart) 시 그 사이 처리가 완료됐는지 판정하는 기준 */
    private var purchaseCountSnapshot: Int? = null

    /**
     * The one gateway to Google Play Billing in this screen: client setup, product and purchase
     * queries, the billing flow, receipt processing, its coroutine scope, the event stream and the
     * live purchase counters read in onStart.
     */
    @Inject
    lateinit var billingLifecycle: GoogleBillingLifecycle

    /**
     * First mapping stage in observeGoogleBillingEvents: turns a billing event plus the current
     * shop info into the next shop info, or returns null to leave the shop info unchanged.
     */
    @Inject
    lateinit var cookieShopInfoMapper: CookieShopInfoMapper

    /**
     * Second mapping stage: turns a billing event plus the current charge event into the next
     * charge event, or returns null when the event does not change the charge.
     */
    @Inject
    internal lateinit var cookieChargeEventMapper: CookieChargeEventMapper

    /**
     * Added as an observer of this activity's lifecycle in onCreate, so it receives the screen's
     * lifecycle callbacks.
     */
    @Inject
    lateinit var cookiePurchaseRecoveryDelegator: CookiePurchaseRecoveryDelegator

    /**
     * With RETRY_LIMIT set to 1, a FailedPurchase with retryCount 0 or 1 offers another attempt. A
     * retryCount of 2 or more ends the charge with the retry-failure alert.
     */
    companion object {
        /** 최대 재시도 횟수 (초과 시 화면 종료) */
        private const val RETRY_LIMIT = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDebug { "CookieChargeActivity.onCreate() savedInstanceState=${savedInstanceState != null}" }
        // The pipeline is set up once per activity instance. Because collection is gated by
        // flowWithLifecycle, events are handled only from STARTED on, even though the subscription
        // is created here.
        lifecycle.addObserver(cookiePurchaseRecoveryDelegator)
        observeGoogleBillingEvents()
        setupBackPressed()
    }

    /**
     * 쿠키 상품 목록 로딩 + BillingClient 초기화 + 인앱 상품 조회 단계 처리
     */
    override suspend fun applyShopInfo(cookieShopInfo: CookieShopInfo) {
        logDebug { "handleCookieShopInfo() step=${cookieShopInfo.loadingStep}, isCookieShopPackageLoaded=${cookieShopInfo.hasPackage}" }

        // Each shop-loading step triggers a single action: request the package list, set up the
        // billing client, query product details for the shop's productIds, settle the loading
        // dialog once details are in, or show a network error.
        when (cookieShopInfo.loadingStep) {
            CookieShopLoadingStep.CookieShopPackageRequired -> {
                logDebug { "→ CookieShopPackageRequired: 상품 목록 로딩 시작" }
                loadingDialogManager.show()
                shopViewModel.loadCookieShopPackage()
            }

            CookieShopLoadingStep.CookieShopPackageLoaded -> {
                logDebug { "→ CookieShopPackageLoaded: BillingClient 초기화 시작" }
                // Once the package list is loaded, the content becomes visible and the full-screen
                // error view is hidden, without waiting for billing setup to finish.
                billingLifecycle.setupBillingClientAsync()
                binding.cookieChargeHomeScrollView.visibility = View.VISIBLE
                binding.networkErrorBinding.root.visibility = View.GONE
            }

            CookieShopLoadingStep.ProductDetailsRequired -> {
                logDebug { "→ ProductDetailsRequired: 인앱 상품 조회 시작, productIds=${cookieShopInfo.productIds}" }
                billingLifecycle.queryProductDetailsAsync(cookieShopInfo.productIds)
            }

            CookieShopLoadingStep.ProductDetailsLoaded -> {
                val cookieChargeEvent = chargeViewModel.cookieChargeStateFlow.value
                logDebug { "→ ProductDetailsLoaded: hasCookieChargeEvent=${cookieChargeEvent != null}, chargeStep=${cookieChargeEvent?.item?.step}" }
                // The decision depends on the pending charge event. With none, loading is
                // dismissed and unconsumed purchases are requeried. With a purchase-validation
                // step that holds only non-PURCHASED purchases, loading is just dismissed. Any
                // other step keeps the loading dialog for its own flow.
                when (resolveProductDetailsAction(cookieChargeEvent)) {
                    ProductDetailsLoadedAction.KEEP_LOADING -> Unit
                    ProductDetailsLoadedAction.DISMISS_ONLY -> {
                        logDebug { "→ stale PENDING-only 세션 → 로딩만 걷는다 (재조회 안 함)" }
                        dismissLoading()
                    }

                    ProductDetailsLoadedAction.DISMISS_AND_REQUERY -> {
                        dismissLoading()
                        logDebug { "→ 미처리 결제 확인을 위해 queryPurchasesAsync() 호출" }
                        // A null request id queries purchases without any pendingQuery from a
                        // charge event, unlike the QueryPurchasesRequired step below.
                        billingLifecycle.queryPurchasesAsync(null)
                    }
                }
            }

            CookieShopLoadingStep.NetworkError -> {
                logDebug { "→ NetworkError: isCookieShopPackageLoaded=${cookieShopInfo.hasPackage}" }
                dismissLoading()
                // If packages are already on screen, an alert reports the error and keeps them
                // visible. Otherwise there is nothing to show, so the scroll view is swapped for
                // the network error view.
                if (cookieShopInfo.hasPackage) {
                    AlertDialog.Builder(this).showMessageAlert(R.string.network_error_message)
                } else {
                    binding.cookieChargeHomeScrollView.visibility = View.GONE
                    binding.networkErrorBinding.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 쿠키 충전 이벤트 처리
     */
    override suspend fun handleChargeEvent(event: CookieChargeEvent) {
        val step = event.step
        logDebug { "handleCookieChargeEvent() step=$step, googleProductId=${event.provider}, chargeCount=${event.chargeCount}, retryCount=${event.retryCount}, isRetry=${event.isRetryFailedPurchase}" }
        // The base implementation runs first for every step, before the step-specific handling
        // below.
        super.handleChargeEvent(event)

        when (step) {
            CookieChargeStep.TermsValidationRequired -> {
                logDebug { "→ TermsValidationRequired: 이용약관 검증 시작" }
                loadingDialogManager.show()
                chargeViewModel.validateUserTerms()
            }

            CookieChargeStep.QueryPurchasesRequired -> {
                logDebug { "→ QueryPurchasesRequired: 미처리 결제 조회 시작, pendingQuery=${event.pendingQuery}" }
                loadingDialogManager.show()
                // The pendingQuery's requestId is passed when the event carries one; otherwise
                // null is passed.
                billingLifecycle.queryPurchasesAsync(event.pendingQuery?.requestId)
            }

            CookieChargeStep.GoogleProductValidationRequired -> {
                logDebug { "→ GoogleProductValidationRequired: 상품 검증 시작, productId=${event.provider}" }
                requestGoogleProductValidation(event.provider, event.chargeCount)
            }

            is CookieChargeStep.HandleGoogleProductValidationResult -> {
                logDebug { "→ HandleGoogleProductValidationResult: 상품 검증 결과 처리, result=${step.result}" }
                handleCookieChargeValidationResult(
                    googleProductId = event.provider,
                    chargeCount = event.chargeCount,
                    result = step.result
                )
            }

            is CookieChargeStep.GooglePurchaseValidationRequired -> {
                logDebug { "→ GooglePurchaseValidationRequired: 구매 목록 처리, purchaseCount=${step.purchaseList.size}, origin=${step.origin}" }
                // PurchaseUpdate purchases come from the real-time purchase callback and only
                // drive the progress or pending UI. Query purchases come from a purchase query and
                // may be narrowed and then validated.
                when (step.origin) {
                    is PurchaseQueryOrigin.PurchaseUpdate -> {
                        handlePurchaseUpdate(step.purchaseList)
                    }
                    is PurchaseQueryOrigin.Query -> {
                        handleGooglePurchaseList(
                            event = event,
                            step = step
                        )
                    }
                }
            }

            is CookieChargeStep.HandleGooglePurchaseValidationResult -> {
                logDebug { "→ HandleGooglePurchaseValidationResult: total=${step.totalCount}, success=${step.successCount}, failed=${step.failureCount}, abortCause=${step.abortCause}" }
                val abortCause = step.abortCause
                // An abort cause wins over the counts; otherwise every item must succeed and there
                // must be at least one. Example: total 3 with success 3 goes to
                // processSuccessPurchase, while total 3 with success 2, or total 0, goes to
                // processFailedPurchase.
                when {
                    abortCause != null -> {
                        logDebug { "→ 중단 사유 존재 → handleReceiptValidationAbort()" }
                        chargeViewModel.handleException(abortCause)
                    }

                    step.totalCount > 0 && step.totalCount == step.successCount -> {
                        logDebug { "→ 전체 성공 → processSuccessPurchase(isRetry=${event.isRetryFailedPurchase})" }
                        processSuccessPurchase(event.isRetryFailedPurchase)
                    }

                    else -> {
                        logDebug { "→ 실패 존재 → processFailedPurchase()" }
                        processFailedPurchase(step.totalCount, step.successCount, step.failureCount)
                    }
                }
            }

            is CookieChargeStep.SuccessPurchase -> {
                logDebug { "→ SuccessPurchase: cookieCount=${step.cookieCount}, isRetry=${event.isRetryFailedPurchase}, needPassCount=${validatedCookie?.needPassCount}" }
                dismissLoading()
                // needPassCount comes from validatedCookie and may be null, in which case the
                // toast branch runs.
                val needPassCount = validatedCookie?.needPassCount
                val cookieCount = step.cookieCount
                // A retry ends through the retry-success dialog. Otherwise, with needPassCount 10
                // and cookieCount 12, the confirm dialog reports enough cookies; cookieCount 8 or
                // a null count shows the completion toast. Both non-retry branches reload the shop
                // and end the charge.
                when {
                    event.isRetryFailedPurchase -> {
                        showRetrySuccessDialog()
                    }

                    needPassCount != null &&
                        cookieCount != null &&
                        cookieCount >= needPassCount -> {
                        CookieChargeConfirmDialog().showDialog(
                            fm = supportFragmentManager,
                            myOwnCookie = cookieCount,
                            chargedCookie = event.chargeCount,
                            isEnough = true
                        )
                        finishSuccessfulPurchase()
                    }

                    else -> {
                        showToastRes(R.string.cookie_charge_complete)
                        finishSuccessfulPurchase()
                    }
                }
            }

            is CookieChargeStep.FailedPurchase -> {
                logDebug { "→ FailedPurchase: retryCount=${event.retryCount}, RETRY_LIMIT=1, message=${step.message}" }
                dismissLoading()
                when {
                    // Over the limit, the failure is logged as RETRY_LIMIT_EXCEEDED before the
                    // alert and the end of the charge, and no retry choice is offered.
                    event.retryCount > RETRY_LIMIT -> {
                        logDebug { "→ 최대 재시도 횟수 초과 → finishCookieCharge()" }
                        logProcessingError(
                            failure = GooglePurchaseProcessingException.Failure.RETRY_LIMIT_EXCEEDED,
                            detail = "retryCount=${event.retryCount}, RETRY_LIMIT=$RETRY_LIMIT"
                        )
                        AlertDialog.Builder(this).showMessageAlert(R.string.retry_purchase_failure_message)
                        chargeViewModel.finishCookieCharge()
                    }

                    else -> {
                        AlertDialog.Builder(this)
                            .showMessageDialogWithText(
                                message = step.message,
                                positiveText = getString(R.string.confirm),
                                negativeText = getString(R.string.dialog_cancel),
                                actionPositive = {
                                    chargeViewModel.startQueryUnconsumedPurchases(PurchaseQueryReason.FAILURE_RETRY)
                                },
                                actionNegative = {
                                    chargeViewModel.finishCookieCharge()
                                }
                            )
                    }
                }
            }

            is CookieChargeStep.AlternativeBillingSelected -> {
                logDebug { "→ AlternativeBillingSelected: 네이버페이 상품 검증 시작, naverPayProductId=${event.productId}" }
                // The alternative-billing choice carries an external transaction token, which is
                // passed on together with the product id and charge count.
                startBillingFlow(
                    productId = event.productId,
                    externalTransactionToken = step.externalTransactionToken,
                    chargeCount = event.chargeCount
                )
            }

            is CookieChargeStep.HandleNaverPayProductValidationResult -> {
                logDebug { "→ HandleNaverPayProductValidationResult: 네이버페이 결제 진행" }
                // The payment URL flow starts only when confirmAutoPassValidationResult returns
                // true for the validation state; otherwise this step does nothing further.
                if (confirmAutoPassValidationResult(step.validationState, event.chargeCount)) {
                    startPaymentUrlFlow(
                        productId = event.productId,
                        chargeCount = event.chargeCount,
                        externalTransactionToken = step.externalTransactionToken
                    )
                }
            }

            is CookieChargeStep.HandleNaverPayUrl -> {
                dismissLoading()
                // The payment page receives its URL through the "nPayUrl" extra and reports back
                // to pinResultLauncher, while both terms pages below report to
                // purchaseResultLauncher.
                val intent = navigator.getIntent(this, IntentProvider.UniqueName.NPAYMENT)
                    .putExtra("nPayUrl", step.naverPayUrl)
                intent.launch(pinResultLauncher)
            }

            CookieChargeStep.CookieTermsAgreeRequired -> {
                logDebug { "→ CookieTermsAgreeRequired: 쿠키 이용약관 동의 페이지 이동" }
                dismissLoading()
                navigator.getIntent(this, IntentProvider.UniqueName.COOKIE_POLICY)
                    .launch(purchaseResultLauncher)
            }

            is CookieChargeStep.NaverPayTermsAgreeRequired -> {
                dismissLoading()
                val intent = navigator.getIntent(this, IntentProvider.UniqueName.NPAYMENT)
                    .putExtra("nPayUrl", step.naverPayAgreeUrl)
                intent.launch(purchaseResultLauncher)
            }

            is CookieChargeStep.BlockedUserError -> {
                logDebug { "→ BlockedUserError: 블랙리스트 유저" }
                dismissLoading()
                CommonAlertDialogHelper.showConfirmCancelDialog(
                    context = this,
                    message = step.message,
                    onClickBtnPositive = {
                        clientLogger.onClick(
                            areaName = "POPUP_BLACKLIST",
                            elementName = "MORE",
                            integrationLogList = null
                        )
                        val intent = navigator.getIntent(this, IntentProvider.UniqueName.IN_APP_BROWSER)
                        intent.putExtra("url", step.safetyMeasureUrl)
                        startActivity(intent)
                    },
                    onClickBtnNegative = {
                        clientLogger.onClick(
                            areaName = "POPUP_BLACKLIST",
                            elementName = "CANCEL",
                            integrationLogList = null
                        )
                    }
                )
                // The charge ends right after the dialog is shown, not inside the button handlers.
                // Both buttons therefore only log the click, and the positive one also opens the
                // safety-measure page.
                chargeViewModel.finishCookieCharge()
            }

            is CookieChargeStep.AlreadyBuySpecialPassError -> {
                logDebug { "→ AlreadyBuySpecialPassError: message=${step.message}" }
                dismissLoading()
                // Unlike the generic Error step, the charge is ended here whichever dialog
                // showErrorDialog chose.
                showErrorDialog(step.message)
                chargeViewModel.finishCookieCharge()
            }

            is CookieChargeStep.Error -> {
                logDebug { "→ Error: message=${step.message}" }
                dismissLoading()
                // showErrorDialog alone decides whether to offer a product-details retry or to end
                // the charge.
                showErrorDialog(step.message)
            }
        }
    }

    /**
     * 재결제 - TermsValidationRequired부터 다시 시작
     */
    override fun onPurchaseSuccess() {
        // Restarts the charge from terms validation, so the whole validation chain runs again for
        // the next payment.
        logDebug { "reRequestPayment() → TermsValidationRequired로 재시작" }
        chargeViewModel.updateCookieChargeStep(CookieChargeStep.TermsValidationRequired)
    }

    /**
     * 결제 버튼 클릭 - BillingClient 연결 후 결제 프로세스를 시작
     */
    override fun purchaseProduct(productIdByProvider: CookieShopPackage.ProductIdByProvider, chargeCount: Int) {
        logDebug { "requestPayment() chargeCount=$chargeCount, productIdByProvider=$productIdByProvider" }
        // Billing-client setup is requested before the charge state starts moving through its
        // steps.
        billingLifecycle.setupBillingClientAsync()
        chargeViewModel.startCookieCharge(productIdByProvider, chargeCount)
    }

    override fun onResume() {
        super.onResume()
        logDebug { "CookieChargeActivity.onResume()" }
    }

    override fun onPause() {
        logDebug { "CookieChargeActivity.onPause() isFinishing=$isFinishing" }
        super.onPause()
    }

    override fun onStop() {
        logDebug { "CookieChargeActivity.onStop() isFinishing=$isFinishing" }
        super.onStop()
    }

    override fun onDestroy() {
        logDebug { "CookieChargeActivity.onDestroy() isFinishing=$isFinishing, isChangingConfigurations=$isChangingConfigurations" }
        // The event is read before super.onDestroy, so the step that was still pending can be
        // reported after cleanup.
        val cookieChargeEvent = chargeViewModel.cookieChargeStateFlow.value
        // Both held dialogs are closed here so they do not outlive the window.
        pendingPurchaseDialog?.dismiss()
        pendingPurchaseDialog = null
        dismissRetrySuccessDialog()
        super.onDestroy()
        // An unconsumed event at exit is logged. shouldRetry is false only when the step is
        // TermsValidationRequired or GoogleProductValidationRequired.
        if (cookieChargeEvent != null && !cookieChargeEvent.consumed) {
            val step = cookieChargeEvent.item.step
            observationError(
                observation = GooglePurchaseObservationException.Observation.PENDING_EVENT_ON_SCREEN_EXIT,
                detail = "step=$step, shouldRetry=${step !is CookieChargeStep.TermsValidationRequired &&
                    step !is CookieChargeStep.GoogleProductValidationRequired}",
                duringReceiptValidation = false
            )
        }
    }

    // ── 영수증 검증 ──────────────────────────────────────────────

    /**
     * PENDING 구매 안내 다이얼로그 (바깥 터치로 닫히지 않음).
     */
    private fun showPendingPurchaseDialog() {
        dismissLoading()
        // Any earlier pending dialog is closed first, so only one is referenced at a time.
        // Confirming clears the reference and ends the charge.
        pendingPurchaseDialog?.dismiss()
        pendingPurchaseDialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .showMessageAlert(
                message = R.string.google_billing_pending_purchase_message,
                onClickConfirm = {
                    pendingPurchaseDialog = null
                    chargeViewModel.finishCookieCharge()
                }
            )
    }

    /**
     * 구글 실시간 콜백으로 들어온 구매 목록 처리.
     */
    private fun handlePurchaseUpdate(purchaseList: List<Purchase>) {
        logDebug { "awaitCallbackPurchaseProcessing() purchaseCount=${purchaseList.size}" }

        // 전부 PENDING이면 승인 대기 안내만 띄운다.
        if (purchaseList.isNotEmpty() && purchaseList.all { it.purchaseState == Purchase.PurchaseState.PENDING }) {
            logDebug { "→ 콜백 경로 전체 PENDING → showPendingPurchaseDialog()" }
            showPendingPurchaseDialog()
            return
        }

        // A list with no PURCHASED entry, such as an empty list or only UNSPECIFIED_STATE entries,
        // is logged and returns with the loading dialog left as it is.
        if (!containsPurchasedState(purchaseList)) {
            observationError(
                observation = GooglePurchaseObservationException.Observation.NO_PENDING_PURCHASE_ON_CALLBACK,
                detail = "purchaseCount=${purchaseList.size}",
                duringReceiptValidation = false
            )
            return
        }

        // A mix such as [PENDING, PURCHASED] records the live purchase count and shows progress.
        // This path does not start receipt validation itself.
        purchaseCountSnapshot = billingLifecycle.livePurchaseCount
        showPurchaseProgressDialog()
    }

    /** 결제 진행 중 안내. 로딩 다이얼로그 위에 하단 스낵바를 함께 표시한다. */
    private fun showPurchaseProgressDialog() {
        // Opening progress clears the pending-dialog reference, so a later
        // showPendingPurchaseDialog starts clean.
        pendingPurchaseDialog?.dismiss()
        pendingPurchaseDialog = null
        loadingDialogManager.showWithOption { dialog ->
            dialog.window?.findViewById<View>(android.R.id.content)?.let { rootView ->
                showUserNoticeSnackbar(rootView)
                dialog.setOnDismissListener { dismissUserNoticeSnackbar() }
            }
        }
    }

    /**
     * 조회 경로로 받은 구매 목록 처리.
     * 조회 사유와 productId가 모두 있으면 결제한 상품에 연결된 구매로 대상을 좁힌다.
     */
    private fun handleGooglePurchaseList(
        event: CookieChargeEvent,
        step: CookieChargeStep.GooglePurchaseValidationRequired
    ) {
        val purchaseList = step.purchaseList
        val productId = event.provider
        val queryReason = step.queryReason
        // Narrowing needs both a query reason and a product id; a query without a reason validates
        // the whole list.
        val isTierScoped = queryReason != null && productId != null
        logDebug {
            "handleGooglePurchaseList() queryReason=$queryReason, tierScoped=$isTierScoped," +
                " productId=$productId, purchaseCount=${purchaseList.size}"
        }
        purchaseList.forEachIndexed { index, purchase ->
            logDebug {
                "  purchase[$index]: orderId=${purchase.orderId}, products=${purchase.products}, " +
                    "purchaseState=${purchase.purchaseState}, " +
                    "purchaseToken=${purchase.purchaseToken.truncateToken()}..."
            }
        }

        val scopeProductId = productId.takeIf { isTierScoped }
        val purchases = scopeProductId?.let { pid ->
            val comparisonProductIdSet = shopViewModel.cookieShopInfoFlow.value.getLinkedProductIds(pid)
            purchaseList.filter { purchase ->
                purchase.products.any { it in comparisonProductIdSet }
            }.also { scoped ->
                logDebug {
                    "→ 티어 좁힘: targetCount=${scoped.size}" +
                        " (comparisonProductIdSet=$comparisonProductIdSet)"
                }
            }
        } ?: purchaseList

        // For an empty target list the query reason decides the action; for a non-empty list,
        // whether every target is PENDING decides it.
        val action = resolvePurchaseListAction(
            queryReason = queryReason,
            googleProductId = productId,
            targets = purchases
        )

        when (action) {
            PurchaseListAction.VALIDATE_TARGETS -> {
                logDebug { "→ 대상 존재 → validateGooglePurchaseList()" }
                validateGooglePurchaseList(purchases)
            }

            PurchaseListAction.SHOW_PENDING_DIALOG -> {
                logDebug { "→ 전체 PENDING → showPendingPurchaseDialog()" }
                showPendingPurchaseDialog()
            }

            PurchaseListAction.TREAT_AS_ALREADY_GRANTED -> {
                logDebug { "→ 재시도 대상 없음 → 이미 지급된 것으로 안내" }
                handleTreatAsAlreadyGranted(productId)
            }

            PurchaseListAction.FINISH_WITHOUT_TARGET -> {
                logDebug { "→ 대상 없음 → finishCookieCharge()" }
                dismissLoading()
                chargeViewModel.finishCookieCharge()
            }

            PurchaseListAction.START_NEW_PAYMENT -> {
                logDebug { "→ 대상 없음 + 티어 선택 → startValidateProduct()" }
                // Loading is not dismissed on this branch, unlike the finish branch above.
                chargeViewModel.startValidateProduct()
            }
        }
    }

    /**
     * 구매 완료(PURCHASED) 건만 골라 영수증 검증을 시작한다.
     */
    private fun validateGooglePurchaseList(purchaseList: List<Purchase>) {
        logDebug { "validateGooglePurchaseList() purchaseCount=${purchaseList.size}" }
        // Only PURCHASED entries are sent on, so [PENDING, PURCHASED] validates just the PURCHASED
        // one. If none are left, the case is logged, loading is dismissed and the charge ends.
        val purchasedList = purchaseList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (purchasedList.isEmpty()) {
            observationError(
                observation = GooglePurchaseObservationException.Observation.NO_PENDING_PURCHASE_ON_VALIDATE,
                detail = "purchaseCount=${purchaseList.size}",
                duringReceiptValidation = false
            )
            dismissLoading()
            chargeViewModel.finishCookieCharge()
            return
        }
        // The snapshot is taken before processing starts, so onStart can tell whether the live
        // count grew in the meantime.
        purchaseCountSnapshot = billingLifecycle.livePurchaseCount
        showPurchaseProgressDialog()
        // 영수증 검증은 billingLifecycle 의 scope 에서 진행하고, UI 처리는 화면 scope 로 넘긴다.
        billingLifecycle.scope.launch {
            logDebug { "billingLifecycle.scope: 영수증 검증 시작" }
            // Aborted hands the cause to the view model from the billing scope, and Consumed needs
            // no UI work here. NoConfirmedItems switches to lifecycleScope, which runs on the main
            // thread, before dismissing the dialog and ending the charge.
            when (val result = billingLifecycle.processPurchases(purchasedList)) {
                is PurchaseProcessingResult.Aborted -> chargeViewModel.handleException(result.cause)
                PurchaseProcessingResult.Consumed -> Unit
                PurchaseProcessingResult.NoConfirmedItems -> {
                    lifecycleScope.launch {
                        logDebug { "→ NoConfirmedItems: 확정 응답 없이 종료 → 로딩 해제" }
                        dismissLoading()
                        chargeViewModel.finishCookieCharge()
                    }
                }
            }
        }
    }

    private fun handleTreatAsAlreadyGranted(productId: String?) {
        // Loading is dismissed before the duplicate check, so it is cleared even when the
        // retry-success dialog is already up.
        dismissLoading()
        // 재시도 성공 안내가 이미 떠 있으면 다시 겹쳐 띄우지 않는다.
        if (isRetrySuccessDialogShowing()) {
            logDebug { "→ 재시도 성공 안내가 이미 떠 있어 겹쳐 띄우지 않는다" }
            return
        }
        // Logged with shouldRetry=false, because an empty FAILURE_RETRY query is treated as
        // already granted.
        observationError(
            observation = GooglePurchaseObservationException.Observation.RETRY_TARGET_ALREADY_PROCESSED,
            detail = "productId=$productId, shouldRetry=false",
            duringReceiptValidation = false
        )
        showRetrySuccessDialog()
    }

    private fun isRetrySuccessDialogShowing(): Boolean {
        return retrySuccessDialog?.isShowing == true
    }

    /**
     * 영수증 검증 실패 건수에 맞는 안내 문구로 FailedPurchase 단계로 전환
     */
    private fun processFailedPurchase(totalCount: Int, successCount: Int, failedCount: Int) {
        logDebug { "processFailedPurchase() total=$totalCount, success=$successCount, failed=$failedCount" }
        // Example: total 1 gives the single-failure message. Total 3 with success 1 and failed 2
        // gives the partial message filled with 1 and 2. Total 2 with success 0, or total 0, gives
        // the n-failure message with the failed count.
        val message: CharSequence = when {
            totalCount == 1 -> getString(R.string.retry_purchase_failure_case_1_message)
            successCount > 0 -> getString(
                R.string.retry_purchase_partial_success_message,
                successCount,
                failedCount
            )
            else -> getString(R.string.retry_purchase_failure_case_n_message, failedCount)
        }
        // The message goes through the view model, so it comes back to handleChargeEvent as
        // FailedPurchase, where retryCount decides between retrying and ending.
        chargeViewModel.updateCookieChargeStep(CookieChargeStep.FailedPurchase(message))
    }

    /**
     * 영수증 검증 전체 성공 처리
     */
    private fun processSuccessPurchase(isRetry: Boolean) {
        logDebug { "processSuccessPurchase() isRetry=$isRetry" }
        // A retry skips the view model's success processing and emits SuccessPurchase with a null
        // cookie count, which the SuccessPurchase branch sends to the retry-success dialog.
        if (isRetry) {
            chargeViewModel.updateCookieChargeStep(CookieChargeStep.SuccessPurchase(null))
            return
        }
        chargeViewModel.processSuccessPurchase()
    }

    /**
     * 백그라운드에서 돌아온 시점의 로딩 재조정.
     */
    override fun onStart() {
        super.onStart()
        logDebug { "CookieChargeActivity.onStart()" }
        // Runs on every start, including the first, but only acts while a loading dialog is
        // showing.
        recoverPurchaseStateOnStart()
    }

    /**
     * 로딩이 떠 있을 때만, 결제 조회/검증 단계라면 진행 중인 처리 여부로 로딩 유지를 다시 정한다.
     */
    private fun recoverPurchaseStateOnStart() {
        // With no visible loading dialog there is nothing to reconcile, so a dismissed loading
        // dialog stays dismissed.
        if (!loadingDialogManager.isShowing) {
            logDebug { "onStart() 로딩이 떠 있지 않아 재조정하지 않는다" }
            return
        }

        val step = chargeViewModel.cookieChargeStateFlow.value?.item?.step
        // Only two steps qualify: QueryPurchasesRequired, and GooglePurchaseValidationRequired
        // with at least one PURCHASED entry. The when has no else branch, so any new
        // CookieChargeStep type must be classified here before the code compiles.
        val isStepIdle = when (step) {
            is CookieChargeStep.QueryPurchasesRequired -> true
            is CookieChargeStep.GooglePurchaseValidationRequired ->
                containsPurchasedState(step.purchaseList)

            null,
            is CookieChargeStep.TermsValidationRequired,
            is CookieChargeStep.GoogleProductValidationRequired,
            is CookieChargeStep.HandleGoogleProductValidationResult,
            is CookieChargeStep.HandleGooglePurchaseValidationResult,
            is CookieChargeStep.SuccessPurchase,
            is CookieChargeStep.FailedPurchase,
            is CookieChargeStep.AlternativeBillingSelected,
            is CookieChargeStep.HandleNaverPayProductValidationResult,
            is CookieChargeStep.HandleNaverPayUrl,
            is CookieChargeStep.CookieTermsAgreeRequired,
            is CookieChargeStep.NaverPayTermsAgreeRequired,
            is CookieChargeStep.BlockedUserError,
            is CookieChargeStep.AlreadyBuySpecialPassError,
            is CookieChargeStep.Error -> false
        }
        if (!isStepIdle) {
            logDebug { "onStart() 재조정 대상 step 이 아니라 로딩을 건드리지 않는다: step=$step" }
            return
        }

        val isStillProcessing = billingLifecycle.isPurchaseProcessing()
        // 처리 시작 이후 누적 구매 건수가 늘었으면 그사이 처리가 완료된 것으로 본다.
        val snapshot = purchaseCountSnapshot
        // Example: a snapshot of 3 and a live count of 4 mean a purchase completed after
        // processing began. A null snapshot never counts as completed.
        val isAwaitingCompletedPurchase = snapshot != null &&
            billingLifecycle.livePurchaseCount > snapshot
        logDebug {
            "onStart() 재조정: step=$step, 진행 중=$isStillProcessing, 대기 중 완료=$isAwaitingCompletedPurchase"
        }

        // If processing has stopped and the count grew while the step is still waiting, the case
        // is reported through purchaseEventDropped.
        if (!isStillProcessing && isAwaitingCompletedPurchase) {
            purchaseEventDropped(
                detail = "복귀 시 step=$step 인데 진행 중인 처리가 없음")
        }

        // Loading stays only while billingLifecycle is still processing; otherwise it is
        // dismissed.
        loadingDialogManager.showOrDismiss(isStillProcessing)
    }

    /** 인앱 결제 이벤트 수집 (STARTED 동안) */
    private fun observeGoogleBillingEvents() {
        logDebug { "collectGoogleBillingEvent() 구독 시작" }
        // Each event is handled in two ordered stages. Stage one reads whether a charge event
        // exists before stage two can replace it, so shop mapping sees the charge state from
        // before this event.
        billingLifecycle.observeEvents { event ->
            logDebug { "GoogleBillingEvent 수신: ${event.toLogString()}" }
            // A validation abort skips both mapping stages and goes straight to the view model's
            // exception handling.
            if (event is GoogleBillingEvent.PurchaseValidationAborted) {
                chargeViewModel.handleException(event.throwable)
                return@observeEvents
            }
            // 1단계: 상품 정보 매핑 → cookieShopInfoFlow 업데이트
            cookieShopInfoMapper.map(
                googleBillingEvent = event,
                cookieShopInfo = shopViewModel.cookieShopInfoFlow.value,
                hasCookieChargeEvent = chargeViewModel.cookieChargeStateFlow.value != null
            )?.let { nextShopInfo ->
                logDebug { "CookieShopInfo 매핑 결과: step=${nextShopInfo.loadingStep}" }
                // The shop info is replaced only when the mapper returns a value, and the
                // resulting step is then handled in applyShopInfo.
                shopViewModel.setCookieShopInfo(nextShopInfo)
            }

            // 2단계: 결제 이벤트 매핑 → cookieChargeStateFlow 업데이트
            val currentChargeEvent = chargeViewModel.cookieChargeStateFlow.value?.item
            cookieChargeEventMapper.map(event, currentChargeEvent)?.let { nextChargeEvent ->
                logDebug { "CookieChargeEvent 매핑 결과: step=${nextChargeEvent.step}, productId=${nextChargeEvent.provider}, isRetry=${nextChargeEvent.isRetryFailedPurchase}" }
                chargeViewModel.updateCookieChargeEvent(nextChargeEvent)
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
    }

    /**
     * 시스템 뒤로가기와 툴바 뒤로가기 버튼 처리
     */
    private fun setupBackPressed() {
        // The callback is always enabled, so system back never closes the screen directly and
        // always goes through the exit check. The toolbar button uses the same check and also
        // sends the "Tabbarback" event.
        onBackPressedDispatcher.addCallback(this) {
            showNotConsumedExitDialog()
        }
        binding.toolbar.setNavigationOnClickListener {
            chargeViewModel.sendNdsEvent("Tabbarback")
            showNotConsumedExitDialog()
        }
    }

    /**
     * 뒤로가기 처리.
     * 처리 중인 결제 이벤트에 상품 정보가 있으면 종료 확인 다이얼로그를, 없으면 바로 종료한다.
     */
    private fun showNotConsumedExitDialog() {
        lifecycleScope.launch {
            val cookieChargeEvent = chargeViewModel.cookieChargeStateFlow.value
            logDebug { "alertNotConsumedEvent() cookieChargeEvent=${cookieChargeEvent != null}, step=${cookieChargeEvent?.item?.step}, consumed=${cookieChargeEvent?.consumed}" }
            // Any charge event that has a productIdByProvider, consumed or not, asks for
            // confirmation, and only the positive action finishes. With no event, or an event
            // without a product, the screen closes at once.
            cookieChargeEvent?.item?.productIdByProvider?.let {
                AlertDialog.Builder(this@CookieChargeActivity)
                    .setCancelable(false)
                    .showMessageDialog(
                        R.string.google_billing_exit_message,
                        R.string.google_billing_exit_confirm,
                        actionPositive = {
                            finish()
                        }
                    )
            } ?: finish()
        }
    }

    /**
     * 재시도 성공 처리
     */
    private fun showRetrySuccessDialog() {
        // Uses the same duplicate guard as handleTreatAsAlreadyGranted. The blocking action clears
        // the reference before reloading the shop and ending the charge.
        if (isRetrySuccessDialogShowing()) {
            logDebug { "→ 재시도 성공 안내가 이미 떠 있어 겹쳐 띄우지 않는다" }
            return
        }
        retrySuccessDialog = AlertDialog.Builder(this).showBlockingMessage(
            message = R.string.retry_purchase_success_message,
            blockingAction = {
                retrySuccessDialog = null
                finishSuccessfulPurchase()
            }
        )
    }

    /**
     * 재시도 성공 다이얼로그 화면 이탈 시 정리
     */
    private fun dismissRetrySuccessDialog() {
        // 리스너를 먼저 떼어 onDismiss 콜백(finishSuccessfulPurchase)이 불리지 않게 한다.
        retrySuccessDialog?.setOnDismissListener(null)
        retrySuccessDialog?.dismiss()
        retrySuccessDialog = null
    }

    /**
     * 구매 성공 후 상품 정보 재로딩 + 결제 종료
     */
    private fun finishSuccessfulPurchase() {
        logDebug { "successPurchase() → reload() + finishCookieCharge()" }
        // The shop reload is requested before the charge ends, so shop data is refreshed after
        // every completed purchase.
        shopViewModel.reload()
        chargeViewModel.finishCookieCharge()
    }

    /**
     * 사용자 안내 스낵바 표시. 로딩 다이얼로그 창 루트에 붙여 로딩 위로 뜨게 한다.
     * 태블릿에서는 스낵바를 가로 전체로 편다.
     */
    private fun showUserNoticeSnackbar(view: View) {
        // An existing notice that is shown or queued is kept rather than stacked.
        // LENGTH_INDEFINITE keeps the notice up until dismissUserNoticeSnackbar runs.
        if (userNoticeSnackbar?.isShownOrQueued == true) return
        userNoticeSnackbar = Snackbar
            .make(view, R.string.google_billing_user_notice, Snackbar.LENGTH_INDEFINITE)
            ?.apply {
                if (isTablet()) {
                    this.view.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }
            ?.also { it.show() }
    }

    /**
     * 사용자 안내 스낵바 정리
     */
    private fun dismissUserNoticeSnackbar() {
        // A null reference makes this a no-op; otherwise the reference is cleared only after the
        // dismiss.
        userNoticeSnackbar?.let {
            it.dismiss()
            userNoticeSnackbar = null
        }
    }

    /**
     * 오류 안내. 인앱 상품 조회 단계에서 재시도할 수 있으면 재시도 다이얼로그를, 아니면 안내 후 결제를 종료한다.
     */
    private fun showErrorDialog(message: String?) {
        // A null message falls back to the network error text. A retry is offered only while
        // product details are still required; retrying shows loading and re-queries the same
        // productIds, and cancelling ends the charge.
        val errorMessage = message ?: getString(R.string.network_error_message)
        val shopInfo = shopViewModel.cookieShopInfoFlow.value
        if (shopInfo.loadingStep == CookieShopLoadingStep.ProductDetailsRequired && shopInfo.needsProductDetails) {
            AlertDialog.Builder(this)
                .showMessageDialogWithText(
                    message = errorMessage,
                    positiveText = getString(R.string.download_retry),
                    negativeText = getString(R.string.dialog_cancel),
                    actionPositive = {
                        logDebug { "사용자 재시도 → queryProductDetailsAsync(${shopInfo.productIds})" }
                        loadingDialogManager.show()
                        billingLifecycle.queryProductDetailsAsync(shopInfo.productIds)
                    },
                    actionNegative = {
                        chargeViewModel.finishCookieCharge()
                    }
                )
            return
        }
        // Outside the retry case, the charge ends immediately after the alert is shown, not when
        // it is confirmed.
        AlertDialog.Builder(this).showMessageTextAlert(errorMessage)
        chargeViewModel.finishCookieCharge()
    }

    /**
     * 구글 인앱 상품 유효성 검증 요청
     */
    private fun requestGoogleProductValidation(productId: String?, chargeCount: Int) {
        // With a product id, loading stays up until the validation result arrives. A null id is
        // logged and turned into an Error step, which is then handled by showErrorDialog.
        if (productId != null) {
            loadingDialogManager.show()
            chargeViewModel.checkGoogleBillingProductValidation(
                packageName = packageName,
                productId = productId,
            )
        } else {
            logProcessingError(
                failure = GooglePurchaseProcessingException.Failure.GOOGLE_PRODUCT_ID_NOT_RESOLVED,
                detail = "chargeCount=$chargeCount",
                6
            )
            chargeViewModel.updateCookieChargeStep(
                CookieChargeStep.Error(getString(R.string.billing_error_illegal_state))
            )
        }
    }

    /**
     * 상품 검증 결과를 확인한 뒤 구글 결제 화면을 띄운다.
     */
    private suspend fun handleCookieChargeValidationResult(
        googleProductId: String?,
        chargeCount: Int,
        result: CookieChargeValidation
    ) {
        // Loading is dismissed before the auto-pass check, and a failed check stops before the
        // billing flow. A missing ProductDetails is still passed on, as a Missing resolution.
        dismissLoading()
        if (!confirmAutoPassValidationResult(result.serviceStateType, chargeCount)) return
        billingLifecycle.launchBillingFlow(this, resolveProductDetails(googleProductId), result.externalAccountId)
    }

    /**
     * 구글 상품 ID에 해당하는 ProductDetails 조회. 없으면 누락 사유를 담아 반환한다.
     */
    private fun resolveProductDetails(googleProductId: String?): ProductDetailsResolution {
        val shopInfo = shopViewModel.cookieShopInfoFlow.value
        // A lookup succeeds only with a non-null id that has an entry in productDetailsMap.
        // Otherwise the shop info's missing-reason code is attached to the Missing result.
        val productDetails: ProductDetails? = googleProductId?.let { shopInfo.productDetailsMap[it] }
        if (productDetails != null) {
            return ProductDetailsResolution.Found(productDetails)
        }
        val reason = shopInfo.findMissingReason(googleProductId)
        return ProductDetailsResolution.Missing(
            Reason.App("productId=$googleProductId, reason=${reason.code}")
        )
    }
}

/**
 * True when at least one purchase is PURCHASED; false for an empty list or one made only of
 * PENDING or unspecified entries.
 */
internal fun containsPurchasedState(purchaseList: List<Purchase>): Boolean {
    return purchaseList.any { purchase ->
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED
    }
}

/**
 * Example: empty targets with TIER_SELECT and a product id start a new payment. TIER_SELECT
 * without an id, or a null reason, finishes, and FAILURE_RETRY is treated as already granted.
 * Non-empty targets that are all PENDING show the pending dialog, and any other mix is validated.
 */
internal fun resolvePurchaseListAction(
    queryReason: PurchaseQueryReason?,
    googleProductId: String?,
    targets: List<Purchase>,
): PurchaseListAction {
    // Under TIER_SELECT the reason is already non-null, so this reduces to whether googleProductId
    // is present.
    val canStartNewPayment = queryReason != null && googleProductId != null

    if (targets.isEmpty()) {
        return when (queryReason) {
            PurchaseQueryReason.TIER_SELECT -> {
                if (canStartNewPayment) {
                    PurchaseListAction.START_NEW_PAYMENT
                } else {
                    PurchaseListAction.FINISH_WITHOUT_TARGET
                }
            }

            PurchaseQueryReason.FAILURE_RETRY -> {
                PurchaseListAction.TREAT_AS_ALREADY_GRANTED
            }

            null -> {
                PurchaseListAction.FINISH_WITHOUT_TARGET
            }
        }
    }

    // Evaluated only for non-empty lists, so all() cannot be vacuously true here.
    val hasOnlyPending = targets.all { purchase ->
        purchase.purchaseState == Purchase.PurchaseState.PENDING
    }

    if (hasOnlyPending) {
        return PurchaseListAction.SHOW_PENDING_DIALOG
    }

    // A list such as [PENDING, UNSPECIFIED_STATE] also lands here; validateGooglePurchaseList then
    // finds no PURCHASED entry and ends the charge.
    return PurchaseListAction.VALIDATE_TARGETS
}

/**
 * Examples: with no charge event the result is dismiss and requery.
 * GooglePurchaseValidationRequired holding [PENDING] gives dismiss only. The same step holding
 * [PURCHASED] or an empty list, or any other step, keeps loading.
 */
internal fun resolveProductDetailsAction(
    cookieChargeEvent: UiEvent<CookieChargeEvent>?,
): ProductDetailsLoadedAction {
    val payload = cookieChargeEvent?.item
    val step = payload?.step

    // With no charge event at all, loaded product details lead straight to a purchase requery.
    if (cookieChargeEvent == null) {
        return ProductDetailsLoadedAction.DISMISS_AND_REQUERY
    }

    // Pending validation whose purchases contain none in the purchased state
    val shouldDismissWithoutRequery = step is CookieChargeStep.GooglePurchaseValidationRequired &&
        step.purchaseList.isNotEmpty() &&
        !containsPurchasedState(step.purchaseList)

    return if (shouldDismissWithoutRequery) {
        ProductDetailsLoadedAction.DISMISS_ONLY
    } else {
        ProductDetailsLoadedAction.KEEP_LOADING
    }
}
