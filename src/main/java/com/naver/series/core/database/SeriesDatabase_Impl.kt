/*
 * Keeps a local SQLite store at schema version 30 through Room and serves 17 DAO objects over it.
 * When the database opens, the library uses the delegate from createOpenDelegate. That delegate
 * builds the 18 tables, can drop them, starts change tracking in onOpen and checks the tables on
 * disk against an expected shape in onValidateSchema. The same 18 table names appear in
 * createInvalidationTracker, clearAllTables, createAllTables, dropAllTables and the validation
 * blocks, and they must agree. Each CREATE statement must also match its TableInfo block column
 * for column. Every DAO is built on first use and bound to this database instance.
 */
package com.naver.series.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.naver.series.core.database.download.DownloadRequestDao
import com.naver.series.core.database.download.DownloadRequestDao_Impl
import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.core.database.download.DownloadStateDao_Impl
import com.naver.series.core.database.download.DownloadVolumeDao
import com.naver.series.core.database.download.DownloadVolumeDao_Impl
import com.naver.series.core.database.end.EndContentsDao
import com.naver.series.core.database.end.EndContentsDao_Impl
import com.naver.series.core.database.end.MultiPurchaseCheckoutDao
import com.naver.series.core.database.end.MultiPurchaseCheckoutDao_Impl
import com.naver.series.core.database.end.MultiPurchaseVolumeDAO
import com.naver.series.core.database.end.MultiPurchaseVolumeDAO_Impl
import com.naver.series.core.database.end.ReadHistoryDao
import com.naver.series.core.database.end.ReadHistoryDao_Impl
import com.naver.series.core.database.locker.RecentReadDao
import com.naver.series.core.database.locker.RecentReadDao_Impl
import com.naver.series.core.database.locker.RightContentsDao
import com.naver.series.core.database.locker.RightContentsDao_Impl
import com.naver.series.core.database.notification.SavedNotificationDataDao
import com.naver.series.core.database.notification.SavedNotificationDataDao_Impl
import com.naver.series.core.database.readrecord.ReadRecordCacheDAO
import com.naver.series.core.database.readrecord.ReadRecordCacheDAO_Impl
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao_Impl
import com.naver.series.core.database.recommend.RecommendFilterDao
import com.naver.series.core.database.recommend.RecommendFilterDao_Impl
import com.naver.series.core.database.search.SearchHistoryDao
import com.naver.series.core.database.search.SearchHistoryDao_Impl
import com.naver.series.core.database.speechhistory.SpeechHistoryDAO
import com.naver.series.core.database.speechhistory.SpeechHistoryDAO_Impl
import com.naver.series.core.database.user.UserMetaDao
import com.naver.series.core.database.user.UserMetaDao_Impl
import com.naver.series.core.database.viewer.ViewerSetupModelDao
import com.naver.series.core.database.viewer.ViewerSetupModelDao_Impl

import kotlin.reflect.KClass

/**
 * Room database implementation behind SeriesDatabase. The private fields hold one lazily built DAO
 * each. The overrides tell the library which tables exist, how to create, drop and verify them,
 * and which type converters the DAOs need. Adding a table means editing the tracker list,
 * clearAllTables, createAllTables, dropAllTables and onValidateSchema together; missing any of
 * them leaves those paths out of step.
 */
internal class SeriesDatabase_Impl : SeriesDatabase() {
    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first calls to
     * getDownloadRequestDao still yield a single DownloadRequestDao_Impl. The same pattern holds
     * for every DAO field below. Passing this gives the DAO the database it runs its queries
     * against.
     */
    private val _downloadRequestDao = lazy {
        DownloadRequestDao_Impl(this)
    }

    /**
     * Built on the first getDownloadStateDao call and then reused for the life of this database
     * object. Nothing here closes or resets it.
     */
    private val _downloadStateDao = lazy {
        DownloadStateDao_Impl(this)
    }

    /**
     * Backs getDownloadVolumeDao. Once created, it stays tied to this SeriesDatabase_Impl
     * instance, so a new database object gets new DAOs.
     */
    private val _downloadVolumeDao = lazy {
        DownloadVolumeDao_Impl(this)
    }

    /**
     * Backs getEndContentsDao. Laziness means a DAO that is never requested costs no construction
     * at startup.
     */
    private val _endContentsDao = lazy {
        EndContentsDao_Impl(this)
    }

    /**
     * Backs getLockerUserRecentReadContentsDao. The field name follows the DAO interface, not any
     * one table name.
     */
    private val _lockerUserRecentReadContentsDao = lazy {
        LockerUserRecentReadContentsDao_Impl(this)
    }

    /**
     * Backs getMultiPurchaseCheckoutDao with a single shared instance.
     */
    private val _multiPurchaseCheckoutDao = lazy {
        MultiPurchaseCheckoutDao_Impl(this)
    }

    /**
     * The implementation class is MultiPurchaseVolumeDAO_Impl, in capitals, while the getter is
     * getMultiPurchaseVolumeDao. Renaming either one must keep this pairing.
     */
    private val _multiPurchaseVolumeDao = lazy {
        MultiPurchaseVolumeDAO_Impl(this)
    }

    /**
     * Backs getReadHistoryDao. It is created on demand like the others.
     */
    private val _readHistoryDao = lazy {
        ReadHistoryDao_Impl(this)
    }

    /**
     * Holds ReadRecordCacheDAO_Impl. Its getter is getReadRecordCacheDao, and the return type
     * keeps the capitalised DAO spelling.
     */
    private val _readRecordCacheDao = lazy {
        ReadRecordCacheDAO_Impl(this)
    }

    /**
     * Backs getRecentReadDao with one lazily built instance.
     */
    private val _recentReadDao = lazy {
        RecentReadDao_Impl(this)
    }

    /**
     * Backs getRecommendFilterDao with one lazily built instance.
     */
    private val _recommendFilterDao = lazy {
        RecommendFilterDao_Impl(this)
    }

    /**
     * Backs getRightContentsDao with one lazily built instance.
     */
    private val _rightContentsDao = lazy {
        RightContentsDao_Impl(this)
    }

    /**
     * Backs getSavedNotificationDataDao with one lazily built instance.
     */
    private val _savedNotificationDataDao = lazy {
        SavedNotificationDataDao_Impl(this)
    }

    /**
     * Backs getSearchHistoryDao with one lazily built instance.
     */
    private val _searchHistoryDao = lazy {
        SearchHistoryDao_Impl(this)
    }

    /**
     * Holds SpeechHistoryDAO_Impl. The getter returns it as SpeechHistoryDAO.
     */
    private val _speechHistoryDao = lazy {
        SpeechHistoryDAO_Impl(this)
    }

    /**
     * Backs getUserMetaDao with one lazily built instance.
     */
    private val _userMetaDao = lazy {
        UserMetaDao_Impl(this)
    }

    /**
     * Backs getViewerSetupModelDao, the last of the 17 DAO fields. Each getter at the end of the
     * class reads exactly one of these.
     */
    private val _viewerSetupModelDao = lazy {
        ViewerSetupModelDao_Impl(this)
    }

