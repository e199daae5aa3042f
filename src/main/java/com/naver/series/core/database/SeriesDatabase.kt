/*
 * Defines the Room database at schema version 30, with the entity list, a type converter class, a
 * getter for each DAO, and a single lazily built instance. A file stored at an older version is
 * brought to 30 by the registered one-step migrations, each moving the schema from N to N+1, run
 * in order. Room then checks the resulting schema against the entity definitions. Most steps are
 * plain ALTER TABLE or CREATE TABLE statements. Column removals rebuild a table by renaming it,
 * creating the new definition, copying rows and dropping the old copy, and a few steps also
 * rewrite existing data. Callers reach every DAO through getInstance, which builds the database on
 * its first call.
 */
package com.naver.series.core.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.naver.series.SeriesApplication
import com.naver.series.common.download.getPath
import com.naver.series.common.download.DownloadStorageUtils
import com.naver.series.core.database.download.DownloadRequestDao
import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.core.database.download.DownloadVolumeDao
import com.naver.series.core.database.end.EndContentsDao
import com.naver.series.core.database.end.MultiPurchaseCheckoutDao
import com.naver.series.core.database.end.MultiPurchaseVolumeDAO
import com.naver.series.core.database.end.ReadHistoryDao
import com.naver.series.core.database.locker.RecentReadDao
import com.naver.series.core.database.locker.RightContentsDao
import com.naver.series.core.database.notification.SavedNotificationDataDao
import com.naver.series.core.database.readrecord.ReadRecordCacheDAO
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao
import com.naver.series.core.database.recommend.RecommendFilterDao
import com.naver.series.core.database.search.SearchHistoryDao
import com.naver.series.core.database.speechhistory.SpeechHistoryDAO
import com.naver.series.core.database.user.UserMetaDao
import com.naver.series.core.database.viewer.ViewerSetupModelDao
import com.naver.series.data.model.database.contentshome.EndContentsEntity
import com.naver.series.data.model.database.contentshome.MultiPurchaseDataEntity
import com.naver.series.data.model.database.contentshome.MultiPurchaseVolumeEntity
import com.naver.series.data.model.database.contentshome.VolumeModelEntity
import com.naver.series.data.model.database.converter.Converters
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.data.model.database.download.DownloadRequestEntity
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.data.model.database.notification.SavedNotificationDataEntity
import com.naver.series.data.model.database.recentread.OldRecentReadContentsEntity
import com.naver.series.data.model.database.recentread.RecentOpenContentsEntity
import com.naver.series.data.model.database.recommend.RecommendFilterEntity
import com.naver.series.data.model.database.rental.RightContentsEntity
import com.naver.series.data.model.database.search.SearchHistoryEntity
import com.naver.series.data.model.database.user.UserMetaEntity
import com.naver.series.data.model.database.viewer.ReadHistoryEntity
import com.naver.series.data.model.database.viewer.ReadRecordCacheEntity
import com.naver.series.data.model.database.viewer.SpeechHistoryEntity
import com.naver.series.data.model.database.viewer.ViewerSetupEntity

import timber.log.Timber

// 1 -> 2 버전 변경
private val migration1To2 = object : Migration(1, 2) {
    // Creates rightContents with a composite primary key of contentsNo and userId, so the same
    // contentsNo can be stored once for each user. IF NOT EXISTS leaves a table that is already
    // present untouched.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `rightContents` (`contentsNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `displayAuthorName` TEXT NOT NULL, `propertyBadge` TEXT, `stateBadge` TEXT, `lastPaymentDate` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`contentsNo`, `userId`))")
    }
}

// 2 -> 3 버전 변경
private val migration2To3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite needs a default before it will add a NOT NULL column to a table that may already
        // hold rows, so every existing EndContentsModel row gets webtoonAdultRights 0.
        db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN webtoonAdultRights INTEGER NOT NULL DEFAULT 0")
    }
}

// 3 -> 4 버전 변경
private val migration3To4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // subtitle is nullable, so old DownloadVolume rows read it as NULL. rightStartDate is NOT
        // NULL, so the same rows need the DEFAULT 0 on the next line.
        db.execSQL("ALTER TABLE DownloadVolume ADD COLUMN subtitle TEXT")
        db.execSQL("ALTER TABLE DownloadVolume ADD COLUMN rightStartDate INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE ViewerSetupModel ADD COLUMN subtitle TEXT")
    }
}

// 4 -> 5 버전 변경
private val migration4To5 = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The column is nullable, so existing rows get NULL and no default is needed.
        db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN synopsisTitle TEXT")
    }
}

// 5 -> 6 버전 변경
private val migration5To6 = object : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // id is AUTOINCREMENT, so SQLite never reuses the id of a deleted notification row.
        // receivedTime and isNew are NOT NULL without defaults, so every insert must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SavedNotificationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `iconUrl` TEXT, `serviceType` TEXT, `targetKey` TEXT, `targetType` TEXT, `userId` TEXT, `receivedTime` INTEGER NOT NULL, `isNew` INTEGER NOT NULL)")
    }
}

// 6 -> 7 버전 변경
private val migration6To7 = object : Migration(6, 7) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN originalThumbnailUrl TEXT")
    }
}

// 7 -> 8 버전 변경
private val migration7To8 = object : Migration(7, 8) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Every existing LockerUserRecentOpenContents row starts with readCount 1 through the
        // default. Both squareThumbnailUrl columns added in this step start as NULL.
        db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN readCount INTEGER NOT NULL DEFAULT 1")
        db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN squareThumbnailUrl TEXT")
        db.execSQL("ALTER TABLE EndContentsModel ADD COLUMN squareThumbnailUrl TEXT")
    }
}


