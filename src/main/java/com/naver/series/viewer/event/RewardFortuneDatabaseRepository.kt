/*
 * Stores a received notification as a local saved-notification row through the injected DAO. A
 * null item is dropped. For cookie-popup targets, the code first asks the DAO for an existing row
 * with the same user, target type and target key, and logs a warning if one is found; the insert
 * still happens afterwards. The stored row copies the item's text, icon and target. It is marked
 * as read, tagged ServiceType.ALL and stamped with the server time at insertion.
 */
package com.naver.series.viewer.event

import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.repository.database.notification.SavedNotificationDataDao
import com.naver.series.repository.model.SavedNotificationData
import com.naver.series.viewer.model.NotificationItem
import javax.inject.Inject
import timber.log.Timber

class RewardFortuneDatabaseRepository @Inject constructor(
    val savedNotificationDataDao: SavedNotificationDataDao
) {
    /**
     * True when the DAO returns any saved row for this user id, target type and target key; only
     * these three values are passed to the lookup.
     */
    private fun hasDuplicatedNotification(notificationItem: NotificationItem) =
        savedNotificationDataDao.findDuplicatedNotification(
            notificationItem.userId,
            notificationItem.targetType,
            notificationItem.targetKey
        ) != null

    fun saveNotification(notificationItem: NotificationItem?) {
        notificationItem ?: return

        if (notificationItem.targetType == TargetType.COOKIE_POPUP) {
            if (hasDuplicatedNotification(notificationItem)) {
                Timber.tag("REWARD").w("Duplicated Notification $notificationItem")
            }
        }

        savedNotificationDataDao.insert(
            SavedNotificationData(
                title = notificationItem.title,
                message = notificationItem.message,
                iconUrl = notificationItem.iconUrl,
                targetKey = notificationItem.targetKey,
                targetType = notificationItem.targetType,
                serviceType = ServiceType.ALL,
                userId = notificationItem.userId,
                createdAt = ServerTimeManager.serverTime,
                isRead = true
            )
        )
    }
}
