package com.naver.series.auth.terms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.coroutine.AppScope
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.member.LogoutUseCase
import com.naver.series.domain.member.UpdateTermsAgreementResultUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen model for the terms agreement step: logs out or stores the user's agreement choice.
 */
@HiltViewModel
class TermsAgreementViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val updateTermsAgreementResultUseCase: UpdateTermsAgreementResultUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase,
) : ViewModel() {

    /**
     * Eagerly starts collecting when the model is created, so the latest login state is held from
     * then on; it stays null until the first emission.
     */
    private val loginState = listenLoginStateUseCase.invoke(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun logout() {
        // Runs in the application scope so the logout outlives this screen
        AppScope.launch {
            try {
                logoutUseCase.executeSafely(Unit)
            } catch (e: CancellationException) {
                // cancellation ends the call without logging
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun updateTermsAgreementResult(isAgreed: Boolean) {
        // Like logout, this runs in the application scope: the screen finishes right after the
        // page's answer, and the login goes on after it.
        AppScope.launch {
            try {
                updateTermsAgreementResultUseCase.executeSafely(UpdateTermsAgreementResultUseCase.Parameters(isAgreed))
            } catch (e: CancellationException) {
                // cancellation ends the call without logging
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