// 8 -> 9 버전 변경
private val migration8To9 = object : Migration(8, 9) {
    // Copies each EndContentsModel serviceType onto the DownloadVolume rows that have the same
    // contentsNo and a different serviceType. Any Exception thrown during this data step is logged
    // under the tag SeriesDatabase, and migrate still returns normally, so the version change to 9
    // goes ahead.
    override fun migrate(db: SupportSQLiteDatabase) {
        // 컨텐츠의 serviceType 값을 DownloadVolume 테이블에서도 최신화
        try {
            // 컨텐츠의 contentsNo와 serviceType을 조회
            val cursor = db.query("SELECT contentsNo, serviceType FROM EndContentsModel")

            // Pair로 순회 하면서 쿼리
            val pairs = mutableListOf<Pair<Int, String?>>()
            // Every row is read into memory and the cursor is closed before any UPDATE runs, so
            // reads and writes never interleave on an open cursor.
            while (cursor.moveToNext()) {
                val contentsNo = cursor.getInt(cursor.getColumnIndex("contentsNo"))
                val serviceType = cursor.getString(cursor.getColumnIndex("serviceType"))
                pairs.add(Pair(contentsNo, serviceType))
            }
            cursor.close()

            pairs.forEach {
                val contentsNo = it.first
                val serviceType = it.second
                // Example: the pair (7, "X") updates the DownloadVolume rows with contentsNo 7
                // whose serviceType is not "X". In SQL, != yields NULL when either side is NULL.
                // So rows whose serviceType is NULL are not updated, and a pair with a null
                // serviceType updates nothing.
                val query =
                    "UPDATE DownloadVolume SET serviceType = ? WHERE contentsNo = ? AND serviceType != ?"
                db.execSQL(query, arrayOf(serviceType, contentsNo, serviceType))
            }

        } catch (t: Exception) {
            Timber.tag("SeriesDatabase").e(t)
        }
    }
}


// 9 -> 10 버전 변경
private val migration9To10 = object : Migration(9, 10) {
    // Creates five tables: VolumeModel, lastUpdate, VolumeCheckedModel, MultiPurchaseData and
    // downloadRequest. Adds nullable pricing columns to EndContentsModel and reading columns to
    // LockerUserRecentOpenContents, gives download a reqId, and builds three indexes. Finally it
    // fills the new continuous-read columns from the existing last-read columns.
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `VolumeModel` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, `displayVolumeName` TEXT NOT NULL, `subtitle` TEXT, `limitLatestVolume` INTEGER, `stateBadge` TEXT, `mobileFileSize` INTEGER, `serviceDate` INTEGER NOT NULL, `free` INTEGER NOT NULL, `availableRight` TEXT, `expiredRight` TEXT, `volumeIndex` INTEGER NOT NULL, PRIMARY KEY(`contentsNo`, `volumeNo`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `lastUpdate` (`contentsNo` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`contentsNo`))")
        // VolumeCheckedModel refers to VolumeModel through the same composite key, which is why
        // VolumeModel is created first. With NO ACTION, deletes and updates on VolumeModel are not
        // cascaded to the checked rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VolumeCheckedModel` (`contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `expired` INTEGER NOT NULL, PRIMARY KEY(`contentsNo`, `volumeNo`), FOREIGN KEY(`contentsNo`, `volumeNo`) REFERENCES `VolumeModel`(`contentsNo`, `volumeNo`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MultiPurchaseData` (`hashKey` TEXT NOT NULL, `userId` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `contentsNo` INTEGER NOT NULL, `contentsTitle` TEXT NOT NULL, `isPollingFailed` INTEGER NOT NULL, PRIMARY KEY(`hashKey`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloadRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `openViewer` INTEGER NOT NULL, `volumes` INTEGER NOT NULL, `contentsNo` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `paused` INTEGER NOT NULL)")

        // All twelve new EndContentsModel columns are nullable, so existing rows get NULL in each
        // of them and no defaults are needed.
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

        // The five new reading columns start as NULL. The continuous-read volume number and name
        // are filled at the end of this step from lastReadVolumeNo and lastReadVolumeName.
        db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN landingType TEXT")
        db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN subtitle TEXT")
        db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN continuousReadVolumeNo INTEGER")
        db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN continuousReadVolumeName TEXT")
        db.execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN continuousReadVolumeFree INTEGER")

        // Existing download rows get reqId -1 through the NOT NULL default. The idx_req index
        // built below includes reqId.
        db.execSQL("ALTER TABLE download ADD COLUMN `reqId` INTEGER NOT NULL DEFAULT -1")

        // Each of the three indexes leads with userId, so lookups that filter by user can use
        // them. idx_req on download then covers contentsNo, reqId and status, in that order.
        db.execSQL("CREATE INDEX `nextRequest` ON `downloadRequest` (`userId`, `id`, `openViewer`)")
        db.execSQL("CREATE INDEX `contentsDownload` ON `downloadRequest` (`userId`, `contentsNo`)")
        db.execSQL("CREATE INDEX `idx_req` ON `download` (`userId`, `contentsNo`, `reqId`, `status`)")

        // 기존 데이터의 마지막으로 읽은 권을 이어읽기 권으로 세팅함
        try {
            // These are two parallel lists for the same rows at the same index. pairs1 holds the
            // row key (userId, contentsNo), and pairs2 holds the volume number and name to copy.
            val pairs1 = mutableListOf<Pair<String?, Int>>()
            val pairs2 = mutableListOf<Pair<Int, String?>>()

            // 기존 LockerUserRecentOpenContents에서 전부 긁어옴
            val cursor = db.query("SELECT userId,contentsNo,lastReadVolumeNo,lastReadVolumeName FROM LockerUserRecentOpenContents")
            // The whole table is read and the cursor is closed before any update, so the writes
            // below never run while this cursor is open on the same table.
            while (cursor.moveToNext()) {
                val userId = cursor.getString(cursor.getColumnIndex("userId"))
                val contentsNo = cursor.getInt(cursor.getColumnIndex("contentsNo"))
                val lastReadVolumeNo = cursor.getInt(cursor.getColumnIndex("lastReadVolumeNo"))
                val lastReadVolumeName = cursor.getString(cursor.getColumnIndex("lastReadVolumeName"))

                pairs1.add(Pair(userId, contentsNo))
                pairs2.add(Pair(lastReadVolumeNo, lastReadVolumeName))
            }
            cursor.close()

            // 루프 인덱스 참조를 위해 forEachIndexed 사용
            pairs1.forEachIndexed { index, _ ->
                val key = pairs1[index].first
                val key2 = pairs1[index].second
                val volumeNo = pairs2[index].first
                val volumeName = pairs2[index].second
                // Example: a row with userId "u1", contentsNo 5, lastReadVolumeNo 12 and
                // lastReadVolumeName "v" gives an update that sets continuousReadVolumeNo to 12
                // and continuousReadVolumeName to "v" on the rows keyed ("u1", 5).
                val contentValues = ContentValues()
                contentValues.put("continuousReadVolumeNo", volumeNo)
                contentValues.put("continuousReadVolumeName", volumeName)

                // CONFLICT_IGNORE only takes effect if an update would break a constraint. The
                // WHERE clause targets the rows carrying the key the values were read from. As in
                // the 8 to 9 step, any Exception is logged and the version change still proceeds.
                db.update(
                    "LockerUserRecentOpenContents",
                    SQLiteDatabase.CONFLICT_IGNORE,
                    contentValues,
                    "userId=? AND contentsNo=?",
                    arrayOf(key, key2)
                )
            }
        } catch (t: Exception) {
            Timber.tag("SeriesDatabase").e(t)
        }
    }
}

