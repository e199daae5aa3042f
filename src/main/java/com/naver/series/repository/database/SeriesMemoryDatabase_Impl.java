/*
 * Defines the Room database that holds four tables: a license cache, a temporary volume list,
 * download sessions and recent reads. DAO getters build each implementation on first use and then
 * keep returning that instance. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates the schema at version 3 and forwards lifecycle events to registered
 * callbacks. The invalidation tracker watches the same four tables so observers hear about writes.
 * The type converters each DAO needs are reported so Room can check the configuration.
 */
package com.naver.series.repository.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.naver.series.end.EndDao;
import com.naver.series.end.EndDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import license.LicenseDao;
import license.LicenseDao_Impl;

import com.naver.series.repository.database.locker.RecentReadDao;
import com.naver.series.core.database.locker.RecentReadDao_Impl;

import tempvolume.TempVolumeDao;
import tempvolume.TempVolumeDao_Impl;

public final class SeriesMemoryDatabase_Impl extends SeriesMemoryDatabase {

    /**
     * Each DAO field is volatile so that a getter's unlocked read sees an instance fully built by
     * another thread. The fields start null and are assigned at most once.
     */
    private volatile TempVolumeDao tempVolumeDao;
    private volatile LicenseDao licenseDao;
    private volatile RecentReadDao recentReadDao;

    /**
     * Double-checked locking on the database object: the fast path returns the cached DAO, and the
     * recheck inside synchronized(this) stops two racing threads from building two instances. The
     * other two getters follow the same pattern with their own fields.
     */
    @Override
    public LicenseDao getPrimaryDao() {
        if (this.licenseDao != null) {
            return this.licenseDao;
        } else {
            synchronized(this) {
                if(this.licenseDao == null) {
                    this.licenseDao = new LicenseDao_Impl(this);
                }
                return this.licenseDao;
            }
        }
    }

    @Override
    public TempVolumeDao getSecondaryDao() {
        if (this.tempVolumeDao != null) {
            return this.tempVolumeDao;
        } else {
            synchronized(this) {
                if(this.tempVolumeDao == null) {
                    this.tempVolumeDao = new TempVolumeDao_Impl(this);
                }
                return this.tempVolumeDao;
            }
        }
    }

    @Override
    public RecentReadDao getTertiaryDao() {
        if (this.recentReadDao != null) {
            return this.recentReadDao;
        } else {
            synchronized(this) {
                if(this.recentReadDao == null) {
                    this.recentReadDao = new RecentReadDao_Impl(this);
                }
                return this.recentReadDao;
            }
        }
    }

