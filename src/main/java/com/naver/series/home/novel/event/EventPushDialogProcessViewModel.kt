/*
 * Enables event-push consent on demand and tells the fragment which dialogs to show. It reads the
 * user's push info first and updates the setting only if event push is off. It then combines that
 * state with the caller's app-level push flag into a dialog list, and emits the list with the
 * agree date.
 */
package com.naver.series.home.novel.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.architecture.data
import com.naver.series.domain.alarm.GetUserPushInfoUseCase
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import com.naver.series.domain.model.alarm.PushInfo
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.home.novel.event.model.EventPushDialogProcessData
import com.naver.series.home.novel.event.model.EventPushDialogType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EventPushDialogProcessViewModel @Inject constructor(
    private val getUserPushInfoUseCase: GetUserPushInfoUseCase,
    private val updatePushSettingUseCase: UpdatePushSettingUseCase
) : ViewModel() {

    /**
     * Made with no replay and no buffer. emit suspends until active collectors take the value, and
     * with no collector the value is dropped.
     */
    private val mutableEventPushDialogData: MutableSharedFlow<EventPushDialogProcessData> = MutableSharedFlow()
    val eventPushDialogData: SharedFlow<EventPushDialogProcessData> = mutableEventPushDialogData.asSharedFlow()

    /**
     * A two-flag truth table. If both are off, the result is [EVENT_PUSH_AGREE_COMPLETE_DIALOG,
     * DEVICE_OS_PUSH_DIALOG]. If event push is on but the app setting is off, only the OS dialog
     * is shown.
     */
    private fun resolveDialogTypes(isEnableEventPush: Boolean, isEnableAppPushSetting: Boolean): List<EventPushDialogType> {
        return when {
            isEnableEventPush && isEnableAppPushSetting -> {
                listOf(EventPushDialogType.EVENT_PUSH_ALREADY_AGREED_DIALOG)
            }
            isEnableEventPush && !isEnableAppPushSetting -> {
                listOf(EventPushDialogType.DEVICE_OS_PUSH_DIALOG)
            }
            !isEnableEventPush && isEnableAppPushSetting -> {
                listOf(EventPushDialogType.EVENT_PUSH_AGREE_COMPLETE_DIALOG)
            }
            else -> {
                listOf(
                    EventPushDialogType.EVENT_PUSH_AGREE_COMPLETE_DIALOG,
                    EventPushDialogType.DEVICE_OS_PUSH_DIALOG
                )
            }
        }
    }

    /**
     * isEnableAppPushSetting comes from the caller, while the event-push state is fetched here, so
     * the decision mixes caller and server state.
     */
    fun enableEventPush(isEnableAppPushSetting: Boolean) {
        viewModelScope.launch {
            // A missing result is treated as not yet agreed, which leads to the update call below.
            val isEnabledEventPush: Boolean = getUserPushInfoUseCase(Unit).data?.isEventPush ?: false
            var eventPushAgreeDate: Long? = null

            // Only a new agreement yields an agree date. It stays null if already agreed; if the
            // update returns no data, no dialog is shown.
            if (!isEnabledEventPush) {
                val pushInfo: PushInfo? = updatePushSettingUseCase(
                    PushSettings(isEventPush = true)
                ).data ?: return@launch

                // pushInfo is non-null here, but pushAgreeDate may still be null. The fragment
                // then formats the server time instead.
                eventPushAgreeDate = pushInfo?.pushAgreeDate
            }

            // The decision uses the state read before the update. For example, if event push was
            // on and the app setting is true, the emission is [EVENT_PUSH_ALREADY_AGREED_DIALOG]
            // with a null date.
            mutableEventPushDialogData.emit(
                EventPushDialogProcessData(
                    resolveDialogTypes(isEnabledEventPush, isEnableAppPushSetting),
                    eventPushAgreeDate
                )
            )
        }
    }
}