// 10 -> 11 버전 변경
private val migration10To11 = object : Migration(10, 11) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Existing download rows get downloadSeq -1. Existing VolumeModel rows get volumeOrderNo
        // -1, because this column is nullable but still declares a default.
        db.execSQL("ALTER TABLE download ADD COLUMN `downloadSeq` INTEGER NOT NULL DEFAULT -1")
        db.execSQL("ALTER TABLE VolumeModel ADD COLUMN `volumeOrderNo` INTEGER DEFAULT -1")
    }
}


// 11 -> 12 버전 변경
private val migration11To12 = object : Migration(11, 12) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // VolumeCheckedModel gets the same nullable volumeOrderNo column with default -1 that
            // VolumeModel received in the previous step.
            execSQL("ALTER TABLE VolumeCheckedModel ADD COLUMN `volumeOrderNo` INTEGER DEFAULT -1")
        }
    }
}

// 12 -> 13 버전 변경
private val migration12To13 = object : Migration(12, 13) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // The column is nullable, so read histories stored before this step carry no
            // recentReadLocation until they are written again.
            execSQL("ALTER TABLE ReadHistoryModel ADD COLUMN `recentReadLocation` TEXT")
        }
    }
}

// 13 -> 14 버전 변경
// 저장 매체 컬럼 추가, 경로를 기반으로 저장소 구분
private val migration13To14 = object : Migration(13, 14) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // Every existing download row first becomes 'DEVICE'. The loop then relabels the rows
            // whose path starts with an enabled storage's path. Example: if getPath returns
            // "/a/b", the pattern "/a/b%" matches the path "/a/b/c.dat". Rows that match no
            // enabled storage stay 'DEVICE'. If two storage paths share a prefix, the storage
            // visited later in the loop wins.
            execSQL("ALTER TABLE download ADD COLUMN `storage` TEXT NOT NULL DEFAULT 'DEVICE'")
            // This step reads SeriesApplication.context, so the application context must already
            // be set when the database is first opened at version 13 or lower. Each storage's
            // toString() is the value stored in the storage column.
            for (storage in DownloadStorageUtils.getEnabledStorages(SeriesApplication.context)) {
                val path = storage.getPath(SeriesApplication.context)
                execSQL("UPDATE download SET storage = ? WHERE path LIKE ?", arrayOf(storage.toString(), "$path%"))
            }
        }
    }
}

// 14 -> 15 버전 변경
private val migration14To15 = object : Migration(14, 15) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // Existing download rows get timestamp 0 through the NOT NULL default.
            execSQL("ALTER TABLE download ADD COLUMN `timestamp` INTEGER NOT NULL DEFAULT 0")
        }
    }
}

// 15 -> 16 버전 변경
private val migration15To16 = object : Migration(15, 16) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            execSQL("ALTER TABLE EndContentsModel ADD COLUMN `ageRestrictionDescription` TEXT")
        }
    }
}

// 16 -> 17 버전 변경
private val migration16To17 = object : Migration(16, 17) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // The column is nullable, so existing DownloadVolume rows get NULL.
            execSQL("ALTER TABLE DownloadVolume ADD COLUMN `limitOffline` TEXT")
        }
    }
}

// 17 -> 18 버전 변경
private val migration17To18 = object : Migration(17, 18) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // AirsLog's primary key spans userId, eventType, itemKey and screenSessionId, and
            // idx_sending covers userId, eventType and sent. The 25 to 26 step drops this table
            // again, so a file that migrates through both steps ends up without it.
            execSQL("CREATE TABLE IF NOT EXISTS `AirsLog` (`userId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `itemKey` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `areaCode` TEXT NOT NULL, `page` INTEGER NOT NULL, `byPassData` TEXT, `rank` TEXT, `screenSessionId` TEXT NOT NULL, `sent` INTEGER NOT NULL, PRIMARY KEY(`userId`, `eventType`, `itemKey`, `screenSessionId`))")
            execSQL("CREATE INDEX IF NOT EXISTS `idx_sending` ON `AirsLog` (`userId`, `eventType`, `sent`)")
        }
    }
}

// 18 -> 19 버전 변경
private val migration18To19 = object : Migration(18, 19) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // NOT NULL needs the DEFAULT so that SQLite accepts the new column on a table that
            // already holds rows.
            execSQL("ALTER TABLE LockerUserRecentOpenContents ADD COLUMN `rightBottomBadgeList` TEXT NOT NULL DEFAULT ''")
        }
    }
}

