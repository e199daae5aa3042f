/*
 * Implements the Room database for version 25 of the schema. It declares twenty SQLite tables with
 * their keys, two indexes and one foreign key, checks an existing file against that same schema,
 * and hands out DAO implementations bound to this instance. Room drives the open helper built in
 * createOpenHelper. A new file goes through createAllTables and onCreate. A version change goes
 * through onPreMigrate, the migrations, onValidateSchema and onPostMigrate, or else dropAllTables
 * and then createAllTables, and each open ends in onOpen. The CREATE statements, the expected
 * TableInfo objects, the tracker's table list and the identity hash must all describe one schema,
 * so changing one means changing the others.
 */
package com.naver.series.repository.database;

import com.naver.series.core.database.airs.AirsLogDao;
import airs.AirsLogDaoImpl;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.naver.series.download.dao.DownloadDao;
import download.DownloadDaoImpl;
import downloadvolume.DownloadVolumeDao;
import downloadvolume.DownloadVolumeDaoImpl;
import com.naver.series.repository.database.end.EndContentsDao;
import endcontents.EndContentsDaoImpl;
import endcontents.VolumeCheckedDao;
import endcontents.VolumeCheckedDaoImpl;
import locker.LockerDao;
import locker.LockerDaoImpl;
import com.naver.series.end.model.v2.dao.MultiPurchaseDao;
import multipurchase.MultiPurchaseDaoImpl;
import notification.SavedNotificationDao;
import notification.SavedNotificationDaoImpl;
import com.naver.series.repository.database.end.ReadHistoryDao;
import readhistory.ReadHistoryDaoImpl;
import readrecordcache.ReadRecordCacheDao;
import readrecordcache.ReadRecordCacheDaoImpl;
import recentread.ReadRecordDao;
import recentread.ReadRecordDaoImpl;
import recentread.RecentOpenDao;
import recentread.RecentOpenDaoImpl;
import com.naver.series.repository.database.locker.RightContentsDao;
import rightcontents.RightContentsDaoImpl;
import com.naver.series.repository.database.user.UserMetaDao;
import usermeta.UserMetaDaoImpl;
import viewer.SpeechHistoryDao;
import viewer.SpeechHistoryDaoImpl;
import viewer.ViewerSetupDao;
import viewer.ViewerSetupDaoImpl;
import volume.VolumeDao;
import volume.VolumeDaoImpl;
import volume.VolumeModelDao;
import volume.VolumeModelDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database with eighteen DAO getters, each returning one lazily built instance, and an
 * open-helper delegate that owns the schema. Room calls createInvalidationTracker and
 * createOpenHelper while setting the instance up, before any DAO runs a query.
 */
