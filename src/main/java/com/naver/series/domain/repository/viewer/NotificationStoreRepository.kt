/*
 * Suspending save of one in-app message content as a stored notification.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.message.InAppMessageContent

interface NotificationStoreRepository {
    suspend fun saveNotification(notificationItem: InAppMessageContent)
}
