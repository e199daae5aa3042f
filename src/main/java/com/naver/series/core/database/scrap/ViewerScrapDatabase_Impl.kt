/*
 * Implements ViewerScrapDatabase for Room. The open delegate creates the viewerScrap table with
 * its five-column primary key and three indices. On each open it checks that the existing table
 * matches that definition, then starts invalidation tracking so that observing queries refresh.
 * The invalidation tracker and clearAllTables both name only viewerScrap, and no auto-migrations
 * are defined. The DAO is built once on first request and then reused.
 */
package com.naver.series.core.database.scrap

import androidx.room.util.dropFtsSyncTriggers
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class ViewerScrapDatabase_Impl : ViewerScrapDatabase() {
  /**
   * lazy builds the DAO on the first getViewerScrapDao call and returns that same instance
   * afterwards. The default lazy mode is synchronized, so concurrent first callers share one
   * instance.
   */
  private val viewerScrapDaoLazy: Lazy<ViewerScrapDao_Impl> = lazy {
    ViewerScrapDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database declaration. The first identity string is the one
    // createAllTables stores in room_master_table, which Room reads back when opening an existing
    // file.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "72bf612b4893234d778ff47bbd3090ad", "211812c845fb234acd4dbd0d7b1d31c2") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The primary key order is contentsNo, volumeNo, scrapType, userId, uniqueLocation, and
        // onValidateSchema repeats that order as key positions 1 to 5. Columns without NOT NULL,
        // such as scrapSequence and cfi, accept null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `viewerScrap` (`scrapSequence` INTEGER, `userId` TEXT NOT NULL, `contentsNo` INTEGER NOT NULL, `volumeNo` INTEGER NOT NULL, `serviceType` TEXT NOT NULL, `scrapType` TEXT NOT NULL, `uniqueLocation` TEXT NOT NULL, `location` TEXT, `cfi` TEXT, `selectedText` TEXT, `selectedType` TEXT NOT NULL, `memoText` TEXT, `registerDate` INTEGER, `scrapDate` INTEGER NOT NULL, `title` TEXT, `authorName` TEXT, `displayVolumeName` TEXT, `thumbnailUrl` TEXT, `progress` INTEGER NOT NULL, `tocIndex` INTEGER, PRIMARY KEY(`contentsNo`, `volumeNo`, `scrapType`, `userId`, `uniqueLocation`))")
        // All three indices lead with userId and contentsNo, the pair every per-content DAO query
        // filters on; the last two add title and scrapDate.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_contents` ON `viewerScrap` (`userId`, `contentsNo`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_title` ON `viewerScrap` (`userId`, `contentsNo`, `title`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_scrap_date` ON `viewerScrap` (`userId`, `contentsNo`, `scrapDate`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72bf612b4893234d778ff47bbd3090ad')")
      }

      // Drops only viewerScrap and leaves room_master_table in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `viewerScrap`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Initializes invalidation tracking on this connection, so Flow and PagingSource queries
        // learn of writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before migrations; this schema declares no FTS tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo, reads the actual one from the connection and compares them.
      // Any difference in a column's type, nullability or key position, or in the indices, fails
      // the open with both descriptions in the message.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsViewerScrap: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, SQL type, notNull, position in the primary key (0 when not part
        // of it) and default value, so scrapSequence is nullable and outside the key.
        _columnsViewerScrap.put("scrapSequence", TableInfo.Column("scrapSequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // userId is fourth in the PRIMARY KEY clause, hence position 4, even though it is the
        // first column of every index.
        _columnsViewerScrap.put("userId", TableInfo.Column("userId", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("contentsNo", TableInfo.Column("contentsNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("volumeNo", TableInfo.Column("volumeNo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("serviceType", TableInfo.Column("serviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("scrapType", TableInfo.Column("scrapType", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("uniqueLocation", TableInfo.Column("uniqueLocation", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("cfi", TableInfo.Column("cfi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("selectedText", TableInfo.Column("selectedText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("selectedType", TableInfo.Column("selectedType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("memoText", TableInfo.Column("memoText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("registerDate", TableInfo.Column("registerDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("scrapDate", TableInfo.Column("scrapDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("authorName", TableInfo.Column("authorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("displayVolumeName", TableInfo.Column("displayVolumeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("thumbnailUrl", TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewerScrap.put("tocIndex", TableInfo.Column("tocIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The table has no foreign keys, so the expected set stays empty and the actual table must
        // have none either.
        val _foreignKeysViewerScrap: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesViewerScrap: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesViewerScrap.add(TableInfo.Index("idx_contents", false, listOf("userId", "contentsNo"), listOf("ASC", "ASC")))
        _indicesViewerScrap.add(TableInfo.Index("idx_title", false, listOf("userId", "contentsNo", "title"), listOf("ASC", "ASC", "ASC")))
        _indicesViewerScrap.add(TableInfo.Index("idx_scrap_date", false, listOf("userId", "contentsNo", "scrapDate"), listOf("ASC", "ASC", "ASC")))
        val _infoViewerScrap: TableInfo = TableInfo("viewerScrap", _columnsViewerScrap, _foreignKeysViewerScrap, _indicesViewerScrap)
        val _existingViewerScrap: TableInfo = read(connection, "viewerScrap")
        if (!_infoViewerScrap.equals(_existingViewerScrap)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |viewerScrap(com.naver.series.data.model.database.scrap.ViewerScrapEntity).
              | Expected:
              |""".trimMargin() + _infoViewerScrap + """
              |
              | Found:
              |""".trimMargin() + _existingViewerScrap)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No shadow tables or views exist, so only viewerScrap is tracked, and a write to it invalidates
   * every query that reads it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "viewerScrap")
  }

  public override fun clearAllTables(): Unit {
    // Deletes rows of every user, unlike the DAO's deleteAll, which is limited to one userId.
    super.performClear(false, "viewerScrap")
  }

  /**
   * No auto-migrations are declared, so the returned list is empty.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * Maps ViewerScrapDao to the converter classes reported by
   * ViewerScrapDao_Impl.getRequiredConverters, so Room knows which converters that DAO needs.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ViewerScrapDao::class, ViewerScrapDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Each call returns the single instance held by viewerScrapDaoLazy.
   */
  public override fun getViewerScrapDao(): ViewerScrapDao = viewerScrapDaoLazy.value
}
