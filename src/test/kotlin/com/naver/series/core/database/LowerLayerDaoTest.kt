/*
 * Runs the generated DAO implementations for search history, saved notifications, user meta and
 * the recent-read cache against tables created by hand in setUp. It also runs one repository flow
 * over a full SeriesDatabase. Each test builds its DAO from the shared db, writes rows, and then
 * checks them through DAO queries or through raw SQL via count. The rules checked are a 25-row cap
 * on search history, expiry of old notifications, replacement by primary key on insert,
 * newest-first listing, deletes limited to one user, and that clean removes what checkInvalidData
 * reports.
 */
package com.naver.series.core.database

import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.naver.series.core.database.notification.SavedNotificationDataDao_Impl
import com.naver.series.core.database.recentread.RecentReadCacheDAO_Impl
import com.naver.series.core.database.scrap.ViewerScrapDatabase
import com.naver.series.core.database.search.SearchHistoryDao_Impl
import com.naver.series.core.database.user.UserMetaDao_Impl
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.data.model.database.notification.SavedNotificationDataEntity
import com.naver.series.data.model.database.recentread.RecentReadCacheEntity
import com.naver.series.data.model.database.search.SearchHistoryEntity
import com.naver.series.data.model.database.user.UserMetaEntity
import com.naver.series.data.user.repository.UserDataRepositoryImpl
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.TargetType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The DAO implementations written for SeriesDatabase and SeriesMemoryDatabase, run on an in-memory
 * Room database that carries their tables (schemas as SeriesDatabase_Impl creates them).
 */
@RunWith(RobolectricTestRunner::class)
class LowerLayerDaoTest {
    /**
     * Built fresh in setUp and closed in tearDown, so no rows carry over from one test to the
     * next.
     */
    private lateinit var db: ViewerScrapDatabase

    @Before
    fun setUp() {
        // allowMainThreadQueries lets the DAOs and the raw queries run directly on the test
        // thread, including inside runBlocking.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ViewerScrapDatabase::class.java)
            .allowMainThreadQueries().build()
        // The DAO implementations run over this database's open helper. Their tables must
        // therefore exist here, with the column names and nullability their generated SQL reads
        // and writes.
        db.openHelper.writableDatabase.apply {
            execSQL("CREATE TABLE IF NOT EXISTS `SearchHistoryData` (`searchQuery` TEXT NOT NULL, `lastSearchDate` INTEGER NOT NULL, PRIMARY KEY(`searchQuery`))")
            execSQL("CREATE TABLE IF NOT EXISTS `SavedNotificationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `iconUrl` TEXT, `serviceType` TEXT, `targetKey` TEXT, `targetType` TEXT, `userId` TEXT, `receivedTime` INTEGER NOT NULL, `isNew` INTEGER NOT NULL)")
            execSQL("CREATE TABLE IF NOT EXISTS `UserMeta` (`userID` TEXT NOT NULL, `isLegacyRecentReadMigrated` INTEGER NOT NULL, `isRecentReadSyncAtLeastOnce` INTEGER NOT NULL, `recentReadSyncDateTime` INTEGER NOT NULL, PRIMARY KEY(`userID`))")
            execSQL("CREATE TABLE IF NOT EXISTS `RecentReadCache` (`contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT, `displayAuthor` TEXT NOT NULL, `exclusive` INTEGER NOT NULL, `hiddenYn` INTEGER NOT NULL, `latestVolumeDisplayName` TEXT NOT NULL, `propertyBadgeList` TEXT NOT NULL, `rightBottomBadgeList` TEXT NOT NULL, `stateBadge` TEXT, `viewDate` INTEGER NOT NULL, `userID` TEXT NOT NULL, `ageRestrictionRuleType` TEXT NOT NULL, `restrictionAge` INTEGER NOT NULL, `genreNo` INTEGER NOT NULL, `serial` INTEGER NOT NULL, PRIMARY KEY(`contentsNo`))")
        }
    }

    @After
    fun tearDown() = db.close()

    /**
     * Counts rows with raw SQL, so these checks do not depend on any DAO query being right.
     */
    private fun count(table: String): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun searchHistoryKeepsTheNewest25AndReplacesARepeatedQuery() = runBlocking {
        // Inserting q1 to q30 with dates 1 to 30 must leave 25 rows; the five oldest, dated 1 to
        // 5, are dropped.
        val dao = SearchHistoryDao_Impl(db)
        (1..30).forEach { dao.insertAndMaintainDataLimit(SearchHistoryEntity("q$it", it.toLong())) }
        assertEquals(25, count("SearchHistoryData"))
        // Inserting q30 again with date 100 replaces its row instead of adding one. The count
        // stays 25, the lowest date is still 6, and the highest becomes 100.
        dao.insertAndMaintainDataLimit(SearchHistoryEntity("q30", 100L))
        assertEquals(25, count("SearchHistoryData"))
        db.openHelper.readableDatabase.query("SELECT MIN(lastSearchDate), MAX(lastSearchDate) FROM SearchHistoryData").use {
            it.moveToFirst()
            assertEquals(6L, it.getLong(0))
            assertEquals(100L, it.getLong(1))
        }
    }

