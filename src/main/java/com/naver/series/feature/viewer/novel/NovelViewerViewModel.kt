/*
 * Turns the login state and the developer-settings EPUB viewer URL into one screen state for the
 * novel viewer. The state is Loading until both sources have emitted, then Fail with a
 * login-required exception when no user is present, otherwise Success with the URL, which may be
 * null.
 */
package com.naver.series.feature.viewer.novel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.ListenDeveloperSettingsUseCase
import er.LoginRequiredException
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import wn.ListenLoginStateUseCase

class NovelViewerViewModel @Inject constructor(
    listenLoginStateUseCase: ListenLoginStateUseCase,
    listenDeveloperSettingsUseCase: ListenDeveloperSettingsUseCase,
) : ViewModel() {

    val uiState: StateFlow<UiState> =
        listenLoginStateUseCase(Unit)
            .distinctUntilChanged()
            .combine(listenDeveloperSettingsUseCase(Unit).map { it.epubViewerExternalUrl }) { loginState, url ->
                if (loginState.user == null) {
                    UiState.Fail(LoginRequiredException())
                } else {
                    UiState.Success(url)
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading)

    sealed class UiState {
        object Loading : UiState()

        data class Success(
            val epubViewerExternalUrl: String?,
        ) : UiState()

        data class Fail(
            val exception: Exception,
        ) : UiState()
    }
}