// 19 -> 20 버전 변경
private val migration19To20 = object : Migration(19, 20) {
    // Creates recentOpenContents, UserMeta and ReadRecordCache, drops AudiblePlayLog, and adds
    // ReadHistoryModel.updateTime. It then rebuilds EndContentsModel and copies up to 1000 rows
    // from LockerUserRecentOpenContents into recentOpenContents. The statements run in sequence
    // inside the transaction that SQLiteOpenHelper wraps around an upgrade.
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // 원권 정보(볼륨)까지 보유하는 최근 오픈한 작품
            execSQL("CREATE TABLE IF NOT EXISTS `recentOpenContents` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `displayAuthor` TEXT NOT NULL, `latestVolumeDisplayName` TEXT NOT NULL, `viewDate` INTEGER NOT NULL, `rightBottomBadgeList` TEXT, `propertyBadgeList` TEXT, `stateBadge` TEXT, `exclusive` INTEGER NOT NULL, `ageRestriction` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))")

            // 유저별 정보를 저장하는 테이블
            execSQL("CREATE TABLE IF NOT EXISTS `UserMeta` (`userID` TEXT NOT NULL, `isLegacyRecentReadMigrated` INTEGER NOT NULL, `recentReadSyncDateTime` INTEGER NOT NULL, `isShowingHomeRecentReadSyncGuide` INTEGER NOT NULL, `isShowingLockerRecentReadSyncGuide` INTEGER NOT NULL, `isRecentReadSyncAtLeastOnce` INTEGER NOT NULL, PRIMARY KEY(`userID`))")

            // 읽기 기록 캐시 저장하는 테이블
            execSQL("CREATE TABLE IF NOT EXISTS `ReadRecordCache` (`contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `userID` TEXT NOT NULL, `contentsReadRecordType` TEXT NOT NULL, `viewDate` INTEGER NOT NULL, `lastPage` INTEGER, `nBooksUri` TEXT, `cfi` TEXT, `hidden` INTEGER, PRIMARY KEY(`contentsNo`, `userID`, `viewDate`))")

            // IF EXISTS lets the drop succeed whether or not this file ever had the table.
            execSQL("DROP TABLE IF EXISTS `AudiblePlayLog`")

            // ReadHistoryModel에 updateTime 컬럼 추가, 기존 데이터는 0
            execSQL("ALTER TABLE `ReadHistoryModel` ADD COLUMN `updateTime` INTEGER NOT NULL DEFAULT 0")

            // EndContentsModel 테이블 재생성 후 기존 데이터 복사
            execSQL("ALTER TABLE `EndContentsModel` RENAME TO `EndContentsModel_old`")
            // The rebuild moves the live table aside, creates the new definition under the
            // original name, copies the rows, and then drops the renamed copy. Only the columns
            // named in the INSERT below carry over. Any other column of the old table disappears
            // when EndContentsModel_old is dropped at the end of this step.
            execSQL("CREATE TABLE `EndContentsModel` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `serviceStateType` TEXT NOT NULL, `title` TEXT NOT NULL, `displayPublisher` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT, `genreNo` INTEGER NOT NULL, `volumeOrderType` TEXT, `genreName` TEXT, `displayAuthor` TEXT NOT NULL, `displayAuthor2` TEXT NOT NULL, `synopsis` TEXT, `synopsisTitle` TEXT, `ageRestriction` INTEGER NOT NULL, `ageRestrictionDescription` TEXT, `termination` INTEGER NOT NULL, `saleVolumeCount` TEXT, `starScoreAverage` REAL NOT NULL, `publishVolumeCount` INTEGER NOT NULL, `freeVolumeCount` INTEGER NOT NULL, `volumeSuffix` TEXT NOT NULL, `relatedContents` TEXT, `previewImageUrl` TEXT, `tags` TEXT, `notices` TEXT, `timeDeal` TEXT, `lendTicketUnitPassCount` INTEGER, `buyTicketUnitPassCount` INTEGER, `lendRightDayCount` INTEGER NOT NULL, `contentsType` TEXT NOT NULL, `webtoonAdultRights` INTEGER NOT NULL, `originalThumbnailUrl` TEXT, `lendPricePassCount` INTEGER, `lendPrice` INTEGER, `lendDiscount` INTEGER, `lendDiscountPassCount` INTEGER, `buyPrice` INTEGER, `buyPricePassCount` INTEGER, `buyDiscount` INTEGER, `buyDiscountPassCount` INTEGER, `limitLendEndDate` INTEGER, `discountEndDate` INTEGER, `discountStartDate` INTEGER, `contentsSaleType` TEXT, PRIMARY KEY(`userId`, `contentsNo`))")
            // INSERT and SELECT pair their columns by position, so the two lists must stay in the
            // same order.
            execSQL("INSERT INTO `EndContentsModel` (`userId`, `contentsNo`, `serviceType`, `serviceStateType`, `title`, `displayPublisher`, `thumbnailUrl`, `squareThumbnailUrl`, `genreNo`, `volumeOrderType`, `genreName`, `displayAuthor`, `displayAuthor2`, `synopsis`, `synopsisTitle`, `ageRestriction`, `ageRestrictionDescription`, `termination`, `saleVolumeCount`, `starScoreAverage`, `publishVolumeCount`, `freeVolumeCount`, `volumeSuffix`, `relatedContents`, `previewImageUrl`, `tags`, `notices`, `timeDeal`, `lendTicketUnitPassCount`, `buyTicketUnitPassCount`, `lendRightDayCount`, `contentsType`, `webtoonAdultRights`, `originalThumbnailUrl`, `lendPricePassCount`, `lendPrice`, `lendDiscount`, `lendDiscountPassCount`, `buyPrice`, `buyPricePassCount`, `buyDiscount`, `buyDiscountPassCount`, `limitLendEndDate`, `discountEndDate`, `discountStartDate`, `contentsSaleType`) SELECT `userId`, `contentsNo`, `serviceType`, `serviceStateType`, `title`, `displayPublisher`, `thumbnailUrl`, `squareThumbnailUrl`, `genreNo`, `volumeOrderType`, `genreName`, `displayAuthor`, `displayAuthor2`, `synopsis`, `synopsisTitle`, `ageRestriction`, `ageRestrictionDescription`, `termination`, `saleVolumeCount`, `starScoreAverage`, `publishVolumeCount`, `freeVolumeCount`, `volumeSuffix`, `relatedContents`, `previewImageUrl`, `tags`, `notices`, `timeDeal`, `lendTicketUnitPassCount`, `buyTicketUnitPassCount`, `lendRightDayCount`, `contentsType`, `webtoonAdultRights`, `originalThumbnailUrl`, `lendPricePassCount`, `lendPrice`, `lendDiscount`, `lendDiscountPassCount`, `buyPrice`, `buyPricePassCount`, `buyDiscount`, `buyDiscountPassCount`, `limitLendEndDate`, `discountEndDate`, `discountStartDate`, `contentsSaleType` FROM `EndContentsModel_old`")

            // 기존 LockerUserRecentOpenContents의 최신 1000개를 recentOpenContents로 옮김
            execSQL("INSERT INTO `recentOpenContents` (`userId`, `contentsNo`, `volumeNo`, `serviceType`, `title`, `thumbnailUrl`, `displayAuthor`, `latestVolumeDisplayName`,`viewDate`, `rightBottomBadgeList`, `propertyBadgeList`, `stateBadge`, `exclusive`, `ageRestriction`)\nSELECT `userId`, `contentsNo`, `lastReadVolumeNo`, `serviceType`, `titleName`, `thumbnailUrl`, `displayAuthor`, `lastReadVolumeName`, `lastReadDate`, `rightBottomBadgeList`, `propertyBadge`, `state`, `exclusive`, `ageRestriction` FROM `LockerUserRecentOpenContents` ORDER BY `lastReadDate` DESC LIMIT 1000")

            // The legacy copy just above also pairs columns by position. It maps lastReadVolumeNo
            // to volumeNo, titleName to title, lastReadVolumeName to latestVolumeDisplayName,
            // lastReadDate to viewDate, propertyBadge to propertyBadgeList and state to
            // stateBadge. ORDER BY lastReadDate DESC with LIMIT 1000 keeps the 1000 newest rows
            // across all users together. This step does not drop LockerUserRecentOpenContents.
            execSQL("DROP TABLE IF EXISTS `EndContentsModel_old`")
        }
    }
}


