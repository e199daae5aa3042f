/*
 * Decides which event push dialogs to show after the user opts in to event push, and sends that
 * decision to the fragment. enableEventPush reads the user's push info and turns event push on
 * through the update use case unless it is already on. It then emits one item that pairs
 * getDialogList's result with the agree date returned by the update. The emission goes through a
 * SharedFlow with no replay, so only a collector active at that moment receives it.
 */
package com.naver.series.common.ui.push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.common.ui.push.EventPushDialogType.DEVICE_OS_PUSH_DIALOG
import com.naver.series.common.ui.push.EventPushDialogType.EVENT_PUSH_AGREE_COMPLETE_DIALOG
import com.naver.series.common.ui.push.EventPushDialogType.EVENT_PUSH_ALREADY_AGREED_DIALOG
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.alarm.GetUserPushInfoUseCase
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import com.naver.series.domain.model.notification.PushSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class EventPushDialogProcessViewModel @Inject constructor(
    private val getUserPushInfoUseCase: GetUserPushInfoUseCase,
    private val updatePushSettingUseCase: UpdatePushSettingUseCase
) : ViewModel() {

    /**
     * With no replay and no buffer, emit waits until each current subscriber takes the value, and
     * the value is dropped when there are no subscribers.
     */
    private val mutableEvents = MutableSharedFlow<EventPushDialogProcessData>()
    val events: SharedFlow<EventPushDialogProcessData> = mutableEvents.asSharedFlow()

    /**
     * Example: event push off and OS setting off gives the agree message followed by the OS
     * prompt, while both on gives only the already-agreed message.
     */
    private fun getDialogList(isEnableEventPush: Boolean, isEnableAppPushSetting: Boolean): List<EventPushDialogType> {
        if (isEnableEventPush && isEnableAppPushSetting) {
            return listOf(EVENT_PUSH_ALREADY_AGREED_DIALOG)
        } else if (isEnableEventPush && !isEnableAppPushSetting) {
            return listOf(DEVICE_OS_PUSH_DIALOG)
        } else if (!isEnableEventPush && isEnableAppPushSetting) {
            return listOf(EVENT_PUSH_AGREE_COMPLETE_DIALOG)
        } else {
            return listOf(
                EVENT_PUSH_AGREE_COMPLETE_DIALOG,
                DEVICE_OS_PUSH_DIALOG
            )
        }
    }

    // Turns event push on if it is not yet agreed, then emits the dialogs to show.
    fun enableEventPush(isEnableAppPushSetting: Boolean) {
        viewModelScope.launch {
            val userPushInfo = getUserPushInfoUseCase.executeSafely(Unit)

            // A failed info call gives null, which counts as not agreed, so the update is
            // attempted.
            val currentEventPush = userPushInfo.dataOrNull?.isEventPush
            // A failed or empty update shows no dialog.
            val newEventPushAgreeDate = if (currentEventPush != true) {
                (updatePushSettingUseCase.executeSafely(
                    parameters = PushSettings(
                        eventPush = true
                    )
                ).dataOrNull ?: return@launch).pushAgreeDate
            } else {
                // No update was made, so there is no new agree date.
                null
            }

            mutableEvents.emit(
                EventPushDialogProcessData(
                    getDialogList(
                        currentEventPush == true,
                        isEnableAppPushSetting
                    ),
                    newEventPushAgreeDate
                )
            )
        }
    }
}
