/*
 * Exposes whether the current user counts as new, for the novel viewer onboarding, and passes a
 * request to hide that onboarding on to its use case.
 */
package com.naver.series.feature.viewer.novel.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import wn.ListenIsNewUserUseCase
import yp.HideNovelViewerOnBoardingUseCase

@HiltViewModel
class NovelViewerOnboardingViewModel @Inject constructor(
    listenIsNewUserUseCase: ListenIsNewUserUseCase,
    private val hideNovelViewerOnBoardingUseCase: HideNovelViewerOnBoardingUseCase,
): ViewModel() {

    val isNewUser = listenIsNewUserUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    fun hideOnboarding() {
        hideNovelViewerOnBoardingUseCase()
    }
}
