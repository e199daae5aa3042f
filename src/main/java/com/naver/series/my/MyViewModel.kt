/*
 * Supplies the My screen with its data. This covers auto-pass banners, the auto-pass status, the
 * user's cookie, whether the notification dot shows and the push-settings flag. Each item is
 * loaded at a different time. Banners load when first observed. The auto-pass status loads at
 * construction and again on each `refresh`. The cookie loads only when `loadMyCookie` is called.
 */
package com.naver.series.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.naver.series.data.model.recommend.PromotionBannerDataVO
import com.naver.series.my.model.AutoPassStatusModel
import com.naver.series.my.model.CookieModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.naver.series.my.GetPushSettingsPreferenceUseCase
import com.naver.series.domain.my.IsNotificationNewDotVisibleUseCase
import resource.Resource

class MyViewModel @Inject constructor(
    private val getPushSettingsPreferenceUseCase: GetPushSettingsPreferenceUseCase,
    private val autoPassBannerUseCase: AutoPassBannerUseCase,
    private val autoPassStatusUseCase: AutoPassStatusUseCase,
    private val myCookieUseCase: MyCookieUseCase,
    isNotificationNewDotVisibleUseCase: IsNotificationNewDotVisibleUseCase
) : ViewModel() {

    // 자동 대여권 배너
    val autoPassBanners: LiveData<Resource<PromotionBannerDataVO>> = liveData {
        // The builder block runs when the LiveData is first observed and finishes after one emit.
        // Later observation and `refresh` do not reload it.
        emit(autoPassBannerUseCase.execute(Unit))
    }

    // 자동 대여권 설정 상태
    private val mutableAutoPassStatus = MutableLiveData<Resource<AutoPassStatusModel>>()
    /**
     * Has no value until the status load started in `init` completes, and it is replaced on every
     * `refresh`.
     */
    val autoPassStatus: LiveData<Resource<AutoPassStatusModel>> = mutableAutoPassStatus

    // 마이 쿠키
    private val mutableCookie = MutableLiveData<Resource<CookieModel>>()
    /**
     * Stays empty until `loadMyCookie` is called. Neither `init` nor `refresh` loads it.
     */
    val cookie: LiveData<Resource<CookieModel>> = mutableCookie

    /**
     * Null means no value has arrived yet. Upstream collection stops when the last collector
     * leaves, and the last value is kept for the next subscriber.
     */
    val notificationNewDotVisible: StateFlow<Boolean?> = isNotificationNewDotVisibleUseCase.invoke(Unit)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Re-reads the preference on every access, falling back to false when no value is returned.
     */
    val isPushSettingsEnabled: Boolean
        get() = getPushSettingsPreferenceUseCase.invoke(Unit).value() ?: false

    init {
        loadAutoPassStatus()
    }

    private fun loadAutoPassStatus() {
        viewModelScope.launch {
            // `viewModelScope` runs on the main dispatcher, so assigning `value` directly is
            // allowed here.
            mutableAutoPassStatus.value = autoPassStatusUseCase.execute(Unit)
        }
    }

    fun loadMyCookie() {
        viewModelScope.launch {
            mutableCookie.value = myCookieUseCase.execute(Unit)
        }
    }

    /**
     * Reloads only the auto-pass status.
     */
    fun refresh() {
        loadAutoPassStatus()
    }
}
