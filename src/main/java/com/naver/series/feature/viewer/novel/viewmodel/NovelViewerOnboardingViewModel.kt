/*
 * Exposes whether the current user is new, for the novel viewer's onboarding, and passes a request
 * to hide the onboarding on to its use case.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.domain.member.ListenIsNewUserUseCase
import com.naver.series.domain.viewer.usecase.novel.onboarding.HideNovelViewerOnBoardingUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class NovelViewerOnboardingViewModel @Inject constructor(
    listenIsNewUserUseCase: ListenIsNewUserUseCase,
    private val hideUseCase: HideNovelViewerOnBoardingUseCase
) : ViewModel() {

    /**
     * Starts as false and collects upstream only while it has subscribers.
     */
    val isNewUser: StateFlow<Boolean?> = listenIsNewUserUseCase.invoke(Unit)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Called directly, not in a coroutine, and returns the use case's result.
     */
    fun hideOnboarding() = hideUseCase.hideOnboarding()
}
