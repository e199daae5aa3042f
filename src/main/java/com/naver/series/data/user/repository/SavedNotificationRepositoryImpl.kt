/*
 * Tracks whether saved notifications hold anything newer than the user's last visit. It compares
 * the newest received time from the database with a visit timestamp kept in shared preferences.
 */
package com.naver.series.data.user.repository

import com.naver.series.core.database.notification.SavedNotificationDataDao
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.repository.user.SavedNotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class SavedNotificationRepositoryImpl @Inject constructor(
    private val savedNotificationDataDao: SavedNotificationDataDao,
    private val defaultSharedPreferences: DefaultSharedPreference,
    private val serviceClock: ServiceClock,
) : SavedNotificationRepository {
    /**
     * Only records the current service-clock time as the last visit time; the new-dot flow
     * compares against this value.
     */
    override suspend fun fetchSavedNotifications() {
        defaultSharedPreferences
            .lastSavedNotificationVisitTime = serviceClock.getCurrentTimeMillis()
    }

    override suspend fun isSavedNotificationNewDotVisible(userId: String?): Flow<Boolean> {
        // A null userId is queried as an empty string, and the current time is read once when the
        // flow is built, not on each emission.
        return savedNotificationDataDao.listenLatestReceivedTime(userId.orEmpty(), serviceClock.getCurrentTimeMillis())
            .map { time ->
                val currentTime = time ?: 0L

                // The visit time is read on each emission, so a visit recorded by
                // fetchSavedNotifications takes effect at the next emission from the DAO.
                currentTime > defaultSharedPreferences.lastSavedNotificationVisitTime
            }
    }
}