    /**
     * Creates the tracker that records writes to the listed tables so that observers of those
     * tables can be told when data changes. onOpen in the delegate hooks the tracker to each
     * opened connection.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Left empty because no table here is a full-text-search table, so no table needs mapping
        // to a shadow content table.
        val shadowTablesMap = mutableMapOf<String, String>()
        // No database views are declared, so no view has to be mapped to the tables it reads from.
        val viewTables = mutableMapOf<String, MutableSet<String>>()
        // The 18 names must match the CREATE TABLE names exactly, including mixed case such as
        // download, rightContents and recentOpenContents. A table left out of this list would
        // still work for reads and writes, but changes to it would not reach observers.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "LockerUserRecentOpenContents",
            "download",
            "EndContentsModel",
            "DownloadVolume",
            "ViewerSetupModel",
            "SearchHistoryData",
            "ReadHistoryModel",
            "RecommendFilter",
            "rightContents",
            "SavedNotificationData",
            "VolumeModel",
            "MultiPurchaseData",
            "DownloadRequest",
            "UserMeta",
            "recentOpenContents",
            "ReadRecordCache",
            "SpeechHistory",
            "MultiPurchaseVolume"
        )
    }

    /**
     * Deletes all rows from the 18 tables and keeps the tables and indexes. The first argument,
     * false, says the schema has no foreign keys. Every foreign-key set built in onValidateSchema
     * is empty, so no deletion order or constraint suspension is needed. If a foreign key is added
     * later, this flag and the expected TableInfo must change with it.
     */
    override fun clearAllTables() {
        super.performClear(false, "LockerUserRecentOpenContents", "download", "EndContentsModel", "DownloadVolume", "ViewerSetupModel", "SearchHistoryData", "ReadHistoryModel", "RecommendFilter", "rightContents", "SavedNotificationData", "VolumeModel", "MultiPurchaseData", "DownloadRequest", "UserMeta", "recentOpenContents", "ReadRecordCache", "SpeechHistory", "MultiPurchaseVolume")
    }

