/*
 * Backs a cookie-charge screen by loading the user's cookie balance and the shop's package
 * sections, checking purchases, fetching payment URLs and submitting serial codes, all through
 * injected use cases. Coroutines started in viewModelScope write results into LiveData and
 * StateFlow holders. One view-state holder is changed by copying its current content with a new
 * state, so later updates keep fields set earlier. Serial submission reports its progress on a
 * separate ShopState flow. setScreenName must run before any path that logs an error, because the
 * screen name is lateinit.
 */
package com.naver.series.cookie.charge

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.naver.series.cookie.model.CookieShopPackage
import com.naver.series.cookie.model.PaymentUrlRequest
import com.naver.series.cookie.model.UsableAndRequiredCookie
import com.naver.series.my.cookie.model.PlatformGroupType
import com.naver.series.my.model.CookieModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.naver.series.cookie.usecase.GetCookieModelUseCase
import com.naver.series.cookie.usecase.GetCookieShopPackageUseCase
import com.naver.series.cookie.usecase.GetMarketInfoUseCase
import com.naver.series.cookie.usecase.GetNPayAgreementUrlUseCase
import com.naver.series.cookie.usecase.GetPaymentUrlUseCase
import com.naver.series.cookie.usecase.CheckValidateUseCase
import com.naver.series.cookie.usecase.SubmitCookieSerialUseCase
import com.naver.series.cookie.usecase.ValidateUserTermsUseCase
import com.naver.series.core.architecture.usecase.exceptionOrNull
import qh.getOrNull
import qh.getOrThrow
import com.naver.series.core.architecture.usecase.isSuccess
import ri.ErrorEvent
import ri.ErrorLogger
import sr.AgreementRequiredException
import com.naver.series.core.exception.NetworkException
import tv.PromotionBannerWrapper
import wr.NetworkStateHelper
import wr.ResultEvent
import gh.ShopState
import timber.log.Timber

