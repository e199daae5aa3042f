/*
 * Deprecated holder of a single operation that deletes a user's recent reads by forwarding the
 * user ID unchanged to the DAO's deleteAll call.
 */
package com.naver.series.data.recentread.repository

import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Deprecated(message = "use RecentReadRepository")
class OldRecentReadContentsRepositoryImpl @Inject constructor(
    private val recentReadContentDao: LockerUserRecentReadContentsDao,
) {
    suspend fun deleteAll(userID: String) {
        recentReadContentDao.deleteAll(userID)
    }
}
