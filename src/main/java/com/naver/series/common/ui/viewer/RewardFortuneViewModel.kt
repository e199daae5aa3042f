/*
 * Holds a reward fortune popup key and turns it into UI state. updateTargetKey pushes a key into a
 * state flow. Two flows each map that key through their own use case, one for the popup data and
 * one for its result. Each yields null before any key is set and a state carrying the error when
 * the call fails. saveRewardFortunePush separately stores a notification, but only one whose
 * history flag is true.
 */
package com.naver.series.common.ui.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.model.message.InAppMessageContent
import com.naver.series.domain.viewer.usecase.GetRewardFortunePopupDataUseCase
import com.naver.series.domain.viewer.usecase.GetRewardFortunePopupResultUseCase
import com.naver.series.domain.viewer.usecase.SaveNotificationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class RewardFortuneViewModel @Inject constructor(
    private val getRewardFortunePopupDataUseCase: GetRewardFortunePopupDataUseCase,
    private val getRewardFortunePopupResultUseCase: GetRewardFortunePopupResultUseCase,
    private val saveNotificationUseCase: SaveNotificationUseCase
) : ViewModel() {

    /**
     * Starts as null, so both flows emit null until a key arrives. Because it is a state flow,
     * setting the same key twice in a row does not trigger another fetch.
     */
    private val targetKeyFlow = MutableStateFlow<String?>(null)

    /**
     * Each collector runs this map on its own, so two collectors of this flow mean two use case
     * calls per key.
     */
    val popupDataFlow: Flow<RewardFortuneUiState?> = targetKeyFlow.map {
        if (it == null) {
            null
        } else {
            val result = getRewardFortunePopupDataUseCase.executeSafely(
                GetRewardFortunePopupDataUseCase.Params(
                    targetKey = it
                )
            )
            if (result.isSuccess()) {
                RewardFortuneUiState(
                    popupData = result.requireData()
                )
            } else {
                Timber.e(result.errorOrNull())
                // A failure still produces a non-null state, so the UI can tell a failed fetch
                // apart from the null emitted before any key is set.
                RewardFortuneUiState(
                    error = result.errorOrNull()
                )
            }
        }
    }

    val popupResultFlow: Flow<RewardFortuneUiState?> = targetKeyFlow.map {
        if (it == null) {
            null
        } else {
            val result = getRewardFortunePopupResultUseCase.executeSafely(
                GetRewardFortunePopupResultUseCase.Params(
                    targetKey = it
                )
            )
            if (result.isSuccess()) {
                RewardFortuneUiState(
                    popupResult = result.requireData()
                )
            } else {
                Timber.e(result.errorOrNull())
                RewardFortuneUiState(
                    error = result.errorOrNull()
                )
            }
        }
    }

    fun saveRewardFortunePush(pushItem: InAppMessageContent?) {
        viewModelScope.launch {
            if (pushItem == null) {
                return@launch
            }

            // Only items whose history is exactly true are saved. Both false and null are logged
            // and dropped.
            if (pushItem.history != true) {
                Timber.w("invalid pushInfo. $pushItem")
                return@launch
            }

            try {
                saveNotificationUseCase.executeSafely(
                    SaveNotificationUseCase.Params(notificationItem = pushItem)
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun updateTargetKey(targetKey: String) {
        viewModelScope.launch {
            targetKeyFlow.emit(targetKey)
        }
    }

    companion object
}