// 20 -> 21 버전 변경
private val migration20To21 = object : Migration(20, 21) {
    // Rebuilds EndContentsModel without ageRestriction, ageRestrictionDescription and
    // webtoonAdultRights, using the same rename, create, copy and drop sequence as the previous
    // step. The copy omits exactly those three columns, so their values are discarded with
    // EndContentsModel_old.
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // EndContentsModel에서 ageRestriction, ageRestrictionDescription, webtoonAdultRights 컬럼 제거
            execSQL("ALTER TABLE `EndContentsModel` RENAME TO `EndContentsModel_old`")
            execSQL("CREATE TABLE `EndContentsModel` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `serviceStateType` TEXT NOT NULL, `title` TEXT NOT NULL, `displayPublisher` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT, `genreNo` INTEGER NOT NULL, `volumeOrderType` TEXT, `genreName` TEXT, `displayAuthor` TEXT NOT NULL, `displayAuthor2` TEXT NOT NULL, `synopsis` TEXT, `synopsisTitle` TEXT, `termination` INTEGER NOT NULL, `saleVolumeCount` TEXT, `starScoreAverage` REAL NOT NULL, `publishVolumeCount` INTEGER NOT NULL, `freeVolumeCount` INTEGER NOT NULL, `volumeSuffix` TEXT NOT NULL, `relatedContents` TEXT, `previewImageUrl` TEXT, `tags` TEXT, `notices` TEXT, `timeDeal` TEXT, `lendTicketUnitPassCount` INTEGER, `buyTicketUnitPassCount` INTEGER, `lendRightDayCount` INTEGER NOT NULL, `contentsType` TEXT NOT NULL, `originalThumbnailUrl` TEXT, `lendPricePassCount` INTEGER, `lendPrice` INTEGER, `lendDiscount` INTEGER, `lendDiscountPassCount` INTEGER, `buyPrice` INTEGER, `buyPricePassCount` INTEGER, `buyDiscount` INTEGER, `buyDiscountPassCount` INTEGER, `limitLendEndDate` INTEGER, `discountEndDate` INTEGER, `discountStartDate` INTEGER, `contentsSaleType` TEXT, PRIMARY KEY(`userId`, `contentsNo`))");
            execSQL("INSERT INTO `EndContentsModel` (`userId`, `contentsNo`, `serviceType`, `serviceStateType`, `title`, `displayPublisher`, `thumbnailUrl`, `squareThumbnailUrl`, `genreNo`, `volumeOrderType`, `genreName`, `displayAuthor`, `displayAuthor2`, `synopsis`, `synopsisTitle`, `termination`, `saleVolumeCount`, `starScoreAverage`, `publishVolumeCount`, `freeVolumeCount`, `volumeSuffix`, `relatedContents`, `previewImageUrl`, `tags`, `notices`, `timeDeal`, `lendTicketUnitPassCount`, `buyTicketUnitPassCount`, `lendRightDayCount`, `contentsType`, `originalThumbnailUrl`, `lendPricePassCount`, `lendPrice`, `lendDiscount`, `lendDiscountPassCount`, `buyPrice`, `buyPricePassCount`, `buyDiscount`, `buyDiscountPassCount`, `limitLendEndDate`, `discountEndDate`, `discountStartDate`, `contentsSaleType`) SELECT `userId`, `contentsNo`, `serviceType`, `serviceStateType`, `title`, `displayPublisher`, `thumbnailUrl`, `squareThumbnailUrl`, `genreNo`, `volumeOrderType`, `genreName`, `displayAuthor`, `displayAuthor2`, `synopsis`, `synopsisTitle`, `termination`, `saleVolumeCount`, `starScoreAverage`, `publishVolumeCount`, `freeVolumeCount`, `volumeSuffix`, `relatedContents`, `previewImageUrl`, `tags`, `notices`, `timeDeal`, `lendTicketUnitPassCount`, `buyTicketUnitPassCount`, `lendRightDayCount`, `contentsType`, `originalThumbnailUrl`, `lendPricePassCount`, `lendPrice`, `lendDiscount`, `lendDiscountPassCount`, `buyPrice`, `buyPricePassCount`, `buyDiscount`, `buyDiscountPassCount`, `limitLendEndDate`, `discountEndDate`, `discountStartDate`, `contentsSaleType` FROM `EndContentsModel_old`");
            execSQL("DROP TABLE IF EXISTS `EndContentsModel_old`")

            // recentOpenContents에서 ageRestriction 컬럼 제거
            execSQL("ALTER TABLE `recentOpenContents` RENAME TO `recentOpenContents_old`");
            // After the rename, no recentOpenContents table exists, so IF NOT EXISTS always
            // creates the new definition here. That definition lacks ageRestriction.
            execSQL("CREATE TABLE IF NOT EXISTS `recentOpenContents` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `displayAuthor` TEXT NOT NULL, `latestVolumeDisplayName` TEXT NOT NULL, `viewDate` INTEGER NOT NULL, `rightBottomBadgeList` TEXT, `propertyBadgeList` TEXT, `stateBadge` TEXT, `exclusive` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))");
            // Every remaining column is copied unchanged, and the two lists keep the same order.
            execSQL("INSERT INTO `recentOpenContents` (`userId`, `contentsNo`, `volumeNo`, `serviceType`, `title`, `thumbnailUrl`, `displayAuthor`, `latestVolumeDisplayName`,`viewDate`, `rightBottomBadgeList`, `propertyBadgeList`, `stateBadge`, `exclusive`)\nSELECT `userId`, `contentsNo`, `volumeNo`, `serviceType`, `title`, `thumbnailUrl`, `displayAuthor`, `latestVolumeDisplayName`, `viewDate`, `rightBottomBadgeList`, `propertyBadgeList`, `stateBadge`, `exclusive` FROM `recentOpenContents_old`");
            execSQL("DROP TABLE IF EXISTS `recentOpenContents_old`")
        }
    }
}

