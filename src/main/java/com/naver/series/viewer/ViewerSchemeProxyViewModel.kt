/*
 * Exposes the login state as a StateFlow that starts at null and is collected eagerly in
 * viewModelScope from construction, so reading value gives the latest emission without any
 * collector.
 */
package com.naver.series.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.model.login.LoginState

/**
 * 로그인 상태를 제공하는 viewModel
 */
class ViewerSchemeProxyViewModel @Inject constructor(
    listenLoginStateUseCase: ListenLoginStateUseCase
) : ViewModel() {

    val loginState: StateFlow<LoginState?> = listenLoginStateUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
