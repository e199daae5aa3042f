/*
 * Shared base for the cookie charge view models. It runs the validation, payment-URL and
 * cookie-count use cases in viewModelScope and turns each outcome into a CookieChargeStep. Every
 * step change goes through updateCookieChargeStep, which copies the CookieChargeEvent currently
 * held in chargeEventFlow, so an event must already have been posted or the step update is
 * dropped. Failures go through handleCookieChargeException, or handleGoogleBillingChargeException
 * for billing flows, and both let resolveTermsAgreeStep claim terms and safety-measure exceptions
 * first. setScreenName must be called before any NDS event is sent, because screenName is lateinit
 * and sendNdsEvent reads it.
 */
package com.naver.series.feature.cookie.charge

import com.naver.series.domain.model.appsflyer.AppsFlyerEvent
import com.naver.series.domain.model.braze.BrazeEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.common.billing.logProcessingError
import com.naver.series.core.architecture.event.EventStateFlow
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.core.exception.AlreadyBuySpecialPassException
import com.naver.series.core.exception.AlreadyInProgressException
import com.naver.series.core.exception.CookieAlreadyCancelledException
import com.naver.series.core.exception.CookieAlreadyIssuedException
import com.naver.series.core.exception.CookieTermsAgreeRequiredException
import com.naver.series.core.exception.GooglePurchaseProcessingException
import com.naver.series.core.exception.InvalidPurchaseReceiptException
import com.naver.series.core.exception.NPayTermsAgreeRequiredException
import com.naver.series.core.exception.PurchaseUserNotMatchesException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.cookie.CheckValidateUseCase
import com.naver.series.domain.cookie.GetCookieCountUseCase
import com.naver.series.domain.cookie.GetNPayAgreementUrlUseCase
import com.naver.series.domain.cookie.GetPaymentUrlUseCase
import com.naver.series.domain.model.cookie.PlatformGroupType
import com.naver.series.domain.model.secure.SafetyMeasureRequiredException
import com.naver.series.feature.cookie.charge.billing.CookieChargeEvent
import com.naver.series.feature.cookie.charge.billing.CookieChargeStep

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Subclasses supply only platformGroupType, which is sent with both the validation request and the
 * payment-URL request.
 */
