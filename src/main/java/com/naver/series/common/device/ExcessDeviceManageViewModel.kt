/*
 * Drives the excess-device screen. On creation it subscribes to login state for the view model's
 * lifetime and copies each emission into a StateFlow, which stays null until the first one
 * arrives. Registering this device and logging out both run in AppScope rather than
 * viewModelScope. Failures from either are only logged.
 */
package com.naver.series.common.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.common.coroutine.AppScope
import com.naver.series.domain.member.ChangeLoginStateDeviceRegisterUseCase
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.member.LogoutUseCase
import com.naver.series.domain.model.login.LoginProcessStatus
import com.naver.series.extension.android.livedata.Event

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
internal class ExcessDeviceManageViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val changeLoginStateDeviceRegisterUseCase: ChangeLoginStateDeviceRegisterUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase,
) : ViewModel() {

    private val mutableState = MutableStateFlow<ExcessDeviceManageUiState?>(null)
    val state = mutableState as StateFlow<ExcessDeviceManageUiState?>

    init {
        // A finish event is raised when there is no user id or the status is REGISTER_DEVICE.
        // Otherwise it is set back to null, so a user id with any other status clears it.
        listenLoginStateUseCase(Unit)
            .onEach { loginState ->
                val finishEvent = if (
                    loginState.userId == null ||
                    loginState.loginProcessStatus == LoginProcessStatus.REGISTER_DEVICE
                ) {
                    Event(true)
                } else {
                    null
                }
                // Each emission overwrites all three fields, building the first state when none
                // exists yet.
                mutableState.value = mutableState.value?.copy(
                    finishEvent = finishEvent,
                    userId = loginState.userId,
                    didLogin = loginState.didOnceLogin
                ) ?: ExcessDeviceManageUiState(
                    finishEvent = finishEvent,
                    userId = loginState.userId,
                    didLogin = loginState.didOnceLogin
                )
            }
            .launchIn(viewModelScope)
    }

    fun changeLoginStateDeviceRegister() {
        AppScope.launch {
            try {
                changeLoginStateDeviceRegisterUseCase(Unit)
                // This runs only if the use case returns normally. While state is still null, the
                // copy gives null and no finish event is set.
                mutableState.value = mutableState.value?.copy(finishEvent = Event(true))
            } catch (e: CancellationException) {
                // cancellation ends the work quietly
            } catch (e: Exception) {
                // State is left untouched, so no finish event fires on failure.
                Timber.w(e)
            }
        }
    }

    fun logout() {
        AppScope.launch {
            try {
                // State is not changed here, so only the init subscription can reflect the logout.
                logoutUseCase(Unit)
            } catch (e: CancellationException) {
                // cancellation ends the work quietly
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }
}
