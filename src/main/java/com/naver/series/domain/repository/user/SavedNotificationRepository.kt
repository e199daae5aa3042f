package com.naver.series.domain.repository.user

interface SavedNotificationRepository {
    /**
     * Fetching takes no user, while deleting takes a nullable user ID.
     */
    suspend fun fetchSavedNotifications(): Any?

    suspend fun deleteSavedNotifications(userId: String?): Any?
}