    /**
     * Returns the object that the library uses to create, drop, open, migrate and validate the
     * schema. Its behaviour is defined entirely by the overrides inside the anonymous subclass.
     */
    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // The arguments are the schema version, the identity hash and a legacy identity hash. The
        // identity hash must be the same string that createAllTables writes into
        // room_master_table. When an existing file is opened, its stored hash is compared against
        // these values, so changing the tables without changing these arguments leads to an
        // integrity error at open.
        val _openDelegate = object : RoomOpenDelegate(30, "3a009a40f56448a05aa38453f180b89b", "0ed36596837e24b57549b3b97dadb6a5") {
            // Runs only when no schema exists yet. Every statement uses IF NOT EXISTS, so running
            // it again on a partly built file skips tables that are already there instead of
            // failing. Column order, types, NOT NULL flags and key order here must stay identical
            // to the matching TableInfo in onValidateSchema.
            public override fun createAllTables(connection: SQLiteConnection) {
                // The primary key is (userId, contentsNo), so a user holds at most one row per
                // content. Nullable columns such as squareThumbnailUrl and the continuousRead
                // group are the only ones that may be left out when inserting.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `LockerUserRecentOpenContents` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `titleName` TEXT NOT NULL, `displayAuthor` TEXT NOT NULL, `genreName` TEXT NOT NULL, `state` TEXT NOT NULL, `ageRestriction` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT, `lastReadDate` INTEGER NOT NULL, `lastReadVolumeNo` INTEGER NOT NULL, `lastReadVolumeName` TEXT NOT NULL, `volumeUnitName` TEXT NOT NULL, `propertyBadge` TEXT NOT NULL, `rightBottomBadgeList` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `exclusive` INTEGER NOT NULL, `contentsType` TEXT, `readCount` INTEGER NOT NULL, `continuousReadVolumeNo` INTEGER, `continuousReadVolumeName` TEXT, `continuousReadVolumeFree` INTEGER, `landingType` TEXT, `subtitle` TEXT, `checked` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))")
                // The key covers (userId, contentsNo, volumeNo), so one row per user tracks each
                // volume. downloadLength is required, but contentLength is nullable, so a row can
                // exist before the total size is known.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `download` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `path` TEXT NOT NULL, `downloadLength` INTEGER NOT NULL, `contentLength` INTEGER, `status` TEXT NOT NULL, `drmType` TEXT, `reqId` INTEGER NOT NULL, `downloadSeq` INTEGER NOT NULL, `storage` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `failureCause` TEXT, `failureMessage` TEXT, PRIMARY KEY(`userId`, `contentsNo`, `volumeNo`))")
                // The column order (userId, contentsNo, reqId, status) lets a lookup that filters
                // on the leading columns use this index. The same name, columns and ASC orders are
                // expected again in onValidateSchema, so a change must be made in both places.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_req` ON `download` (`userId`, `contentsNo`, `reqId`, `status`)")
                // Keyed by (userId, contentsNo). starScoreAverage is the only REAL column in the
                // whole schema. The other numeric fields are INTEGER, which also stores booleans
                // such as termination as 0 or 1.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `EndContentsModel` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `serviceStateType` TEXT NOT NULL, `title` TEXT NOT NULL, `displayPublisher` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT, `genreNo` INTEGER NOT NULL, `volumeOrderType` TEXT, `genreName` TEXT, `displayAuthor` TEXT NOT NULL, `displayAuthor2` TEXT NOT NULL, `synopsis` TEXT, `synopsisTitle` TEXT, `synopsisContent` TEXT, `termination` INTEGER NOT NULL, `saleCount` INTEGER, `starScoreAverage` REAL NOT NULL, `publishVolumeCount` INTEGER NOT NULL, `freeVolumeCount` INTEGER NOT NULL, `volumeSuffix` TEXT NOT NULL, `relatedContents` TEXT, `previewImageUrl` TEXT, `tags` TEXT, `lendRightDayCount` INTEGER NOT NULL, `contentsType` TEXT NOT NULL, `originalThumbnailUrl` TEXT, `contentsSaleType` TEXT, `ageRestrictionDescription` TEXT, `ageRestrictionRuleType` TEXT NOT NULL, `restrictionAge` INTEGER NOT NULL, `serial` INTEGER, PRIMARY KEY(`userId`, `contentsNo`))")
                // Same three-part key shape as download: (userId, contentsNo, volumeNo).
                // rightStartDate and rightEndDate are required integers, while genre, serial and
                // age fields may be null here even though EndContentsModel requires
                // restrictionAge.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadVolume` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `displayVolumeName` TEXT, `thumbnail` TEXT, `title` TEXT, `titleThumbnail` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `rightEndDate` INTEGER NOT NULL, `rightStartDate` INTEGER NOT NULL, `serviceContentsFileType` TEXT, `useType` TEXT, `volumeUnitName` TEXT NOT NULL, `subtitle` TEXT, `limitOffline` TEXT, `genreNo` INTEGER, `genreName` TEXT, `serial` INTEGER, `ageRestrictionRuleType` TEXT, `restrictionAge` INTEGER, PRIMARY KEY(`userId`, `contentsNo`, `volumeNo`))")
                // Unlike most tables, this one has no userId. The key is only (contentsNo,
                // volumeNo), so one row per volume is shared by every user on the device.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ViewerSetupModel` (`contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `displayVolumeName` TEXT, `subtitle` TEXT, `scrollViewYn` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, `viewTypeFixedYn` INTEGER NOT NULL, `viewerType` TEXT NOT NULL, `mobileFileSize` INTEGER, `volumeUnitName` TEXT NOT NULL, PRIMARY KEY(`contentsNo`, `volumeNo`))")
                // The search text itself is the primary key, and there is no user column.
                // Searching the same text again hits the existing row instead of adding one, and a
                // single history list is shared across users.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistoryData` (`searchQuery` TEXT NOT NULL, `lastSearchDate` INTEGER NOT NULL, PRIMARY KEY(`searchQuery`))")
                // One row per user and volume. recentReadLocation may be null, and updateTime is
                // required.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ReadHistoryModel` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `recentReadLocation` TEXT, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`, `volumeNo`))")
                // Holds only key columns, so a row's existence is the whole record: the pair
                // (userId, contentsNo) is either present or absent.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `RecommendFilter` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))")
                // The key order is (contentsNo, userId), the reverse of the userId-first tables.
                // onValidateSchema must mirror this order through primary-key positions 1 and 2.
                // buy and hide are nullable integers.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `rightContents` (`contentsNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `genreNo` INTEGER, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `displayAuthorName` TEXT NOT NULL, `propertyBadge` TEXT, `stateBadge` TEXT, `lastPaymentDate` INTEGER NOT NULL, `userId` TEXT NOT NULL, `serial` INTEGER, `buy` INTEGER, `hide` INTEGER, PRIMARY KEY(`contentsNo`, `userId`))")
                // Both indexes start with (userId, hide) and end in the column used for the third
                // sort key: title here, lastPaymentDate in the next index. hide is nullable, so
                // rows where it is NULL sort together within each user.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_rcontents_order_title` ON `rightContents` (`userId`, `hide`, `title`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_rcontents_order_lastPaymentDate` ON `rightContents` (`userId`, `hide`, `lastPaymentDate`)")
                // The id is an AUTOINCREMENT integer key, so the database assigns it when an
                // insert leaves it unset. Every text field, including userId, is nullable, and
                // only receivedTime and isNew are required.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SavedNotificationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `iconUrl` TEXT, `serviceType` TEXT, `targetKey` TEXT, `targetType` TEXT, `userId` TEXT, `receivedTime` INTEGER NOT NULL, `isNew` INTEGER NOT NULL)")
                // userId is NOT NULL but is not in the key (contentsNo, volumeNo). At most one row
                // exists per content volume whatever its userId, and a write for a different user
                // meets the existing row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `VolumeModel` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, `displayVolumeName` TEXT NOT NULL, `subtitle` TEXT, `limitLatestVolume` INTEGER, `stateBadge` TEXT, `mobileFileSize` INTEGER, `serviceDate` INTEGER NOT NULL, `free` INTEGER NOT NULL, `availableRight` TEXT, `expiredRight` TEXT, `volumeIndex` INTEGER NOT NULL, `volumeOrderNo` INTEGER, PRIMARY KEY(`contentsNo`, `volumeNo`))")
                // Keyed by the hashKey text alone. userId and contentsNo are plain required
                // columns, so the same content can appear under several hash keys.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `MultiPurchaseData` (`hashKey` TEXT NOT NULL, `userId` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `contentsNo` INTEGER NOT NULL, `contentsTitle` TEXT NOT NULL, `isPollingFailed` INTEGER NOT NULL, PRIMARY KEY(`hashKey`))")
                // AUTOINCREMENT id as with SavedNotificationData. completed and paused are
                // required integer flags, and there is no uniqueness on (userId, contentsNo).
                connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `contentsNo` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `paused` INTEGER NOT NULL)")
                // The key column is spelled userID, with a capital D, here and in ReadRecordCache
                // and SpeechHistory, while most tables use userId. Queries must use the exact
                // spelling of each table.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `UserMeta` (`userID` TEXT NOT NULL, `isLegacyRecentReadMigrated` INTEGER NOT NULL, `isRecentReadSyncAtLeastOnce` INTEGER NOT NULL, `recentReadSyncDateTime` INTEGER NOT NULL, PRIMARY KEY(`userID`))")
                // The key is (userId, contentsNo); volumeNo is required but not part of it. A user
                // keeps one row per content, and the volume is an attribute of that row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `recentOpenContents` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT, `displayAuthor` TEXT NOT NULL, `latestVolumeDisplayName` TEXT NOT NULL, `viewDate` INTEGER NOT NULL, `rightBottomBadgeList` TEXT, `propertyBadgeList` TEXT, `stateBadge` TEXT, `exclusive` INTEGER NOT NULL, `ageRestrictionRuleType` TEXT NOT NULL, `restrictionAge` INTEGER NOT NULL, `genreNo` INTEGER, `serial` INTEGER, PRIMARY KEY(`userId`, `contentsNo`))")
                // The key (contentsNo, userID, viewDate) allows many rows per user and content,
                // one per distinct viewDate. volumeNo is outside the key, so two volumes recorded
                // at the same viewDate collide.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ReadRecordCache` (`contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `userID` TEXT NOT NULL, `contentsReadRecordType` TEXT NOT NULL, `viewDate` INTEGER NOT NULL, `lastPage` INTEGER, `nBooksUri` TEXT, `cfi` TEXT, `hidden` INTEGER, PRIMARY KEY(`contentsNo`, `userID`, `viewDate`))")
                // Keyed per user and volume like ReadHistoryModel. cfi is required here, while
                // ReadRecordCache allows it to be null.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `SpeechHistory` (`userID` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `cfi` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`userID`, `contentsNo`, `volumeNo`))")
                // The key has four parts and ends with purchaseType. The same volume for the same
                // user can therefore hold one row per purchase type, for example two rows when it
                // is listed under two types.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `MultiPurchaseVolume` (`contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `userId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `volumeName` TEXT NOT NULL, `subtitle` TEXT, `expiredRightsStartDate` INTEGER, `expiredRightsEndDate` INTEGER, `fileSize` INTEGER NOT NULL, `volumeIndex` INTEGER NOT NULL, `volumeOrderNo` INTEGER NOT NULL, `serviceDate` INTEGER NOT NULL, `purchaseType` TEXT NOT NULL, `limitLatestVolume` INTEGER NOT NULL, `buyPassCount` INTEGER, `lendPassCount` INTEGER, `consistentPrice` INTEGER NOT NULL, PRIMARY KEY(`contentsNo`, `volumeNo`, `userId`, `purchaseType`))")
                // Bookkeeping table holding the schema identity. The library reads it on later
                // opens to confirm the file matches this code.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE with a fixed id keeps exactly one row, overwritten on each
                // run. The hash written must equal the first hash passed to the RoomOpenDelegate
                // constructor.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a009a40f56448a05aa38453f180b89b')")
            }

