/*
 * Turns popup versions into home promotion UI state and passes push-setting results on as one-shot
 * dialog events. Each version sent through emitPopupVersion restarts the promotion listener. Its
 * data is merged with a saved-state flag that strips ad banners once the front popup is consumed.
 * Dialog bookkeeping lives in SavedStateHandle, so the exposed StateFlows follow whatever the
 * setters write. Setting and participation calls run in viewModelScope; successes reach
 * dialogEventFlow and failures are only logged.
 */
package com.naver.series.feature.home.recommend.popup

import ah.isSuccess
import ah.throwable
import ah.value
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.MainDispatchers
import at.DialogType
import at.PromotionError
import at.PromotionItem
import bp.PromotionData
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mp.ParticipatedEventPushPromotionUseCase
import q60.Logger
import qp.ListenHomePromotionUseCase
import qp.SaveEventPushPromotionVersionUseCase
import qp.UpdateEventPushSettingUseCase
import qp.UpdateEventPushSettingUseCase.EventPushSettingAction
import yo.PromotionState

class HomePromotionViewModel @Inject constructor(
    listenHomePromotionUseCase: ListenHomePromotionUseCase,
    private val saveEventPushPromotionDisplayVersionUseCase: SaveEventPushPromotionVersionUseCase,
    private val updateEventPushSettingUseCase: UpdateEventPushSettingUseCase,
    private val participatedEventPushPromotionUseCase: ParticipatedEventPushPromotionUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * No replay, so a version emitted with no subscriber is dropped; the eager stateIn below
     * subscribes at construction, so later versions arrive.
     */
    private val popupVersions = MutableSharedFlow<Int>()
    
    /**
     * Reads the same key that markFrontPopupConsumed writes, and starts as false until then.
     */
    private val frontPopupConsumed = savedStateHandle.getStateFlow("front_popup_consumed", false)

    /**
     * flatMapLatest cancels the listener for the previous version when a new one arrives, so only
     * the latest version's data flows on.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val promotions = popupVersions.flatMapLatest { version ->
        listenHomePromotionUseCase(ListenHomePromotionUseCase.Params(version))
    }

    /**
     * combine waits for the first promotion data, then re-emits whenever either side changes; for
     * example, data with two banners becomes data with none once consumed turns true.
     */
    val events: StateFlow<Any> = combine(promotions, frontPopupConsumed) { data, consumed ->
        if (consumed) data.copy(adBanners = emptyList()) else data
    }.map { PromotionItem(it) }
        .catch<Any> {
            Logger.d(it)
            emit(PromotionError(it))
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MainDispatchers)

    /**
     * Without replay, dialog events emitted while nothing collects are lost rather than queued.
     */
    private val _dialogEvent = MutableSharedFlow<PromotionState>()
    val dialogEventFlow: Flow<PromotionState> = _dialogEvent

    val lastVisibleDialog = savedStateHandle.getStateFlow(KEY_LAST_VISIBLE_DIALOG, null as DialogType?)
    val dialogSequenceComplete = savedStateHandle.getStateFlow(KEY_DIALOG_SEQUENCE_COMPLETE, false)

    /**
     * Shared by both push-setting entry points. On success the UI gets a state with loading off
     * and the call's value as its event; on failure nothing is emitted.
     */
    private fun sendSettingAction(action: UpdateEventPushSettingUseCase.EventPushSettingAction) {
        viewModelScope.launch {
            val apiResult = updateEventPushSettingUseCase(action)
            if (apiResult.isSuccess) {
                _dialogEvent.emit(
                    PromotionState(showLoading = false, event = apiResult.value)
                )
            } else {
                Logger.d(apiResult.throwable)
            }
        }
    }

    /**
     * 야간 푸시 허용/비허용 설정
     */
    fun setEventPushAllowedAtNight(allowEventPushAtNight: Boolean) {
        sendSettingAction(EventPushSettingAction.AllowEventPushAtNight(allowEventPushAtNight))
    }

    /**
     * 이벤트 푸시 수신 비허용 설정
     */
    fun disableEventPush() {
        sendSettingAction(EventPushSettingAction.DisableEventPush)
    }

    /**
     * 이벤트 푸시 프로모션 참여 기록 저장
     */
    fun saveEventPushPromotionVersion() {
        viewModelScope.launch {
            val result = participatedEventPushPromotionUseCase(Unit)
            if (result.isSuccess) {
                _dialogEvent.emit(result.value)
            } else {
                Logger.d(result.throwable)
            }
        }
    }

    /**
     * The outcome of the save is neither checked nor reported.
     */
    fun saveVersion(version: Int) {
        viewModelScope.launch {
            saveEventPushPromotionDisplayVersionUseCase(version)
        }
    }

    /**
     * Writing through savedStateHandle updates dialogSequenceComplete above directly.
     */
    fun setDialogSequenceComplete(complete: Boolean) { savedStateHandle[KEY_DIALOG_SEQUENCE_COMPLETE] = complete }

    /**
     * Only ever sets true; nothing in this class resets it, so banners stay stripped from then on.
     */
    fun markFrontPopupConsumed() { savedStateHandle[KEY_FRONT_POPUP_CONSUMED] = true }

    fun setLastVisibleDialog(type: DialogType) { 
        savedStateHandle[KEY_LAST_VISIBLE_DIALOG] = type
    }

    /**
     * Launched because emit suspends until the shared flow's subscriber takes the value.
     */
    fun emitPopupVersion(lastSeenVersion: Int) {
        viewModelScope.launch {
            popupVersions.emit(lastSeenVersion)
        }
    }
    
    companion object {
        private const val KEY_LAST_VISIBLE_DIALOG = "last_visible_dialog"
        private const val KEY_DIALOG_SEQUENCE_COMPLETE = "dialog_sequence_complete"
        private const val KEY_FRONT_POPUP_CONSUMED = "front_popup_consumed"
    }
}
