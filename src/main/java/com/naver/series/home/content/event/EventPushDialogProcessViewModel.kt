/*
 * Decides which event-push dialogs to show and publishes them to the screen.
 * processEventPushDialog reads the user's push info and sends an agreement update when event push
 * is off. It then emits one EventPushDialogState holding the list from createDialogList and any
 * delayMillis taken from that update. Screens collect the state through getDialogFlow.
 */
package com.naver.series.home.content.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.alarm.GetUserPushInfoUseCase
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import usecase.promotionFailureOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import eventpush.EventPushDialogState
import com.naver.series.home.content.event.model.EventPushDialogType
import com.naver.series.home.content.event.model.EventPushDialogType.DEVICE_OS_PUSH_DIALOG
import com.naver.series.home.content.event.model.EventPushDialogType.EVENT_PUSH_AGREE_COMPLETE_DIALOG
import com.naver.series.home.content.event.model.EventPushDialogType.EVENT_PUSH_ALREADY_AGREED_DIALOG
import pushsetting.UpdatePushSettingParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 이벤트용 푸시 알림 수신 여부 관련 분기 및 데이터 처리를 위한 ViewModel.
 */
@HiltViewModel
class EventPushDialogProcessViewModel @Inject constructor(
    private val getUserPushInfoUseCase: GetUserPushInfoUseCase,
    private val updatePushSettingUseCase: UpdatePushSettingUseCase
) : ViewModel() {

    /**
     * Uses the default settings, with no replay and no buffer: emit suspends until active
     * collectors take the value, and a state emitted while nothing collects is not kept for later
     * collectors.
     */
    private val mutableDialogFlow = MutableSharedFlow<EventPushDialogState>()
    private val dialogFlow = mutableDialogFlow.asSharedFlow()

    private fun createDialogList(
        isEnableEventPush: Boolean,
        isEnableAppPushSetting: Boolean
    ): List<EventPushDialogType> {
        // Example: event push off and app setting on gives only EVENT_PUSH_AGREE_COMPLETE_DIALOG.
        // Both off gives the agree-complete dialog first, then DEVICE_OS_PUSH_DIALOG.
        return if (isEnableEventPush && isEnableAppPushSetting) {
            listOf(EVENT_PUSH_ALREADY_AGREED_DIALOG)
        } else if (isEnableEventPush) {
            listOf(DEVICE_OS_PUSH_DIALOG)
        } else if (isEnableAppPushSetting) {
            listOf(EVENT_PUSH_AGREE_COMPLETE_DIALOG)
        } else {
            listOf(EVENT_PUSH_AGREE_COMPLETE_DIALOG, DEVICE_OS_PUSH_DIALOG)
        }
    }

    fun processEventPushDialog(isEnableAppPushSetting: Boolean) {
        viewModelScope.launch {
            // Stays null unless the update below runs and its result yields a value.
            var delayMillis: Long? = null
            // A null result or a null retryable counts as false, which triggers the update below.
            val isEnableEventPush = getUserPushInfoUseCase.execute(Unit)
                .promotionFailureOf()?.retryable ?: false
            // Agree to event push only when the user has not agreed yet
            if (!isEnableEventPush) {
                updatePushSettingUseCase.execute(
                    UpdatePushSettingParams(
                        isAgreeAppPush = true
                    )
                ).promotionFailureOf()?.let {
                    delayMillis = it.delayMillis
                }
            }

            // The list is built from the value read before the update, so a user who was just
            // agreed still gets the agree-complete dialog.
            mutableDialogFlow.emit(
                EventPushDialogState(
                    createDialogList(isEnableEventPush, isEnableAppPushSetting),
                    delayMillis
                )
            )
        }
    }

    /**
     * Read-only view, so callers cannot emit.
     */
    fun getDialogFlow(): SharedFlow<EventPushDialogState> = dialogFlow
}