            // Drops the same 18 tables created above. Their indexes go with them, since SQLite
            // removes a table's indexes when the table is dropped. room_master_table is not
            // dropped, so the identity row survives until createAllTables replaces it. IF EXISTS
            // keeps the call from failing on a partial schema.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `LockerUserRecentOpenContents`")
                connection.execSQL("DROP TABLE IF EXISTS `download`")
                connection.execSQL("DROP TABLE IF EXISTS `EndContentsModel`")
                connection.execSQL("DROP TABLE IF EXISTS `DownloadVolume`")
                connection.execSQL("DROP TABLE IF EXISTS `ViewerSetupModel`")
                connection.execSQL("DROP TABLE IF EXISTS `SearchHistoryData`")
                connection.execSQL("DROP TABLE IF EXISTS `ReadHistoryModel`")
                connection.execSQL("DROP TABLE IF EXISTS `RecommendFilter`")
                connection.execSQL("DROP TABLE IF EXISTS `rightContents`")
                connection.execSQL("DROP TABLE IF EXISTS `SavedNotificationData`")
                connection.execSQL("DROP TABLE IF EXISTS `VolumeModel`")
                connection.execSQL("DROP TABLE IF EXISTS `MultiPurchaseData`")
                connection.execSQL("DROP TABLE IF EXISTS `DownloadRequest`")
                connection.execSQL("DROP TABLE IF EXISTS `UserMeta`")
                connection.execSQL("DROP TABLE IF EXISTS `recentOpenContents`")
                connection.execSQL("DROP TABLE IF EXISTS `ReadRecordCache`")
                connection.execSQL("DROP TABLE IF EXISTS `SpeechHistory`")
                connection.execSQL("DROP TABLE IF EXISTS `MultiPurchaseVolume`")
            }

            // Nothing extra runs after a fresh schema is created. No seed rows are inserted, so
            // every table starts empty.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Attaches the invalidation tracker to the newly opened connection. Without this step,
            // writes would not be recorded and observers of the tracked tables would never be
            // notified.
            public override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Removes any full-text-search sync triggers before migrations run, so that migration
            // steps do not collide with them. Since no table here is full-text, it finds nothing
            // to drop unless an older schema left such triggers behind.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // No work runs after migrations. Validation of the resulting tables happens separately
            // in onValidateSchema.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Checks each of the 18 tables in turn by building the expected TableInfo, reading the
            // actual one from the connection and comparing the two. It returns at the first
            // mismatch, so later tables go unchecked in that call. A valid result is returned only
            // after every table has matched.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // The map key is the column name. Each TableInfo.Column takes the name, the
                // declared type, a not-null flag, the primary-key position and a default value; a
                // position of 0 means the column is not in the key. For example, userId at 1 and
                // contentsNo at 2 below encode PRIMARY KEY(`userId`, `contentsNo`) from
                // createAllTables.
                val _columnsLockerUserRecentOpenContents = mutableMapOf<String, TableInfo.Column>()
                _columnsLockerUserRecentOpenContents.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("titleName", TableInfo.Column("titleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("displayAuthor", TableInfo.Column("displayAuthor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("genreName", TableInfo.Column("genreName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("ageRestriction", TableInfo.Column("ageRestriction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // false marks a nullable column, matching squareThumbnailUrl TEXT without NOT NULL
                // in the CREATE statement. If nullability changes on one side only, validation
                // fails for the whole table.
                _columnsLockerUserRecentOpenContents.put("squareThumbnailUrl", TableInfo.Column("squareThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("lastReadDate", TableInfo.Column("lastReadDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("lastReadVolumeNo", TableInfo.Column("lastReadVolumeNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("lastReadVolumeName", TableInfo.Column("lastReadVolumeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("volumeUnitName", TableInfo.Column("volumeUnitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("propertyBadge", TableInfo.Column("propertyBadge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("rightBottomBadgeList", TableInfo.Column("rightBottomBadgeList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("serviceType", TableInfo.Column("serviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("exclusive", TableInfo.Column("exclusive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("contentsType", TableInfo.Column("contentsType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("readCount", TableInfo.Column("readCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("continuousReadVolumeNo", TableInfo.Column("continuousReadVolumeNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("continuousReadVolumeName", TableInfo.Column("continuousReadVolumeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("continuousReadVolumeFree", TableInfo.Column("continuousReadVolumeFree", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("landingType", TableInfo.Column("landingType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLockerUserRecentOpenContents.put("checked", TableInfo.Column("checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Empty sets state that the table has no foreign keys and no indexes. An index
                // added to the live table without also being listed here would make the comparison
                // fail.
                val _foreignKeysLockerUserRecentOpenContents = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesLockerUserRecentOpenContents = mutableSetOf<TableInfo.Index>()
                val _infoLockerUserRecentOpenContents = TableInfo("LockerUserRecentOpenContents", _columnsLockerUserRecentOpenContents, _foreignKeysLockerUserRecentOpenContents, _indicesLockerUserRecentOpenContents)
                // Reads the live table's columns, keys and indexes through the connection. A table
                // missing on disk yields info that cannot equal the expected one, so validation
                // fails with this table named.
                val _existingLockerUserRecentOpenContents = TableInfo.read(connection, "LockerUserRecentOpenContents")
                // Equality covers the table name, columns, foreign keys and indexes together. Any
                // single difference, such as a changed key position, turns the result invalid.
                if (!_infoLockerUserRecentOpenContents.equals(_existingLockerUserRecentOpenContents)) {
                    // The failure text names the table and its entity class, then prints the
                    // expected and found TableInfo one after the other, so the exact column or
                    // index difference can be read from the error.
                    return RoomOpenDelegate.ValidationResult(false, """
                            |LockerUserRecentOpenContents(com.naver.series.data.model.database.recentread.OldRecentReadContentsEntity).
                            | Expected:
                            |""".trimMargin() + _infoLockerUserRecentOpenContents + """
                            |
                            | Found:
                            |""".trimMargin() + _existingLockerUserRecentOpenContents)
                }
                // Same pattern for download: the three key columns get positions 1, 2 and 3, in
                // the order of the PRIMARY KEY clause.
                val _columnsDownload = mutableMapOf<String, TableInfo.Column>()
                _columnsDownload.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownload.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownload.put("volumeNo", TableInfo.Column("volumeNo", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownload.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownload.put("downloadLength", TableInfo.Column("downloadLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownload.put("contentLength", TableInfo.Column("contentLength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownload.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownload.put("drmType", TableInfo.Column("drmType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownload.put("reqId", TableInfo.Column("reqId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownload.put("downloadSeq", TableInfo.Column("downloadSeq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownload.put("storage", TableInfo.Column("storage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownload.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownload.put("failureCause", TableInfo.Column("failureCause", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownload.put("failureMessage", TableInfo.Column("failureMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDownload = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDownload = mutableSetOf<TableInfo.Index>()
                // The arguments are the index name, false for non-unique, the column list and one
                // sort order per column. The four ASC entries must line up with the four columns,
                // and the whole entry must match idx_req as created.
                _indicesDownload.add(TableInfo.Index("idx_req", false, listOf("userId", "contentsNo", "reqId", "status"), listOf("ASC", "ASC", "ASC", "ASC")))
                val _infoDownload = TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload)
                val _existingDownload = TableInfo.read(connection, "download")
                if (!_infoDownload.equals(_existingDownload)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |download(com.naver.series.data.model.database.download.DownloadEntity).
                            | Expected:
                            |""".trimMargin() + _infoDownload + """
                            |
                            | Found:
                            |""".trimMargin() + _existingDownload)
                }
                // EndContentsModel has 33 columns, and each must agree in type and nullability
                // with its CREATE statement. A column added to one side only fails here.
                val _columnsEndContentsModel = mutableMapOf<String, TableInfo.Column>()
                _columnsEndContentsModel.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("serviceType", TableInfo.Column("serviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("serviceStateType", TableInfo.Column("serviceStateType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("displayPublisher", TableInfo.Column("displayPublisher", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("squareThumbnailUrl", TableInfo.Column("squareThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("genreNo", TableInfo.Column("genreNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("volumeOrderType", TableInfo.Column("volumeOrderType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("genreName", TableInfo.Column("genreName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("displayAuthor", TableInfo.Column("displayAuthor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("displayAuthor2", TableInfo.Column("displayAuthor2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("synopsis", TableInfo.Column("synopsis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("synopsisTitle", TableInfo.Column("synopsisTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("synopsisContent", TableInfo.Column("synopsisContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("termination", TableInfo.Column("termination", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("saleCount", TableInfo.Column("saleCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // REAL must match the REAL declared for starScoreAverage. Changing it to INTEGER
                // on one side only would fail the check.
                _columnsEndContentsModel.put("starScoreAverage", TableInfo.Column("starScoreAverage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("publishVolumeCount", TableInfo.Column("publishVolumeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("freeVolumeCount", TableInfo.Column("freeVolumeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("volumeSuffix", TableInfo.Column("volumeSuffix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("relatedContents", TableInfo.Column("relatedContents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("previewImageUrl", TableInfo.Column("previewImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("lendRightDayCount", TableInfo.Column("lendRightDayCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // contentsType is required here, yet nullable in LockerUserRecentOpenContents.
                // Nullability is checked per table, so a column name shared between tables does
                // not have to agree across them.
                _columnsEndContentsModel.put("contentsType", TableInfo.Column("contentsType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("originalThumbnailUrl", TableInfo.Column("originalThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("contentsSaleType", TableInfo.Column("contentsSaleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("ageRestrictionDescription", TableInfo.Column("ageRestrictionDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("ageRestrictionRuleType", TableInfo.Column("ageRestrictionRuleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("restrictionAge", TableInfo.Column("restrictionAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEndContentsModel.put("serial", TableInfo.Column("serial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysEndContentsModel = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesEndContentsModel = mutableSetOf<TableInfo.Index>()
                val _infoEndContentsModel = TableInfo("EndContentsModel", _columnsEndContentsModel, _foreignKeysEndContentsModel, _indicesEndContentsModel)
                val _existingEndContentsModel = TableInfo.read(connection, "EndContentsModel")
                if (!_infoEndContentsModel.equals(_existingEndContentsModel)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |EndContentsModel(com.naver.series.data.model.database.contentshome.EndContentsEntity).
                            | Expected:
                            |""".trimMargin() + _infoEndContentsModel + """
                            |
                            | Found:
                            |""".trimMargin() + _existingEndContentsModel)
                }
                // DownloadVolume uses key positions 1 to 3 for userId, contentsNo and volumeNo.
                // Most of its descriptive columns are nullable.
                val _columnsDownloadVolume = mutableMapOf<String, TableInfo.Column>()
                _columnsDownloadVolume.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("volumeNo", TableInfo.Column("volumeNo", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("displayVolumeName", TableInfo.Column("displayVolumeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("titleThumbnail", TableInfo.Column("titleThumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("serviceType", TableInfo.Column("serviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("rightEndDate", TableInfo.Column("rightEndDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("rightStartDate", TableInfo.Column("rightStartDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("serviceContentsFileType", TableInfo.Column("serviceContentsFileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("useType", TableInfo.Column("useType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("volumeUnitName", TableInfo.Column("volumeUnitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("limitOffline", TableInfo.Column("limitOffline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("genreNo", TableInfo.Column("genreNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("genreName", TableInfo.Column("genreName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("serial", TableInfo.Column("serial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadVolume.put("ageRestrictionRuleType", TableInfo.Column("ageRestrictionRuleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // restrictionAge is nullable here but required in EndContentsModel and
                // recentOpenContents. Each table's block must copy its own CREATE statement and
                // not another table's.
                _columnsDownloadVolume.put("restrictionAge", TableInfo.Column("restrictionAge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDownloadVolume = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDownloadVolume = mutableSetOf<TableInfo.Index>()
                val _infoDownloadVolume = TableInfo("DownloadVolume", _columnsDownloadVolume, _foreignKeysDownloadVolume, _indicesDownloadVolume)
                val _existingDownloadVolume = TableInfo.read(connection, "DownloadVolume")
                if (!_infoDownloadVolume.equals(_existingDownloadVolume)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |DownloadVolume(com.naver.series.data.model.database.download.DownloadVolumeEntity).
                            | Expected:
                            |""".trimMargin() + _infoDownloadVolume + """
                            |
                            | Found:
                            |""".trimMargin() + _existingDownloadVolume)
                }
                // ViewerSetupModel has no userId column, so its key positions 1 and 2 belong to
                // contentsNo and volumeNo.
                val _columnsViewerSetupModel = mutableMapOf<String, TableInfo.Column>()
                _columnsViewerSetupModel.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsViewerSetupModel.put("volumeNo", TableInfo.Column("volumeNo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsViewerSetupModel.put("displayVolumeName", TableInfo.Column("displayVolumeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsViewerSetupModel.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsViewerSetupModel.put("scrollViewYn", TableInfo.Column("scrollViewYn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsViewerSetupModel.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsViewerSetupModel.put("viewTypeFixedYn", TableInfo.Column("viewTypeFixedYn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsViewerSetupModel.put("viewerType", TableInfo.Column("viewerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsViewerSetupModel.put("mobileFileSize", TableInfo.Column("mobileFileSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsViewerSetupModel.put("volumeUnitName", TableInfo.Column("volumeUnitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysViewerSetupModel = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesViewerSetupModel = mutableSetOf<TableInfo.Index>()
                val _infoViewerSetupModel = TableInfo("ViewerSetupModel", _columnsViewerSetupModel, _foreignKeysViewerSetupModel, _indicesViewerSetupModel)
                val _existingViewerSetupModel = TableInfo.read(connection, "ViewerSetupModel")
                if (!_infoViewerSetupModel.equals(_existingViewerSetupModel)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |ViewerSetupModel(com.naver.series.data.model.database.viewer.ViewerSetupEntity).
                            | Expected:
                            |""".trimMargin() + _infoViewerSetupModel + """
                            |
                            | Found:
                            |""".trimMargin() + _existingViewerSetupModel)
                }
                // A single-column key gets position 1. lastSearchDate is an ordinary required
                // column.
                val _columnsSearchHistoryData = mutableMapOf<String, TableInfo.Column>()
                _columnsSearchHistoryData.put("searchQuery", TableInfo.Column("searchQuery", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchHistoryData.put("lastSearchDate", TableInfo.Column("lastSearchDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSearchHistoryData = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesSearchHistoryData = mutableSetOf<TableInfo.Index>()
                val _infoSearchHistoryData = TableInfo("SearchHistoryData", _columnsSearchHistoryData, _foreignKeysSearchHistoryData, _indicesSearchHistoryData)
                val _existingSearchHistoryData = TableInfo.read(connection, "SearchHistoryData")
                if (!_infoSearchHistoryData.equals(_existingSearchHistoryData)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |SearchHistoryData(com.naver.series.data.model.database.search.SearchHistoryEntity).
                            | Expected:
                            |""".trimMargin() + _infoSearchHistoryData + """
                            |
                            | Found:
                            |""".trimMargin() + _existingSearchHistoryData)
                }
                // ReadHistoryModel repeats the three-part user, content and volume key.
                val _columnsReadHistoryModel = mutableMapOf<String, TableInfo.Column>()
                _columnsReadHistoryModel.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadHistoryModel.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadHistoryModel.put("volumeNo", TableInfo.Column("volumeNo", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadHistoryModel.put("recentReadLocation", TableInfo.Column("recentReadLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadHistoryModel.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysReadHistoryModel = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesReadHistoryModel = mutableSetOf<TableInfo.Index>()
                val _infoReadHistoryModel = TableInfo("ReadHistoryModel", _columnsReadHistoryModel, _foreignKeysReadHistoryModel, _indicesReadHistoryModel)
                val _existingReadHistoryModel = TableInfo.read(connection, "ReadHistoryModel")
                if (!_infoReadHistoryModel.equals(_existingReadHistoryModel)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |ReadHistoryModel(com.naver.series.data.model.database.viewer.ReadHistoryEntity).
                            | Expected:
                            |""".trimMargin() + _infoReadHistoryModel + """
                            |
                            | Found:
                            |""".trimMargin() + _existingReadHistoryModel)
                }
                // Both columns are key columns, so the expected table is just the pair with
                // positions 1 and 2.
                val _columnsRecommendFilter = mutableMapOf<String, TableInfo.Column>()
                _columnsRecommendFilter.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecommendFilter.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRecommendFilter = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesRecommendFilter = mutableSetOf<TableInfo.Index>()
                val _infoRecommendFilter = TableInfo("RecommendFilter", _columnsRecommendFilter, _foreignKeysRecommendFilter, _indicesRecommendFilter)
                val _existingRecommendFilter = TableInfo.read(connection, "RecommendFilter")
                if (!_infoRecommendFilter.equals(_existingRecommendFilter)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |RecommendFilter(com.naver.series.data.model.database.recommend.RecommendFilterEntity).
                            | Expected:
                            |""".trimMargin() + _infoRecommendFilter + """
                            |
                            | Found:
                            |""".trimMargin() + _existingRecommendFilter)
                }
                // rightContents lists contentsNo first at position 1.
                val _columnsRightContents = mutableMapOf<String, TableInfo.Column>()
                _columnsRightContents.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRightContents.put("serviceType", TableInfo.Column("serviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRightContents.put("genreNo", TableInfo.Column("genreNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRightContents.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRightContents.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRightContents.put("displayAuthorName", TableInfo.Column("displayAuthorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRightContents.put("propertyBadge", TableInfo.Column("propertyBadge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRightContents.put("stateBadge", TableInfo.Column("stateBadge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRightContents.put("lastPaymentDate", TableInfo.Column("lastPaymentDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // userId is declared later among the columns yet holds key position 2. Positions
                // follow the PRIMARY KEY clause, not column order, so (contentsNo, userId) yields
                // contentsNo=1 and userId=2.
                _columnsRightContents.put("userId", TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRightContents.put("serial", TableInfo.Column("serial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRightContents.put("buy", TableInfo.Column("buy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRightContents.put("hide", TableInfo.Column("hide", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRightContents = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesRightContents = mutableSetOf<TableInfo.Index>()
                // These two entries mirror the two CREATE INDEX statements for rightContents. Both
                // are non-unique and share the (userId, hide) prefix; this one ends in title.
                _indicesRightContents.add(TableInfo.Index("idx_rcontents_order_title", false, listOf("userId", "hide", "title"), listOf("ASC", "ASC", "ASC")))
                // The second index ends in lastPaymentDate. Dropping either index on disk, or
                // renaming it, would make this table fail validation.
                _indicesRightContents.add(TableInfo.Index("idx_rcontents_order_lastPaymentDate", false, listOf("userId", "hide", "lastPaymentDate"), listOf("ASC", "ASC", "ASC")))
                val _infoRightContents = TableInfo("rightContents", _columnsRightContents, _foreignKeysRightContents, _indicesRightContents)
                val _existingRightContents = TableInfo.read(connection, "rightContents")
                if (!_infoRightContents.equals(_existingRightContents)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |rightContents(com.naver.series.data.model.database.rental.RightContentsEntity).
                            | Expected:
                            |""".trimMargin() + _infoRightContents + """
                            |
                            | Found:
                            |""".trimMargin() + _existingRightContents)
                }
                // The id column is the key at position 1. Column info has no field for
                // AUTOINCREMENT, so that keyword is not part of this comparison.
                val _columnsSavedNotificationData = mutableMapOf<String, TableInfo.Column>()
                _columnsSavedNotificationData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSavedNotificationData.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSavedNotificationData.put("message", TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSavedNotificationData.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSavedNotificationData.put("serviceType", TableInfo.Column("serviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSavedNotificationData.put("targetKey", TableInfo.Column("targetKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSavedNotificationData.put("targetType", TableInfo.Column("targetType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSavedNotificationData.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSavedNotificationData.put("receivedTime", TableInfo.Column("receivedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSavedNotificationData.put("isNew", TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSavedNotificationData = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesSavedNotificationData = mutableSetOf<TableInfo.Index>()
                val _infoSavedNotificationData = TableInfo("SavedNotificationData", _columnsSavedNotificationData, _foreignKeysSavedNotificationData, _indicesSavedNotificationData)
                val _existingSavedNotificationData = TableInfo.read(connection, "SavedNotificationData")
                if (!_infoSavedNotificationData.equals(_existingSavedNotificationData)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |SavedNotificationData(com.naver.series.data.model.database.notification.SavedNotificationDataEntity).
                            | Expected:
                            |""".trimMargin() + _infoSavedNotificationData + """
                            |
                            | Found:
                            |""".trimMargin() + _existingSavedNotificationData)
                }
                val _columnsVolumeModel = mutableMapOf<String, TableInfo.Column>()
                // userId is required with position 0, so it is outside the key. That matches the
                // VolumeModel key (contentsNo, volumeNo), numbered 1 and 2 here.
                _columnsVolumeModel.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("volumeNo", TableInfo.Column("volumeNo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("displayVolumeName", TableInfo.Column("displayVolumeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("limitLatestVolume", TableInfo.Column("limitLatestVolume", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("stateBadge", TableInfo.Column("stateBadge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("mobileFileSize", TableInfo.Column("mobileFileSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("serviceDate", TableInfo.Column("serviceDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("free", TableInfo.Column("free", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("availableRight", TableInfo.Column("availableRight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("expiredRight", TableInfo.Column("expiredRight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("volumeIndex", TableInfo.Column("volumeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVolumeModel.put("volumeOrderNo", TableInfo.Column("volumeOrderNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysVolumeModel = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesVolumeModel = mutableSetOf<TableInfo.Index>()
                val _infoVolumeModel = TableInfo("VolumeModel", _columnsVolumeModel, _foreignKeysVolumeModel, _indicesVolumeModel)
                val _existingVolumeModel = TableInfo.read(connection, "VolumeModel")
                if (!_infoVolumeModel.equals(_existingVolumeModel)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |VolumeModel(com.naver.series.data.model.database.contentshome.VolumeModelEntity).
                            | Expected:
                            |""".trimMargin() + _infoVolumeModel + """
                            |
                            | Found:
                            |""".trimMargin() + _existingVolumeModel)
                }
                // hashKey is the only key column. userId and contentsNo are required but sit at
                // position 0.
                val _columnsMultiPurchaseData = mutableMapOf<String, TableInfo.Column>()
                _columnsMultiPurchaseData.put("hashKey", TableInfo.Column("hashKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseData.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseData.put("startDate", TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseData.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseData.put("contentsTitle", TableInfo.Column("contentsTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseData.put("isPollingFailed", TableInfo.Column("isPollingFailed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMultiPurchaseData = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesMultiPurchaseData = mutableSetOf<TableInfo.Index>()
                val _infoMultiPurchaseData = TableInfo("MultiPurchaseData", _columnsMultiPurchaseData, _foreignKeysMultiPurchaseData, _indicesMultiPurchaseData)
                val _existingMultiPurchaseData = TableInfo.read(connection, "MultiPurchaseData")
                if (!_infoMultiPurchaseData.equals(_existingMultiPurchaseData)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |MultiPurchaseData(com.naver.series.data.model.database.contentshome.MultiPurchaseDataEntity).
                            | Expected:
                            |""".trimMargin() + _infoMultiPurchaseData + """
                            |
                            | Found:
                            |""".trimMargin() + _existingMultiPurchaseData)
                }
                // DownloadRequest's id holds key position 1, and the remaining five columns are
                // all required.
                val _columnsDownloadRequest = mutableMapOf<String, TableInfo.Column>()
                _columnsDownloadRequest.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadRequest.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadRequest.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadRequest.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadRequest.put("completed", TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDownloadRequest.put("paused", TableInfo.Column("paused", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDownloadRequest = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDownloadRequest = mutableSetOf<TableInfo.Index>()
                val _infoDownloadRequest = TableInfo("DownloadRequest", _columnsDownloadRequest, _foreignKeysDownloadRequest, _indicesDownloadRequest)
                val _existingDownloadRequest = TableInfo.read(connection, "DownloadRequest")
                if (!_infoDownloadRequest.equals(_existingDownloadRequest)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |DownloadRequest(com.naver.series.data.model.database.download.DownloadRequestEntity).
                            | Expected:
                            |""".trimMargin() + _infoDownloadRequest + """
                            |
                            | Found:
                            |""".trimMargin() + _existingDownloadRequest)
                }
                // The key column must be spelled userID, as in the CREATE statement, or the column
                // maps would differ by name.
                val _columnsUserMeta = mutableMapOf<String, TableInfo.Column>()
                _columnsUserMeta.put("userID", TableInfo.Column("userID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserMeta.put("isLegacyRecentReadMigrated", TableInfo.Column("isLegacyRecentReadMigrated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserMeta.put("isRecentReadSyncAtLeastOnce", TableInfo.Column("isRecentReadSyncAtLeastOnce", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserMeta.put("recentReadSyncDateTime", TableInfo.Column("recentReadSyncDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysUserMeta = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesUserMeta = mutableSetOf<TableInfo.Index>()
                val _infoUserMeta = TableInfo("UserMeta", _columnsUserMeta, _foreignKeysUserMeta, _indicesUserMeta)
                val _existingUserMeta = TableInfo.read(connection, "UserMeta")
                if (!_infoUserMeta.equals(_existingUserMeta)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |UserMeta(com.naver.series.data.model.database.user.UserMetaEntity).
                            | Expected:
                            |""".trimMargin() + _infoUserMeta + """
                            |
                            | Found:
                            |""".trimMargin() + _existingUserMeta)
                }
                // recentOpenContents gives positions 1 and 2 to userId and contentsNo, while
                // volumeNo below stays at 0.
                val _columnsRecentOpenContents = mutableMapOf<String, TableInfo.Column>()
                _columnsRecentOpenContents.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("volumeNo", TableInfo.Column("volumeNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("serviceType", TableInfo.Column("serviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("squareThumbnailUrl", TableInfo.Column("squareThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("displayAuthor", TableInfo.Column("displayAuthor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("latestVolumeDisplayName", TableInfo.Column("latestVolumeDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("viewDate", TableInfo.Column("viewDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("rightBottomBadgeList", TableInfo.Column("rightBottomBadgeList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("propertyBadgeList", TableInfo.Column("propertyBadgeList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("stateBadge", TableInfo.Column("stateBadge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("exclusive", TableInfo.Column("exclusive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("ageRestrictionRuleType", TableInfo.Column("ageRestrictionRuleType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("restrictionAge", TableInfo.Column("restrictionAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("genreNo", TableInfo.Column("genreNo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRecentOpenContents.put("serial", TableInfo.Column("serial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRecentOpenContents = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesRecentOpenContents = mutableSetOf<TableInfo.Index>()
                val _infoRecentOpenContents = TableInfo("recentOpenContents", _columnsRecentOpenContents, _foreignKeysRecentOpenContents, _indicesRecentOpenContents)
                val _existingRecentOpenContents = TableInfo.read(connection, "recentOpenContents")
                if (!_infoRecentOpenContents.equals(_existingRecentOpenContents)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |recentOpenContents(com.naver.series.data.model.database.recentread.RecentOpenContentsEntity).
                            | Expected:
                            |""".trimMargin() + _infoRecentOpenContents + """
                            |
                            | Found:
                            |""".trimMargin() + _existingRecentOpenContents)
                }
                // ReadRecordCache's key columns are not adjacent: contentsNo is 1, userID is 2 and
                // viewDate is 3, while volumeNo between them is 0.
                val _columnsReadRecordCache = mutableMapOf<String, TableInfo.Column>()
                _columnsReadRecordCache.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadRecordCache.put("volumeNo", TableInfo.Column("volumeNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadRecordCache.put("userID", TableInfo.Column("userID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadRecordCache.put("contentsReadRecordType", TableInfo.Column("contentsReadRecordType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // viewDate at position 3 matches its place as the third column of PRIMARY
                // KEY(`contentsNo`, `userID`, `viewDate`).
                _columnsReadRecordCache.put("viewDate", TableInfo.Column("viewDate", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadRecordCache.put("lastPage", TableInfo.Column("lastPage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadRecordCache.put("nBooksUri", TableInfo.Column("nBooksUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadRecordCache.put("cfi", TableInfo.Column("cfi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadRecordCache.put("hidden", TableInfo.Column("hidden", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysReadRecordCache = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesReadRecordCache = mutableSetOf<TableInfo.Index>()
                val _infoReadRecordCache = TableInfo("ReadRecordCache", _columnsReadRecordCache, _foreignKeysReadRecordCache, _indicesReadRecordCache)
                val _existingReadRecordCache = TableInfo.read(connection, "ReadRecordCache")
                if (!_infoReadRecordCache.equals(_existingReadRecordCache)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |ReadRecordCache(com.naver.series.data.model.database.viewer.ReadRecordCacheEntity).
                            | Expected:
                            |""".trimMargin() + _infoReadRecordCache + """
                            |
                            | Found:
                            |""".trimMargin() + _existingReadRecordCache)
                }
                // SpeechHistory uses the userID spelling and the three-part user, content and
                // volume key.
                val _columnsSpeechHistory = mutableMapOf<String, TableInfo.Column>()
                _columnsSpeechHistory.put("userID", TableInfo.Column("userID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSpeechHistory.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSpeechHistory.put("volumeNo", TableInfo.Column("volumeNo", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                // cfi is required here, unlike the nullable cfi in ReadRecordCache, matching each
                // table's own CREATE statement.
                _columnsSpeechHistory.put("cfi", TableInfo.Column("cfi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSpeechHistory.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSpeechHistory = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesSpeechHistory = mutableSetOf<TableInfo.Index>()
                val _infoSpeechHistory = TableInfo("SpeechHistory", _columnsSpeechHistory, _foreignKeysSpeechHistory, _indicesSpeechHistory)
                val _existingSpeechHistory = TableInfo.read(connection, "SpeechHistory")
                if (!_infoSpeechHistory.equals(_existingSpeechHistory)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |SpeechHistory(com.naver.series.data.model.database.viewer.SpeechHistoryEntity).
                            | Expected:
                            |""".trimMargin() + _infoSpeechHistory + """
                            |
                            | Found:
                            |""".trimMargin() + _existingSpeechHistory)
                }
                // MultiPurchaseVolume has the only four-part key: contentsNo, volumeNo and userId
                // take positions 1 to 3.
                val _columnsMultiPurchaseVolume = mutableMapOf<String, TableInfo.Column>()
                _columnsMultiPurchaseVolume.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("volumeNo", TableInfo.Column("volumeNo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("userId", TableInfo.Column("userId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("volumeName", TableInfo.Column("volumeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("expiredRightsStartDate", TableInfo.Column("expiredRightsStartDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("expiredRightsEndDate", TableInfo.Column("expiredRightsEndDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("volumeIndex", TableInfo.Column("volumeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("volumeOrderNo", TableInfo.Column("volumeOrderNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("serviceDate", TableInfo.Column("serviceDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // purchaseType is listed after several non-key columns but holds position 4, the
                // last entry in the PRIMARY KEY clause.
                _columnsMultiPurchaseVolume.put("purchaseType", TableInfo.Column("purchaseType", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("limitLatestVolume", TableInfo.Column("limitLatestVolume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("buyPassCount", TableInfo.Column("buyPassCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("lendPassCount", TableInfo.Column("lendPassCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMultiPurchaseVolume.put("consistentPrice", TableInfo.Column("consistentPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMultiPurchaseVolume = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesMultiPurchaseVolume = mutableSetOf<TableInfo.Index>()
                val _infoMultiPurchaseVolume = TableInfo("MultiPurchaseVolume", _columnsMultiPurchaseVolume, _foreignKeysMultiPurchaseVolume, _indicesMultiPurchaseVolume)
                val _existingMultiPurchaseVolume = TableInfo.read(connection, "MultiPurchaseVolume")
                if (!_infoMultiPurchaseVolume.equals(_existingMultiPurchaseVolume)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |MultiPurchaseVolume(com.naver.series.data.model.database.contentshome.MultiPurchaseVolumeEntity).
                            | Expected:
                            |""".trimMargin() + _infoMultiPurchaseVolume + """
                            |
                            | Found:
                            |""".trimMargin() + _existingMultiPurchaseVolume)
                }
                // Reached only when all 18 tables matched. The null message signals there is
                // nothing to report.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        // The delegate keeps no state of its own. Its methods act only on the connection passed in
        // and on the enclosing database for tracker setup.
        return _openDelegate
    }

    /**
     * Returns an empty list, so no automatic migrations are registered. Any move from an older
     * schema version gets no migration steps from this method, and the autoMigrationSpecs argument
     * is ignored.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * No auto-migration spec classes are required, which is consistent with the empty list from
     * createAutoMigrations.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecs = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecs
    }

    /**
     * Maps each DAO interface to the converter classes that its implementation reports through
     * getRequiredConverters. The library uses this map to match DAOs with the converters they
     * declare. Each DAO in the getters below has one entry, 17 in all.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // The key is the interface class, while the value comes from the implementation class. A
        // DAO added later needs an entry pairing the two in the same way.
        _typeConvertersMap.put(LockerUserRecentReadContentsDao::class, LockerUserRecentReadContentsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DownloadStateDao::class, DownloadStateDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(EndContentsDao::class, EndContentsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DownloadVolumeDao::class, DownloadVolumeDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ViewerSetupModelDao::class, ViewerSetupModelDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SearchHistoryDao::class, SearchHistoryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ReadHistoryDao::class, ReadHistoryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RecommendFilterDao::class, RecommendFilterDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SavedNotificationDataDao::class, SavedNotificationDataDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RightContentsDao::class, RightContentsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DownloadRequestDao::class, DownloadRequestDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(MultiPurchaseCheckoutDao::class, MultiPurchaseCheckoutDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(UserMetaDao::class, UserMetaDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RecentReadDao::class, RecentReadDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ReadRecordCacheDAO::class, ReadRecordCacheDAO_Impl.getRequiredConverters())
        _typeConvertersMap.put(SpeechHistoryDAO::class, SpeechHistoryDAO_Impl.getRequiredConverters())
        // MultiPurchaseVolumeDAO is keyed with its capitalised spelling, matching its interface
        // name.
        _typeConvertersMap.put(MultiPurchaseVolumeDAO::class, MultiPurchaseVolumeDAO_Impl.getRequiredConverters())
        // The caller receives this map as a read-only Map view; no entry is added after this
        // point.
        return _typeConvertersMap
    }

    /**
     * Each getter returns the value of its lazy field. The first call constructs the DAO and later
     * calls return the same object.
     */
    public override fun getDownloadRequestDao(): DownloadRequestDao = _downloadRequestDao.value

    public override fun getDownloadStateDao(): DownloadStateDao = _downloadStateDao.value

    public override fun getDownloadVolumeDao(): DownloadVolumeDao = _downloadVolumeDao.value

    public override fun getEndContentsDao(): EndContentsDao = _endContentsDao.value

    /**
     * The expression continues on the next line only for length, and it reads the lazy field like
     * the one-line getters do.
     */
    public override fun getLockerUserRecentReadContentsDao(): LockerUserRecentReadContentsDao =
        _lockerUserRecentReadContentsDao.value

    public override fun getMultiPurchaseCheckoutDao(): MultiPurchaseCheckoutDao =
        _multiPurchaseCheckoutDao.value

    /**
     * The getter name uses Dao, but the declared return type keeps the interface's
     * MultiPurchaseVolumeDAO spelling.
     */
    public override fun getMultiPurchaseVolumeDao(): MultiPurchaseVolumeDAO =
        _multiPurchaseVolumeDao.value

    public override fun getReadHistoryDao(): ReadHistoryDao = _readHistoryDao.value

    /**
     * Returns the single ReadRecordCacheDAO_Impl held by _readRecordCacheDao.
     */
    public override fun getReadRecordCacheDao(): ReadRecordCacheDAO = _readRecordCacheDao.value

    public override fun getRecentReadDao(): RecentReadDao = _recentReadDao.value

    public override fun getRecommendFilterDao(): RecommendFilterDao = _recommendFilterDao.value

    public override fun getRightContentsDao(): RightContentsDao = _rightContentsDao.value

    public override fun getSavedNotificationDataDao(): SavedNotificationDataDao =
        _savedNotificationDataDao.value

    public override fun getSearchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

    /**
     * Returns the single SpeechHistoryDAO_Impl held by _speechHistoryDao.
     */
    public override fun getSpeechHistoryDao(): SpeechHistoryDAO = _speechHistoryDao.value

    public override fun getUserMetaDao(): UserMetaDao = _userMetaDao.value

    /**
     * The last of the 17 getters. Each field is read by exactly one getter, so no DAO instance is
     * shared between two accessors.
     */
    public override fun getViewerSetupModelDao(): ViewerSetupModelDao = _viewerSetupModelDao.value
}