    @Test
    fun savedNotificationsMatchDuplicatesAndExpireAfter90Days() = runBlocking {
        val dao = SavedNotificationDataDao_Impl(db)
        // now is day 200 in milliseconds. A row received 91 days earlier is past the 90-day window
        // that deleteOverLimitedItems is expected to enforce.
        val now = TimeUnit.DAYS.toMillis(200)
        fun entity(key: String, type: TargetType?, received: Long) = SavedNotificationDataEntity(
            title = "t", message = "m", iconUrl = null, serviceType = ServiceType.NOVEL, targetKey = key,
            targetType = type, userId = "user", receivedTime = received, isNew = true,
        )
        // Both rows share target key 7 but differ in target type and age, so the lookup must match
        // on user, type and key together.
        dao.insert(entity("7", TargetType.CONTENTS, now))
        dao.insert(entity("7", TargetType.EVENT, now - TimeUnit.DAYS.toMillis(91)))
        val found = dao.findDuplicatedNotification("user", TargetType.CONTENTS, "7")
        assertEquals(TargetType.CONTENTS, found?.targetType)
        assertEquals(ServiceType.NOVEL, found?.serviceType)
        // Another user finds nothing, even with the same type and key.
        assertNull(dao.findDuplicatedNotification("other", TargetType.CONTENTS, "7"))
        // Passing now removes only the 91-day-old EVENT row. The CONTENTS row received at now
        // remains, which leaves one row.
        dao.deleteOverLimitedItems(now)
        assertEquals(1, count("SavedNotificationData"))
        assertNull(dao.findDuplicatedNotification("user", TargetType.EVENT, "7"))
    }

    @Test
    fun userMetaIsStoredPerUserAndDeletedByUser() = runBlocking {
        val dao = UserMetaDao_Impl(db)
        // Both inserts use userID "a". The second replaces the first, so the stored row has the
        // later flag and sync time 9.
        dao.insert(UserMetaEntity("a", isLegacyRecentReadMigrated = true, isRecentReadSyncAtLeastOnce = false, recentReadSyncDateTime = 5L))
        dao.insert(UserMetaEntity("a", isLegacyRecentReadMigrated = true, isRecentReadSyncAtLeastOnce = true, recentReadSyncDateTime = 9L))
        assertEquals(UserMetaEntity("a", true, true, 9L), dao.selectByUserID("a"))
        dao.deleteBy("a")
        assertNull(dao.selectByUserID("a"))
    }

    @Test
    fun recentReadCacheListsNewestFirstAndClearsOnlyOneUser() = runBlocking {
        val dao = RecentReadCacheDAO_Impl(db)
        fun entity(no: Int, user: String, viewDate: Long) = RecentReadCacheEntity(
            contentsNo = no, volumeNo = 1, serviceType = "NOVEL", title = "t$no", thumbnailUrl = "u",
            squareThumbnailUrl = null, displayAuthor = "a", latestVolumeDisplayName = "1", propertyBadgeList = listOf("TIMEDEAL", "OTTOCOU"),
            stateBadge = null, viewDate = viewDate, userID = user, ageRestrictionRuleType = "NONE", restrictionAge = 0, genreNo = 1, serial = true,
        )
        // View dates 10, 30 and 20 for contents 1, 2 and 3 give the order 2, 3, 1 when sorted
        // newest first. The sort runs over both users' rows.
        dao.insert(listOf(entity(1, "a", 10), entity(2, "a", 30), entity(3, "b", 20)))
        val list = dao.getRecentReadList()
        assertEquals(listOf(2, 3, 1), list.map { it.contentsNo })
        // The badge lists round-trip through their TEXT columns. An entity built without
        // rightBottomBadgeList reads back with an empty list.
        assertEquals(listOf("TIMEDEAL", "OTTOCOU"), list.first().propertyBadgeList)
        assertEquals(emptyList<String>(), list.first().rightBottomBadgeList)
        // deleteAll takes a user ID and removes only that user's rows, so user b's contents 3 is
        // all that remains.
        dao.deleteAll("a")
        assertEquals(listOf(3), dao.getRecentReadList().map { it.contentsNo })
    }

    @Test
    fun rejoinCleanRemovesTheOldDownloadsThatItsCheckCounts() = runBlocking {
        // The repository needs the download, reading, rights, notification and user DAOs from a
        // real SeriesDatabase, while its viewer-scrap DAO still comes from db.
        val series = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SeriesDatabase::class.java)
            .allowMainThreadQueries().build()
        val repository = series.run {
            UserDataRepositoryImpl(
                getDownloadStateDao(), getLockerUserRecentReadContentsDao(), getReadHistoryDao(), getRecentReadDao(),
                getRightContentsDao(), getSavedNotificationDataDao(), db.getViewerScrapDao(), getUserMetaDao(),
            )
        }
        // A single download row for "user" is enough for checkInvalidData("user", 100L) to report
        // true.
        series.getDownloadStateDao().insert(
            DownloadEntity("user", 1, 1, "/none", 0L, null, "COMPLETE", null, 0L, 0, "DEVICE", 10L, null, null)
        )
        assertTrue(repository.checkInvalidData("user", 100L))
        // clean with the same arguments must remove what the check counted, so the same check is
        // false afterwards.
        repository.clean("user", 100L)
        assertFalse(repository.checkInvalidData("user", 100L))
        // Closed here because tearDown closes only db.
        series.close()
    }
}
