/*
 * Holds the onboarding dialog's state. It reads the new-user flag from preferences, exposes the
 * button visibility and list size that the fragment sets, and sends the hide request to its use
 * case.
 */
package com.naver.series.viewer.ui.novel.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.domain.viewer.onboarding.HideNovelViewerOnboardingUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NovelViewerOnboardingViewModel @Inject constructor(
    private val seriesPreferences: SeriesPreference,
    private val hideNovelViewerOnboardingUsecase: HideNovelViewerOnboardingUsecase
) : ViewModel() {

    /**
     * The builder runs when the first observer becomes active and emits one value. Because the
     * value lives in the ViewModel, it survives the fragment's view being recreated.
     */
    val isNewUser: LiveData<Boolean> = liveData {
        emit(seriesPreferences.isNewUser())
    }
    private val _showBottomButton = MutableLiveData<Boolean>()
    val showBottomButton: LiveData<Boolean> = _showBottomButton

    /**
     * Stays 0 until the fragment builds its adapter and reports the list size.
     */
    private val _listSize = MutableLiveData<Int>(0)
    val listSize: LiveData<Int> = _listSize

    fun hideNovelViewerOnboarding() {
        hideNovelViewerOnboardingUsecase()
    }

    fun setListSize(value: Int) {
        _listSize.value = value
    }

    fun setShowBottomButton(value: Boolean) {
        _showBottomButton.value = value
    }
}
