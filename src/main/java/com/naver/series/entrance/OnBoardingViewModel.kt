/*
 * Exposes login state and the onboarding URL as state flows for the onboarding screen, and runs
 * login in the view model's scope when asked.
 */
package com.naver.series.entrance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.common.usecase.ListenApplicationPropertiesUseCase
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.member.LoginUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class OnBoardingViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase, listenLoginStateUseCase: ListenLoginStateUseCase,
    listenApplicationPropertiesUseCase: ListenApplicationPropertiesUseCase
) : ViewModel() {

    /**
     * Collection starts when the view model is built, not when the first subscriber arrives; null
     * means no login state has arrived yet.
     */
    val loginState = listenLoginStateUseCase(Unit).stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Keeps only the onBoardingUrl field of each properties emission.
     */
    val appVersion = listenApplicationPropertiesUseCase(Unit).map { it.onBoardingUrl }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    fun login() {
        viewModelScope.launch {
            try {
                // Any other exception is only logged, so the UI gets no error signal from a failed
                // login.
                loginUseCase.executeSafely(Unit)
            } catch (e: CancellationException) {
                // cancellation is ignored without logging
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

}
