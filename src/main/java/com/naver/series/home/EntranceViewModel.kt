/*
 * Exposes the entrance screen's login state as a StateFlow and starts a login on request. On
 * creation it first clears responsive I2I data, then collects the login-state flow in
 * viewModelScope, turning each emission into an EntranceUiState. state stays null until the first
 * emission arrives, so collectors must handle null. login() runs the login use case in its own
 * coroutine, and a failed login changes state only if the login-state flow emits.
 */
package com.naver.series.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.member.LoginUseCase
import com.naver.series.domain.recommend.ClearResponsiveI2IDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class EntranceViewModel @Inject constructor(
    listenLoginStateUseCase: ListenLoginStateUseCase,
    private val loginUseCase: LoginUseCase,
    private val clearResponsiveI2IDataUseCase: ClearResponsiveI2IDataUseCase
) : ViewModel() {

    /**
     * Starts as null, meaning no login state has been received yet; only the collector in init
     * writes to it.
     */
    private val mutableState = MutableStateFlow<EntranceUiState?>(null)
    val state: StateFlow<EntranceUiState?> = mutableState

    init {
        clearResponsiveI2IDataUseCase(Unit)

        listenLoginStateUseCase(Unit).onEach { loginState ->
            mutableState.value = mutableState.value?.let {
                it.copy(
                    userId = loginState.userId,
                    loginProcessStatus = loginState.loginProcessStatus,
                    didOnceLogin = loginState.didOnceLogin
                )
            } ?: EntranceUiState(
                userId = loginState.userId,
                loginProcessStatus = loginState.loginProcessStatus,
                didOnceLogin = loginState.didOnceLogin
            )
        }.launchIn(viewModelScope)
    }

    fun login() {
        viewModelScope.launch {
            try {
                // Cancellation is dropped silently, and any other exception is logged at warn
                // level and not rethrown, so callers never see a login failure.
                loginUseCase.executeSafely(Unit)
            } catch (e: CancellationException) {
                // ignore
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }
}
