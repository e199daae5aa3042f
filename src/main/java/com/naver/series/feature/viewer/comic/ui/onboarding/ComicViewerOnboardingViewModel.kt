/*
 * Exposes whether the comic viewer onboarding should show by turning the listen use case's flow
 * into a state flow, and hides it through the hide use case. The status bar flag is read once,
 * when the view model is built.
 */
package com.naver.series.feature.viewer.comic.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.setting.IsViewerStatusBarVisibleUseCase
import com.naver.series.domain.viewer.usecase.HideComicViewerOnBoardingUseCase
import com.naver.series.domain.viewer.usecase.ListenShowingComicViewerOnboardingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ComicViewerOnboardingViewModel @Inject constructor(
    private val hideComicViewerOnBoardingUseCase: HideComicViewerOnBoardingUseCase,
    listenShowingComicViewerOnboardingUseCase: ListenShowingComicViewerOnboardingUseCase,
    isViewerStatusBarVisibleUseCase: IsViewerStatusBarVisibleUseCase,
) : ViewModel() {
    /**
     * Starts as null before the first emission, so null means not known yet rather than hidden.
     * Eagerly starts collecting at construction and keeps collecting until viewModelScope is
     * cancelled.
     */
    val onboardingShowingState: StateFlow<Boolean?> =
        listenShowingComicViewerOnboardingUseCase.invoke(Unit).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    /**
     * Read once in the constructor, so later changes to the setting are not seen by this instance.
     */
    val isStatusBarVisible: Boolean = isViewerStatusBarVisibleUseCase.invoke(Unit)

    fun hideComicViewerOnBoarding() {
        // Runs in viewModelScope, so the hide call is cancelled if the view model is cleared
        // before it completes.
        viewModelScope.launch {
            hideComicViewerOnBoardingUseCase.invoke(Unit)
        }
    }
}
