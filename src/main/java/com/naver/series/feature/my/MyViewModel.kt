/*
 * Holds the state behind the "my" screen: an auto-pass banner result split into two nullable UI
 * states, a cookie count result exposed unchanged, and a notification new-dot flag. Banner and
 * cookie data stay Loading until the screen calls loadAutoPassBanner or loadMyCookieCount, each of
 * which launches in viewModelScope and stores whatever executeSafely returns. The derived flows
 * use WhileSubscribed, so they collect only while observed and start from null.
 */
package com.naver.series.feature.my

import com.naver.series.data.model.network.my.CookieCountResponse
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.ui.compose.component.cookie.CookieAutoChargeMenuRowState
import com.naver.series.common.ui.compose.component.cookie.toMenuRowState
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.model.cookie.PromotionBanner
import com.naver.series.domain.model.my.AutoPassBanner
import com.naver.series.domain.my.GetPushSettingsPreferenceUseCase
import com.naver.series.domain.my.IsNotificationNewDotVisibleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MyViewModel @Inject constructor(
    private val pushSettingsPreferenceUseCase: GetPushSettingsPreferenceUseCase,
    private val autoPassBannerUseCase: MyAutoPassBannerUseCase,
    private val cookieUseCase: MyCookieUseCase,
    isNotificationNewDotVisibleUseCase: IsNotificationNewDotVisibleUseCase,
) : ViewModel() {
    private val autoPassBannerMutableState = MutableStateFlow<DataResult<AutoPassBanner>>(DataResult.Loading)
    /**
     * Starts at null and stays null whenever dataOrNull gives no banner, so subscribers see no
     * difference between still loading and no result.
     */
    val autoPassBannerState: StateFlow<PromotionBanner?> = autoPassBannerMutableState
        .map { result ->
            result.dataOrNull?.promotionBanner
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    /**
     * Reads the same source as autoPassBannerState, so one loadAutoPassBanner call updates both
     * the banner and this menu row.
     */
    val autoPassMenuState: StateFlow<CookieAutoChargeMenuRowState?> = autoPassBannerMutableState
        .map { result ->
            result.dataOrNull?.autoPassMenu?.toMenuRowState()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )

    private val cookieCountMutableState = MutableStateFlow<DataResult<CookieCountResponse>>(DataResult.Loading)
    /**
     * Unlike the banner states, this keeps the whole DataResult, so the UI can still tell Loading
     * apart from a finished result.
     */
    val cookieCountState: StateFlow<DataResult<CookieCountResponse>> = cookieCountMutableState.asStateFlow()

    /**
     * Null means no value has arrived from the use case yet, which the UI can treat differently
     * from false.
     */
    val newDotVisibleState: StateFlow<Boolean?> = isNotificationNewDotVisibleUseCase(Unit)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )

    fun isPushNotificationEnabled(): Boolean {
        // A missing eventPush setting counts as disabled; the preference is read again on every
        // call.
        return pushSettingsPreferenceUseCase(Unit).eventPush ?: false
    }

    fun loadAutoPassBanner() {
        viewModelScope.launch {
            // Each call overwrites the previous result; overlapping calls race, and the last one
            // to finish wins.
            autoPassBannerMutableState.value = autoPassBannerUseCase.executeSafely(Unit)
        }
    }

    fun loadMyCookieCount() {
        viewModelScope.launch {
            // Same overwrite behaviour as loadAutoPassBanner, applied to the cookie count state.
            cookieCountMutableState.value = cookieUseCase.executeSafely(Unit)
        }
    }
}