// 21 -> 22 버전 변경
private val migration21To22 = object : Migration(21, 22) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // recentOpenContents gains squareThumbnailUrl, which is NULL for old rows, plus
            // ageRestrictionRuleType and restrictionAge. The last two are NOT NULL and rely on
            // their defaults so that existing rows can stay; restrictionAge starts at 0.
            execSQL("ALTER TABLE recentOpenContents ADD COLUMN squareThumbnailUrl TEXT")
            execSQL("ALTER TABLE recentOpenContents ADD COLUMN ageRestrictionRuleType TEXT NOT NULL DEFAULT NONE")
            execSQL("ALTER TABLE recentOpenContents ADD COLUMN restrictionAge INTEGER NOT NULL DEFAULT 0")
            // SpeechHistory is keyed by user, contents and volume, so each volume keeps a single
            // cfi and updateTime for each user.
            execSQL("CREATE TABLE IF NOT EXISTS `SpeechHistory` (`userID` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `cfi` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`userID`, `contentsNo`, `volumeNo`))")
            // Trims SearchHistoryData: the subquery picks the 25th newest lastSearchDate (OFFSET
            // 24), and rows older than that date are deleted. Example: with 30 rows of distinct
            // dates, the 5 oldest go. Rows that tie the 25th date stay, so more than 25 rows can
            // remain. With 24 rows or fewer, the subquery yields NULL, the comparison is never
            // true and nothing is deleted.
            execSQL("DELETE FROM SearchHistoryData WHERE lastSearchDate < (SELECT lastSearchDate FROM SearchHistoryData ORDER BY lastSearchDate DESC LIMIT 1 OFFSET 24)");
        }
    }
}

// 22 -> 23 버전 변경
private val migration22To23 = object : Migration(22, 23) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // EndContentsModel receives the same two restriction columns, with the same defaults,
            // that recentOpenContents got in the previous step.
            execSQL("ALTER TABLE EndContentsModel ADD COLUMN ageRestrictionRuleType TEXT NOT NULL DEFAULT NONE")
            execSQL("ALTER TABLE EndContentsModel ADD COLUMN restrictionAge INTEGER NOT NULL DEFAULT 0")
        }
    }
}

// 23 -> 24 버전 변경
private val migration23To24 = object : Migration(23, 24) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // UserMeta에서 isShowingHomeRecentReadSyncGuide, isShowingLockerRecentReadSyncGuide 컬럼 제거
            execSQL("ALTER TABLE `UserMeta` RENAME TO `UserMeta_old`")
            // The new UserMeta keeps four columns. The copy below names userId while this
            // definition declares userID; SQLite treats column names without regard to case, so
            // both refer to the same column.
            execSQL("CREATE TABLE `UserMeta` (`userID` TEXT NOT NULL, `isLegacyRecentReadMigrated` INTEGER NOT NULL, `recentReadSyncDateTime` INTEGER NOT NULL, `isRecentReadSyncAtLeastOnce` INTEGER NOT NULL, PRIMARY KEY(`userID`))")
            execSQL("INSERT INTO `UserMeta` (`userId`, `isLegacyRecentReadMigrated`, `recentReadSyncDateTime`, `isRecentReadSyncAtLeastOnce`)" +
                    "SELECT `userId`, `isLegacyRecentReadMigrated`, `recentReadSyncDateTime`, `isRecentReadSyncAtLeastOnce` FROM `UserMeta_old`")
            execSQL("DROP TABLE IF EXISTS `UserMeta_old`")
        }
    }
}

// 24 -> 25 버전 변경
private val migration24To25 = object : Migration(24, 25) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // Dropping downloadRequest also removes its nextRequest and contentsDownload indexes
            // and every stored request row. Table names in SQLite ignore case, so the table
            // recreated below as DownloadRequest reuses the same name, now without openViewer and
            // volumes.
            execSQL("DROP TABLE IF EXISTS `downloadRequest`")
            // failureCause and failureMessage start as NULL on existing download rows.
            execSQL("ALTER TABLE download ADD COLUMN failureCause TEXT")
            execSQL("ALTER TABLE download ADD COLUMN failureMessage TEXT")
            execSQL("CREATE TABLE IF NOT EXISTS `DownloadRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `contentsNo` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `paused` INTEGER NOT NULL)")
        }
    }
}

// 25 -> 26 버전 변경
private val migration25To26 = object : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // Dropping AirsLog also removes its idx_sending index. IF EXISTS covers files in which
            // the table was never created.
            execSQL("DROP TABLE IF EXISTS `AirsLog`")
        }
    }
}

// 26 -> 27 버전 변경
private val migration26To27 = object : Migration(26, 27) {
    // This rebuild creates the new definition under the temporary name EndContentsModel_27. It
    // copies the rows into it, drops the old table, and only then renames the new table to
    // EndContentsModel. The new definition leaves out timeDeal, both ticket-count columns, and the
    // lend, buy and discount price and date columns. Those values are lost with
    // EndContentsModel_before_27.
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // EndContentsModel 테이블 재생성 후 남는 컬럼만 복사
            execSQL("ALTER TABLE `EndContentsModel` RENAME TO `EndContentsModel_before_27`")
            execSQL(
                "CREATE TABLE `EndContentsModel_27` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL,\n" +
                        "`serviceType` TEXT NOT NULL, `serviceStateType` TEXT NOT NULL, `title` TEXT NOT NULL,\n" +
                        "`displayPublisher` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT,\n" +
                        "`genreNo` INTEGER NOT NULL, `volumeOrderType` TEXT, `genreName` TEXT, `displayAuthor` TEXT NOT NULL,\n" +
                        "`displayAuthor2` TEXT NOT NULL, `synopsis` TEXT, `synopsisTitle` TEXT, `termination` INTEGER NOT NULL,\n" +
                        "`saleVolumeCount` TEXT, `starScoreAverage` REAL NOT NULL, `publishVolumeCount` INTEGER NOT NULL,\n" +
                        "`freeVolumeCount` INTEGER NOT NULL, `volumeSuffix` TEXT NOT NULL, `relatedContents` TEXT,\n" +
                        "`previewImageUrl` TEXT, `tags` TEXT, `notices` TEXT, `lendRightDayCount` INTEGER NOT NULL,\n" +
                        "`contentsType` TEXT NOT NULL, `originalThumbnailUrl` TEXT, `contentsSaleType` TEXT,\n" +
                        "`ageRestrictionDescription` TEXT, `ageRestrictionRuleType` TEXT NOT NULL,\n" +
                        "`restrictionAge` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))"
            )
            // The INSERT and SELECT lists pair columns by position. ageRestrictionRuleType and
            // restrictionAge are NOT NULL in the new table and take their values from the old
            // rows.
            execSQL(
                """                    INSERT INTO `EndContentsModel_27` (`userId`,`contentsNo`,`serviceType`,`serviceStateType`,`title`,
                    `displayPublisher`,`thumbnailUrl`,`squareThumbnailUrl`,`genreNo`,`volumeOrderType`,`genreName`,
                    `displayAuthor`,`displayAuthor2`,`synopsis`,`synopsisTitle`,`termination`,`saleVolumeCount`,
                    `starScoreAverage`,`publishVolumeCount`,`freeVolumeCount`,`volumeSuffix`,`relatedContents`,
                    `previewImageUrl`,`tags`,`notices`,`lendRightDayCount`,`contentsType`,`originalThumbnailUrl`,
                    `contentsSaleType`,`ageRestrictionRuleType`,`restrictionAge`)
                    SELECT `userId`,`contentsNo`,`serviceType`,`serviceStateType`,`title`,`displayPublisher`,
                    `thumbnailUrl`,`squareThumbnailUrl`,`genreNo`,`volumeOrderType`,`genreName`,`displayAuthor`,
                    `displayAuthor2`,`synopsis`,`synopsisTitle`,`termination`,`saleVolumeCount`,`starScoreAverage`,
                    `publishVolumeCount`,`freeVolumeCount`,`volumeSuffix`,`relatedContents`,`previewImageUrl`,`tags`,
                    `notices`,`lendRightDayCount`,`contentsType`,`originalThumbnailUrl`,`contentsSaleType`,
                    `ageRestrictionRuleType`,`restrictionAge`
                    FROM EndContentsModel_before_27"""
            )
            execSQL("DROP TABLE IF EXISTS `EndContentsModel_before_27`")
            execSQL("ALTER TABLE `EndContentsModel_27` RENAME TO `EndContentsModel`")
        }
    }
}


