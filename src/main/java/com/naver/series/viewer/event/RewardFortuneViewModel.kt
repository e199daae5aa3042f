/*
 * Holds a push key set through setPushKey and uses it to fetch a fortune message or detail from
 * the reward repository, and stores push notifications in the local database. Without a key, the
 * message call returns the literal text "null" and the detail call returns null. A null result
 * from runSafely also becomes "null" for the message. handlePushItem works on the IO dispatcher
 * and stores only items whose history flag is true.
 */
package com.naver.series.viewer.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.extension.runSafely
import com.naver.series.viewer.model.NotificationItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.naver.series.logging.Logger
import reward.DatabaseRepository
import reward.FortuneDetail
import com.naver.series.domain.repository.reward.RewardRepository

class RewardFortuneViewModel @Inject constructor(
    val repository: RewardRepository,
    val databaseRepository: DatabaseRepository
) : ViewModel() {
    private var pushKey: String? = null

    suspend fun fetchFortuneMessage(): String {
        val pushKey = pushKey ?: return "null"
        return runSafely { repository.getFortuneMessage(pushKey) } ?: "null"
    }

    suspend fun fetchFortuneDetail(): FortuneDetail? {
        val pushKey = pushKey ?: return null
        return runSafely { repository.getFortuneDetail(pushKey) }
    }

    fun handlePushItem(pushItem: NotificationItem?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (pushItem == null || pushItem.history != true) {
                Logger.tag(TAG).logMessage("invalid pushInfo. $pushItem")
                return@launch
            }

            // Insert exceptions are logged and not rethrown, so the launched coroutine ends
            // quietly.
            try {
                databaseRepository.insertNotification(pushItem)
            } catch (e: Exception) {
                Logger.tag(TAG).logThrowable(e)
            }
        }
    }

    fun setPushKey(pushKey: String?) {
        this.pushKey = pushKey
    }

    companion object {
        private const val TAG = "REWARD"
    }
}
