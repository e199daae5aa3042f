/*
 * Exposes the tutorial-shown flag and a reward in-app message slot to the locker screen, and
 * forwards user actions back to the use cases and the reward handler.
 */
package com.naver.series.feature.locker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.coroutine.AppScope
import com.naver.series.common.ui.reward.RewardInAppMessageHandler
import com.naver.series.common.ui.reward.RewardInAppMessageSlot
import com.naver.series.domain.locker.ListenHasShownLockerTutorialUseCase
import com.naver.series.domain.locker.SetHasShownLockerTutorialUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * 서재(Locker) 화면 로직과 상태를 관리하는 ViewModel.
 *
 * 튜토리얼 노출 상태를 읽고 갱신하는 역할을 담당한다.
 */
@HiltViewModel
class LockerViewModel @Inject constructor(
    private val setTutorialUseCase: SetHasShownLockerTutorialUseCase,
    listenTutorialUseCase: ListenHasShownLockerTutorialUseCase,
    private val rewardHandler: RewardInAppMessageHandler
) : ViewModel() {
    /**
     * Collected eagerly from creation. null means the stored flag has not been emitted yet, so
     * observers should wait rather than treat it as not shown.
     */
    val uiState: StateFlow<LockerUiState?> = listenTutorialUseCase(Unit).map {
        LockerUiState(hasShownLockerTutorial = it)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /** 보상형 인앱 메시지 슬롯 상태 */
    val rewardSlotState: StateFlow<com.naver.series.common.ui.reward.RewardInAppMessageSlot?> =
        rewardHandler.observeSlot(viewModelScope)

    fun dismissSession(sessionId: Long) {
        // Called without a coroutine. The handler receives only the session id.
        rewardHandler.clearSlotIfSession(sessionId)
    }

    /** 노출된 슬롯을 앱 스코프에서 핸들러에 알린다 */
    fun showRewardMessage(slot: com.naver.series.common.ui.reward.RewardInAppMessageSlot) {
        // Launched on AppScope rather than viewModelScope, so clearing this ViewModel does not
        // cancel the report.
        AppScope.launch {
            rewardHandler.notifyShown(slot)
        }
    }

    fun setTutorialShown(isShown: Boolean) {
        // Invoked directly, with no coroutine launched here.
        setTutorialUseCase(isShown)
    }
}
