/*
 * Backs the in-memory database with its concrete schema and wiring: one lazily built DAO per
 * interface, an open delegate that creates, drops and checks the three tables, and an invalidation
 * tracker over them. On open, Room asks createOpenDelegate for the delegate, which runs
 * createAllTables on a fresh database and then onValidateSchema. Validation builds the expected
 * columns and indices for each table and compares them with what is read from the live connection.
 * It stops at the first table that differs. The DAO accessors and the tracker all refer to this
 * same database object.
 */
package com.naver.series.core.database

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Index
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.naver.series.core.database.download.DownloadSessionDao
import com.naver.series.core.database.download.DownloadSessionDao_Impl
import com.naver.series.core.database.license.ContentsLicenseCacheDao
import com.naver.series.core.database.license.ContentsLicenseCacheDao_Impl
import com.naver.series.core.database.recentread.RecentReadCacheDAO
import com.naver.series.core.database.recentread.RecentReadCacheDAO_Impl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SeriesMemoryDatabase_Impl : SeriesMemoryDatabase() {
  /**
   * Each DAO is built on the first accessor call and then reused, and it receives this database so
   * its queries run on it.
   */
  private val contentsLicenseCacheDaoLazy: Lazy<ContentsLicenseCacheDao_Impl> =
      lazy {
          ContentsLicenseCacheDao_Impl(this)
      }

  private val downloadSessionDaoLazy: Lazy<DownloadSessionDao_Impl> = lazy {
      DownloadSessionDao_Impl(this)
  }

  private val recentReadCacheDaoLazy: Lazy<RecentReadCacheDAO_Impl> = lazy {
      RecentReadCacheDAO_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 3 matches the @Database annotation, and the first hash is the same value that
    // createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "2c69e0984837d0024ea372d32cedb01b", "f7a25195c4b64fdf2ac6f9903ce4a44e") {
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // The key is userId, contentsNo and volumeNo together, so each user, contents and volume
        // triple has at most one license row, and REPLACE inserts overwrite it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `contentsLicenseCache` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `hasLicense` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `checkDate` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`, `volumeNo`))")
        // The key is userId and contentsNo, so each user has at most one download session per
        // contents.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadSession` (`userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `startReqId` INTEGER NOT NULL, `endReqId` INTEGER NOT NULL, `total` INTEGER NOT NULL, `succeed` INTEGER NOT NULL, `failure` INTEGER NOT NULL, `resultNotified` INTEGER NOT NULL, PRIMARY KEY(`userId`, `contentsNo`))")
        // The key is contentsNo alone, so each contentsNo has at most one row whatever its userID,
        // and a REPLACE insert for the same contentsNo overwrites it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentReadCache` (`contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `squareThumbnailUrl` TEXT, `displayAuthor` TEXT NOT NULL, `exclusive` INTEGER NOT NULL, `hiddenYn` INTEGER NOT NULL, `latestVolumeDisplayName` TEXT NOT NULL, `propertyBadgeList` TEXT NOT NULL, `rightBottomBadgeList` TEXT NOT NULL, `stateBadge` TEXT, `viewDate` INTEGER NOT NULL, `userID` TEXT NOT NULL, `ageRestrictionRuleType` TEXT NOT NULL, `restrictionAge` INTEGER NOT NULL, `genreNo` INTEGER NOT NULL, `serial` INTEGER NOT NULL, PRIMARY KEY(`contentsNo`))")
        // This is a non-unique index on contentsNo and viewDate, and it must match the Index that
        // onValidateSchema expects for RecentReadCache.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_view_date` ON `RecentReadCache` (`contentsNo`, `viewDate`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one identity row in
        // room_master_table.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2c69e0984837d0024ea372d32cedb01b')")
      }

      // Only the three entity tables are dropped, and room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `contentsLicenseCache`")
        connection.execSQL("DROP TABLE IF EXISTS `DownloadSession`")
        connection.execSQL("DROP TABLE IF EXISTS `RecentReadCache`")
      }

      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      // This hooks the invalidation tracker onto the opened connection so that observers of the
      // three tables are told when those tables change.
      public override fun onOpen(connection: SQLiteConnection): Unit {
        internalInitInvalidationTracker(connection)
      }

      // Any FTS sync triggers are removed before a migration runs.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // Each table's expectation is built from Column entries whose arguments are name, SQL type,
      // not-null flag and primary-key position, where 0 means the column is not part of the key.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsContentsLicenseCache: MutableMap<String, TableInfo.Column> =
            mutableMapOf<String, TableInfo.Column>()
        // Positions 1, 2 and 3 follow the order userId, contentsNo, volumeNo of the PRIMARY KEY
        // clause in createAllTables.
        _columnsContentsLicenseCache.put("userId", Column("userId", "TEXT", true, 1, null, 1))
        _columnsContentsLicenseCache.put("contentsNo", Column("contentsNo", "INTEGER", true, 2,
            null, 1))
        _columnsContentsLicenseCache.put("volumeNo", Column("volumeNo", "INTEGER", true, 3, null, 1))
        _columnsContentsLicenseCache.put("hasLicense", Column("hasLicense", "INTEGER", true, 0,
            null, 1))
        // startDate and endDate have not-null set to false because their CREATE TABLE columns lack
        // NOT NULL.
        _columnsContentsLicenseCache.put("startDate", Column("startDate", "TEXT", false, 0, null, 1))
        _columnsContentsLicenseCache.put("endDate", Column("endDate", "TEXT", false, 0, null, 1))
        _columnsContentsLicenseCache.put("checkDate", Column("checkDate", "INTEGER", true, 0, null,
            1))
        val _foreignKeysContentsLicenseCache: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf<TableInfo.ForeignKey>()
        // No foreign keys or indices are expected, so a table carrying either would fail the
        // comparison.
        val _indicesContentsLicenseCache: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoContentsLicenseCache: TableInfo = TableInfo("contentsLicenseCache",
            _columnsContentsLicenseCache, _foreignKeysContentsLicenseCache,
            _indicesContentsLicenseCache)
        // This reads the table's actual columns, foreign keys and indices from SQLite through the
        // connection.
        val _existingContentsLicenseCache: TableInfo =
            read(connection, "contentsLicenseCache")
        // On a mismatch the method returns at once with a message naming the entity class, the
        // expected info and the found info, so later tables go unchecked.
        if (!_infoContentsLicenseCache.equals(_existingContentsLicenseCache)) {
          return ValidationResult(false, """
              |contentsLicenseCache(com.naver.series.data.model.database.contents.ContentsLicenseCacheEntity).
              | Expected:
              |""".trimMargin() + _infoContentsLicenseCache + """
              |
              | Found:
              |""".trimMargin() + _existingContentsLicenseCache)
        }
        val _columnsDownloadSession: MutableMap<String, TableInfo.Column> =
            mutableMapOf<String, TableInfo.Column>()
        // Here userId is key position 1 and contentsNo is position 2, matching PRIMARY KEY(userId,
        // contentsNo).
        _columnsDownloadSession.put("userId", Column("userId", "TEXT", true, 1, null, 1))
        _columnsDownloadSession.put("contentsNo", Column("contentsNo", "INTEGER", true, 2, null, 1))
        _columnsDownloadSession.put("startReqId", Column("startReqId", "INTEGER", true, 0, null, 1))
        _columnsDownloadSession.put("endReqId", Column("endReqId", "INTEGER", true, 0, null, 1))
        _columnsDownloadSession.put("total", Column("total", "INTEGER", true, 0, null, 1))
        _columnsDownloadSession.put("succeed", Column("succeed", "INTEGER", true, 0, null, 1))
        _columnsDownloadSession.put("failure", Column("failure", "INTEGER", true, 0, null, 1))
        _columnsDownloadSession.put("resultNotified", Column("resultNotified", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysDownloadSession: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDownloadSession: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoDownloadSession: TableInfo = TableInfo("DownloadSession", _columnsDownloadSession,
            _foreignKeysDownloadSession, _indicesDownloadSession)
        val _existingDownloadSession: TableInfo = read(connection, "DownloadSession")
        if (!_infoDownloadSession.equals(_existingDownloadSession)) {
          return ValidationResult(false, """
              |DownloadSession(com.naver.series.data.model.database.download.DownloadSessionEntity).
              | Expected:
              |""".trimMargin() + _infoDownloadSession + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadSession)
        }
        val _columnsRecentReadCache: MutableMap<String, TableInfo.Column> =
            mutableMapOf<String, TableInfo.Column>()
        // contentsNo is the only key column, so it is position 1, and every other column here uses
        // 0.
        _columnsRecentReadCache.put("contentsNo", Column("contentsNo", "INTEGER", true, 1, null, 1))
        _columnsRecentReadCache.put("volumeNo", Column("volumeNo", "INTEGER", true, 0, null, 1))
        _columnsRecentReadCache.put("serviceType", Column("serviceType", "TEXT", true, 0, null, 1))
        _columnsRecentReadCache.put("title", Column("title", "TEXT", true, 0, null, 1))
        _columnsRecentReadCache.put("thumbnailUrl", Column("thumbnailUrl", "TEXT", true, 0, null, 1))
        // squareThumbnailUrl and stateBadge are the only nullable columns in RecentReadCache.
        _columnsRecentReadCache.put("squareThumbnailUrl", Column("squareThumbnailUrl", "TEXT", false,
            0, null, 1))
        _columnsRecentReadCache.put("displayAuthor", Column("displayAuthor", "TEXT", true, 0, null,
            1))
        _columnsRecentReadCache.put("exclusive", Column("exclusive", "INTEGER", true, 0, null, 1))
        _columnsRecentReadCache.put("hiddenYn", Column("hiddenYn", "INTEGER", true, 0, null, 1))
        _columnsRecentReadCache.put("latestVolumeDisplayName",
            Column("latestVolumeDisplayName", "TEXT", true, 0, null, 1))
        _columnsRecentReadCache.put("propertyBadgeList", Column("propertyBadgeList", "TEXT", true, 0,
            null, 1))
        _columnsRecentReadCache.put("rightBottomBadgeList",
            Column("rightBottomBadgeList", "TEXT", true, 0, null, 1))
        _columnsRecentReadCache.put("stateBadge", Column("stateBadge", "TEXT", false, 0, null, 1))
        _columnsRecentReadCache.put("viewDate", Column("viewDate", "INTEGER", true, 0, null, 1))
        _columnsRecentReadCache.put("userID", Column("userID", "TEXT", true, 0, null, 1))
        _columnsRecentReadCache.put("ageRestrictionRuleType",
            Column("ageRestrictionRuleType", "TEXT", true, 0, null, 1))
        _columnsRecentReadCache.put("restrictionAge", Column("restrictionAge", "INTEGER", true, 0,
            null, 1))
        _columnsRecentReadCache.put("genreNo", Column("genreNo", "INTEGER", true, 0, null, 1))
        _columnsRecentReadCache.put("serial", Column("serial", "INTEGER", true, 0, null, 1))
        val _foreignKeysRecentReadCache: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRecentReadCache: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        // The arguments are the index name, unique set to false, the columns and their sort
        // orders, which mirror the CREATE INDEX statement above.
        _indicesRecentReadCache.add(Index("idx_view_date", false, listOf("contentsNo", "viewDate"),
            listOf("ASC", "ASC")))
        val _infoRecentReadCache: TableInfo = TableInfo("RecentReadCache", _columnsRecentReadCache,
            _foreignKeysRecentReadCache, _indicesRecentReadCache)
        val _existingRecentReadCache: TableInfo = read(connection, "RecentReadCache")
        if (!_infoRecentReadCache.equals(_existingRecentReadCache)) {
          return ValidationResult(false, """
              |RecentReadCache(com.naver.series.data.model.database.recentread.RecentReadCacheEntity).
              | Expected:
              |""".trimMargin() + _infoRecentReadCache + """
              |
              | Found:
              |""".trimMargin() + _existingRecentReadCache)
        }
        // All three tables matched, so the success result carries no message.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // With no FTS shadow tables and no views, the tracker watches only the three named tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "contentsLicenseCache",
        "DownloadSession", "RecentReadCache")
  }

  /**
   * An empty list is returned, so there are no automatic migrations between versions.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val migrations: MutableList<Migration> = mutableListOf<Migration>()
    return migrations
  }

  /**
   * This clears the rows of the three entity tables while keeping the tables themselves.
   */
  public override fun clearAllTables(): Unit {
    super.performClear(false, "contentsLicenseCache", "DownloadSession", "RecentReadCache")
  }

  /**
   * Each DAO interface is mapped to the converter classes its implementation reports as required,
   * keyed by interface.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>,
        List<KClass<*>>>()
    _typeConvertersMap.put(ContentsLicenseCacheDao::class, ContentsLicenseCacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DownloadSessionDao::class, DownloadSessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecentReadCacheDAO::class, RecentReadCacheDAO_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration spec classes are required, which agrees with the empty migration list above.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Every call returns the same lazily built DAO for this database instance.
   */
  public override fun downloadSessionDao(): DownloadSessionDao = downloadSessionDaoLazy.value

  public override fun contentsLicenseCacheDao(): ContentsLicenseCacheDao =
      contentsLicenseCacheDaoLazy.value

  public override fun recentReadCacheDao(): RecentReadCacheDAO = recentReadCacheDaoLazy.value
}
