/*
 * Shows a queue of popup notifications one at a time and records each dismissal in a stored map
 * keyed by notification id. On creation it loads the stored map from NoticeDataStore, then emits
 * the first queued item on currentNotificationFlow. Each onPopupDismissed call saves the updated
 * map, then emits the next item, or sets finishedFlow to true once the queue is empty.
 */
package com.telribex.notice.popup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.telribex.notice.model.NotificationData
import com.telribex.notice.model.ShownNotiInfo
import com.telribex.notice.util.NoticeDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class PopupNotificationViewModel(
    private val dataStore: NoticeDataStore,
    list: List<NotificationData>,
) : ViewModel() {

    /**
     * Private copy of the given list, consumed from the front by removeAt(0), so the caller's list
     * stays unchanged.
     */
    private val notifications = list.toMutableList()
    private var shownNotis: MutableMap<Long, ShownNotiInfo> = mutableMapOf()

    private val currentNotificationState = MutableStateFlow<NotificationData?>(null)
    val currentNotificationFlow = currentNotificationState.asStateFlow()

    private val finishedState = MutableStateFlow(false)
    val finishedFlow = finishedState.asStateFlow()

    /**
     * Until the stored map has loaded, currentNotificationFlow stays null; an empty list never
     * emits an item and does not set finishedFlow here.
     */
    init {
        viewModelScope.launch {
            shownNotis = dataStore.shownNotiMapFlow.first().toMutableMap()
            if (this@PopupNotificationViewModel.notifications.isNotEmpty()) {
                currentNotificationState.value = this@PopupNotificationViewModel.notifications.removeAt(0)
            }
        }
    }

    fun onPopupDismissed(notification: NotificationData, dontShowAgain: Boolean = false) {
        // Stores the current time, the dontShowAgain choice and the notification's close value;
        // the whole map is then saved in the background, not just this entry.
        shownNotis[notification.id] = ShownNotiInfo(
            readTimestamp = System.currentTimeMillis(),
            dontShowAgain = dontShowAgain,
            close = notification.close
        )

        viewModelScope.launch {
            dataStore.saveShownNotiMap(shownNotis)
        }

        if (notifications.isNotEmpty()) {
            currentNotificationState.value = notifications.removeAt(0)
            return
        }

        finishedState.value = true
    }

    internal class ViewModelFactory(
        private val dataStore: NoticeDataStore,
        private val list: List<NotificationData>
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PopupNotificationViewModel::class.java)) {
                return PopupNotificationViewModel(dataStore, list) as T
            }

            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
