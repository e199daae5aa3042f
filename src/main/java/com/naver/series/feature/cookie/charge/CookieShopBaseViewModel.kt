/*
 * Keeps the cookie shop screen's state in one CookieShopInfo flow, filled by the cookie count and
 * shop package use cases. Every public UI flow is derived from that flow and starts lazily on its
 * first collector. Banner and auto-charge flows read from cookieShopPackageFlow, which skips null
 * packages, so they keep the last loaded package even if a later state has none. Package load and
 * refresh share one mutex. Count loads run outside it.
 */
package com.naver.series.feature.cookie.charge

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.common.ui.compose.component.cookie.toMenuRowState
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.cookie.GetCookieCountUseCase
import com.naver.series.domain.cookie.GetCookieShopPackageUseCase
import com.naver.series.feature.cookie.charge.generalpass.CookieChargeDataItem
import com.naver.series.feature.cookie.charge.shop.CookieShopInfo
import com.naver.series.feature.cookie.charge.shop.CookieShopLoadingStep
import com.naver.series.feature.cookie.charge.specialpass.SpecialPassPassItem
import com.naver.series.feature.cookie.charge.specialpass.SpecialPassSectionUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

/**
 * onResume only runs if a lifecycle has this instance added as an observer.
 */
abstract class CookieShopBaseViewModel(
    savedStateHandle: SavedStateHandle,
    private val getCookieCountUseCase: GetCookieCountUseCase,
    private val getCookieShopPackageUseCase: GetCookieShopPackageUseCase
) : ViewModel(), DefaultLifecycleObserver {

    // SavedStateHandle에 담긴 콘텐츠 번호. 없을 경우 null
    private val contentsNo: Int? = savedStateHandle["contentsNo"]

    /**
     * setCookieShopInfo replaces this whole value. The load paths change it through update.
     */
    private val cookieShopInfoState = MutableStateFlow(CookieShopInfo())
    val cookieShopInfoFlow = cookieShopInfoState.asStateFlow()

    /**
     * Null until the first collector starts the upstream. After that it mirrors cookieCount.
     */
    val cookieCount = cookieShopInfoFlow.map { it.cookieCount }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Only package load and refresh take this lock, so their network calls never overlap and their
     * results apply in the order the lock is granted.
     */
    private val loadMutex = Mutex()

    /** 스페셜패스 섹션 펼침 여부. */
    private val specialPassSectionOpenFlow = MutableStateFlow(false)

    /**
     * 스페셜패스 섹션 UI 상태.
     *
     * 패키지에 스페셜패스 섹션이 있는 경우에만 값을 갖고, 없으면 null이다. 각 패스는 구글
     * 상품 ID의 상품 정보 보유 여부와 함께 [SpecialPassPassItem]으로 감싼다.
     */
    val specialPassSectionUiState: StateFlow<SpecialPassSectionUiState?> = combine(
        cookieShopInfoFlow,
        specialPassSectionOpenFlow
    ) { info, isOpen ->
        val section = info.cookieShopPackage?.specialPassItemSection ?: return@combine null
        // Each pass is purchasable only when its Google product ID is found by
        // containsProductDetails. The ID comes from a nullable productList.
        val passItems = section.passItemList.map { data ->
            SpecialPassPassItem(
                passItem = data,
                isPurchaseEnabled = info.containsProductDetails(data.productList?.google)
            )
        }
        // Toggling the description flag rebuilds the whole pass list from the same info.
        SpecialPassSectionUiState(section = section, itemList = passItems, isDescriptionOpen = isOpen)
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /** 일반 이용권 목록. 구글 상품 ID 보유 여부로 구매 가능 여부를 판정한다. */
    val generalPassItems: StateFlow<List<CookieChargeDataItem>> =
        cookieShopInfoFlow.map { info ->
            info.cookieShopPackage?.generalPassItemSection?.passItemList.orEmpty().map { data ->
                CookieChargeDataItem(
                    chargeData = data,
                    isPurchaseEnabled = info.containsProductDetails(data.productIdByProvider.google)
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /** 로드된 쿠키샵 패키지. 배너/메뉴 상태의 원천이다. */
    private val cookieShopPackageFlow =
        cookieShopInfoFlow.mapNotNull { it.cookieShopPackage }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /** 상단 프로모션 배너. 없으면 null. */
    val promotionBanner = cookieShopPackageFlow.map { it?.promotionBannerTopSection }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /** 하단 프로모션 배너. 없으면 null. */
    val eventBanner =
        cookieShopPackageFlow.map { it?.promotionBannerBottomSection }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /** 자동충전 메뉴 상태. 없으면 null. */
    val autoChargeMenuState =
        cookieShopPackageFlow.map { it?.autoPassMenu?.toMenuRowState() }
            .stateIn(viewModelScope, SharingStarted.Lazily, null)


    /** 쿠키 보유량 조회. [loadMutex]를 잡지 않는다. */
    private suspend fun internalLoadCookieCount() {
        // contentsNo may be null when the saved state has no such key.
        val result = getCookieCountUseCase.executeSafely(contentsNo)
        // On failure the state is left alone, so the previous count, or the initial one, stays
        // shown.
        if (result.isSuccess) {
            // update applies the copy atomically, so a package write made at the same time is not
            // lost.
            cookieShopInfoState.update { current -> current.copy(cookieCount = result.requireData()) }
        }
    }

    /**
     * 쿠키샵 패키지를 로드해 적용한다. [loadMutex]로 다른 패키지 조회와 직렬화한다.
     *
     * - 성공: [CookieShopInfo.withPackageLoaded]로 반영한다.
     * - 실패: [CookieShopLoadingStep.NetworkError]로 둔다. [reload]로 다시 조회할 수 있다.
     */
    private suspend fun internalLoadCookieShopPackage() {
        // The lock is held across the network call itself, not only the state write.
        loadMutex.withLock {
            val result = getCookieShopPackageUseCase.executeSafely(Unit)
            cookieShopInfoState.update { current ->
                if (result.isSuccess) {
                    current.withPackageLoaded(result.requireData())
                } else {
                    Timber.w(result.exceptionOrNull())
                    // Only loadingStep changes, so a package loaded earlier stays in state and its
                    // derived flows keep showing it.
                    current.copy(loadingStep = CookieShopLoadingStep.NetworkError)
                }
            }
        }
    }

    /**
     * 쿠키샵 패키지를 다시 조회해 [CookieShopInfo.withPackageRefreshed]로 반영한다.
     * 실패 시 직전 상태를 그대로 유지한다.
     */
    private suspend fun refreshCookieShopPackage() {
        loadMutex.withLock {
            val result = getCookieShopPackageUseCase.executeSafely(Unit)
            // Unlike the initial load, a failed refresh returns before touching state and does not
            // set NetworkError.
            if (result.isSuccess.not()) {
                Timber.tag("GoogleBilling")
                    .w(result.exceptionOrNull(), "쿠키샵 패키지 복귀 갱신 실패(${result::class.simpleName}). 직전 상태를 유지한다")
                return
            }
            // updateAndGet returns the new value so the log below reports the step that was
            // actually stored.
            val updated = cookieShopInfoState.updateAndGet { current ->
                current.withPackageRefreshed(result.requireData())
            }
            Timber.tag("GoogleBilling")
                .d("쿠키샵 패키지 복귀 갱신 완료. step=${updated.loadingStep}")
        }
    }

    /** 스페셜패스 섹션 펼침 여부를 갱신한다. */
    fun setSpecialPassSectionOpen(isOpen: Boolean) {
        specialPassSectionOpenFlow.value = isOpen
    }

    /**
     * Runs the count first, then the package, in one coroutine. A failed count does not stop the
     * package load.
     */
    fun reload() {
        viewModelScope.launch {
            internalLoadCookieCount()
            internalLoadCookieShopPackage()
        }
    }

    /** 쿠키샵 패키지만 로드한다. 쿠키 보유량은 건드리지 않는다. */
    fun loadCookieShopPackage() {
        viewModelScope.launch {
            internalLoadCookieShopPackage()
        }
    }

    /** 화면 복귀 시 패키지를 이미 가진 경우에만 패키지를 갱신한다. */
    fun refreshCookieShopPackageOnReturn() {
        // Checked on the current value at call time. If the first load has not finished yet, no
        // refresh is started.
        if (!cookieShopInfoState.value.hasPackage) {
            Timber.tag("GoogleBilling")
                .d("쿠키샵 화면 복귀. 패키지 미보유라 진입 단계에 맡기고 갱신하지 않는다")
            return
        }
        viewModelScope.launch {
            Timber.tag("GoogleBilling")
                .d("쿠키샵 화면 복귀. 패키지 갱신을 시작한다")
            // Waits for the lock if a load or refresh is already running.
            refreshCookieShopPackage()
        }
    }

    fun setCookieShopInfo(cookieShopInfo: CookieShopInfo) {
        // This write takes no lock. A load that finishes afterwards applies its update on top of
        // the value set here.
        cookieShopInfoState.value = cookieShopInfo
    }

    /**
     * Only the cookie count is reloaded on resume. The package is refreshed through
     * refreshCookieShopPackageOnReturn.
     */
    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch {
            internalLoadCookieCount()
        }
    }

}
