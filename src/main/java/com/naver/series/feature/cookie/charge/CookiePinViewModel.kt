/*
 * Submits a cookie PIN serial and exposes progress as a state flow that starts at Idle. It moves
 * to InProgress while the use case runs, then to Result with its data or Error with its exception,
 * and changeCookiePinChargeStateToIdle resets it.
 */
package com.naver.series.feature.cookie.charge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.cookie.SubmitCookieSerialUseCase
import com.naver.series.feature.cookie.charge.uistate.CookiePinChargeUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CookiePinViewModel @Inject constructor(
    private val submitCookieSerialUseCase: SubmitCookieSerialUseCase
) :
    ViewModel() {
    private val mutableState = MutableStateFlow<CookiePinChargeUiState>(CookiePinChargeUiState.Idle)
    /**
     * A StateFlow underneath, so a new collector gets the current state at once, and an equal
     * consecutive state is not re-emitted.
     */
    val state: Flow<CookiePinChargeUiState> = mutableState

    fun changeCookiePinChargeStateToIdle() {
        viewModelScope.launch {
            mutableState.emit(CookiePinChargeUiState.Idle)
        }
    }

    /**
     * Returns the Job so the caller can wait on or cancel the submission. A failed result with no
     * exception leaves the state at InProgress until it is reset to Idle.
     */
    fun submitCookiePinNumber(serial: String): Job = viewModelScope.launch {
        mutableState.emit(CookiePinChargeUiState.InProgress)
        val result = submitCookieSerialUseCase.executeSafely(serial)
        if (result.isSuccess) {
            mutableState.emit(CookiePinChargeUiState.Result(result.requireData()))
        } else {
            result.exceptionOrNull()?.let {
                mutableState.emit(CookiePinChargeUiState.Error(it))
            }
        }
    }
}
