package com.naver.series.data.viewer.repository

import com.naver.series.core.database.notification.SavedNotificationDataDao
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.data.model.database.notification.SavedNotificationDataEntity
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.domain.model.message.InAppMessageContent
import com.naver.series.domain.repository.viewer.NotificationStoreRepository

import javax.inject.Singleton

import timber.log.Timber
import javax.inject.Inject

@Singleton
class NotificationStoreRepositoryImpl
@Inject constructor(
    private val savedNotificationDataDao: SavedNotificationDataDao,
    private val serviceClock: ServiceClock,
) : NotificationStoreRepository {

    override suspend fun saveNotification(notificationItem: InAppMessageContent) {
        // The duplicate lookup runs only for COOKIE_POPUP, because && short-circuits. A duplicate
        // is only logged, and the insert below still runs.
        if (notificationItem.targetType == TargetType.COOKIE_POPUP && isExistDuplicatedData(notificationItem))
            Timber.w("Duplicated Notification $notificationItem")

        val entity = with(notificationItem) {
            SavedNotificationDataEntity(
                title = title,
                message = message,
                iconUrl = iconUrl,
                targetKey = targetKey,
                targetType = TargetType.fromString(targetType?.name),
                serviceType = ServiceType.ALL,
                userId = userId,
                receivedTime = serviceClock.getCurrentTimeMillis(),
                isNew = true,
            )
        }
        savedNotificationDataDao.insert(entity)
    }

    // Todo 복수개 데이터도 처리할 수 있는 형태로 수정
    private suspend fun isExistDuplicatedData(notificationItem: InAppMessageContent): Boolean {
        // Counts as a duplicate when the DAO returns a row matching the user, target type and
        // target key.
        return savedNotificationDataDao.findDuplicatedNotification(
            notificationItem.userId,
            notificationItem.targetType,
            notificationItem.targetKey
        ) != null
    }
}