public final class SeriesDatabase_Impl extends SeriesDatabase {
    /**
     * Each DAO field starts null and is written once, by its getter, while holding the lock on
     * this object. volatile makes that write visible to the unlocked null check at the top of the
     * getter, so a thread on the fast path sees either null or a fully built DAO.
     */
    private volatile AirsLogDao airsLogDao;
    private volatile DownloadDao downloadDao;
    private volatile DownloadVolumeDao downloadVolumeDao;
    private volatile EndContentsDao endContentsDao;
    private volatile LockerDao lockerDao;
    private volatile MultiPurchaseDao multiPurchaseDao;
    private volatile ReadHistoryDao readHistoryDao;
    private volatile ReadRecordCacheDao readRecordCacheDao;
    private volatile ReadRecordDao readRecordDao;
    private volatile RecentOpenDao recentOpenDao;
    private volatile RightContentsDao rightContentsDao;
    private volatile SavedNotificationDao savedNotificationDao;
    private volatile SpeechHistoryDao speechHistoryDao;
    private volatile UserMetaDao userMetaDao;
    private volatile VolumeCheckedDao volumeCheckedDao;
    private volatile VolumeDao volumeDao;
    private volatile VolumeModelDao volumeModelDao;
    private volatile ViewerSetupDao viewerSetupDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Registers the twenty table names whose changes observers can follow. The two empty maps
        // mean there are no shadow tables and no views. Each name matches a CREATE TABLE statement
        // in createAllTables, and the tracker only knows listed tables, so a new table has to be
        // added here as well as below.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "LockerUserRecentOpenContents", "download", "EndContentsModel", "DownloadVolume", "ViewerSetupModel", "SearchHistoryData", "ReadHistoryModel", "RecommendFilter", "rightContents", "SavedNotificationData", "VolumeModel", "lastUpdate", "VolumeCheckedModel", "MultiPurchaseData", "DownloadRequest", "AirsLog", "UserMeta", "recentOpenContents", "ReadRecordCache", "SpeechHistory");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Builds the SQLite helper through the factory carried by the configuration, using its
        // file name and a RoomOpenHelper callback. The 25 given to the delegate is compared with
        // the file's user version to choose between create, upgrade or downgrade. The first hash
        // after the delegate must equal the value createAllTables writes into room_master_table.
        // On open, RoomOpenHelper compares the stored value with it and with the second hash, and
        // refuses a file that matches neither.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(25) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // Runs on an empty file, and again after dropAllTables in a destructive migration.
                // IF NOT EXISTS leaves any table that is already present exactly as it is, even if
                // its shape differs. This first table keeps one row per user and contents. The key
                // order (userId, contentsNo) is what key positions 1 and 2 describe in
                // onValidateSchema.
                database.execSQL("CREATE TABLE IF NOT EXISTS `LockerUserRecentOpenContents` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `titleName` TEXT NOT NULL, `displayAuthor` TEXT NOT NULL, `genreName` TEXT NOT NULL, `state` TEXT NOT NULL, `ageRestriction` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT, `lastReadDate` INTEGER NOT NULL, `lastReadVolumeNo` INTEGER NOT NULL, `lastReadVolumeName` TEXT NOT NULL, `volumeUnitName` TEXT NOT NULL, `propertyBadge` TEXT NOT NULL, `rightBottomBadgeList` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `exclusive` INTEGER NOT NULL, `contentsType` TEXT, `readCount` INTEGER NOT NULL, `continuousReadVolumeNo` INTEGER, `continuousReadVolumeName` TEXT, `continuousReadVolumeFree` INTEGER, `landingType` TEXT, `subtitle` TEXT, `checked` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))");
                // One download row per user, contents and volume. contentLength, drmType,
                // failureCause and failureMessage are the only nullable columns, and the validator
                // expects exactly those four as nullable.
                database.execSQL("CREATE TABLE IF NOT EXISTS `download` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `path` TEXT NOT NULL, `downloadLength` INTEGER NOT NULL, `contentLength` INTEGER, `status` TEXT NOT NULL, `drmType` TEXT, `reqId` INTEGER NOT NULL, `downloadSeq` INTEGER NOT NULL, `storage` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `failureCause` TEXT, `failureMessage` TEXT, PRIMARY KEY(`userId`, `contentsNo`, `volumeNo`))");
                // Non-unique index whose column list (userId, contentsNo, reqId, status) must
                // match the idx_req Index checked for the download table in onValidateSchema,
                // including column order and the ascending sort on every column.
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_req` ON `download` (`userId`, `contentsNo`, `reqId`, `status`)");
                // The widest table, with forty-five columns, matching the capacity of its expected
                // column map. It is keyed per user and contents. starScoreAverage is the only REAL
                // column in the whole schema, and most price, discount and date columns are
                // nullable INTEGERs.
                database.execSQL("CREATE TABLE IF NOT EXISTS `EndContentsModel` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `serviceStateType` TEXT NOT NULL, `title` TEXT NOT NULL, `displayPublisher` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT, `genreNo` INTEGER NOT NULL, `volumeOrderType` TEXT, `genreName` TEXT, `displayAuthor` TEXT NOT NULL, `displayAuthor2` TEXT NOT NULL, `synopsis` TEXT, `synopsisTitle` TEXT, `termination` INTEGER NOT NULL, `saleVolumeCount` TEXT, `starScoreAverage` REAL NOT NULL, `publishVolumeCount` INTEGER NOT NULL, `freeVolumeCount` INTEGER NOT NULL, `volumeSuffix` TEXT NOT NULL, `relatedContents` TEXT, `previewImageUrl` TEXT, `tags` TEXT, `notices` TEXT, `timeDeal` TEXT, `lendTicketUnitPassCount` INTEGER, `buyTicketUnitPassCount` INTEGER, `lendRightDayCount` INTEGER NOT NULL, `contentsType` TEXT NOT NULL, `originalThumbnailUrl` TEXT, `lendPricePassCount` INTEGER, `lendPrice` INTEGER, `lendDiscount` INTEGER, `lendDiscountPassCount` INTEGER, `buyPrice` INTEGER, `buyPricePassCount` INTEGER, `buyDiscount` INTEGER, `buyDiscountPassCount` INTEGER, `limitLendEndDate` INTEGER, `discountEndDate` INTEGER, `discountStartDate` INTEGER, `contentsSaleType` TEXT, `ageRestrictionRuleType` TEXT NOT NULL, `restrictionAge` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))");
                // Keyed per user, contents and volume, the same three columns as download. No
                // foreign key ties the two tables, so their rows are matched only by whatever
                // queries join them.
                database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadVolume` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `displayVolumeName` TEXT, `thumbnail` TEXT, `title` TEXT, `titleThumbnail` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `rightEndDate` INTEGER NOT NULL, `rightStartDate` INTEGER NOT NULL, `serviceContentsFileType` TEXT, `useType` TEXT, `volumeUnitName` TEXT NOT NULL, `subtitle` TEXT, `limitOffline` TEXT, PRIMARY KEY(`userId`, `contentsNo`, `volumeNo`))");
                // No userId column: rows are keyed by contents and volume only, so they are not
                // separated by user.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ViewerSetupModel` (`contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `displayVolumeName` TEXT, `subtitle` TEXT, `scrollViewYn` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, `viewTypeFixedYn` INTEGER NOT NULL, `viewerType` TEXT NOT NULL, `mobileFileSize` INTEGER, `volumeUnitName` TEXT NOT NULL, PRIMARY KEY(`contentsNo`, `volumeNo`))");
                // Keyed by the query text itself. Inserting the same query a second time conflicts
                // with the existing row, and the DAO's conflict strategy decides what happens
                // then.
                database.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistoryData` (`searchQuery` TEXT NOT NULL, `lastSearchDate` INTEGER NOT NULL, PRIMARY KEY(`searchQuery`))");
                // Keyed per user, contents and volume. recentReadLocation is the only column that
                // may be null.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ReadHistoryModel` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `recentReadLocation` TEXT, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`, `volumeNo`))");
                // Holds only key columns, so whether a row exists for a user and contents pair is
                // the whole record.
                database.execSQL("CREATE TABLE IF NOT EXISTS `RecommendFilter` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))");
                // The key lists contentsNo before userId, the reverse of most tables here. The
                // validator's positions (contentsNo 1, userId 2) follow this order.
                database.execSQL("CREATE TABLE IF NOT EXISTS `rightContents` (`contentsNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `displayAuthorName` TEXT NOT NULL, `propertyBadge` TEXT, `stateBadge` TEXT, `lastPaymentDate` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`contentsNo`, `userId`))");
                // id is AUTOINCREMENT, so SQLite records the highest id used in sqlite_sequence
                // and never hands out an id again, even after rows are deleted. All columns except
                // id, receivedTime and isNew may be null, userId included.
                database.execSQL("CREATE TABLE IF NOT EXISTS `SavedNotificationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `iconUrl` TEXT, `serviceType` TEXT, `targetKey` TEXT, `targetType` TEXT, `userId` TEXT, `receivedTime` INTEGER NOT NULL, `isNew` INTEGER NOT NULL)");
                // The primary key is (contentsNo, volumeNo) even though userId is NOT NULL, so the
                // table holds one row per contents and volume whatever the userId. This key is
                // also the target of the VolumeCheckedModel foreign key.
                database.execSQL("CREATE TABLE IF NOT EXISTS `VolumeModel` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, `displayVolumeName` TEXT NOT NULL, `subtitle` TEXT, `limitLatestVolume` INTEGER, `stateBadge` TEXT, `mobileFileSize` INTEGER, `serviceDate` INTEGER NOT NULL, `free` INTEGER NOT NULL, `availableRight` TEXT, `expiredRight` TEXT, `volumeIndex` INTEGER NOT NULL, `volumeOrderNo` INTEGER, PRIMARY KEY(`contentsNo`, `volumeNo`))");
                // lastUpdate is both the table name and its only non-key column, with one row per
                // contents.
                database.execSQL("CREATE TABLE IF NOT EXISTS `lastUpdate` (`contentsNo` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, PRIMARY KEY(`contentsNo`))");
                // Each row must refer to an existing VolumeModel row with the same contents and
                // volume. This is enforced only because onOpen turns foreign keys on for the
                // connection. With NO ACTION on both sides, inserting a row without a parent
                // fails. Deleting or re-keying a VolumeModel row that still has a row here also
                // fails, checked at the end of that statement, instead of cascading.
                database.execSQL("CREATE TABLE IF NOT EXISTS `VolumeCheckedModel` (`contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `expired` INTEGER NOT NULL, `volumeOrderNo` INTEGER, PRIMARY KEY(`contentsNo`, `volumeNo`), FOREIGN KEY(`contentsNo`, `volumeNo`) REFERENCES `VolumeModel`(`contentsNo`, `volumeNo`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Keyed by hashKey alone. userId and contentsNo are ordinary columns, so one user
                // may have several rows for the same contents under different keys.
                database.execSQL("CREATE TABLE IF NOT EXISTS `MultiPurchaseData` (`hashKey` TEXT NOT NULL, `userId` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `contentsNo` INTEGER NOT NULL, `contentsTitle` TEXT NOT NULL, `isPollingFailed` INTEGER NOT NULL, PRIMARY KEY(`hashKey`))");
                // Another AUTOINCREMENT table, so its ids never repeat. completed and paused are
                // NOT NULL, so every request row has to carry both values.
                database.execSQL("CREATE TABLE IF NOT EXISTS `DownloadRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `contentsNo` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `paused` INTEGER NOT NULL)");
                // Four-column key (userId, eventType, itemKey, screenSessionId). The same item and
                // event can be stored again under a new screenSessionId, but repeating all four
                // values conflicts with the existing row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `AirsLog` (`userId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `itemKey` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `areaCode` TEXT NOT NULL, `page` INTEGER NOT NULL, `byPassData` TEXT, `rank` TEXT, `screenSessionId` TEXT NOT NULL, `sent` INTEGER NOT NULL, PRIMARY KEY(`userId`, `eventType`, `itemKey`, `screenSessionId`))");
                // Index on (userId, eventType, sent), matching idx_sending in the validator.
                // SQLite can use it for filters on these columns taken from the left, such as
                // userId alone or userId with eventType.
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_sending` ON `AirsLog` (`userId`, `eventType`, `sent`)");
                // One row per user, with three NOT NULL fields, so the first row for a user has to
                // be written with all three values at once.
                database.execSQL("CREATE TABLE IF NOT EXISTS `UserMeta` (`userID` TEXT NOT NULL, `isLegacyRecentReadMigrated` INTEGER NOT NULL, `isRecentReadSyncAtLeastOnce` INTEGER NOT NULL, `recentReadSyncDateTime` INTEGER NOT NULL, PRIMARY KEY(`userID`))");
                // Keyed per user and contents, with volumeNo outside the key, so a user has at
                // most one row per contents whatever volume it names.
                database.execSQL("CREATE TABLE IF NOT EXISTS `recentOpenContents` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT, `displayAuthor` TEXT NOT NULL, `latestVolumeDisplayName` TEXT NOT NULL, `viewDate` INTEGER NOT NULL, `rightBottomBadgeList` TEXT, `propertyBadgeList` TEXT, `stateBadge` TEXT, `exclusive` INTEGER NOT NULL, `ageRestrictionRuleType` TEXT NOT NULL, `restrictionAge` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))");
                // The key is (contentsNo, userID, viewDate), without volumeNo. One contents can
                // therefore hold several cached records per user if their viewDate values differ,
                // while two records with the same viewDate collide even for different volumes.
                database.execSQL("CREATE TABLE IF NOT EXISTS `ReadRecordCache` (`contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `userID` TEXT NOT NULL, `contentsReadRecordType` TEXT NOT NULL, `viewDate` INTEGER NOT NULL, `lastPage` INTEGER, `nBooksUri` TEXT, `cfi` TEXT, `hidden` INTEGER, PRIMARY KEY(`contentsNo`, `userID`, `viewDate`))");
                // cfi is NOT NULL here but nullable in ReadRecordCache. Each table is validated
                // against its own setting.
                database.execSQL("CREATE TABLE IF NOT EXISTS `SpeechHistory` (`userID` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `cfi` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`userID`, `contentsNo`, `volumeNo`))");
                // Room's bookkeeping table. It is created in the same pass as the app tables so
                // the identity row can be written straight after.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in the fixed row 42, which RoomOpenHelper reads
                // back on every open. INSERT OR REPLACE lets a rerun after destructive migration
                // overwrite the old row instead of failing on its key.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d14d85b88ff30ad0035dddf2f8132f1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Drops the same twenty tables that createAllTables builds. IF EXISTS keeps a
                // table that is already missing from failing the whole drop. room_master_table
                // stays, and its row is overwritten when the tables are built again.
                database.execSQL("DROP TABLE IF EXISTS `LockerUserRecentOpenContents`");
                database.execSQL("DROP TABLE IF EXISTS `download`");
                database.execSQL("DROP TABLE IF EXISTS `EndContentsModel`");
                database.execSQL("DROP TABLE IF EXISTS `DownloadVolume`");
                database.execSQL("DROP TABLE IF EXISTS `ViewerSetupModel`");
                database.execSQL("DROP TABLE IF EXISTS `SearchHistoryData`");
                database.execSQL("DROP TABLE IF EXISTS `ReadHistoryModel`");
                database.execSQL("DROP TABLE IF EXISTS `RecommendFilter`");
                database.execSQL("DROP TABLE IF EXISTS `rightContents`");
                database.execSQL("DROP TABLE IF EXISTS `SavedNotificationData`");
                database.execSQL("DROP TABLE IF EXISTS `VolumeModel`");
                database.execSQL("DROP TABLE IF EXISTS `lastUpdate`");
                database.execSQL("DROP TABLE IF EXISTS `VolumeCheckedModel`");
                database.execSQL("DROP TABLE IF EXISTS `MultiPurchaseData`");
                database.execSQL("DROP TABLE IF EXISTS `DownloadRequest`");
                database.execSQL("DROP TABLE IF EXISTS `AirsLog`");
                database.execSQL("DROP TABLE IF EXISTS `UserMeta`");
                database.execSQL("DROP TABLE IF EXISTS `recentOpenContents`");
                database.execSQL("DROP TABLE IF EXISTS `ReadRecordCache`");
                database.execSQL("DROP TABLE IF EXISTS `SpeechHistory`");
                // mCallbacks is null when the builder registered no callbacks. This check keeps a
                // destructive migration from failing in that case, and the same check guards
                // onCreate and onOpen.
                List list = SeriesDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        // Each callback is told once, in list order, after every table is gone and
                        // before the tables are built again.
                        callback.onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                // Runs after createAllTables on a new file. It only forwards to the registered
                // callbacks, in list order, which can then fill the freshly built tables.
                List list = SeriesDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // Saved first so that this database holds its connection before the tracker set-up
                // and the callbacks below make use of it.
                SeriesDatabase_Impl.this.mDatabase = database;
                // SQLite ships with foreign keys off, and the setting belongs to the connection,
                // so it is turned on at every open. Without it the VolumeCheckedModel reference to
                // VolumeModel would not be enforced.
                database.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the invalidation tracker on this connection so that changes to the
                // listed tables can be reported. It runs before the callbacks are told of the
                // open.
                SeriesDatabase_Impl.this.internalInitInvalidationTracker(database);
                List list = SeriesDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onOpen(database);
                    }
                }
            }

            // No work is needed after migrations for this schema. Validation has already run by
            // the time this is called.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes Room's full-text search content-sync triggers before migrations run, so
                // migration SQL does not set them off. This schema declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(database);
            }

            // Compares the expected schema of every table with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Capacity 25 equals the column count of LockerUserRecentOpenContents. Each Column
                // takes name, declared type, not-null flag, position in the primary key (0 for
                // none, 1 and up for its place in the key), default value and a further flag.
                // Defaults are null throughout because no CREATE statement declares a DEFAULT.
                HashMap hashMap = new HashMap(25);
                // Key positions 1 for userId and 2 for contentsNo mirror PRIMARY KEY(userId,
                // contentsNo) in the CREATE statement.
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                hashMap.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 2, null, 1));
                hashMap.put("titleName", new TableInfo.Column("titleName", "TEXT", true, 0, null, 1));
                hashMap.put("displayAuthor", new TableInfo.Column("displayAuthor", "TEXT", true, 0, null, 1));
                hashMap.put("genreName", new TableInfo.Column("genreName", "TEXT", true, 0, null, 1));
                hashMap.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                hashMap.put("ageRestriction", new TableInfo.Column("ageRestriction", "INTEGER", true, 0, null, 1));
                hashMap.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
                // false marks squareThumbnailUrl as nullable, matching its missing NOT NULL above.
                // Changing the flag on only one side would make this table fail validation.
                hashMap.put("squareThumbnailUrl", new TableInfo.Column("squareThumbnailUrl", "TEXT", false, 0, null, 1));
                hashMap.put("lastReadDate", new TableInfo.Column("lastReadDate", "INTEGER", true, 0, null, 1));
                hashMap.put("lastReadVolumeNo", new TableInfo.Column("lastReadVolumeNo", "INTEGER", true, 0, null, 1));
                hashMap.put("lastReadVolumeName", new TableInfo.Column("lastReadVolumeName", "TEXT", true, 0, null, 1));
                hashMap.put("volumeUnitName", new TableInfo.Column("volumeUnitName", "TEXT", true, 0, null, 1));
                hashMap.put("propertyBadge", new TableInfo.Column("propertyBadge", "TEXT", true, 0, null, 1));
                hashMap.put("rightBottomBadgeList", new TableInfo.Column("rightBottomBadgeList", "TEXT", true, 0, null, 1));
                hashMap.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 0, null, 1));
                hashMap.put("exclusive", new TableInfo.Column("exclusive", "INTEGER", true, 0, null, 1));
                hashMap.put("contentsType", new TableInfo.Column("contentsType", "TEXT", false, 0, null, 1));
                hashMap.put("readCount", new TableInfo.Column("readCount", "INTEGER", true, 0, null, 1));
                hashMap.put("continuousReadVolumeNo", new TableInfo.Column("continuousReadVolumeNo", "INTEGER", false, 0, null, 1));
                hashMap.put("continuousReadVolumeName", new TableInfo.Column("continuousReadVolumeName", "TEXT", false, 0, null, 1));
                hashMap.put("continuousReadVolumeFree", new TableInfo.Column("continuousReadVolumeFree", "INTEGER", false, 0, null, 1));
                hashMap.put("landingType", new TableInfo.Column("landingType", "TEXT", false, 0, null, 1));
                hashMap.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
                hashMap.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
                // This table has no foreign keys and no indexes, so both sets are empty.
                // TableInfo.read builds the same kind of description from the file's actual
                // schema, so the two can be compared with equals.
                TableInfo expected = new TableInfo("LockerUserRecentOpenContents", hashMap, new HashSet(0), new HashSet(0));
                TableInfo found = TableInfo.read(database, "LockerUserRecentOpenContents");
                // Checking stops at the first table that differs, so a failing result names only
                // that table even if later tables also differ.
                if (!expected.equals(found)) {
                    // The message gives the table, the entity class in parentheses, and both the
                    // expected and found descriptions. RoomOpenHelper turns an invalid result into
                    // an exception, so the database does not open with a mismatched schema.
                    return new RoomOpenHelper.ValidationResult(false, "LockerUserRecentOpenContents(com.naver.series.data.model.recentread.OldRecentReadContents).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                // Fourteen columns for download. The three key positions mirror PRIMARY
                // KEY(userId, contentsNo, volumeNo).
                HashMap hashMap2 = new HashMap(14);
                hashMap2.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                hashMap2.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 2, null, 1));
                hashMap2.put("volumeNo", new TableInfo.Column("volumeNo", "INTEGER", true, 3, null, 1));
                hashMap2.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                hashMap2.put("downloadLength", new TableInfo.Column("downloadLength", "INTEGER", true, 0, null, 1));
                hashMap2.put("contentLength", new TableInfo.Column("contentLength", "INTEGER", false, 0, null, 1));
                hashMap2.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                hashMap2.put("drmType", new TableInfo.Column("drmType", "TEXT", false, 0, null, 1));
                hashMap2.put("reqId", new TableInfo.Column("reqId", "INTEGER", true, 0, null, 1));
                hashMap2.put("downloadSeq", new TableInfo.Column("downloadSeq", "INTEGER", true, 0, null, 1));
                hashMap2.put("storage", new TableInfo.Column("storage", "TEXT", true, 0, null, 1));
                hashMap2.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                hashMap2.put("failureCause", new TableInfo.Column("failureCause", "TEXT", false, 0, null, 1));
                hashMap2.put("failureMessage", new TableInfo.Column("failureMessage", "TEXT", false, 0, null, 1));
                // download has no foreign keys, so this set stays empty. Its one index goes into
                // the next set.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                // false means a non-unique index. The two lists give the columns in index order
                // and one ASC per column, so both must keep the length and order of the CREATE
                // INDEX statement for idx_req.
                hashSet2.add(new TableInfo.Index("idx_req", false, Arrays.asList("userId", "contentsNo", "reqId", "status"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
                TableInfo expected2 = new TableInfo("download", hashMap2, hashSet, hashSet2);
                TableInfo found2 = TableInfo.read(database, "download");
                if (!expected2.equals(found2)) {
                    return new RoomOpenHelper.ValidationResult(false, "download(com.naver.series.data.model.download.DownloadEntity).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
                }
                // Sized for the forty-five columns of EndContentsModel. contentsType is NOT NULL
                // here but nullable in LockerUserRecentOpenContents, and each table is checked
                // against its own flags.
                HashMap hashMap3 = new HashMap(45);
                hashMap3.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                hashMap3.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 2, null, 1));
                hashMap3.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 0, null, 1));
                hashMap3.put("serviceStateType", new TableInfo.Column("serviceStateType", "TEXT", true, 0, null, 1));
                hashMap3.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap3.put("displayPublisher", new TableInfo.Column("displayPublisher", "TEXT", true, 0, null, 1));
                hashMap3.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
                hashMap3.put("squareThumbnailUrl", new TableInfo.Column("squareThumbnailUrl", "TEXT", false, 0, null, 1));
                hashMap3.put("genreNo", new TableInfo.Column("genreNo", "INTEGER", true, 0, null, 1));
                hashMap3.put("volumeOrderType", new TableInfo.Column("volumeOrderType", "TEXT", false, 0, null, 1));
                hashMap3.put("genreName", new TableInfo.Column("genreName", "TEXT", false, 0, null, 1));
                hashMap3.put("displayAuthor", new TableInfo.Column("displayAuthor", "TEXT", true, 0, null, 1));
                hashMap3.put("displayAuthor2", new TableInfo.Column("displayAuthor2", "TEXT", true, 0, null, 1));
                hashMap3.put("synopsis", new TableInfo.Column("synopsis", "TEXT", false, 0, null, 1));
                hashMap3.put("synopsisTitle", new TableInfo.Column("synopsisTitle", "TEXT", false, 0, null, 1));
                hashMap3.put("termination", new TableInfo.Column("termination", "INTEGER", true, 0, null, 1));
                hashMap3.put("saleVolumeCount", new TableInfo.Column("saleVolumeCount", "TEXT", false, 0, null, 1));
                // REAL is the type checked for starScoreAverage. Declaring it INTEGER or TEXT on
                // only one side would change its affinity and fail validation.
                hashMap3.put("starScoreAverage", new TableInfo.Column("starScoreAverage", "REAL", true, 0, null, 1));
                hashMap3.put("publishVolumeCount", new TableInfo.Column("publishVolumeCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("freeVolumeCount", new TableInfo.Column("freeVolumeCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("volumeSuffix", new TableInfo.Column("volumeSuffix", "TEXT", true, 0, null, 1));
                hashMap3.put("relatedContents", new TableInfo.Column("relatedContents", "TEXT", false, 0, null, 1));
                hashMap3.put("previewImageUrl", new TableInfo.Column("previewImageUrl", "TEXT", false, 0, null, 1));
                hashMap3.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                hashMap3.put("notices", new TableInfo.Column("notices", "TEXT", false, 0, null, 1));
                hashMap3.put("timeDeal", new TableInfo.Column("timeDeal", "TEXT", false, 0, null, 1));
                hashMap3.put("lendTicketUnitPassCount", new TableInfo.Column("lendTicketUnitPassCount", "INTEGER", false, 0, null, 1));
                hashMap3.put("buyTicketUnitPassCount", new TableInfo.Column("buyTicketUnitPassCount", "INTEGER", false, 0, null, 1));
                hashMap3.put("lendRightDayCount", new TableInfo.Column("lendRightDayCount", "INTEGER", true, 0, null, 1));
                hashMap3.put("contentsType", new TableInfo.Column("contentsType", "TEXT", true, 0, null, 1));
                hashMap3.put("originalThumbnailUrl", new TableInfo.Column("originalThumbnailUrl", "TEXT", false, 0, null, 1));
                hashMap3.put("lendPricePassCount", new TableInfo.Column("lendPricePassCount", "INTEGER", false, 0, null, 1));
                hashMap3.put("lendPrice", new TableInfo.Column("lendPrice", "INTEGER", false, 0, null, 1));
                hashMap3.put("lendDiscount", new TableInfo.Column("lendDiscount", "INTEGER", false, 0, null, 1));
                hashMap3.put("lendDiscountPassCount", new TableInfo.Column("lendDiscountPassCount", "INTEGER", false, 0, null, 1));
                hashMap3.put("buyPrice", new TableInfo.Column("buyPrice", "INTEGER", false, 0, null, 1));
                hashMap3.put("buyPricePassCount", new TableInfo.Column("buyPricePassCount", "INTEGER", false, 0, null, 1));
                hashMap3.put("buyDiscount", new TableInfo.Column("buyDiscount", "INTEGER", false, 0, null, 1));
                hashMap3.put("buyDiscountPassCount", new TableInfo.Column("buyDiscountPassCount", "INTEGER", false, 0, null, 1));
                hashMap3.put("limitLendEndDate", new TableInfo.Column("limitLendEndDate", "INTEGER", false, 0, null, 1));
                hashMap3.put("discountEndDate", new TableInfo.Column("discountEndDate", "INTEGER", false, 0, null, 1));
                hashMap3.put("discountStartDate", new TableInfo.Column("discountStartDate", "INTEGER", false, 0, null, 1));
                hashMap3.put("contentsSaleType", new TableInfo.Column("contentsSaleType", "TEXT", false, 0, null, 1));
                hashMap3.put("ageRestrictionRuleType", new TableInfo.Column("ageRestrictionRuleType", "TEXT", true, 0, null, 1));
                hashMap3.put("restrictionAge", new TableInfo.Column("restrictionAge", "INTEGER", true, 0, null, 1));
                TableInfo expected3 = new TableInfo("EndContentsModel", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo found3 = TableInfo.read(database, "EndContentsModel");
                if (!expected3.equals(found3)) {
                    return new RoomOpenHelper.ValidationResult(false, "EndContentsModel(com.naver.series.data.model.viewer.end.EndContentsModel).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
                }
                // Same three key positions as download. rightEndDate and rightStartDate are
                // expected NOT NULL, matching the CREATE statement.
                HashMap hashMap4 = new HashMap(15);
                hashMap4.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                hashMap4.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 2, null, 1));
                hashMap4.put("volumeNo", new TableInfo.Column("volumeNo", "INTEGER", true, 3, null, 1));
                hashMap4.put("displayVolumeName", new TableInfo.Column("displayVolumeName", "TEXT", false, 0, null, 1));
                hashMap4.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
                hashMap4.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap4.put("titleThumbnail", new TableInfo.Column("titleThumbnail", "TEXT", true, 0, null, 1));
                hashMap4.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 0, null, 1));
                hashMap4.put("rightEndDate", new TableInfo.Column("rightEndDate", "INTEGER", true, 0, null, 1));
                hashMap4.put("rightStartDate", new TableInfo.Column("rightStartDate", "INTEGER", true, 0, null, 1));
                hashMap4.put("serviceContentsFileType", new TableInfo.Column("serviceContentsFileType", "TEXT", false, 0, null, 1));
                hashMap4.put("useType", new TableInfo.Column("useType", "TEXT", false, 0, null, 1));
                hashMap4.put("volumeUnitName", new TableInfo.Column("volumeUnitName", "TEXT", true, 0, null, 1));
                hashMap4.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
                hashMap4.put("limitOffline", new TableInfo.Column("limitOffline", "TEXT", false, 0, null, 1));
                TableInfo expected4 = new TableInfo("DownloadVolume", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo found4 = TableInfo.read(database, "DownloadVolume");
                if (!expected4.equals(found4)) {
                    return new RoomOpenHelper.ValidationResult(false, "DownloadVolume(com.naver.series.data.model.download.DownloadVolumeEntity).\n Expected:\n" + expected4 + "\n Found:\n" + found4);
                }
                // contentsNo and volumeNo take key positions 1 and 2 because ViewerSetupModel has
                // no userId column.
                HashMap hashMap5 = new HashMap(10);
                hashMap5.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 1, null, 1));
                hashMap5.put("volumeNo", new TableInfo.Column("volumeNo", "INTEGER", true, 2, null, 1));
                hashMap5.put("displayVolumeName", new TableInfo.Column("displayVolumeName", "TEXT", false, 0, null, 1));
                hashMap5.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
                hashMap5.put("scrollViewYn", new TableInfo.Column("scrollViewYn", "INTEGER", true, 0, null, 1));
                hashMap5.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
                hashMap5.put("viewTypeFixedYn", new TableInfo.Column("viewTypeFixedYn", "INTEGER", true, 0, null, 1));
                hashMap5.put("viewerType", new TableInfo.Column("viewerType", "TEXT", true, 0, null, 1));
                hashMap5.put("mobileFileSize", new TableInfo.Column("mobileFileSize", "INTEGER", false, 0, null, 1));
                hashMap5.put("volumeUnitName", new TableInfo.Column("volumeUnitName", "TEXT", true, 0, null, 1));
                TableInfo expected5 = new TableInfo("ViewerSetupModel", hashMap5, new HashSet(0), new HashSet(0));
                TableInfo found5 = TableInfo.read(database, "ViewerSetupModel");
                if (!expected5.equals(found5)) {
                    return new RoomOpenHelper.ValidationResult(false, "ViewerSetupModel(com.naver.series.data.model.viewer.ViewerSetupEntity).\n Expected:\n" + expected5 + "\n Found:\n" + found5);
                }
                // Single-column key: searchQuery holds position 1, and lastSearchDate is the only
                // other column.
                HashMap hashMap6 = new HashMap(2);
                hashMap6.put("searchQuery", new TableInfo.Column("searchQuery", "TEXT", true, 1, null, 1));
                hashMap6.put("lastSearchDate", new TableInfo.Column("lastSearchDate", "INTEGER", true, 0, null, 1));
                TableInfo expected6 = new TableInfo("SearchHistoryData", hashMap6, new HashSet(0), new HashSet(0));
                TableInfo found6 = TableInfo.read(database, "SearchHistoryData");
                if (!expected6.equals(found6)) {
                    return new RoomOpenHelper.ValidationResult(false, "SearchHistoryData(com.naver.series.data.model.search.SearchHistoryData).\n Expected:\n" + expected6 + "\n Found:\n" + found6);
                }
                // Three key positions for user, contents and volume. recentReadLocation is
                // expected nullable.
                HashMap hashMap7 = new HashMap(5);
                hashMap7.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                hashMap7.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 2, null, 1));
                hashMap7.put("volumeNo", new TableInfo.Column("volumeNo", "INTEGER", true, 3, null, 1));
                hashMap7.put("recentReadLocation", new TableInfo.Column("recentReadLocation", "TEXT", false, 0, null, 1));
                hashMap7.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                TableInfo expected7 = new TableInfo("ReadHistoryModel", hashMap7, new HashSet(0), new HashSet(0));
                TableInfo found7 = TableInfo.read(database, "ReadHistoryModel");
                if (!expected7.equals(found7)) {
                    return new RoomOpenHelper.ValidationResult(false, "ReadHistoryModel(com.naver.series.data.model.viewer.ReadHistoryEntity).\n Expected:\n" + expected7 + "\n Found:\n" + found7);
                }
                // Both RecommendFilter columns are key columns, so the map has no entry with
                // position 0.
                HashMap hashMap8 = new HashMap(2);
                hashMap8.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                hashMap8.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 2, null, 1));
                TableInfo expected8 = new TableInfo("RecommendFilter", hashMap8, new HashSet(0), new HashSet(0));
                TableInfo found8 = TableInfo.read(database, "RecommendFilter");
                if (!expected8.equals(found8)) {
                    return new RoomOpenHelper.ValidationResult(false, "RecommendFilter(com.naver.series.data.model.recommend.RecommendFilterVO).\n Expected:\n" + expected8 + "\n Found:\n" + found8);
                }
                HashMap hashMap9 = new HashMap(9);
                hashMap9.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 1, null, 1));
                hashMap9.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 0, null, 1));
                hashMap9.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap9.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
                hashMap9.put("displayAuthorName", new TableInfo.Column("displayAuthorName", "TEXT", true, 0, null, 1));
                hashMap9.put("propertyBadge", new TableInfo.Column("propertyBadge", "TEXT", false, 0, null, 1));
                hashMap9.put("stateBadge", new TableInfo.Column("stateBadge", "TEXT", false, 0, null, 1));
                hashMap9.put("lastPaymentDate", new TableInfo.Column("lastPaymentDate", "INTEGER", true, 0, null, 1));
                // userId is added last with key position 2, matching PRIMARY KEY(contentsNo,
                // userId). The map's insertion order does not matter, only the position stored in
                // each column.
                hashMap9.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, 1));
                TableInfo expected9 = new TableInfo("rightContents", hashMap9, new HashSet(0), new HashSet(0));
                TableInfo found9 = TableInfo.read(database, "rightContents");
                if (!expected9.equals(found9)) {
                    return new RoomOpenHelper.ValidationResult(false, "rightContents(com.naver.series.data.model.rental.RightContentsVO).\n Expected:\n" + expected9 + "\n Found:\n" + found9);
                }
                HashMap hashMap10 = new HashMap(10);
                // id holds key position 1. Every text column in SavedNotificationData is expected
                // to be nullable.
                hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap10.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap10.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                hashMap10.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
                hashMap10.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, null, 1));
                hashMap10.put("targetKey", new TableInfo.Column("targetKey", "TEXT", false, 0, null, 1));
                hashMap10.put("targetType", new TableInfo.Column("targetType", "TEXT", false, 0, null, 1));
                hashMap10.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                hashMap10.put("receivedTime", new TableInfo.Column("receivedTime", "INTEGER", true, 0, null, 1));
                hashMap10.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                TableInfo expected10 = new TableInfo("SavedNotificationData", hashMap10, new HashSet(0), new HashSet(0));
                TableInfo found10 = TableInfo.read(database, "SavedNotificationData");
                if (!expected10.equals(found10)) {
                    return new RoomOpenHelper.ValidationResult(false, "SavedNotificationData(com.naver.series.data.model.SavedNotificationData).\n Expected:\n" + expected10 + "\n Found:\n" + found10);
                }
                HashMap hashMap11 = new HashMap(15);
                // userId is NOT NULL but has key position 0, because VolumeModel's key covers only
                // contentsNo and volumeNo.
                hashMap11.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap11.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 1, null, 1));
                hashMap11.put("volumeNo", new TableInfo.Column("volumeNo", "INTEGER", true, 2, null, 1));
                hashMap11.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
                hashMap11.put("displayVolumeName", new TableInfo.Column("displayVolumeName", "TEXT", true, 0, null, 1));
                hashMap11.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
                hashMap11.put("limitLatestVolume", new TableInfo.Column("limitLatestVolume", "INTEGER", false, 0, null, 1));
                hashMap11.put("stateBadge", new TableInfo.Column("stateBadge", "TEXT", false, 0, null, 1));
                hashMap11.put("mobileFileSize", new TableInfo.Column("mobileFileSize", "INTEGER", false, 0, null, 1));
                hashMap11.put("serviceDate", new TableInfo.Column("serviceDate", "INTEGER", true, 0, null, 1));
                hashMap11.put("free", new TableInfo.Column("free", "INTEGER", true, 0, null, 1));
                hashMap11.put("availableRight", new TableInfo.Column("availableRight", "TEXT", false, 0, null, 1));
                hashMap11.put("expiredRight", new TableInfo.Column("expiredRight", "TEXT", false, 0, null, 1));
                hashMap11.put("volumeIndex", new TableInfo.Column("volumeIndex", "INTEGER", true, 0, null, 1));
                hashMap11.put("volumeOrderNo", new TableInfo.Column("volumeOrderNo", "INTEGER", false, 0, null, 1));
                TableInfo expected11 = new TableInfo("VolumeModel", hashMap11, new HashSet(0), new HashSet(0));
                TableInfo found11 = TableInfo.read(database, "VolumeModel");
                if (!expected11.equals(found11)) {
                    return new RoomOpenHelper.ValidationResult(false, "VolumeModel(com.naver.series.end.model.VolumeModelVO).\n Expected:\n" + expected11 + "\n Found:\n" + found11);
                }
                HashMap hashMap12 = new HashMap(2);
                hashMap12.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 1, null, 1));
                hashMap12.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, 1));
                TableInfo expected12 = new TableInfo("lastUpdate", hashMap12, new HashSet(0), new HashSet(0));
                TableInfo found12 = TableInfo.read(database, "lastUpdate");
                if (!expected12.equals(found12)) {
                    return new RoomOpenHelper.ValidationResult(false, "lastUpdate(com.naver.series.end.model.v2.LastUpdateModel).\n Expected:\n" + expected12 + "\n Found:\n" + found12);
                }
                // Five columns for VolumeCheckedModel, with the same two key positions as its
                // parent VolumeModel.
                HashMap hashMap13 = new HashMap(5);
                hashMap13.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 1, null, 1));
                hashMap13.put("volumeNo", new TableInfo.Column("volumeNo", "INTEGER", true, 2, null, 1));
                hashMap13.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
                hashMap13.put("expired", new TableInfo.Column("expired", "INTEGER", true, 0, null, 1));
                hashMap13.put("volumeOrderNo", new TableInfo.Column("volumeOrderNo", "INTEGER", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(1);
                // Expects one foreign key to VolumeModel, with NO ACTION for both delete and
                // update, mapping contentsNo and volumeNo to the parent columns of the same names
                // in the same order. Any difference in this clause makes the table fail
                // validation.
                hashSet3.add(new TableInfo.ForeignKey("VolumeModel", "NO ACTION", "NO ACTION", Arrays.asList("contentsNo", "volumeNo"), Arrays.asList("contentsNo", "volumeNo")));
                TableInfo expected13 = new TableInfo("VolumeCheckedModel", hashMap13, hashSet3, new HashSet(0));
                TableInfo found13 = TableInfo.read(database, "VolumeCheckedModel");
                if (!expected13.equals(found13)) {
                    return new RoomOpenHelper.ValidationResult(false, "VolumeCheckedModel(com.naver.series.end.model.v2.VolumeCheckedModel).\n Expected:\n" + expected13 + "\n Found:\n" + found13);
                }
                HashMap hashMap14 = new HashMap(6);
                // hashKey is the only key column. userId and contentsNo carry position 0.
                hashMap14.put("hashKey", new TableInfo.Column("hashKey", "TEXT", true, 1, null, 1));
                hashMap14.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap14.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, 1));
                hashMap14.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 0, null, 1));
                hashMap14.put("contentsTitle", new TableInfo.Column("contentsTitle", "TEXT", true, 0, null, 1));
                hashMap14.put("isPollingFailed", new TableInfo.Column("isPollingFailed", "INTEGER", true, 0, null, 1));
                TableInfo expected14 = new TableInfo("MultiPurchaseData", hashMap14, new HashSet(0), new HashSet(0));
                TableInfo found14 = TableInfo.read(database, "MultiPurchaseData");
                if (!expected14.equals(found14)) {
                    return new RoomOpenHelper.ValidationResult(false, "MultiPurchaseData(com.naver.series.data.model.MultiPurchaseData).\n Expected:\n" + expected14 + "\n Found:\n" + found14);
                }
                HashMap hashMap15 = new HashMap(6);
                // id is key position 1, and every other column is NOT NULL, as in the CREATE
                // statement.
                hashMap15.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap15.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                hashMap15.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                hashMap15.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 0, null, 1));
                hashMap15.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
                hashMap15.put("paused", new TableInfo.Column("paused", "INTEGER", true, 0, null, 1));
                TableInfo expected15 = new TableInfo("DownloadRequest", hashMap15, new HashSet(0), new HashSet(0));
                TableInfo found15 = TableInfo.read(database, "DownloadRequest");
                if (!expected15.equals(found15)) {
                    return new RoomOpenHelper.ValidationResult(false, "DownloadRequest(com.naver.series.data.model.download.DownloadRequestEntity).\n Expected:\n" + expected15 + "\n Found:\n" + found15);
                }
                HashMap hashMap16 = new HashMap(12);
                hashMap16.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                hashMap16.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 2, null, 1));
                hashMap16.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, 1));
                hashMap16.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, 1));
                // itemKey takes key position 3 even though it is added after columns outside the
                // key. Positions follow PRIMARY KEY(userId, eventType, itemKey, screenSessionId),
                // not the order of columns in the table.
                hashMap16.put("itemKey", new TableInfo.Column("itemKey", "TEXT", true, 3, null, 1));
                hashMap16.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                hashMap16.put("areaCode", new TableInfo.Column("areaCode", "TEXT", true, 0, null, 1));
                hashMap16.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
                hashMap16.put("byPassData", new TableInfo.Column("byPassData", "TEXT", false, 0, null, 1));
                hashMap16.put("rank", new TableInfo.Column("rank", "TEXT", false, 0, null, 1));
                // screenSessionId closes the four-column key with position 4.
                hashMap16.put("screenSessionId", new TableInfo.Column("screenSessionId", "TEXT", true, 4, null, 1));
                hashMap16.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, 1));
                HashSet hashSet4 = new HashSet(0);
                HashSet hashSet5 = new HashSet(1);
                // Describes idx_sending: non-unique, on userId, eventType and sent in that order,
                // each ascending.
                hashSet5.add(new TableInfo.Index("idx_sending", false, Arrays.asList("userId", "eventType", "sent"), Arrays.asList("ASC", "ASC", "ASC")));
                TableInfo expected16 = new TableInfo("AirsLog", hashMap16, hashSet4, hashSet5);
                TableInfo found16 = TableInfo.read(database, "AirsLog");
                if (!expected16.equals(found16)) {
                    return new RoomOpenHelper.ValidationResult(false, "AirsLog(com.naver.series.data.model.airs.AirsLog).\n Expected:\n" + expected16 + "\n Found:\n" + found16);
                }
                HashMap hashMap17 = new HashMap(4);
                // UserMeta spells its key column userID. The expected map uses the same spelling
                // as its CREATE statement.
                hashMap17.put("userID", new TableInfo.Column("userID", "TEXT", true, 1, null, 1));
                hashMap17.put("isLegacyRecentReadMigrated", new TableInfo.Column("isLegacyRecentReadMigrated", "INTEGER", true, 0, null, 1));
                hashMap17.put("isRecentReadSyncAtLeastOnce", new TableInfo.Column("isRecentReadSyncAtLeastOnce", "INTEGER", true, 0, null, 1));
                hashMap17.put("recentReadSyncDateTime", new TableInfo.Column("recentReadSyncDateTime", "INTEGER", true, 0, null, 1));
                TableInfo expected17 = new TableInfo("UserMeta", hashMap17, new HashSet(0), new HashSet(0));
                TableInfo found17 = TableInfo.read(database, "UserMeta");
                if (!expected17.equals(found17)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserMeta(com.naver.series.data.model.user.UserMetaEntity).\n Expected:\n" + expected17 + "\n Found:\n" + found17);
                }
                HashMap hashMap18 = new HashMap(16);
                hashMap18.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                hashMap18.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 2, null, 1));
                // volumeNo is NOT NULL but outside the key, so a user and contents pair keeps one
                // row.
                hashMap18.put("volumeNo", new TableInfo.Column("volumeNo", "INTEGER", true, 0, null, 1));
                hashMap18.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 0, null, 1));
                hashMap18.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap18.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
                hashMap18.put("squareThumbnailUrl", new TableInfo.Column("squareThumbnailUrl", "TEXT", false, 0, null, 1));
                hashMap18.put("displayAuthor", new TableInfo.Column("displayAuthor", "TEXT", true, 0, null, 1));
                hashMap18.put("latestVolumeDisplayName", new TableInfo.Column("latestVolumeDisplayName", "TEXT", true, 0, null, 1));
                hashMap18.put("viewDate", new TableInfo.Column("viewDate", "INTEGER", true, 0, null, 1));
                hashMap18.put("rightBottomBadgeList", new TableInfo.Column("rightBottomBadgeList", "TEXT", false, 0, null, 1));
                hashMap18.put("propertyBadgeList", new TableInfo.Column("propertyBadgeList", "TEXT", false, 0, null, 1));
                hashMap18.put("stateBadge", new TableInfo.Column("stateBadge", "TEXT", false, 0, null, 1));
                hashMap18.put("exclusive", new TableInfo.Column("exclusive", "INTEGER", true, 0, null, 1));
                hashMap18.put("ageRestrictionRuleType", new TableInfo.Column("ageRestrictionRuleType", "TEXT", true, 0, null, 1));
                hashMap18.put("restrictionAge", new TableInfo.Column("restrictionAge", "INTEGER", true, 0, null, 1));
                TableInfo expected18 = new TableInfo("recentOpenContents", hashMap18, new HashSet(0), new HashSet(0));
                TableInfo found18 = TableInfo.read(database, "recentOpenContents");
                if (!expected18.equals(found18)) {
                    return new RoomOpenHelper.ValidationResult(false, "recentOpenContents(com.naver.series.data.model.recentread.RecentReadEntityForDatabase).\n Expected:\n" + expected18 + "\n Found:\n" + found18);
                }
                HashMap hashMap19 = new HashMap(9);
                hashMap19.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 1, null, 1));
                // volumeNo has position 0 while viewDate below has position 3. This matches
                // PRIMARY KEY(contentsNo, userID, viewDate).
                hashMap19.put("volumeNo", new TableInfo.Column("volumeNo", "INTEGER", true, 0, null, 1));
                hashMap19.put("userID", new TableInfo.Column("userID", "TEXT", true, 2, null, 1));
                hashMap19.put("contentsReadRecordType", new TableInfo.Column("contentsReadRecordType", "TEXT", true, 0, null, 1));
                hashMap19.put("viewDate", new TableInfo.Column("viewDate", "INTEGER", true, 3, null, 1));
                hashMap19.put("lastPage", new TableInfo.Column("lastPage", "INTEGER", false, 0, null, 1));
                hashMap19.put("nBooksUri", new TableInfo.Column("nBooksUri", "TEXT", false, 0, null, 1));
                hashMap19.put("cfi", new TableInfo.Column("cfi", "TEXT", false, 0, null, 1));
                hashMap19.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                TableInfo expected19 = new TableInfo("ReadRecordCache", hashMap19, new HashSet(0), new HashSet(0));
                TableInfo found19 = TableInfo.read(database, "ReadRecordCache");
                if (!expected19.equals(found19)) {
                    return new RoomOpenHelper.ValidationResult(false, "ReadRecordCache(com.naver.series.data.model.viewer.ReadRecordCacheEntity).\n Expected:\n" + expected19 + "\n Found:\n" + found19);
                }
                HashMap hashMap20 = new HashMap(5);
                // userID, contentsNo and volumeNo take positions 1 to 3. cfi is expected NOT NULL
                // here.
                hashMap20.put("userID", new TableInfo.Column("userID", "TEXT", true, 1, null, 1));
                hashMap20.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 2, null, 1));
                hashMap20.put("volumeNo", new TableInfo.Column("volumeNo", "INTEGER", true, 3, null, 1));
                hashMap20.put("cfi", new TableInfo.Column("cfi", "TEXT", true, 0, null, 1));
                hashMap20.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                TableInfo expected20 = new TableInfo("SpeechHistory", hashMap20, new HashSet(0), new HashSet(0));
                TableInfo found20 = TableInfo.read(database, "SpeechHistory");
                if (!expected20.equals(found20)) {
                    return new RoomOpenHelper.ValidationResult(false, "SpeechHistory(com.naver.series.data.model.viewer.speechhistory.SpeechHistoryVO).\n Expected:\n" + expected20 + "\n Found:\n" + found20);
                }
                // Reached only when all twenty tables match their expected descriptions. A valid
                // result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0d14d85b88ff30ad0035dddf2f8132f1", "73984e2d38863e466010b79e1431fc11")).build());
    }

    /**
     * No auto-migrations are declared, so the list is empty and the map argument is not read.
     */
    @Override
    public List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    /**
     * No auto-migration spec classes are required, which fits the empty auto-migration list.
     */
    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports as required.
        // All eighteen DAOs with getters below are listed. Room reads this map while initialising
        // and fails at that point if a required converter was not given to the builder, rather
        // than at the first query.
        HashMap map = new HashMap();
        map.put(LockerDao.class, LockerDaoImpl.getRequiredConverters());
        map.put(EndContentsDao.class, EndContentsDaoImpl.getRequiredConverters());
        map.put(VolumeDao.class, VolumeDaoImpl.getRequiredConverters());
        map.put(VolumeCheckedDao.class, VolumeCheckedDaoImpl.getRequiredConverters());
        map.put(RightContentsDao.class, RightContentsDaoImpl.getRequiredConverters());
        map.put(DownloadVolumeDao.class, DownloadVolumeDaoImpl.getRequiredConverters());
        map.put(VolumeModelDao.class, VolumeModelDaoImpl.getRequiredConverters());
        map.put(ReadHistoryDao.class, ReadHistoryDaoImpl.getRequiredConverters());
        map.put(UserMetaDao.class, UserMetaDaoImpl.getRequiredConverters());
        map.put(ViewerSetupDao.class, ViewerSetupDaoImpl.getRequiredConverters());
        map.put(DownloadDao.class, DownloadDaoImpl.getRequiredConverters());
        map.put(RecentOpenDao.class, RecentOpenDaoImpl.getRequiredConverters());
        map.put(ReadRecordDao.class, ReadRecordDaoImpl.getRequiredConverters());
        map.put(AirsLogDao.class, AirsLogDaoImpl.getRequiredConverters());
        map.put(ReadRecordCacheDao.class, ReadRecordCacheDaoImpl.getRequiredConverters());
        map.put(SpeechHistoryDao.class, SpeechHistoryDaoImpl.getRequiredConverters());
        map.put(MultiPurchaseDao.class, MultiPurchaseDaoImpl.getRequiredConverters());
        map.put(SavedNotificationDao.class, SavedNotificationDaoImpl.getRequiredConverters());
        return map;
    }

    /**
     * Double-checked lazy creation. The unlocked volatile read returns an existing DAO without
     * locking. Only callers that find null take the lock, and the second null check makes sure
     * just one AirsLogDaoImpl is built even if two threads arrive together. The field is copied to
     * a local inside the lock, so the method returns the value it saw there.
     */
    @Override
    public AirsLogDao getAirsLogDao() {
        AirsLogDao airsLogDao;
        if (this.airsLogDao != null) {
            return this.airsLogDao;
        }
        // Every getter locks on this same object, so the first-time creation of different DAOs is
        // serialized as well.
        synchronized (this) {
            if (this.airsLogDao == null) {
                // The implementation is handed this database, and that one instance serves every
                // later call.
                this.airsLogDao = new AirsLogDaoImpl(this);
            }
            airsLogDao = this.airsLogDao;
        }
        return airsLogDao;
    }

    /**
     * Follows the same pattern as getAirsLogDao. The DownloadDaoImpl built here is shared by all
     * callers for the life of this object.
     */
    @Override
    public DownloadDao getDownloadDao() {
        DownloadDao downloadDao;
        if (this.downloadDao != null) {
            return this.downloadDao;
        }
        synchronized (this) {
            if (this.downloadDao == null) {
                this.downloadDao = new DownloadDaoImpl(this);
            }
            downloadDao = this.downloadDao;
        }
        return downloadDao;
    }

    /**
     * Builds RecentOpenDaoImpl at most once. Callers that arrive after the first build return
     * through the fast path without locking.
     */
    @Override
    public RecentOpenDao getRecentOpenDao() {
        RecentOpenDao recentOpenDao;
        if (this.recentOpenDao != null) {
            return this.recentOpenDao;
        }
        synchronized (this) {
            if (this.recentOpenDao == null) {
                this.recentOpenDao = new RecentOpenDaoImpl(this);
            }
            recentOpenDao = this.recentOpenDao;
        }
        return recentOpenDao;
    }

    /**
     * EndContentsDaoImpl is created on first use, not when the database is built, so a database
     * that never reads end contents never constructs it.
     */
    @Override
    public EndContentsDao getEndContentsDao() {
        EndContentsDao endContentsDao;
        if (this.endContentsDao != null) {
            return this.endContentsDao;
        }
        synchronized (this) {
            if (this.endContentsDao == null) {
                this.endContentsDao = new EndContentsDaoImpl(this);
            }
            endContentsDao = this.endContentsDao;
        }
        return endContentsDao;
    }

    /**
     * Same single-instance rule for VolumeCheckedDaoImpl. Its writes go through the foreign key
     * that onOpen enables.
     */
    @Override
    public VolumeCheckedDao getVolumeCheckedDao() {
        VolumeCheckedDao volumeCheckedDao;
        if (this.volumeCheckedDao != null) {
            return this.volumeCheckedDao;
        }
        synchronized (this) {
            if (this.volumeCheckedDao == null) {
                this.volumeCheckedDao = new VolumeCheckedDaoImpl(this);
            }
            volumeCheckedDao = this.volumeCheckedDao;
        }
        return volumeCheckedDao;
    }

    /**
     * Lazily builds the one VolumeDaoImpl. The recheck inside the lock stops a second instance
     * when threads race on first use.
     */
    @Override
    public VolumeDao getVolumeDao() {
        VolumeDao volumeDao;
        if (this.volumeDao != null) {
            return this.volumeDao;
        }
        synchronized (this) {
            if (this.volumeDao == null) {
                this.volumeDao = new VolumeDaoImpl(this);
            }
            volumeDao = this.volumeDao;
        }
        return volumeDao;
    }

    /**
     * Returns the shared LockerDaoImpl and creates it on the first call under the lock on this
     * database.
     */
    @Override
    public LockerDao getLockerDao() {
        LockerDao lockerDao;
        if (this.lockerDao != null) {
            return this.lockerDao;
        }
        synchronized (this) {
            if (this.lockerDao == null) {
                this.lockerDao = new LockerDaoImpl(this);
            }
            lockerDao = this.lockerDao;
        }
        return lockerDao;
    }

    /**
     * ReadRecordDaoImpl is built once. Every later call reads the volatile field and skips the
     * lock.
     */
    @Override
    public ReadRecordDao getReadRecordDao() {
        ReadRecordDao readRecordDao;
        if (this.readRecordDao != null) {
            return this.readRecordDao;
        }
        synchronized (this) {
            if (this.readRecordDao == null) {
                this.readRecordDao = new ReadRecordDaoImpl(this);
            }
            readRecordDao = this.readRecordDao;
        }
        return readRecordDao;
    }

    /**
     * Same lazy pattern for VolumeModelDaoImpl, kept separate from the VolumeDao instance above
     * even though both names refer to volumes.
     */
    @Override
    public VolumeModelDao getVolumeModelDao() {
        VolumeModelDao volumeModelDao;
        if (this.volumeModelDao != null) {
            return this.volumeModelDao;
        }
        synchronized (this) {
            if (this.volumeModelDao == null) {
                this.volumeModelDao = new VolumeModelDaoImpl(this);
            }
            volumeModelDao = this.volumeModelDao;
        }
        return volumeModelDao;
    }

    /**
     * Builds MultiPurchaseDaoImpl on first use and returns that instance to every later caller.
     */
    @Override
    public MultiPurchaseDao getMultiPurchaseDao() {
        MultiPurchaseDao multiPurchaseDao;
        if (this.multiPurchaseDao != null) {
            return this.multiPurchaseDao;
        }
        synchronized (this) {
            if (this.multiPurchaseDao == null) {
                this.multiPurchaseDao = new MultiPurchaseDaoImpl(this);
            }
            multiPurchaseDao = this.multiPurchaseDao;
        }
        return multiPurchaseDao;
    }

    /**
     * SpeechHistoryDaoImpl is created once, under the shared lock, the first time any thread asks
     * for it.
     */
    @Override
    public SpeechHistoryDao getSpeechHistoryDao() {
        SpeechHistoryDao speechHistoryDao;
        if (this.speechHistoryDao != null) {
            return this.speechHistoryDao;
        }
        synchronized (this) {
            if (this.speechHistoryDao == null) {
                this.speechHistoryDao = new SpeechHistoryDaoImpl(this);
            }
            speechHistoryDao = this.speechHistoryDao;
        }
        return speechHistoryDao;
    }

    /**
     * Lazily builds the one ReadHistoryDaoImpl. The local copy taken inside the lock is what the
     * slow path returns.
     */
    @Override
    public ReadHistoryDao getReadHistoryDao() {
        ReadHistoryDao readHistoryDao;
        if (this.readHistoryDao != null) {
            return this.readHistoryDao;
        }
        synchronized (this) {
            if (this.readHistoryDao == null) {
                this.readHistoryDao = new ReadHistoryDaoImpl(this);
            }
            readHistoryDao = this.readHistoryDao;
        }
        return readHistoryDao;
    }

    /**
     * Returns the single ViewerSetupDaoImpl and builds it on first request.
     */
    @Override
    public ViewerSetupDao getViewerSetupDao() {
        ViewerSetupDao viewerSetupDao;
        if (this.viewerSetupDao != null) {
            return this.viewerSetupDao;
        }
        synchronized (this) {
            if (this.viewerSetupDao == null) {
                this.viewerSetupDao = new ViewerSetupDaoImpl(this);
            }
            viewerSetupDao = this.viewerSetupDao;
        }
        return viewerSetupDao;
    }

    /**
     * UserMetaDaoImpl follows the same once-only creation, guarded by the volatile field and the
     * lock on this object.
     */
    @Override
    public UserMetaDao getUserMetaDao() {
        UserMetaDao userMetaDao;
        if (this.userMetaDao != null) {
            return this.userMetaDao;
        }
        synchronized (this) {
            if (this.userMetaDao == null) {
                this.userMetaDao = new UserMetaDaoImpl(this);
            }
            userMetaDao = this.userMetaDao;
        }
        return userMetaDao;
    }

    /**
     * Builds DownloadVolumeDaoImpl at most once and returns the cached instance afterwards.
     */
    @Override
    public DownloadVolumeDao getDownloadVolumeDao() {
        DownloadVolumeDao downloadVolumeDao;
        if (this.downloadVolumeDao != null) {
            return this.downloadVolumeDao;
        }
        synchronized (this) {
            if (this.downloadVolumeDao == null) {
                this.downloadVolumeDao = new DownloadVolumeDaoImpl(this);
            }
            downloadVolumeDao = this.downloadVolumeDao;
        }
        return downloadVolumeDao;
    }

    /**
     * SavedNotificationDaoImpl is created lazily, and one instance is shared by all callers.
     */
    @Override
    public SavedNotificationDao getSavedNotificationDao() {
        SavedNotificationDao savedNotificationDao;
        if (this.savedNotificationDao != null) {
            return this.savedNotificationDao;
        }
        synchronized (this) {
            if (this.savedNotificationDao == null) {
                this.savedNotificationDao = new SavedNotificationDaoImpl(this);
            }
            savedNotificationDao = this.savedNotificationDao;
        }
        return savedNotificationDao;
    }

    /**
     * Same double-checked creation for ReadRecordCacheDaoImpl, separate from the ReadRecordDao
     * instance.
     */
    @Override
    public ReadRecordCacheDao getReadRecordCacheDao() {
        ReadRecordCacheDao readRecordCacheDao;
        if (this.readRecordCacheDao != null) {
            return this.readRecordCacheDao;
        }
        synchronized (this) {
            if (this.readRecordCacheDao == null) {
                this.readRecordCacheDao = new ReadRecordCacheDaoImpl(this);
            }
            readRecordCacheDao = this.readRecordCacheDao;
        }
        return readRecordCacheDao;
    }

    /**
     * Returns the shared RightContentsDaoImpl, creating it under the lock the first time it is
     * asked for.
     */
    @Override
    public RightContentsDao getRightContentsDao() {
        RightContentsDao rightContentsDao;
        if (this.rightContentsDao != null) {
            return this.rightContentsDao;
        }
        synchronized (this) {
            if (this.rightContentsDao == null) {
                this.rightContentsDao = new RightContentsDaoImpl(this);
            }
            rightContentsDao = this.rightContentsDao;
        }
        return rightContentsDao;
    }
}
