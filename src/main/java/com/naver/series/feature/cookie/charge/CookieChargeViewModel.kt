/*
 * Runs the Google in-app billing cookie charge by moving one CookieChargeEvent through
 * CookieChargeStep values in chargeEventFlow, which it shares with the base view model.
 * startCookieCharge posts a new event at TermsValidationRequired. On success, validateUserTerms
 * moves it to QueryPurchasesRequired through startQueryUnconsumedPurchases. startValidateProduct
 * sets GoogleProductValidationRequired, and checkGoogleBillingProductValidation turns the use case
 * result into HandleGoogleProductValidationResult. Failures from either use case, or passed in
 * through handleException, go to handleGoogleBillingChargeException, and finishCookieCharge holds
 * the session open while a purchase is still in flight.
 */
package com.naver.series.feature.cookie.charge

import androidx.lifecycle.viewModelScope
import com.naver.series.common.billing.GoogleBillingLifecycle
import com.naver.series.common.billing.QueryRequestId
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.domain.cookie.CheckGoogleBillingProductValidationUseCase
import com.naver.series.domain.cookie.CheckValidateUseCase
import com.naver.series.domain.cookie.GetCookieCountUseCase
import com.naver.series.domain.cookie.GetNPayAgreementUrlUseCase
import com.naver.series.domain.cookie.GetPaymentUrlUseCase
import com.naver.series.domain.cookie.ValidateUserTermsUseCase
import com.naver.series.domain.model.cookie.CookieChargeValidation
import com.naver.series.domain.model.cookie.CookieShopPackage
import com.naver.series.domain.model.cookie.PlatformGroupType
import com.naver.series.feature.cookie.charge.billing.CookieChargeEvent
import com.naver.series.feature.cookie.charge.billing.CookieChargeStep
import com.naver.series.feature.cookie.charge.billing.PendingQuery
import com.naver.series.feature.cookie.charge.billing.PurchaseQueryReason
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class CookieChargeViewModel @Inject constructor(
    getCookieCountUseCase: GetCookieCountUseCase,
    checkValidateUseCase: CheckValidateUseCase,
    getNPayAgreementUrlUseCase: GetNPayAgreementUrlUseCase,
    getPaymentUrlUseCase: GetPaymentUrlUseCase,
    private val validateUserTermsUseCase: ValidateUserTermsUseCase,
    private val checkGoogleBillingProductValidationUseCase: CheckGoogleBillingProductValidationUseCase,
    private val billingLifecycle: GoogleBillingLifecycle,
) : CookieChargeBaseViewModel(
    getCookieCountUseCase = getCookieCountUseCase,
    checkValidateUseCase = checkValidateUseCase,
    getNPayAgreementUrlUseCase = getNPayAgreementUrlUseCase,
    getPaymentUrlUseCase = getPaymentUrlUseCase,
) {
    override val platformGroupType: PlatformGroupType = PlatformGroupType.IAB_DEFAULT

    // 미처리 구매 조회 요청마다 새 QueryRequestId를 만든다.
    private var queryRequestIdFactory: () -> QueryRequestId = { QueryRequestId(UUID.randomUUID().toString()) }

    /**
     * Both guards return without calling super, so the session stays open. The step check reads
     * the last posted event, and a missing event or item counts as not waiting, which lets super
     * run.
     */
    override fun finishCookieCharge() {
        // 검증·소비가 진행 중이면 세션을 유지한다.
        if (billingLifecycle.isLivePurchaseProcessing()) {
            Timber.tag("GoogleBilling")
                .d("finishCookieCharge() 검증·소비가 진행 중이라 세션을 유지한다")
            return
        }
        // 미처리 구매 조회 결과를 기다리는 동안에도 세션을 유지한다.
        if (chargeEventFlow.state.value?.item?.step == CookieChargeStep.QueryPurchasesRequired) {
            Timber.tag("GoogleBilling")
                .d("finishCookieCharge() 미처리 구매 조회 결과를 기다리는 중이라 세션을 유지한다")
            return
        }
        super.finishCookieCharge()
    }

    /**
     * A non-null data result posts HandleGoogleProductValidationResult with the validation and
     * stops. Otherwise any exception goes to the shared error handler. A result with neither data
     * nor exception posts nothing, so the step stays where it was.
     */
    fun checkGoogleBillingProductValidation(packageName: String, productId: String) {
        Timber.tag("GoogleBilling")
            .d("checkGoogleBillingProductValidation() packageName=$packageName, productId=$productId")
        viewModelScope.launch {
            val result = checkGoogleBillingProductValidationUseCase
                .executeSafely(
                    CheckGoogleBillingProductValidationUseCase.Parameters(
                        packageName = packageName,
                        productId = productId
                    )
                )
            Timber.tag("GoogleBilling")
                .d(
                    "checkGoogleBillingProductValidation() 결과: isSuccess=${result.dataOrNull() != null}, " +
                        "exception=${result.exceptionOrNull()}"
                )
            val validation: CookieChargeValidation? = result.dataOrNull()
            if (validation != null) {
                Timber.tag("GoogleBilling")
                    .d("상품 검증 성공 → HandleGoogleProductValidationResult, result=$validation")
                updateCookieChargeStep(CookieChargeStep.HandleGoogleProductValidationResult(validation))
                return@launch
            }
            result.exceptionOrNull()?.let { throwable ->
                handleGoogleBillingChargeException(throwable)
            }
        }
    }

    /**
     * Public entry point, so errors raised outside this view model are handled the same way as use
     * case failures here.
     */
    fun handleException(throwable: Throwable) {
        handleGoogleBillingChargeException(throwable)
    }

    /**
     * Replaces the current event outright. retryCount restarts at 0, and fields that are not
     * passed, such as pendingQuery, take the constructor's defaults, so no earlier query state
     * carries over.
     */
    fun startCookieCharge(productIdByProvider: CookieShopPackage.ProductIdByProvider, chargeCount: Int) {
        Timber.tag("GoogleBilling")
            .d("startCookieCharge() chargeCount=$chargeCount, productIdByProvider=$productIdByProvider")
        updateCookieChargeEvent(
            CookieChargeEvent(
                productIdByProvider = productIdByProvider,
                chargeCount = chargeCount,
                retryCount = 0,
                step = CookieChargeStep.TermsValidationRequired
            )
        )
    }

    fun startQueryUnconsumedPurchases(reason: PurchaseQueryReason) {
        // With no current event, nothing is posted and retryCount is not touched.
        val currentEvent = chargeEventFlow.state.value?.item ?: return
        // TIER_SELECT keeps the count and FAILURE_RETRY adds one, so an event at retryCount 2 is
        // posted with 2 or 3 respectively.
        val newRetryCount = when (reason) {
            PurchaseQueryReason.TIER_SELECT -> currentEvent.retryCount
            PurchaseQueryReason.FAILURE_RETRY -> currentEvent.retryCount + 1
        }
        Timber.tag("GoogleBilling").d(
            "startQueryUnconsumedPurchases() reason=$reason, oldStep=${currentEvent.step}, retryCount=${currentEvent.retryCount} → $newRetryCount"
        )

        // copy keeps the product and chargeCount. isRetryFailedPurchase is true only for
        // FAILURE_RETRY. While this step is current, finishCookieCharge keeps the session alive.
        chargeEventFlow.post(
            currentEvent.copy(
                step = CookieChargeStep.QueryPurchasesRequired,
                retryCount = newRetryCount,
                pendingQuery = PendingQuery(reason = reason, requestId = queryRequestIdFactory()),
                isRetryFailedPurchase = reason == PurchaseQueryReason.FAILURE_RETRY
            )
        )
    }

    /**
     * Only the step changes, so the product, retryCount and any pendingQuery set earlier stay on
     * the event. With no current event, nothing is posted.
     */
    fun startValidateProduct() {
        val currentEvent = chargeEventFlow.state.value?.item ?: return
        Timber.tag("GoogleBilling")
            .d("startValidateProduct() oldStep=${currentEvent.step}, productId=${currentEvent.productId}, queryReason=${currentEvent.queryReason}")
        chargeEventFlow.post(currentEvent.copy(step = CookieChargeStep.GoogleProductValidationRequired))
    }

    /**
     * Passes Unit as the parameter. On non-null data it goes straight to the unconsumed-purchase
     * query with TIER_SELECT, which keeps retryCount, and that query posts nothing if no event
     * exists. A result with neither data nor exception leaves the current step unchanged.
     */
    fun validateUserTerms() {
        Timber.tag("GoogleBilling").d("validateUserTerms() 시작")
        viewModelScope.launch {
            val result = validateUserTermsUseCase
                .executeSafely(Unit)
            Timber.tag("GoogleBilling")
                .d(
                    "validateUserTerms() 결과: isSuccess=${result.dataOrNull() != null}, " +
                        "exception=${result.exceptionOrNull()}"
                )
            if (result.dataOrNull() != null) {
                Timber.tag("GoogleBilling")
                    .d("validateUserTerms() 성공 → startQueryUnconsumedPurchases(TIER_SELECT)")
                startQueryUnconsumedPurchases(PurchaseQueryReason.TIER_SELECT)
                return@launch
            }
            result.exceptionOrNull()?.let { throwable ->
                Timber.tag("GoogleBilling")
                    .d("validateUserTerms() 실패 → handleGoogleBillingChargeException($throwable)")
                handleGoogleBillingChargeException(throwable)
            }
        }
    }
}