internal abstract class CookieChargeBaseViewModel(
    private val getCookieCountUseCase: GetCookieCountUseCase,
    private val checkValidateUseCase: CheckValidateUseCase,
    getNPayAgreementUrlUseCase: GetNPayAgreementUrlUseCase,
    private val getPaymentUrlUseCase: GetPaymentUrlUseCase
) : ViewModel() {

    /** 플랫폼별 구현 */
    abstract val platformGroupType: PlatformGroupType

    /**
     * Protected so that only subclasses post to it directly; everyone else reads it through
     * cookieChargeStateFlow or observeCookieChargeEvent.
     */
    protected val chargeEventFlow = EventStateFlow<CookieChargeEvent>()
    val cookieChargeStateFlow = chargeEventFlow.state

    /**
     * Receives the Braze event list of a successful payment-URL response, posted just before the
     * matching HandleNaverPayUrl step.
     */
    val naverPayUrlFlow = EventStateFlow<List<BrazeEvent>?>()
    val naverPayParamsFlow = EventStateFlow<List<AppsFlyerEvent>?>()

    /**
     * Resolved once when the view model is built and reused for every NaverPayTermsAgreeRequired
     * step.
     */
    val nPayAgreementUrl: String = getNPayAgreementUrlUseCase.invoke(Unit)

    /**
     * Set only by setScreenName. Reading it earlier throws UninitializedPropertyAccessException,
     * so sendNdsEvent and the error branches of both handlers depend on that call having been
     * made.
     */
    private lateinit var screenName: String

    fun observeCookieChargeEvent(block: suspend (CookieChargeEvent) -> Unit) =
        chargeEventFlow.onEachEvent(block)

    /**
     * [blocked user 의 경우] 에러 메시지와 안전 조치 URL 을 전달하기 위해
     * [SafetyMeasureRequiredException] 도 이 함수에서 함께 처리한다.
     *
     * @return 처리했으면 해당 [CookieChargeStep], 약관/안전조치 관련 예외가 아니면 null
     */
    private fun resolveTermsAgreeStep(throwable: Throwable): CookieChargeStep? = when (throwable) {
        is CookieTermsAgreeRequiredException ->
            CookieChargeStep.CookieTermsAgreeRequired
        is NPayTermsAgreeRequiredException ->
            CookieChargeStep.NaverPayTermsAgreeRequired(nPayAgreementUrl)
        is SafetyMeasureRequiredException ->
            CookieChargeStep.BlockedUserError(
                message = throwable.userMessage,
                safetyMeasureUrl = throwable.safetyMeasureUrl
            )
        else -> null
    }

    /**
     * Used on the Naver Pay paths (validation and payment URL). Terms and safety exceptions go
     * straight to their step with no logging. A known purchase exception keeps its message in the
     * Error step, and any other exception gives Error() with no message. Among the non-terms
     * cases, only AlreadyBuySpecialPassException sends no NDS event.
     */
    protected fun handleCookieChargeException(throwable: Throwable) {
        Timber.tag("GoogleBilling")
            .d("handleCookieChargeException() throwable=${throwable::class.simpleName}: ${throwable.message}")

        // resolveTermsAgreeStep returns null for anything it does not handle, and that falls
        // through to the when below. For example, an AlreadyInProgressException gets null there
        // and ends as Error(message).
        val step = resolveTermsAgreeStep(throwable) ?: when (throwable) {
            is AlreadyBuySpecialPassException ->
                CookieChargeStep.AlreadyBuySpecialPassError(throwable.message)
            is InvalidPurchaseReceiptException,
            is CookieAlreadyIssuedException,
            is PurchaseUserNotMatchesException,
            is CookieAlreadyCancelledException,
            is AlreadyInProgressException -> {
                Timber.w(throwable)
                sendNdsEvent(NDS_ERROR_INCOMPLETE)
                CookieChargeStep.Error(throwable.message)
            }
            else -> {
                Timber.w(throwable)
                sendNdsEvent(NDS_ERROR_INCOMPLETE)
                CookieChargeStep.Error()
            }
        }
        // Nothing is posted if no charge event is held yet; see updateCookieChargeStep.
        updateCookieChargeStep(step)
    }

    /**
     * Same step mapping as handleCookieChargeException. Here each exception is also recorded with
     * logProcessingError under its own Failure code, together with throwable.toString(), and
     * unknown exceptions are filed as CHARGE_FLOW_UNHANDLED_ERROR.
     */
    protected fun handleGoogleBillingChargeException(throwable: Throwable) {
        Timber.tag("GoogleBilling")
            .d("handleGoogleBillingChargeException() throwable=${throwable::class.simpleName}: ${throwable.message}")

        val step = resolveTermsAgreeStep(throwable) ?: when (throwable) {
            is AlreadyInProgressException -> {
                logProcessingError(GooglePurchaseProcessingException.Failure.PURCHASE_ALREADY_IN_PROGRESS, throwable.toString())
                sendNdsEvent(NDS_ERROR_INCOMPLETE)
                CookieChargeStep.Error(throwable.message)
            }
            is AlreadyBuySpecialPassException -> {
                // It is recorded as a processing error, but as in the other handler it sends no
                // NDS event.
                logProcessingError(GooglePurchaseProcessingException.Failure.ALREADY_BUY_SPECIAL_PASS, throwable.toString())
                CookieChargeStep.AlreadyBuySpecialPassError(throwable.message)
            }
            is CookieAlreadyCancelledException -> {
                logProcessingError(GooglePurchaseProcessingException.Failure.COOKIE_ALREADY_CANCELLED, throwable.toString())
                sendNdsEvent(NDS_ERROR_INCOMPLETE)
                CookieChargeStep.Error(throwable.message)
            }
            is CookieAlreadyIssuedException -> {
                logProcessingError(GooglePurchaseProcessingException.Failure.COOKIE_ALREADY_ISSUED, throwable.toString())
                sendNdsEvent(NDS_ERROR_INCOMPLETE)
                CookieChargeStep.Error(throwable.message)
            }
            is InvalidPurchaseReceiptException -> {
                logProcessingError(GooglePurchaseProcessingException.Failure.RECEIPT_VALIDATION_FAILED, throwable.toString())
                sendNdsEvent(NDS_ERROR_INCOMPLETE)
                CookieChargeStep.Error(throwable.message)
            }
            is PurchaseUserNotMatchesException -> {
                logProcessingError(GooglePurchaseProcessingException.Failure.PURCHASE_USER_MISMATCH, throwable.toString())
                sendNdsEvent(NDS_ERROR_INCOMPLETE)
                CookieChargeStep.Error(throwable.message)
            }
            else -> {
                logProcessingError(GooglePurchaseProcessingException.Failure.CHARGE_FLOW_UNHANDLED_ERROR, throwable.toString())
                sendNdsEvent(NDS_ERROR_INCOMPLETE)
                CookieChargeStep.Error()
            }
        }
        updateCookieChargeStep(step)
    }

    /**
     * Must run before sendNdsEvent. The chosen name is attached to every NDS event this view model
     * sends afterwards, and isDeficient = true selects the flow variant.
     */
    fun setScreenName(isDeficient: Boolean) {
        screenName = if (isDeficient) {
            "pay_cookie_flow"
        } else {
            "pay_cookie"
        }
    }

    /**
     * Copies the current event with only its step replaced, so the event's other fields carry over
     * from step to step. If cookieChargeStateFlow has no value or no item, nothing is posted and
     * newStep is lost.
     */
    fun updateCookieChargeStep(newStep: CookieChargeStep) {
        cookieChargeStateFlow.value?.item?.let {
            Timber.tag("GoogleBilling").d("updateCookieChargeStep() ${it.step} → $newStep")
            chargeEventFlow.post(it.copy(step = newStep))
        }
    }

    /**
     * Replaces the whole event. In this class it is the only way to post an event when none is
     * held, so it has to come before any updateCookieChargeStep call can take effect.
     */
    fun updateCookieChargeEvent(newEvent: CookieChargeEvent) {
        Timber.tag("GoogleBilling").d("updateCookieChargeEvent() event=$newEvent")
        chargeEventFlow.post(newEvent)
    }

    /**
     * ndsCode becomes the event category, and screenName must already be set.
     */
    fun sendNdsEvent(ndsCode: String) {
        NdsEventLogger.event(
            NdsEventModel(
                screenName = screenName,
                eventCategory = ndsCode,
            )
        )
    }

    /**
     * 쿠키 구매 Validation
     */
    fun checkNaverPayProductValidation(product: String?, token: String?) {
        // A null product id is passed as is. The token is not sent with the request; it is only
        // carried into the resulting step.
        viewModelScope.launch {
            val result = checkValidateUseCase.executeSafely(
                CheckValidateUseCase.Params(productId = product, passPlatformGroupType = platformGroupType)
            )
            val cookieChargeValidation = result.dataOrNull()
            if (cookieChargeValidation != null) {
                updateCookieChargeStep(
                    CookieChargeStep.HandleNaverPayProductValidationResult(
                        validationState = cookieChargeValidation.serviceStateType, externalTransactionToken = token
                    )
                )
            } else {
                // If the result holds neither data nor an exception, no step is posted.
                result.exceptionOrNull()?.let { handleCookieChargeException(throwable = it) }
            }
        }
    }

    /**
     * 네이버페이 Url 호출
     */
    fun getNaverPayUrl(
        productId: String,
        externalTransactionToken: String?
    ) {
        viewModelScope.launch {
            val result = getPaymentUrlUseCase.executeSafely(
                GetPaymentUrlUseCase.Parameters(
                    productId = productId,
                    passPlatformGroupType = platformGroupType.name,
                    externalTransactionToken = externalTransactionToken
                )
            )
            val paymentUrlInfo = result.dataOrNull()
            if (paymentUrlInfo != null) {
                // The Braze list and then the AppsFlyer list are posted before the step, so both
                // are already set when HandleNaverPayUrl is posted.
                naverPayUrlFlow.post(
                    paymentUrlInfo.brazeEventList
                )
                naverPayParamsFlow.post(
                    paymentUrlInfo.appsFlyerEventList
                )
                // The response's rurl becomes the URL the step carries.
                updateCookieChargeStep(
                    CookieChargeStep.HandleNaverPayUrl(naverPayUrl = paymentUrlInfo.rurl)
                )
            } else {
                result.exceptionOrNull()?.let { handleCookieChargeException(throwable = it) }
            }
        }
    }

    /**
     * Reports SuccessPurchase in both cases: with the refreshed cookie count, or with null when
     * the count lookup fails. A failed refresh therefore never becomes an error step.
     */
    fun processSuccessPurchase() {
        Timber.tag("GoogleBilling").d("processSuccessPurchase() 쿠키 카운트 조회 시작")
        viewModelScope.launch {
            val cookieCountResult = getCookieCountUseCase.executeSafely(null)
            Timber.tag("GoogleBilling").d(
                "processSuccessPurchase() cookieCountResult: " +
                    "succeeded=${cookieCountResult.isSuccess}, data=${cookieCountResult.dataOrNull()}"
            )
            if (cookieCountResult.isSuccess.not()) {
                Timber.tag("GoogleBilling").d("processSuccessPurchase() 쿠키 갱신 실패 → SuccessPurchase(null)")
                updateCookieChargeStep(
                    CookieChargeStep.SuccessPurchase(cookieCount = null)
                )
                return@launch
            }

            // requireData is reached only after isSuccess was true, because the failure case
            // returned above.
            val data: Int = cookieCountResult.requireData()
            Timber.tag("GoogleBilling").d("processSuccessPurchase() 성공 → SuccessPurchase(cookieCount=$data)")
            updateCookieChargeStep(
                CookieChargeStep.SuccessPurchase(cookieCount = data)
            )
        }
    }

    /**
     * Open so subclasses can add their own handling. The current step is read only for the log,
     * before chargeEventFlow is cleared.
     */
    open fun finishCookieCharge() {
        val currentStep = cookieChargeStateFlow.value?.item?.step
        Timber.tag("GoogleBilling").d("finishCookieCharge() currentStep=$currentStep → reset")
        chargeEventFlow.clear()
    }

    private companion object {
        /**
         * Event category sent to NDS by every error branch that reports, in both exception
         * handlers.
         */
        const val NDS_ERROR_INCOMPLETE = "errorIncomplete"
    }
}
