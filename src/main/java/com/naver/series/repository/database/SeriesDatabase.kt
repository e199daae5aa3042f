/*
 * Defines the app's Room database: an abstract class whose abstract methods hand out one DAO each,
 * a chain of hand-written schema migrations from version 1 to 25, and a lazily built shared
 * instance. Callers reach everything through getInstance, whose first call builds the database
 * named "series" from the application context with every migration registered. When an installed
 * database is older, Room runs the registered steps one after another (for example
 * 21→22→23→24→25), and each step must leave the tables exactly as the entity classes expect. Most
 * steps only add nullable or defaulted columns or create tables. Steps that remove columns instead
 * rename the table, create the new shape and copy the kept columns across.
 */
package com.naver.series.repository.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.naver.series.SeriesApplication
import com.naver.series.common.download.DownloadStorages
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber
import com.naver.series.core.database.airs.AirsLogDao
import com.naver.series.download.dao.DownloadDao
import recentread.RecentOpenDao
import com.naver.series.repository.database.end.EndContentsDao
import contents.VolumeCheckedDao
import volume.VolumeDao
import volume.VolumeModelDao
import locker.LockerDao
import recentread.ReadRecordDao
import com.naver.series.end.model.v2.dao.MultiPurchaseDao
import viewer.SpeechHistoryDao
import viewer.ViewerSetupDao
import com.naver.series.repository.database.end.ReadHistoryDao
import com.naver.series.repository.database.user.UserMetaDao
import downloadvolume.DownloadVolumeDao
import notification.SavedNotificationDao
import readrecordcache.ReadRecordCacheDao
import com.naver.series.repository.database.locker.RightContentsDao

/**
 * Room generates the concrete subclass and implements each abstract accessor below, returning a
 * DAO that runs its queries against this database.
 */
abstract class SeriesDatabase : RoomDatabase() {

    abstract fun userMetaDao(): UserMetaDao

    abstract fun speechHistoryDao(): SpeechHistoryDao

    abstract fun endContentsDao(): EndContentsDao

    abstract fun readRecordCacheDao(): ReadRecordCacheDao

    abstract fun downloadVolumeDao(): DownloadVolumeDao

    abstract fun readHistoryDao(): ReadHistoryDao

    abstract fun rightContentsDao(): RightContentsDao

    abstract fun downloadDao(): DownloadDao

    abstract fun recentOpenDao(): RecentOpenDao

    abstract fun savedNotificationDao(): SavedNotificationDao

    abstract fun multiPurchaseDao(): MultiPurchaseDao

    abstract fun volumeDao(): VolumeDao

    abstract fun viewerSetupDao(): ViewerSetupDao

    abstract fun lockerDao(): LockerDao

    abstract fun volumeModelDao(): VolumeModelDao

    abstract fun volumeCheckedDao(): VolumeCheckedDao

    abstract fun airsLogDao(): AirsLogDao

    abstract fun readRecordDao(): ReadRecordDao