    /**
     * No shadow tables and no views are mapped, so the tracker watches exactly the four named
     * tables. A write to any of them notifies observers registered on that table name.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"contentsLicenseCache", "TempVolumeModel", "DownloadSession", "RecentReadCache"});
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's argument 3 is the schema version, which RoomOpenHelper compares with the
        // version stored in the database file when opening it.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs when the database file is first created; IF NOT EXISTS keeps each statement
                // harmless if the table is already present.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `contentsLicenseCache` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `hasLicense` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `checkDate` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`, `volumeNo`))");
                // The composite key order is userId, uniqueId, contentsNo, sequence. This is why
                // validation gives userId position 1, uniqueId 2, contentsNo 3 and sequence 4,
                // even though uniqueId and sequence are declared first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TempVolumeModel` (`uniqueId` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `thumbnailUrl` TEXT NOT NULL, `displayVolumeName` TEXT NOT NULL, `subtitle` TEXT, `limitLatestVolume` INTEGER NOT NULL, `stateBadge` TEXT, `mobileFileSize` INTEGER, `serviceDate` INTEGER NOT NULL, `free` INTEGER NOT NULL, `availableRight` TEXT, `expiredRight` TEXT, `type` TEXT NOT NULL, `viewDate` TEXT, PRIMARY KEY(`userId`, `uniqueId`, `contentsNo`, `sequence`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadSession` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `startReqId` INTEGER NOT NULL, `endReqId` INTEGER NOT NULL, `total` INTEGER NOT NULL, `succeed` INTEGER NOT NULL, `failure` INTEGER NOT NULL, `resultNotified` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentReadCache` (`contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT, `displayAuthor` TEXT NOT NULL, `exclusive` INTEGER NOT NULL, `hiddenYn` INTEGER NOT NULL, `latestVolumeDisplayName` TEXT NOT NULL, `propertyBadgeList` TEXT NOT NULL, `rightBottomBadgeList` TEXT NOT NULL, `stateBadge` TEXT, `viewDate` INTEGER NOT NULL, `userID` TEXT NOT NULL, `ageRestrictionRuleType` TEXT NOT NULL, `restrictionAge` INTEGER NOT NULL, PRIMARY KEY(`contentsNo`))");
                // A non-unique index over contentsNo then viewDate, both ascending. Validation
                // below expects exactly this definition, so renaming it or reordering its columns
                // would fail the schema check.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_view_date` ON `RecentReadCache` (`contentsNo`, `viewDate`)");
                // The master table records the schema identity hash in a single row with id 42.
                // INSERT OR REPLACE keeps that one row current, and the same hash string is passed
                // to RoomOpenHelper below, which compares it with this stored row when the file is
                // opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fce9c9f41476297814880dc9aadbfd19')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Dropping a table also drops its indexes, so idx_view_date needs no separate
                // statement; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `contentsLicenseCache`");
                _db.execSQL("DROP TABLE IF EXISTS `TempVolumeModel`");
                _db.execSQL("DROP TABLE IF EXISTS `DownloadSession`");
                _db.execSQL("DROP TABLE IF EXISTS `RecentReadCache`");
                // Callbacks are told about the destructive migration only after all four tables
                // are gone. The list size is read once before the loop starts.
                if (SeriesMemoryDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;

                    for(int _size = SeriesMemoryDatabase_Impl.this.mCallbacks.size(); i < _size; ++i) {
                        ((RoomDatabase.Callback)SeriesMemoryDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // RoomOpenHelper calls this after createAllTables, so callbacks already see the
                // new tables.
                if (SeriesMemoryDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;

                    for(int _size = SeriesMemoryDatabase_Impl.this.mCallbacks.size(); i < _size; ++i) {
                        ((RoomDatabase.Callback)SeriesMemoryDatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialized and before
                // callbacks run, so both can reach the open database through this instance.
                SeriesMemoryDatabase_Impl.this.mDatabase = _db;
                SeriesMemoryDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (SeriesMemoryDatabase_Impl.this.mCallbacks != null) {
                    int i = 0;

                    for(int _size = SeriesMemoryDatabase_Impl.this.mCallbacks.size(); i < _size; ++i) {
                        ((RoomDatabase.Callback)SeriesMemoryDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // TableInfo.Column takes a name, a type, a not-null flag, a primary key position
                // (0 when not in the key, otherwise its 1-based place within the key), a default
                // value and a final argument of 1. Here userId, contentsNo and volumeNo get
                // positions 1, 2 and 3, as in PRIMARY KEY(userId, contentsNo, volumeNo). The map
                // capacity of 7 equals the column count.
                HashMap _columnsContentsLicenseCache = new HashMap(7);
                _columnsContentsLicenseCache.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                _columnsContentsLicenseCache.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 2, null, 1));
                _columnsContentsLicenseCache.put("volumeNo", new TableInfo.Column("volumeNo", "INTEGER", true, 3, null, 1));
                _columnsContentsLicenseCache.put("hasLicense", new TableInfo.Column("hasLicense", "INTEGER", true, 0, null, 1));
                _columnsContentsLicenseCache.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, 1));
                _columnsContentsLicenseCache.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, 1));
                _columnsContentsLicenseCache.put("checkDate", new TableInfo.Column("checkDate", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysContentsLicenseCache = new HashSet(0);
                HashSet _indicesContentsLicenseCache = new HashSet(0);
                TableInfo _infoContentsLicenseCache = new TableInfo("contentsLicenseCache", _columnsContentsLicenseCache, _foreignKeysContentsLicenseCache, _indicesContentsLicenseCache);
                // TableInfo.read describes the live table. equals compares it with the expected
                // columns, foreign keys and indices, so a changed type, nullability or key
                // position fails the check.
                TableInfo _existingContentsLicenseCache = TableInfo.read(_db, "contentsLicenseCache");
                if (!_infoContentsLicenseCache.equals(_existingContentsLicenseCache)) {
                    // Validation stops at the first mismatching table, and later tables are not
                    // checked. The message names the table and its entity class and prints
                    // expected versus found so the difference can be read from the failure.
                    return new RoomOpenHelper.ValidationResult(false, "contentsLicenseCache(com.naver.series.license.model.ContentsLicenseCache).\n Expected:\n" + _infoContentsLicenseCache + "\n Found:\n" + _existingContentsLicenseCache);
                } else {
                    // Seventeen columns. Nullable ones such as subtitle, mobileFileSize and
                    // viewDate carry false for not-null, matching the columns declared without NOT
                    // NULL above.
                    HashMap _columnsTempVolumeModel = new HashMap(17);
                    _columnsTempVolumeModel.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 2, null, 1));
                    _columnsTempVolumeModel.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 4, null, 1));
                    _columnsTempVolumeModel.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                    _columnsTempVolumeModel.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 3, null, 1));
                    _columnsTempVolumeModel.put("volumeNo", new TableInfo.Column("volumeNo", "INTEGER", true, 0, null, 1));
                    _columnsTempVolumeModel.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
                    _columnsTempVolumeModel.put("displayVolumeName", new TableInfo.Column("displayVolumeName", "TEXT", true, 0, null, 1));
                    _columnsTempVolumeModel.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
                    _columnsTempVolumeModel.put("limitLatestVolume", new TableInfo.Column("limitLatestVolume", "INTEGER", true, 0, null, 1));
                    _columnsTempVolumeModel.put("stateBadge", new TableInfo.Column("stateBadge", "TEXT", false, 0, null, 1));
                    _columnsTempVolumeModel.put("mobileFileSize", new TableInfo.Column("mobileFileSize", "INTEGER", false, 0, null, 1));
                    _columnsTempVolumeModel.put("serviceDate", new TableInfo.Column("serviceDate", "INTEGER", true, 0, null, 1));
                    _columnsTempVolumeModel.put("free", new TableInfo.Column("free", "INTEGER", true, 0, null, 1));
                    _columnsTempVolumeModel.put("availableRight", new TableInfo.Column("availableRight", "TEXT", false, 0, null, 1));
                    _columnsTempVolumeModel.put("expiredRight", new TableInfo.Column("expiredRight", "TEXT", false, 0, null, 1));
                    _columnsTempVolumeModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                    _columnsTempVolumeModel.put("viewDate", new TableInfo.Column("viewDate", "TEXT", false, 0, null, 1));
                    HashSet _foreignKeysTempVolumeModel = new HashSet(0);
                    HashSet _indicesTempVolumeModel = new HashSet(0);
                    TableInfo _infoTempVolumeModel = new TableInfo("TempVolumeModel", _columnsTempVolumeModel, _foreignKeysTempVolumeModel, _indicesTempVolumeModel);
                    TableInfo _existingTempVolumeModel = TableInfo.read(_db, "TempVolumeModel");
                    if (!_infoTempVolumeModel.equals(_existingTempVolumeModel)) {
                        return new RoomOpenHelper.ValidationResult(false, "TempVolumeModel(com.naver.series.end.model.TempVolumeModel).\n Expected:\n" + _infoTempVolumeModel + "\n Found:\n" + _existingTempVolumeModel);
                    } else {
                        // Key positions 1 and 2 for userId and contentsNo match PRIMARY
                        // KEY(userId, contentsNo); the six remaining columns carry position 0.
                        HashMap _columnsDownloadSession = new HashMap(8);
                        _columnsDownloadSession.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                        _columnsDownloadSession.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 2, null, 1));
                        _columnsDownloadSession.put("startReqId", new TableInfo.Column("startReqId", "INTEGER", true, 0, null, 1));
                        _columnsDownloadSession.put("endReqId", new TableInfo.Column("endReqId", "INTEGER", true, 0, null, 1));
                        _columnsDownloadSession.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, 1));
                        _columnsDownloadSession.put("succeed", new TableInfo.Column("succeed", "INTEGER", true, 0, null, 1));
                        _columnsDownloadSession.put("failure", new TableInfo.Column("failure", "INTEGER", true, 0, null, 1));
                        _columnsDownloadSession.put("resultNotified", new TableInfo.Column("resultNotified", "INTEGER", true, 0, null, 1));
                        HashSet _foreignKeysDownloadSession = new HashSet(0);
                        HashSet _indicesDownloadSession = new HashSet(0);
                        TableInfo _infoDownloadSession = new TableInfo("DownloadSession", _columnsDownloadSession, _foreignKeysDownloadSession, _indicesDownloadSession);
                        TableInfo _existingDownloadSession = TableInfo.read(_db, "DownloadSession");
                        if (!_infoDownloadSession.equals(_existingDownloadSession)) {
                            return new RoomOpenHelper.ValidationResult(false, "DownloadSession(com.naver.series.data.model.download.DownloadSessionEntity).\n Expected:\n" + _infoDownloadSession + "\n Found:\n" + _existingDownloadSession);
                        } else {
                            HashMap _columnsRecentReadCache = new HashMap(17);
                            // contentsNo alone is the key at position 1, so the table keeps one
                            // row per contentsNo regardless of the userID column.
                            _columnsRecentReadCache.put("contentsNo", new TableInfo.Column("contentsNo", "INTEGER", true, 1, null, 1));
                            _columnsRecentReadCache.put("volumeNo", new TableInfo.Column("volumeNo", "INTEGER", true, 0, null, 1));
                            _columnsRecentReadCache.put("serviceType", new TableInfo.Column("serviceType", "TEXT", true, 0, null, 1));
                            _columnsRecentReadCache.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                            _columnsRecentReadCache.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
                            _columnsRecentReadCache.put("squareThumbnailUrl", new TableInfo.Column("squareThumbnailUrl", "TEXT", false, 0, null, 1));
                            _columnsRecentReadCache.put("displayAuthor", new TableInfo.Column("displayAuthor", "TEXT", true, 0, null, 1));
                            _columnsRecentReadCache.put("exclusive", new TableInfo.Column("exclusive", "INTEGER", true, 0, null, 1));
                            _columnsRecentReadCache.put("hiddenYn", new TableInfo.Column("hiddenYn", "INTEGER", true, 0, null, 1));
                            _columnsRecentReadCache.put("latestVolumeDisplayName", new TableInfo.Column("latestVolumeDisplayName", "TEXT", true, 0, null, 1));
                            _columnsRecentReadCache.put("propertyBadgeList", new TableInfo.Column("propertyBadgeList", "TEXT", true, 0, null, 1));
                            _columnsRecentReadCache.put("rightBottomBadgeList", new TableInfo.Column("rightBottomBadgeList", "TEXT", true, 0, null, 1));
                            _columnsRecentReadCache.put("stateBadge", new TableInfo.Column("stateBadge", "TEXT", false, 0, null, 1));
                            _columnsRecentReadCache.put("viewDate", new TableInfo.Column("viewDate", "INTEGER", true, 0, null, 1));
                            _columnsRecentReadCache.put("userID", new TableInfo.Column("userID", "TEXT", true, 0, null, 1));
                            _columnsRecentReadCache.put("ageRestrictionRuleType", new TableInfo.Column("ageRestrictionRuleType", "TEXT", true, 0, null, 1));
                            _columnsRecentReadCache.put("restrictionAge", new TableInfo.Column("restrictionAge", "INTEGER", true, 0, null, 1));
                            HashSet _foreignKeysRecentReadCache = new HashSet(0);
                            // Unlike the other three tables, this set has one entry. The index
                            // must match the name, non-unique flag, column list and ASC orders of
                            // the CREATE INDEX statement above.
                            HashSet _indicesRecentReadCache = new HashSet(1);
                            _indicesRecentReadCache.add(new TableInfo.Index("idx_view_date", false, Arrays.asList("contentsNo", "viewDate"), Arrays.asList("ASC", "ASC")));
                            TableInfo _infoRecentReadCache = new TableInfo("RecentReadCache", _columnsRecentReadCache, _foreignKeysRecentReadCache, _indicesRecentReadCache);
                            TableInfo _existingRecentReadCache = TableInfo.read(_db, "RecentReadCache");
                            if (!_infoRecentReadCache.equals(_existingRecentReadCache)) {
                                return new RoomOpenHelper.ValidationResult(false, "RecentReadCache(com.naver.series.data.model.recentread.RecentReadCacheEntity).\n Expected:\n" + _infoRecentReadCache + "\n Found:\n" + _existingRecentReadCache);
                            } else {
                                // Reached only when all four tables match their expected
                                // descriptions.
                                return new RoomOpenHelper.ValidationResult(true, null);
                            }
                        }
                    }
                }
            }
        }, "fce9c9f41476297814880dc9aadbfd19", "ebe72a677ff5890a7586802ebba44677");
        // The open callback is attached to a configuration carrying the context and database name
        // from the Room configuration. The configured factory then builds the helper that actually
        // opens the file.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so this method and the next one return new empty
        // collections.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        // Keys each DAO interface to the converter classes its implementation requires, so Room
        // can check them against the converters supplied when the database is built.
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(TempVolumeDao.class, TempVolumeDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EndDao.class, EndDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(LicenseDao.class, LicenseDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(RecentReadDao.class, RecentReadDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
