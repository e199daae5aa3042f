/*
 * Exposes the login state as a StateFlow that starts collecting eagerly in the ViewModel scope and
 * holds null until the first value arrives. It also reads the safety-measure URL once, when the
 * ViewModel is constructed.
 */
package com.naver.series.feature.viewer.common.proxy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.common.usecase.GetSafetyMeasureUrlUseCase
import com.naver.series.domain.member.ListenLoginStateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ViewerSchemeProxyViewModel @Inject constructor(
    listenLoginStateUseCase: ListenLoginStateUseCase,
    getSafetyMeasureUrlUseCase: GetSafetyMeasureUrlUseCase,
) : ViewModel() {
    /**
     * Eager sharing starts collection right away, so the value is already current when a screen
     * begins observing it.
     */
    val loginState = listenLoginStateUseCase.invoke(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val safetyMeasureUrl: String? = getSafetyMeasureUrlUseCase.invoke(Unit)
}
