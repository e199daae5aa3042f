/*
 * Fetches saved notifications and returns a Flow of the new-dot flag, where userId may be null.
 */
package com.naver.series.domain.repository.user

import kotlinx.coroutines.flow.Flow

interface SavedNotificationRepository {
    suspend fun fetchSavedNotifications()

    suspend fun isSavedNotificationNewDotVisible(userId: String?): Flow<Boolean>
}