// 27 -> 28 버전 변경
private val migration27To28 = object : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // EndContentsModel에서 saleVolumeCount, notices 컬럼을 제거하고 saleCount 컬럼 추가
            execSQL("ALTER TABLE `EndContentsModel` RENAME TO `EndContentsModel_before_28`")
            // saleVolumeCount (TEXT) and notices are gone, and saleCount is a new nullable
            // INTEGER. saleCount is not in the copy list, so every copied row has saleCount NULL
            // until it is written again.
            execSQL(
                "CREATE TABLE `EndContentsModel_28` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL,\n" +
                        "`serviceType` TEXT NOT NULL, `serviceStateType` TEXT NOT NULL, `title` TEXT NOT NULL,\n" +
                        "`displayPublisher` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT,\n" +
                        "`genreNo` INTEGER NOT NULL, `volumeOrderType` TEXT, `genreName` TEXT, `displayAuthor` TEXT NOT NULL,\n" +
                        "`displayAuthor2` TEXT NOT NULL, `synopsis` TEXT, `synopsisTitle` TEXT, `termination` INTEGER NOT NULL,\n" +
                        "`saleCount` INTEGER, `starScoreAverage` REAL NOT NULL, `publishVolumeCount` INTEGER NOT NULL,\n" +
                        "`freeVolumeCount` INTEGER NOT NULL, `volumeSuffix` TEXT NOT NULL, `relatedContents` TEXT,\n" +
                        "`previewImageUrl` TEXT, `tags` TEXT, `lendRightDayCount` INTEGER NOT NULL,\n" +
                        "`contentsType` TEXT NOT NULL, `originalThumbnailUrl` TEXT, `contentsSaleType` TEXT,\n" +
                        "`ageRestrictionDescription` TEXT, `ageRestrictionRuleType` TEXT NOT NULL,\n" +
                        "`restrictionAge` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))"
            )
            // Apart from those columns, the list matches the version 27 definition, in the same
            // order on both sides.
            execSQL(
                """                    INSERT INTO `EndContentsModel_28` (`userId`,`contentsNo`,`serviceType`,`serviceStateType`,`title`,
                    `displayPublisher`,`thumbnailUrl`,`squareThumbnailUrl`,`genreNo`,`volumeOrderType`,`genreName`,
                    `displayAuthor`,`displayAuthor2`,`synopsis`,`synopsisTitle`,`termination`,
                    `starScoreAverage`,`publishVolumeCount`,`freeVolumeCount`,`volumeSuffix`,`relatedContents`,
                    `previewImageUrl`,`tags`,`lendRightDayCount`,`contentsType`,`originalThumbnailUrl`,
                    `contentsSaleType`,`ageRestrictionRuleType`,`restrictionAge`)
                    SELECT `userId`,`contentsNo`,`serviceType`,`serviceStateType`,`title`,`displayPublisher`,
                    `thumbnailUrl`,`squareThumbnailUrl`,`genreNo`,`volumeOrderType`,`genreName`,`displayAuthor`,
                    `displayAuthor2`,`synopsis`,`synopsisTitle`,`termination`,`starScoreAverage`,
                    `publishVolumeCount`,`freeVolumeCount`,`volumeSuffix`,`relatedContents`,`previewImageUrl`,`tags`,
                    `lendRightDayCount`,`contentsType`,`originalThumbnailUrl`,`contentsSaleType`,
                    `ageRestrictionRuleType`,`restrictionAge`
                    FROM EndContentsModel_before_28"""
            )
            execSQL("DROP TABLE IF EXISTS `EndContentsModel_before_28`")
            // Renaming the temporary table last restores the name EndContentsModel used by every
            // other statement in this file.
            execSQL("ALTER TABLE `EndContentsModel_28` RENAME TO `EndContentsModel`")
        }
    }
}

// 28 -> 29
private val migration28To29 = object : Migration(28, 29) {
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // Every column added in this step is nullable, so no defaults are needed and existing
            // rows in all four tables read NULL.
            execSQL("ALTER TABLE EndContentsModel ADD COLUMN serial INTEGER")


            // DownloadVolume gains five columns: genre number and name, serial, and the two
            // age-restriction columns.
            execSQL("ALTER TABLE DownloadVolume ADD COLUMN genreNo INTEGER")
            execSQL("ALTER TABLE DownloadVolume ADD COLUMN genreName TEXT")
            execSQL("ALTER TABLE DownloadVolume ADD COLUMN serial INTEGER")
            execSQL("ALTER TABLE DownloadVolume ADD COLUMN ageRestrictionRuleType TEXT")
            execSQL("ALTER TABLE DownloadVolume ADD COLUMN restrictionAge INTEGER")

            execSQL("ALTER TABLE recentOpenContents ADD COLUMN genreNo INTEGER")
            execSQL("ALTER TABLE recentOpenContents ADD COLUMN serial INTEGER")

            // rightContents gains four nullable columns. hide is then used by both indexes below.
            execSQL("ALTER TABLE rightContents ADD COLUMN serial INTEGER")
            execSQL("ALTER TABLE rightContents ADD COLUMN buy INTEGER")
            execSQL("ALTER TABLE rightContents ADD COLUMN hide INTEGER")
            execSQL("ALTER TABLE rightContents ADD COLUMN genreNo INTEGER")
            // Both indexes lead with userId and hide. A query that filters on those two columns
            // can read rows already sorted by title, or by lastPaymentDate in the second index. IF
            // NOT EXISTS lets the statement pass if the index is already there.
            execSQL("CREATE INDEX IF NOT EXISTS idx_rcontents_order_title ON rightContents (userId, hide, title)")
            execSQL("CREATE INDEX IF NOT EXISTS idx_rcontents_order_lastPaymentDate ON rightContents (userId, hide, lastPaymentDate)")
        }
    }
}