abstract class CookieChargeBaseViewModel(
    private val getCookieModelUseCase: GetCookieModelUseCase,
    private val getCookieShopPackageUseCase: GetCookieShopPackageUseCase,
    private val submitCookieSerialUseCase: SubmitCookieSerialUseCase,
    private val checkValidateUseCase: CheckValidateUseCase,
    getNPayAgreementUrlUseCase: GetNPayAgreementUrlUseCase,
    private val getPaymentUrlUseCase: GetPaymentUrlUseCase,
    private val getMarketInfoUseCase: GetMarketInfoUseCase,
    protected val validateUserTermsUseCase: ValidateUserTermsUseCase
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the full cookie model; the public count and the pending-count requests below read from
     * it.
     */
    private val cookieCountData = MutableLiveData<CookieModel>()
    val cookieCountLiveData: LiveData<Int> = cookieCountData.map { it.totalPassCount }

    /**
     * Single source for the special, general and promotion-banner sections derived below, so one
     * package load updates all three together.
     */
    protected val shopPackageData = MutableLiveData<CookieShopPackage>()
    val specialPassItemsLiveData = shopPackageData.map { shopPackage ->
        shopPackage.specialPassItemSectionV3
    }
    val generalPassSection = shopPackageData.map { shopPackage ->
        shopPackage.generalPassItemSection
    }

    private val promotionBannerSection = shopPackageData
        .map { shopPackage -> shopPackage.promotionBannerSection }
    /**
     * A null banner section stays null rather than being wrapped, so the view can tell an absent
     * banner from an empty one.
     */
    val promotionBannerLiveData: LiveData<PromotionBannerWrapper?> = promotionBannerSection
        .map { promotionBannerDataVO -> promotionBannerDataVO?.let { PromotionBannerWrapper(it) } }

    /**
     * Starts as Initial so the copy-based updates below always have content to copy from.
     */
    private val _viewStateLiveData =
        MutableLiveData(ResultEvent(CookieChargeViewState(state = CookieChargeState.Initial)))
    val viewState: LiveData<ResultEvent<CookieChargeViewState>> = _viewStateLiveData

    private val _isOpenFlow = MutableStateFlow(false)
    val isOpenFlow: StateFlow<Boolean> = _isOpenFlow

    /**
     * Starts in Loading; as a StateFlow it drops an emit equal to the current value.
     */
    private val _shopStateSubmitFlow = MutableStateFlow<ShopState>(ShopState.Loading)
    val shopState: Flow<ShopState> = _shopStateSubmitFlow

    /**
     * Resolved once at construction and reused by handleError for TermsRequired.
     */
    val nPayAgreementUrl = getNPayAgreementUrlUseCase.invoke()

    private var primarySection: ResultEvent<*>? = null
    private var secondarySection: ResultEvent<*>? = null
    /**
     * Passed to every cookie-count request; null until setPendingCount is called.
     */
    private var pendingCount: Int? = null
    private lateinit var screenName: String

    abstract val platformGroupType: PlatformGroupType

    // 최신 쿠키 개수 정보 조회
    private suspend fun fetchCookieCount() {
        // On failure the previous count stays in cookieCountData and no error state is posted.
        val result = getCookieModelUseCase.invoke(pendingCount)
        if (result.isSuccess) {
            cookieCountData.value = result.getOrThrow()
        }
    }

    // 쿠키 패키지 조회
    private suspend fun fetchShopPackage() {
        // On success the view state is marked open and Idle; on failure the error is logged and
        // the state becomes Error.
        val result = getCookieShopPackageUseCase.invoke(Unit)
        if (result.isSuccess) {
            shopPackageData.value = result.getOrNull()
            updateLoadedState(CookieChargeState.Idle)
        } else {
            Timber.e(result.exceptionOrNull())
            applyViewState(CookieChargeState.Error)
        }
    }

    // 패키지 로드 완료로 표시하고 상태 변경
    private fun updateLoadedState(state: CookieChargeState) {
        // Copies the current content, so productId and cookieCount survive; if there is no current
        // content nothing is posted.
        viewState.value?.content?.copy(isOpen = true, state = state)?.run {
            NetworkStateHelper.postState(_viewStateLiveData, this)
        }
    }

    fun startLoading() {
        viewModelScope.launch {
            _shopStateSubmitFlow.emit(ShopState.Loading)
        }
    }

    fun setOpen(isOpen: Boolean) {
        _isOpenFlow.value = isOpen
    }

    /**
     * A non-null result posts ValidationResult and stops; otherwise any exception goes to
     * handleError, and if both are null nothing changes.
     */
    fun requestValidation(productId: String, defaultPrice: String?) = viewModelScope.launch {
        val result = checkValidateUseCase.invoke(CheckValidateUseCase.Params(productId, platformGroupType))
        result.getOrNull()?.let {
            applyViewState(CookieChargeState.ValidationResult(it, defaultPrice))
            return@launch
        }
        result.exceptionOrNull()?.let { handleError(it) }
    }

    // 패키지 로드 여부만 남기고 ViewState 초기화
    fun updateViewStateWithPackage() {
        // Builds a fresh view state instead of copying, so state, productId and cookieCount fall
        // back to their constructor defaults and only the package-loaded flag is kept.
        NetworkStateHelper.postState(
            _viewStateLiveData,
            CookieChargeViewState(isOpen = shopPackageData.value != null)
        )
    }

    fun getSecondarySection(): ResultEvent<*>? {
        return secondarySection
    }

    fun getPrimarySection(): ResultEvent<*>? {
        return primarySection
    }

    fun getCurrentCount(): Int {
        // Reads the count last stored by updateProductState, not cookieCountData, and gives 0 when
        // there is no content.
        return viewState.value?.content?.cookieCount ?: 0
    }

    fun getPendingCount(): Int? {
        return pendingCount
    }

    // 마켓 정보를 포함해 결제 URL 조회
    fun requestPaymentUrl(productId: String, defaultPrice: String?) = viewModelScope.launch {
        // A failed market lookup is not fatal: the request is built with a null market info.
        val marketInfo = getMarketInfoUseCase.invoke(Unit).getOrNull()
        val request = PaymentUrlRequest(productId, platformGroupType.name, marketInfo, defaultPrice)
        val result = getPaymentUrlUseCase.invoke(request)
        val paymentInfo = result.getOrNull()
        if (paymentInfo != null) {
            // Both sections are stored before OpenPayment is posted, so they can be read as soon
            // as the view reacts to that state.
            setPrimarySection(ResultEvent(paymentInfo.primaryData))
            setSecondarySection(ResultEvent(paymentInfo.secondaryData))
            applyViewState(CookieChargeState.OpenPayment(paymentInfo.url))
            return@launch
        }
        result.exceptionOrNull()?.let { handleError(it) }
    }

    protected fun handleError(throwable: Throwable) {
        // NetworkException and AgreementRequiredException are only mapped to a state;
        // HttpException and any other throwable also log "errorIncomplete", which needs screenName
        // to be set.
        val state = when (throwable) {
            is NetworkException -> CookieChargeState.NetworkError
            is AgreementRequiredException -> CookieChargeState.TermsRequired(nPayAgreementUrl)
            is HttpException -> {
                logErrorEvent("errorIncomplete")
                CookieChargeState.ServerError(throwable.error.message)
            }
            else -> {
                Timber.e(throwable)
                logErrorEvent("errorIncomplete")
                CookieChargeState.Error
            }
        }
        applyViewState(state)
    }

    fun updateProductState(productId: String?, cookieCount: Int, state: CookieChargeState?) {
        // A null current content means the update is dropped.
        viewState.value?.content?.copy(productId = productId, cookieCount = cookieCount, state = state)
            ?.run {
                NetworkStateHelper.postState(_viewStateLiveData, this)
            }
    }

    fun refreshCookieCount() {
        viewModelScope.launch { fetchCookieCount() }
    }

    fun refreshShopPackage() {
        viewModelScope.launch { fetchShopPackage() }
    }

    // 사용자 쿠키 개수 추출
    fun checkCookieRequirement(needCookie: UsableAndRequiredCookie?) {
        // Fetches a fresh count with the pending count instead of reusing cookieCountData.
        viewModelScope.launch {
            val response = getCookieModelUseCase.invoke(getPendingCount())
            if (!response.isSuccess) {
                // A failed count lookup is treated as Insufficient rather than as an error.
                applyViewState(CookieChargeState.Insufficient)
                updateViewStateWithPackage()
                return@launch
            }

            cookieCountData.value = response.getOrThrow()
            val usableCookieCount = response.getOrThrow().totalPassCount
            // Sufficient needs both a non-null requirement and a total at least needPassCount; a
            // null requirement is Insufficient. For example, a total of 10 with needPassCount 3
            // gives remain 7.
            val state = if (needCookie != null && usableCookieCount >= needCookie.needPassCount) {
                val remain = usableCookieCount - needCookie.needPassCount
                CookieChargeState.Sufficient(usableCookieCount, remain)
            } else {
                CookieChargeState.Insufficient
            }
            // The computed state is posted first, then updateViewStateWithPackage replaces the
            // view state with one that keeps only the package-loaded flag.
            applyViewState(state)
            updateViewStateWithPackage()
        }
    }

    fun reloadAll() {
        // Runs in one coroutine, so the package fetch starts only after the count fetch has
        // finished.
        viewModelScope.launch {
            fetchCookieCount()
            fetchShopPackage()
        }
    }

    fun logErrorEvent(ndsCode: String) {
        // Reading the lateinit screenName throws if setScreenName has not been called yet.
        ErrorLogger.send(ErrorEvent(screenName, ndsCode))
    }

    fun setSecondarySection(secondarySection: ResultEvent<*>?) {
        this.secondarySection = secondarySection
    }

    fun setPrimarySection(primarySection: ResultEvent<*>?) {
        this.primarySection = primarySection
    }

    fun setPendingCount(pendingCount: Int?) {
        this.pendingCount = pendingCount
    }

    /**
     * Takes effect only when this ViewModel is added as an observer of a lifecycle; it then
     * refreshes the count on every resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        refreshCookieCount()
    }

    fun applyViewState(state: CookieChargeState) {
        // Changes only the state field and keeps isOpen, productId and cookieCount from the
        // current content.
        viewState.value?.content?.copy(state = state)?.run {
            NetworkStateHelper.postState(_viewStateLiveData, this)
        }
    }

    fun setScreenName(isDeficient: Boolean) {
        screenName = if (isDeficient) "pay_cookie_flow" else "pay_cookie"
    }

    // 약관 동의 확인 후 시리얼 등록
    fun requestSerialSubmit(serial: String) = viewModelScope.launch {
        // Submitting is emitted before the terms check, so the view shows progress for both steps.
        _shopStateSubmitFlow.emit(ShopState.Submitting)
        val result = validateUserTermsUseCase(Unit)
        // A terms failure ends the flow here, and the serial is never sent.
        result.exceptionOrNull()?.let {
            _shopStateSubmitFlow.emit(ShopState.Error(it))
            return@launch
        }
        val submitResult = submitCookieSerialUseCase(serial)
        if (submitResult.isSuccess) {
            _shopStateSubmitFlow.emit(ShopState.Success(submitResult.getOrThrow()))
        } else {
            // If a failed result has no exception, nothing is emitted and the flow stays in
            // Submitting.
            submitResult.exceptionOrNull()?.let {
                _shopStateSubmitFlow.emit(ShopState.Error(it))
            }
        }
    }
}
