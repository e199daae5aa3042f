/*
 * Removes and inspects one user's locally stored records across eight DAOs. clean prunes two
 * tables by time and wipes the other six for the user outright. checkInvalidData reports whether
 * the recent-read contents table or the download-state table holds rows older than a cutoff. Both
 * methods take the same userID and baseTime pair, and the class is bound as a singleton.
 */
package com.naver.series.data.user.repository

import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.core.database.end.ReadHistoryDao
import com.naver.series.core.database.locker.RecentReadDao
import com.naver.series.core.database.locker.RightContentsDao
import com.naver.series.core.database.notification.SavedNotificationDataDao
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao
import com.naver.series.core.database.scrap.ViewerScrapDao
import com.naver.series.core.database.user.UserMetaDao
import com.naver.series.domain.repository.user.UserRecordRepository
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class UserDataRepositoryImpl @Inject constructor(
    private val downloadStateDao: DownloadStateDao,
    private val lockerUserRecentReadContentsDao: LockerUserRecentReadContentsDao,
    private val readHistoryDao: ReadHistoryDao,
    private val recentReadDao: RecentReadDao,
    private val rightContentDao: RightContentsDao,
    private val savedNotificationDataDao: SavedNotificationDataDao,
    private val scrapDao: ViewerScrapDao,
    private val userMetaDao: UserMetaDao
) : UserRecordRepository {

    /**
     * The deletes run one after another with no enclosing transaction, so if one throws, the later
     * tables keep their rows.
     */
    override suspend fun clean(userID: String, baseTime: Long) {
        lockerUserRecentReadContentsDao.run {
            // Only this table and recentReadDao are bounded by baseTime; every later call ignores
            // baseTime and removes all rows for userID.
            deleteBefore(userID, baseTime)
        }
        recentReadDao.run {
            deleteBefore(userID, baseTime)
        }
        readHistoryDao.run {
            delete(userID)
        }
        savedNotificationDataDao.run {
            deleteBy(userID)
        }
        scrapDao.run {
            deleteAll(userID)
        }
        rightContentDao.run {
            deleteBy(userID)
        }
        userMetaDao.run {
            deleteBy(userID)
        }
        downloadStateDao.run {
            deleteAll(userID)
        }
    }

    /**
     * recentReadDao and the six wholesale-cleared tables are not counted, so rows in them never
     * make this true.
     */
    override suspend fun checkInvalidData(userID: String, baseTime: Long): Boolean {
        // Sums rows older than baseTime in two tables, e.g. 0 recent-read + 2 download rows = 2,
        // which returns true.
        val userRecords = lockerUserRecentReadContentsDao.getCountBefore(userID, baseTime) + downloadStateDao.getCountBefore(userID, baseTime)

        return userRecords > 0
    }
}