// 29 -> 30
private val migration29To30 = object : Migration(29, 30) {
    // Creates MultiPurchaseVolume, drops the VolumeCheckedModel and lastUpdate tables that the 9
    // to 10 step created, and adds a nullable synopsisContent column to EndContentsModel.
    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // The primary key spans contentsNo, volumeNo, userId and purchaseType, so one volume
            // can hold a separate row for each purchase type for each user.
            execSQL(
                "CREATE TABLE IF NOT EXISTS `MultiPurchaseVolume` (\n" +
                        "    `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL,\n" +
                        "    `userId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL,\n" +
                        "    `volumeName` TEXT NOT NULL, `subtitle` TEXT, `expiredRightsEndDate` INTEGER,\n" +
                        "    `expiredRightsStartDate` INTEGER, `fileSize` INTEGER NOT NULL,\n" +
                        "    `limitLatestVolume` INTEGER NOT NULL, `volumeIndex` INTEGER NOT NULL,\n" +
                        "    `volumeOrderNo` INTEGER NOT NULL, `serviceDate` INTEGER NOT NULL,\n" +
                        "    `purchaseType` TEXT NOT NULL, `buyPassCount` INTEGER, `lendPassCount` INTEGER, `consistentPrice` INTEGER NOT NULL,\n" +
                        "    PRIMARY KEY(`contentsNo`, `volumeNo`, `userId`, `purchaseType`))"
            )
            // VolumeCheckedModel is dropped, while VolumeModel, the table its foreign key pointed
            // to, stays in place and remains a listed entity.
            execSQL("DROP TABLE IF EXISTS `VolumeCheckedModel`")
            execSQL("DROP TABLE IF EXISTS `lastUpdate`")
            execSQL("ALTER TABLE EndContentsModel ADD COLUMN synopsisContent TEXT")
        }
    }
}

/**
 * TypeConverters on the database class makes the Converters methods apply to every entity and DAO
 * here. version = 30 must equal the end version of the last migration registered in buildDatabase.
 * With exportSchema true, Room writes each version's schema as JSON at build time when a schema
 * location is configured.
 */
@TypeConverters(Converters::class)
@Database(
    entities = [
        OldRecentReadContentsEntity::class,
        DownloadEntity::class,
        EndContentsEntity::class,
        DownloadVolumeEntity::class,
        ViewerSetupEntity::class,
        SearchHistoryEntity::class,
        ReadHistoryEntity::class,
        RecommendFilterEntity::class,
        RightContentsEntity::class,
        SavedNotificationDataEntity::class,
        VolumeModelEntity::class,
        MultiPurchaseDataEntity::class,
        DownloadRequestEntity::class,
        UserMetaEntity::class,
        RecentOpenContentsEntity::class,
        ReadRecordCacheEntity::class,
        SpeechHistoryEntity::class,
        MultiPurchaseVolumeEntity::class
    ],
    version = 30,
    exportSchema = true
)
/**
 * Room generates the concrete subclass and the body of each abstract DAO getter. Callers obtain
 * the database through getInstance instead of constructing it.
 */
abstract class SeriesDatabase : RoomDatabase() {

    abstract fun getRightContentsDao(): RightContentsDao
    abstract fun getViewerSetupModelDao(): ViewerSetupModelDao
    abstract fun getRecentReadDao(): RecentReadDao
    abstract fun getSearchHistoryDao(): SearchHistoryDao
    abstract fun getDownloadVolumeDao(): DownloadVolumeDao
    abstract fun getDownloadStateDao(): DownloadStateDao
    abstract fun getMultiPurchaseCheckoutDao(): MultiPurchaseCheckoutDao
    abstract fun getEndContentsDao(): EndContentsDao
    abstract fun getReadHistoryDao(): ReadHistoryDao
    abstract fun getRecommendFilterDao(): RecommendFilterDao
    abstract fun getSavedNotificationDataDao(): SavedNotificationDataDao
    abstract fun getDownloadRequestDao(): DownloadRequestDao
    abstract fun getLockerUserRecentReadContentsDao(): LockerUserRecentReadContentsDao
    abstract fun getUserMetaDao(): UserMetaDao
    abstract fun getReadRecordCacheDao(): ReadRecordCacheDAO
    abstract fun getSpeechHistoryDao(): SpeechHistoryDAO
    abstract fun getMultiPurchaseVolumeDao(): MultiPurchaseVolumeDAO

    companion object {

        /**
         * lazy uses Kotlin's default synchronized mode, so concurrent first calls still build a
         * single instance. Once building succeeds, every later call returns that same object. If
         * buildDatabase throws, the next access tries again.
         */
        @Suppress("ObjectPropertyName")
        private val databaseLazy = lazy { buildDatabase() }

        /**
         * The first call triggers buildDatabase. Room's build() does not open the file, so the
         * migrations run later, when the first DAO operation opens the database.
         */
        fun getInstance(): SeriesDatabase {
            return databaseLazy.value
        }

        /**
         * Uses the file name series with the application context. Room chains the registered
         * migrations from the stored version up to 30; for example, a version 27 file runs 27 to
         * 28, then 28 to 29, then 29 to 30. No destructive fallback is configured, so a stored
         * version with no path to 30 makes opening fail and leaves the data in place.
         */
        private fun buildDatabase(): SeriesDatabase {
            return Room.databaseBuilder(
                SeriesApplication.context,
                SeriesDatabase::class.java,
                "series"
            )
                .addMigrations(
                    migration1To2,
                    migration2To3,
                    migration3To4,
                    migration4To5,
                    migration5To6,
                    migration6To7,
                    migration7To8,
                    migration8To9,
                    migration9To10,
                    migration10To11,
                    migration11To12,
                    migration12To13,
                    migration13To14,
                    migration14To15,
                    migration15To16,
                    migration16To17,
                    migration17To18,
                    migration18To19,
                    migration19To20,
                    migration20To21,
                    migration21To22,
                    migration22To23,
                    migration23To24,
                    migration24To25,
                    migration25To26,
                    migration26To27,
                    migration27To28,
                    migration28To29,
                    migration29To30
                )
                .build()
        }
    }
}