    /**
     * Holds the migration objects and the shared instance; the migrations are private, so they
     * only take effect through the builder in databaseLazy.
     */
    companion object {

        /**
         * CREATE TABLE IF NOT EXISTS makes this step harmless if the table is already there. The
         * composite key (contentsNo, userId) lets one user hold a given contentsNo at most once.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `rightContents` (`contentsNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `displayAuthorName` TEXT NOT NULL, `propertyBadge` TEXT, `stateBadge` TEXT, `lastPaymentDate` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`contentsNo`, `userId`))"
                )
            }
        }

        /**
         * A NOT NULL column can only be added to a table that already has rows when it has a
         * non-null default, so every existing row gets 0 here.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN webtoonAdultRights INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Adds nullable subtitle columns to two tables, plus a NOT NULL rightStartDate column that
         * gets 0 on existing DownloadVolume rows.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE DownloadVolume ADD COLUMN subtitle TEXT")
                db.execSQL("ALTER TABLE DownloadVolume ADD COLUMN rightStartDate INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE ViewerSetupModel ADD COLUMN subtitle TEXT")
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN synopsisTitle TEXT")
            }
        }

        /**
         * id is AUTOINCREMENT, so SQLite assigns it when a row is inserted without one. Ids
         * already used are not handed out again, even after rows are deleted.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SavedNotificationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `iconUrl` TEXT, `serviceType` TEXT, `targetKey` TEXT, `targetType` TEXT, `userId` TEXT, `receivedTime` INTEGER NOT NULL, `isNew` INTEGER NOT NULL)"
                )
            }
        }

        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN originalThumbnailUrl TEXT")
            }
        }

        /**
         * Existing recent-open rows start with readCount 1 because of the default. The two
         * thumbnail columns are nullable, so old rows hold NULL.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN readCount INTEGER NOT NULL DEFAULT 1")
                db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN squareThumbnailUrl TEXT")
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN squareThumbnailUrl TEXT")
            }
        }

        /**
         * Copies each EndContentsModel row's serviceType onto the DownloadVolume rows with the
         * same contentsNo. All pairs are read into memory and the cursor is closed before any
         * UPDATE runs. Any exception is only logged, so Room still records version 9 even if the
         * copy stopped partway.
         */
        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                try {
                    val cursor = db.query("SELECT contentsNo, serviceType FROM EndContentsModel")
                    val endContents = mutableListOf<Pair<Int, String?>>()
                    while (cursor.moveToNext()) {
                        val contentsNo = cursor.getInt(cursor.getColumnIndex("contentsNo"))
                        val serviceType = cursor.getString(cursor.getColumnIndex("serviceType"))
                        endContents.add(Pair(contentsNo, serviceType))
                    }
                    cursor.close()

                    for ((contentsNo, serviceType) in endContents) {
                        // Example: the pair (42, S) runs UPDATE DownloadVolume SET serviceType =
                        // 'S' WHERE contentsNo = 42 AND serviceType != 'S'. Rows that already hold
                        // S are left untouched.
                        db.execSQL("UPDATE DownloadVolume SET serviceType = '$serviceType' WHERE contentsNo = $contentsNo AND serviceType != '$serviceType'")
                    }
                } catch (e: Exception) {
                    Timber.tag("SeriesDatabase").e(e)
                }
            }
        }

        /**
         * The largest step. It creates five tables and adds nullable pricing columns to
         * EndContentsModel and four reading columns to LockerUserRecentOpenContents. It also links
         * downloads to requests through reqId and adds three indexes. Last, it fills the new
         * continuousRead columns from the existing lastRead columns.
         */
        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `VolumeModel` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, `displayVolumeName` TEXT NOT NULL, `subtitle` TEXT, `limitLatestVolume` INTEGER, `stateBadge` TEXT, `mobileFileSize` INTEGER, `serviceDate` INTEGER NOT NULL, `free` INTEGER NOT NULL, `availableRight` TEXT, `expiredRight` TEXT, `volumeIndex` INTEGER NOT NULL, PRIMARY KEY(`contentsNo`, `volumeNo`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `lastUpdate` (`contentsNo` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`contentsNo`))")
                // The foreign key ties each (contentsNo, volumeNo) here to a VolumeModel row with
                // the same pair. With NO ACTION, updates and deletes on VolumeModel do not cascade
                // to this table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `VolumeCheckedModel` (`contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `expired` INTEGER NOT NULL, PRIMARY KEY(`contentsNo`, `volumeNo`), FOREIGN KEY(`contentsNo`, `volumeNo`) REFERENCES `VolumeModel`(`contentsNo`, `volumeNo`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                db.execSQL("CREATE TABLE IF NOT EXISTS `MultiPurchaseData` (`hashKey` TEXT NOT NULL, `userId` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `contentsNo` INTEGER NOT NULL, `contentsTitle` TEXT NOT NULL, `isPollingFailed` INTEGER NOT NULL, PRIMARY KEY(`hashKey`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `downloadRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `openViewer` INTEGER NOT NULL, `volumes` INTEGER NOT NULL, `contentsNo` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `paused` INTEGER NOT NULL)")
                // These columns are nullable and have no default, so existing EndContentsModel
                // rows read them back as NULL until new data is written.
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN lendPricePassCount INTEGER")
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN lendPrice INTEGER")
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN lendDiscount INTEGER")
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN lendDiscountPassCount INTEGER")
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN buyPrice INTEGER")
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN buyPricePassCount INTEGER")
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN buyDiscount INTEGER")
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN buyDiscountPassCount INTEGER")
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN discountEndDate INTEGER")
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN discountStartDate INTEGER")
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN limitLendEndDate INTEGER")
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN contentsSaleType TEXT")

                db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN landingType TEXT")
                db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN subtitle TEXT")
                db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN continuousReadVolumeNo INTEGER")
                db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN continuousReadVolumeName TEXT")
                db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN continuousReadVolumeFree INTEGER")

                // Existing download rows get reqId -1. Ids in downloadRequest come from
                // AUTOINCREMENT and start at 1, so no request id can equal -1.
                db.execSQL("ALTER TABLE download ADD COLUMN `reqId` INTEGER NOT NULL DEFAULT -1")

                // The first two indexes belong to downloadRequest. A DROP of that table also drops
                // them, which is what the 24→25 step does.
                db.execSQL("CREATE INDEX `nextRequest` ON `downloadRequest` (`userId`, `id`, `openViewer`)")
                db.execSQL("CREATE INDEX `contentsDownload` ON `downloadRequest` (`userId`, `contentsNo`)")
                db.execSQL("CREATE INDEX `idx_req` ON `download` (`userId`, `contentsNo`, `reqId`, `status`)")
                // Reads every recent-open row into two parallel lists. Position i in both lists
                // refers to the same cursor row, and the loop below depends on that.
                try {
                    val cursor = db.query("SELECT userId,contentsNo,lastReadVolumeNo,lastReadVolumeName FROM LockerUserRecentOpenContents")

                    val lockerUserRecentOpenContentsOfUserIdAndContentsNo =
                        mutableListOf<Pair<String?, Int>>()

                    val lockerUserRecentOpenContentsOfLastReadVolumeNoAndName =
                        mutableListOf<Pair<Int?, String?>>()

                    while (cursor.moveToNext()) {
                        val userId =
                            cursor.getString(cursor.getColumnIndex("userId"))
                        val contentsNo =
                            cursor.getInt(cursor.getColumnIndex("contentsNo"))
                        val lastReadVolumeNo =
                            cursor.getInt(cursor.getColumnIndex("lastReadVolumeNo"))
                        val lastReadVolumeName =
                            cursor.getString(cursor.getColumnIndex("lastReadVolumeName"))
                        lockerUserRecentOpenContentsOfUserIdAndContentsNo.add(
                            Pair(
                                userId,
                                contentsNo
                            )
                        )
                        lockerUserRecentOpenContentsOfLastReadVolumeNoAndName.add(
                            Pair(
                                lastReadVolumeNo,
                                lastReadVolumeName
                            )
                        )
                    }
                    cursor.close()

                    // rowCount is a 1-based counter kept alongside the iteration, so rowCount - 1
                    // picks the matching entry of the second list. Example: on the third pair
                    // rowCount is 3, so index 2 is read.
                    var rowCount = 0
                    for (lockerUserRecentOpenContentsOfUserIdAndContentsNoRow in lockerUserRecentOpenContentsOfUserIdAndContentsNo) {
                        rowCount++
                        val userId =
                            lockerUserRecentOpenContentsOfUserIdAndContentsNoRow.first
                        val contentsNo =
                            lockerUserRecentOpenContentsOfUserIdAndContentsNoRow.second
                        val lastReadVolumeNo =
                            lockerUserRecentOpenContentsOfLastReadVolumeNoAndName[rowCount - 1].first
                        val lastReadVolumeName =
                            lockerUserRecentOpenContentsOfLastReadVolumeNoAndName[rowCount - 1].second

                        val values = ContentValues()
                        values.put("continuousReadVolumeNo", lastReadVolumeNo)
                        values.put("continuousReadVolumeName", lastReadVolumeName)
                        // Writes the last-read volume number and name into the continuousRead
                        // columns added above, for the row matching userId and contentsNo.
                        // CONFLICT_IGNORE skips a row that would violate a constraint instead of
                        // aborting the statement.
                        db.update("LockerUserRecentOpenContents", SQLiteDatabase.CONFLICT_IGNORE, values, "userId=? AND contentsNo=?", arrayOf(userId, contentsNo))
                    }
                } catch (error: Exception) {
                    Timber.tag("SeriesDatabase").e(error)
                }
            }
        }

        /**
         * downloadSeq is NOT NULL, so every existing download gets -1. volumeOrderNo is nullable
         * with default -1: existing rows read -1, and later inserts may still store NULL.
         */
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE download ADD COLUMN `downloadSeq` INTEGER NOT NULL DEFAULT -1")
                db.execSQL("ALTER TABLE VolumeModel ADD COLUMN `volumeOrderNo` INTEGER DEFAULT -1")
            }
        }

        /**
         * Gives VolumeCheckedModel the same nullable volumeOrderNo with default -1 that
         * VolumeModel got in the previous step.
         */
        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE VolumeCheckedModel ADD COLUMN `volumeOrderNo` INTEGER DEFAULT -1")
            }
        }

        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE ReadHistoryModel ADD COLUMN `recentReadLocation` TEXT")
            }
        }

        /**
         * Every existing download is first tagged 'DEVICE'. Then, for each storage reported by
         * DownloadStorages, rows whose path starts with that storage's path are retagged with the
         * storage's string form; LIKE with a trailing % is a prefix match. Rows that match no
         * storage stay 'DEVICE'. If two storage paths share a prefix, the storage handled later in
         * the loop wins. SeriesApplication.context must be ready whenever Room opens the database,
         * because this step reads it.
         */
        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE download ADD COLUMN `storage` TEXT NOT NULL DEFAULT 'DEVICE'")
                for(storage in DownloadStorages.getStorages(SeriesApplication.context)) {
                    db.execSQL("UPDATE download SET storage = '$storage' WHERE path LIKE '${storage.getPath(SeriesApplication.context)}%'")
                }
            }
        }

        /**
         * Existing download rows get timestamp 0 because of the NOT NULL default.
         */
        private val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE download ADD COLUMN `timestamp` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN `ageRestrictionDescription` TEXT")
            }
        }

        private val MIGRATION_16_17 = object : Migration(16, 17) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE DownloadVolume ADD COLUMN `limitOffline` TEXT")
            }
        }

        /**
         * An AirsLog row is identified by userId, eventType, itemKey and screenSessionId together.
         * idx_sending supports lookups that filter on userId, eventType and sent.
         */
        private val MIGRATION_17_18 = object : Migration(17, 18) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `AirsLog` (`userId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `itemKey` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `areaCode` TEXT NOT NULL, `page` INTEGER NOT NULL, `byPassData` TEXT, `rank` TEXT, `screenSessionId` TEXT NOT NULL, `sent` INTEGER NOT NULL, PRIMARY KEY(`userId`, `eventType`, `itemKey`, `screenSessionId`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `idx_sending` ON `AirsLog` (`userId`, `eventType`, `sent`)")
            }
        }

        /**
         * The NOT NULL column needs a non-null default so it can be added to a table that already
         * holds rows.
         */
        private val MIGRATION_18_19 = object : Migration(18, 19) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN `rightBottomBadgeList` TEXT NOT NULL DEFAULT ''")
            }
        }

        /**
         * Creates the recent-open, user-meta and read-record-cache tables and drops
         * AudiblePlayLog. It rebuilds EndContentsModel with (userId, contentsNo) as the key, then
         * seeds recentOpenContents from the older recent-open table. LockerUserRecentOpenContents
         * itself is not dropped and stays in the schema.
         */
        private val MIGRATION_19_20 = object : Migration(19, 20) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // 최근 본 만화 테이블 신규 생성
                db.execSQL("CREATE TABLE IF NOT EXISTS `recentOpenContents` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `displayAuthor` TEXT NOT NULL, `latestVolumeDisplayName` TEXT NOT NULL, `viewDate` INTEGER NOT NULL, `rightBottomBadgeList` TEXT, `propertyBadgeList` TEXT, `stateBadge` TEXT, `exclusive` INTEGER NOT NULL, `ageRestriction` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))")

                // 동기화 상태 테이블 신규 생성
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserMeta` (`userID` TEXT NOT NULL, `isLegacyRecentReadMigrated` INTEGER NOT NULL, `recentReadSyncDateTime` INTEGER NOT NULL, `isShowingHomeRecentReadSyncGuide` INTEGER NOT NULL, `isShowingLockerRecentReadSyncGuide` INTEGER NOT NULL, `isRecentReadSyncAtLeastOnce` INTEGER NOT NULL, PRIMARY KEY(`userID`))")

                // 동기화할 만화 읽은 표시 캐시 테이블 신규 생성
                db.execSQL("CREATE TABLE IF NOT EXISTS `ReadRecordCache` (`contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `userID` TEXT NOT NULL, `contentsReadRecordType` TEXT NOT NULL, `viewDate` INTEGER NOT NULL, `lastPage` INTEGER, `nBooksUri` TEXT, `cfi` TEXT, `hidden` INTEGER, PRIMARY KEY(`contentsNo`, `userID`, `viewDate`))")

                // AudiblePlayLog 테이블 제거
                db.execSQL("DROP TABLE IF EXISTS `AudiblePlayLog`")

                // `EndContentsModel` 을 다른 이름으로 변경 후 신규 테이블을 생성하고 기존 데이터를 복사한다
                // `LockerUserRecentOpenContents` 는 최근 읽은 순으로 최대 1000개까지 `recentOpenContents` 에 복사한다

                db.execSQL("ALTER TABLE `ReadHistoryModel` ADD COLUMN `updateTime` INTEGER NOT NULL DEFAULT 0")
                // The old table must be renamed first so the new table can take its name while the
                // copy still reads from EndContentsModel_old.
                db.execSQL("ALTER TABLE `EndContentsModel` RENAME TO `EndContentsModel_old`")

                // Every column named in the INSERT below must exist both here and in the old
                // table. If the old table has two rows with the same (userId, contentsNo), the
                // INSERT fails on the primary key and the step aborts.
                db.execSQL("CREATE TABLE `EndContentsModel` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `serviceStateType` TEXT NOT NULL, `title` TEXT NOT NULL, `displayPublisher` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT, `genreNo` INTEGER NOT NULL, `volumeOrderType` TEXT, `genreName` TEXT, `displayAuthor` TEXT NOT NULL, `displayAuthor2` TEXT NOT NULL, `synopsis` TEXT, `synopsisTitle` TEXT, `ageRestriction` INTEGER NOT NULL, `ageRestrictionDescription` TEXT, `termination` INTEGER NOT NULL, `saleVolumeCount` TEXT, `starScoreAverage` REAL NOT NULL, `publishVolumeCount` INTEGER NOT NULL, `freeVolumeCount` INTEGER NOT NULL, `volumeSuffix` TEXT NOT NULL, `relatedContents` TEXT, `previewImageUrl` TEXT, `tags` TEXT, `notices` TEXT, `timeDeal` TEXT, `lendTicketUnitPassCount` INTEGER, `buyTicketUnitPassCount` INTEGER, `lendRightDayCount` INTEGER NOT NULL, `contentsType` TEXT NOT NULL, " +
                        "`webtoonAdultRights` INTEGER NOT NULL, `originalThumbnailUrl` TEXT, `lendPricePassCount` INTEGER, `lendPrice` INTEGER, `lendDiscount` INTEGER, `lendDiscountPassCount` INTEGER, `buyPrice` INTEGER, `buyPricePassCount` INTEGER, `buyDiscount` INTEGER, `buyDiscountPassCount` INTEGER, `limitLendEndDate` INTEGER, `discountEndDate` INTEGER, `discountStartDate` INTEGER, `contentsSaleType` TEXT, PRIMARY KEY(`userId`, `contentsNo`))")
                db.execSQL(
                    "INSERT INTO `EndContentsModel` (`userId`, `contentsNo`, `serviceType`, `serviceStateType`, `title`, `displayPublisher`, `thumbnailUrl`, `squareThumbnailUrl`, `genreNo`, `volumeOrderType`, `genreName`, `displayAuthor`, `displayAuthor2`, `synopsis`, `synopsisTitle`, `ageRestriction`, `ageRestrictionDescription`, `termination`, `saleVolumeCount`, `starScoreAverage`, `publishVolumeCount`, `freeVolumeCount`, `volumeSuffix`, `relatedContents`, `previewImageUrl`, `tags`, `notices`, `timeDeal`, `lendTicketUnitPassCount`, `buyTicketUnitPassCount`, `lendRightDayCount`, `contentsType`, `webtoonAdultRights`, `originalThumbnailUrl`, `lendPricePassCount`, `lendPrice`, `lendDiscount`, `lendDiscountPassCount`, `buyPrice`, `buyPricePassCount`, `buyDiscount`, `buyDiscountPassCount`, " +
                            "`limitLendEndDate`, `discountEndDate`, `discountStartDate`, `contentsSaleType`) SELECT `userId`, `contentsNo`, `serviceType`, `serviceStateType`, `title`, `displayPublisher`, `thumbnailUrl`, `squareThumbnailUrl`, `genreNo`, `volumeOrderType`, `genreName`, `displayAuthor`, `displayAuthor2`, `synopsis`, `synopsisTitle`, `ageRestriction`, `ageRestrictionDescription`, `termination`, `saleVolumeCount`, `starScoreAverage`, `publishVolumeCount`, `freeVolumeCount`, `volumeSuffix`, `relatedContents`, `previewImageUrl`, `tags`, `notices`, `timeDeal`, `lendTicketUnitPassCount`, `buyTicketUnitPassCount`, `lendRightDayCount`, `contentsType`, " +
                            "`webtoonAdultRights`, `originalThumbnailUrl`, `lendPricePassCount`, `lendPrice`, `lendDiscount`, `lendDiscountPassCount`, `buyPrice`, `buyPricePassCount`, `buyDiscount`, `buyDiscountPassCount`, `limitLendEndDate`, `discountEndDate`, `discountStartDate`, `contentsSaleType` FROM `EndContentsModel_old`")

                // Columns are renamed on the way across: lastReadVolumeNo to volumeNo, titleName
                // to title, lastReadVolumeName to latestVolumeDisplayName, lastReadDate to
                // viewDate, propertyBadge to propertyBadgeList and state to stateBadge. ORDER BY
                // with LIMIT 1000 keeps the 1000 most recent rows across all users combined, not
                // 1000 per user.
                db.execSQL("INSERT INTO `recentOpenContents` (`userId`, `contentsNo`, `volumeNo`, `serviceType`, `title`, `thumbnailUrl`, `displayAuthor`, `latestVolumeDisplayName`,`viewDate`, `rightBottomBadgeList`, `propertyBadgeList`, `stateBadge`, `exclusive`, `ageRestriction`)\n" +
                        "SELECT `userId`, `contentsNo`, `lastReadVolumeNo`, `serviceType`, `titleName`, `thumbnailUrl`, `displayAuthor`, `lastReadVolumeName`, `lastReadDate`, `rightBottomBadgeList`, `propertyBadge`, `state`, `exclusive`, `ageRestriction` FROM `LockerUserRecentOpenContents` ORDER BY `lastReadDate` DESC LIMIT 1000")
                // The old table is dropped only after the copy. Because Room runs the whole step
                // in one transaction, an earlier failure leaves no half-built table.
                db.execSQL("DROP TABLE IF EXISTS `EndContentsModel_old`")
            }
        }

        /**
         * Rebuilds EndContentsModel without ageRestriction, ageRestrictionDescription and
         * webtoonAdultRights, and recentOpenContents without ageRestriction. A column is removed
         * simply by leaving it out of the new CREATE and the INSERT…SELECT.
         */
        private val MIGRATION_20_21 = object : Migration(20, 21) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // EndContentsModel 컬럼 삭제
                db.execSQL("ALTER TABLE `EndContentsModel` RENAME TO `EndContentsModel_old`")
                db.execSQL("CREATE TABLE `EndContentsModel` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `serviceStateType` TEXT NOT NULL, `title` TEXT NOT NULL, `displayPublisher` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT, `genreNo` INTEGER NOT NULL, `volumeOrderType` TEXT, `genreName` TEXT, `displayAuthor` TEXT NOT NULL, `displayAuthor2` TEXT NOT NULL, `synopsis` TEXT, `synopsisTitle` TEXT, `termination` INTEGER NOT NULL, `saleVolumeCount` TEXT, `starScoreAverage` REAL NOT NULL, `publishVolumeCount` INTEGER NOT NULL, `freeVolumeCount` INTEGER NOT NULL, `volumeSuffix` TEXT NOT NULL, `relatedContents` TEXT, `previewImageUrl` TEXT, `tags` TEXT, `notices` TEXT, `timeDeal` TEXT, `lendTicketUnitPassCount` INTEGER, `buyTicketUnitPassCount` INTEGER, `lendRightDayCount` INTEGER NOT NULL, `contentsType` TEXT NOT NULL, " +
                        "`originalThumbnailUrl` TEXT, `lendPricePassCount` INTEGER, `lendPrice` INTEGER, `lendDiscount` INTEGER, `lendDiscountPassCount` INTEGER, `buyPrice` INTEGER, `buyPricePassCount` INTEGER, `buyDiscount` INTEGER, `buyDiscountPassCount` INTEGER, `limitLendEndDate` INTEGER, `discountEndDate` INTEGER, `discountStartDate` INTEGER, `contentsSaleType` TEXT, PRIMARY KEY(`userId`, `contentsNo`))")
                db.execSQL(
                    "INSERT INTO `EndContentsModel` (`userId`, `contentsNo`, `serviceType`, `serviceStateType`, `title`, `displayPublisher`, `thumbnailUrl`, `squareThumbnailUrl`, `genreNo`, `volumeOrderType`, `genreName`, `displayAuthor`, `displayAuthor2`, `synopsis`, `synopsisTitle`, `termination`, `saleVolumeCount`, `starScoreAverage`, `publishVolumeCount`, `freeVolumeCount`, `volumeSuffix`, `relatedContents`, `previewImageUrl`, `tags`, `notices`, `timeDeal`, `lendTicketUnitPassCount`, `buyTicketUnitPassCount`, `lendRightDayCount`, `contentsType`, `originalThumbnailUrl`, `lendPricePassCount`, `lendPrice`, `lendDiscount`, `lendDiscountPassCount`, `buyPrice`, `buyPricePassCount`, `buyDiscount`, `buyDiscountPassCount`, " +
                            "`limitLendEndDate`, `discountEndDate`, `discountStartDate`, `contentsSaleType`) SELECT `userId`, `contentsNo`, `serviceType`, `serviceStateType`, `title`, `displayPublisher`, `thumbnailUrl`, `squareThumbnailUrl`, `genreNo`, `volumeOrderType`, `genreName`, `displayAuthor`, `displayAuthor2`, `synopsis`, `synopsisTitle`, `termination`, `saleVolumeCount`, `starScoreAverage`, `publishVolumeCount`, `freeVolumeCount`, `volumeSuffix`, `relatedContents`, `previewImageUrl`, `tags`, `notices`, `timeDeal`, `lendTicketUnitPassCount`, `buyTicketUnitPassCount`, `lendRightDayCount`, `contentsType`, " +
                            "`originalThumbnailUrl`, `lendPricePassCount`, `lendPrice`, `lendDiscount`, `lendDiscountPassCount`, `buyPrice`, `buyPricePassCount`, `buyDiscount`, `buyDiscountPassCount`, `limitLendEndDate`, `discountEndDate`, `discountStartDate`, `contentsSaleType` FROM `EndContentsModel_old`")
                db.execSQL("DROP TABLE IF EXISTS `EndContentsModel_old`")

                // 컬럼 삭제
                db.execSQL("ALTER TABLE `recentOpenContents` RENAME TO `recentOpenContents_old`")
                // IF NOT EXISTS never skips the create here, because the line above has just
                // renamed the existing table away.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recentOpenContents` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `displayAuthor` TEXT NOT NULL, `latestVolumeDisplayName` TEXT NOT NULL, `viewDate` INTEGER NOT NULL, `rightBottomBadgeList` TEXT, `propertyBadgeList` TEXT, `stateBadge` TEXT, `exclusive` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))")
                db.execSQL("INSERT INTO `recentOpenContents` (`userId`, `contentsNo`, `volumeNo`, `serviceType`, `title`, `thumbnailUrl`, `displayAuthor`, `latestVolumeDisplayName`,`viewDate`, `rightBottomBadgeList`, `propertyBadgeList`, `stateBadge`, `exclusive`)\n" +
                        "SELECT `userId`, `contentsNo`, `volumeNo`, `serviceType`, `title`, `thumbnailUrl`, `displayAuthor`, `latestVolumeDisplayName`, `viewDate`, `rightBottomBadgeList`, `propertyBadgeList`, `stateBadge`, `exclusive` FROM `recentOpenContents_old`")
                db.execSQL("DROP TABLE IF EXISTS `recentOpenContents_old`")
            }
        }

        /**
         * Adds three columns to recentOpenContents and creates SpeechHistory. It then trims
         * SearchHistoryData: the subquery picks the 25th newest lastSearchDate (OFFSET 24), and
         * only rows strictly older than it are deleted. Rows tied with that date survive, so more
         * than 25 can remain. With fewer than 25 rows the subquery yields NULL, the comparison is
         * never true, and nothing is deleted.
         */
        private val MIGRATION_21_22 = object : Migration(21, 22) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // 최근 본 컬럼 추가
                db.execSQL("ALTER TABLE recentOpenContents ADD COLUMN squareThumbnailUrl TEXT")
                db.execSQL("ALTER TABLE recentOpenContents ADD COLUMN ageRestrictionRuleType TEXT NOT NULL DEFAULT NONE")
                // Existing recentOpenContents rows get restrictionAge 0 because of the NOT NULL
                // default.
                db.execSQL("ALTER TABLE recentOpenContents ADD COLUMN restrictionAge INTEGER NOT NULL DEFAULT 0")

                // 읽어주기 테이블 생성
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SpeechHistory` (" +
                            "`userID` TEXT NOT NULL, " +
                            "`contentsNo` INTEGER NOT NULL, " +
                            "`volumeNo` INTEGER NOT NULL, " +
                            "`cfi` TEXT NOT NULL, " +
                            "`updateTime` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`userID`, `contentsNo`, `volumeNo`)" +
                            ")"
                )

                // 최근 25개보다 오래된 검색 기록 삭제
                db.execSQL("DELETE FROM SearchHistoryData WHERE lastSearchDate < (SELECT lastSearchDate FROM SearchHistoryData ORDER BY lastSearchDate DESC LIMIT 1 OFFSET 24)")
            }
        }

        /**
         * Gives EndContentsModel the same two age-restriction columns that the previous step added
         * to recentOpenContents. Existing rows get 'NONE' and 0.
         */
        private val MIGRATION_22_23 = object : Migration(22, 23) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN ageRestrictionRuleType TEXT NOT NULL DEFAULT 'NONE'")
                db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN restrictionAge INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Rebuilds UserMeta without the two guide flags. Rows keep their userID key and the
         * remaining three columns.
         */
        private val MIGRATION_23_24 = object : Migration(23, 24) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // UserMeta 에서 isShowingHomeRecentReadSyncGuide, isShowingLockerRecentReadSyncGuide 컬럼 제거

                db.execSQL("ALTER TABLE `UserMeta` RENAME TO `UserMeta_old`")
                db.execSQL("CREATE TABLE `UserMeta` (`userID` TEXT NOT NULL, `isLegacyRecentReadMigrated` INTEGER NOT NULL, `recentReadSyncDateTime` INTEGER NOT NULL, `isRecentReadSyncAtLeastOnce` INTEGER NOT NULL, PRIMARY KEY(`userID`))")
                // The statement names userId while the table declares userID; SQLite column names
                // are case-insensitive, so both refer to the same column. The string has no space
                // before SELECT, which SQLite still parses after the closing parenthesis.
                db.execSQL("INSERT INTO `UserMeta` (`userId`, `isLegacyRecentReadMigrated`, `recentReadSyncDateTime`, `isRecentReadSyncAtLeastOnce`)" +
                        "SELECT `userId`, `isLegacyRecentReadMigrated`, `recentReadSyncDateTime`, `isRecentReadSyncAtLeastOnce` FROM `UserMeta_old`")
                db.execSQL("DROP TABLE IF EXISTS `UserMeta_old`")
            }
        }

        /**
         * Drops downloadRequest, and with it its rows and the two indexes built on it in 9→10.
         * Then it creates DownloadRequest without the openViewer and volumes columns. Table names
         * are case-insensitive in SQLite, so the new table takes the same name. The added failure
         * columns on download are nullable.
         */
        private val MIGRATION_24_25 = object : Migration(24, 25) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // downloadRequest 테이블을 새 스키마로 다시 생성
                db.execSQL("DROP TABLE IF EXISTS `downloadRequest`")
                db.execSQL("ALTER TABLE download ADD COLUMN failureCause TEXT")
                db.execSQL("ALTER TABLE download ADD COLUMN failureMessage TEXT")
                db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `contentsNo` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `paused` INTEGER NOT NULL)")
            }
        }

        /**
         * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls still
         * build only one database. No destructive fallback is configured, so opening a database
         * whose version has no complete migration path makes Room throw instead of wiping the
         * data. A new migration has to be declared above and added to this list.
         */
        private val databaseLazy = lazy {
            Room.databaseBuilder(
                SeriesApplication.context,
                SeriesDatabase::class.java,
                "series"
            )
                .addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7,
                    MIGRATION_7_8,
                    MIGRATION_8_9,
                    MIGRATION_9_10,
                    MIGRATION_10_11,
                    MIGRATION_11_12,
                    MIGRATION_12_13,
                    MIGRATION_13_14,
                    MIGRATION_14_15,
                    MIGRATION_15_16,
                    MIGRATION_16_17,
                    MIGRATION_17_18,
                    MIGRATION_18_19,
                    MIGRATION_19_20,
                    MIGRATION_20_21,
                    MIGRATION_21_22,
                    MIGRATION_22_23,
                    MIGRATION_23_24,
                    MIGRATION_24_25
                )
                .build()
        }

        /**
         * Returns the same instance on every call and builds it on the first. Room opens the file,
         * and runs any pending migrations, the first time the database is actually used.
         */
        fun getInstance() = databaseLazy.value
    }
}
