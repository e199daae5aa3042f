/*
 * Builds the concrete ClientLogDatabase that Room opens. It creates the ClientLog table, checks an
 * existing table against the expected shape, sets up change tracking for that table and hands out
 * one shared DAO. When the database opens, the delegate creates or validates tables, then onOpen
 * starts the invalidation tracker that getAll's Flow relies on. There are no type converters, auto
 * migrations, views or shadow tables to register.
 */
package com.naver.series.analytics.internal.data.persistence

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class ClientLogDatabase_Impl : ClientLogDatabase() {
    /**
     * lazy builds the DAO on the first request and returns that same instance, bound to this
     * database, on every later call.
     */
    private val _clientLogDao: Lazy<ClientLogDao_Impl> = lazy {
            ClientLogDao_Impl(this)
    }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema version 1 matches the annotation on ClientLogDatabase, and the two hash strings
        // identify this schema.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
                "5ed0abdc2dfcc4d06ba182b12d1519e3", "df5f5d29c925fc369ec30c09d904fd55") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // The composite key on eventId and eventTimestamp is what makes the DAO's INSERT
                // OR IGNORE skip duplicates and lets delete match on those two columns. userId is
                // not part of the key.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ClientLog` (`userId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `payload` TEXT, `eventTimestamp` INTEGER NOT NULL, PRIMARY KEY(`eventId`, `eventTimestamp`))")
                // room_master_table keeps this schema's identity hash in a single row, and INSERT
                // OR REPLACE overwrites that row on each run.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ed0abdc2dfcc4d06ba182b12d1519e3')")
            }

            // Only ClientLog is dropped, and room_master_table stays.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `ClientLog`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Starting the tracker here is what lets writes to ClientLog wake the Flow from
                // getAll.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onValidateSchema(connection: SQLiteConnection):
                    RoomOpenDelegate.ValidationResult {
                val _columnsClientLog: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The fourth argument is the column's position in the primary key, where 0 means
                // not in it. eventId is first and eventTimestamp second, matching the CREATE
                // TABLE.
                _columnsClientLog.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsClientLog.put("eventId", TableInfo.Column("eventId", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsClientLog.put("payload", TableInfo.Column("payload", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsClientLog.put("eventTimestamp", TableInfo.Column("eventTimestamp",
                        "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysClientLog: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesClientLog: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoClientLog: TableInfo = TableInfo("ClientLog", _columnsClientLog, _foreignKeysClientLog, _indicesClientLog)
                // read describes the live table, so a missing column or a changed type,
                // nullability or key order makes the comparison fail.
                val _existingClientLog: TableInfo = read(connection, "ClientLog")
                if (!_infoClientLog.equals(_existingClientLog)) {
                    // The failed result carries the expected and found descriptions side by side
                    // for diagnosing the mismatch.
                    return RoomOpenDelegate.ValidationResult(false,
                            """
                            ClientLog(com.naver.series.analytics.internal.data.model.ClientLog).
                             Expected:
                            """.trimIndent() + "\n" +
                                    _infoClientLog + "\n" +
                                    " Found:\n" +
                                    _existingClientLog)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Only ClientLog is watched, and the empty maps mean no shadow tables or views feed
        // invalidations.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ClientLog")
    }

    public override fun clearAllTables() {
        // false tells performClear there are no foreign keys to handle, and every row of ClientLog
        // is deleted.
        super.performClear(false, "ClientLog")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out
            Any>>> {
        val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
        // The DAO's list is empty, so no converter instance has to be supplied when building the
        // database.
        _typeConvertersMap.put(ClientLogDao::class,
                ClientLogDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // Both collections stay empty because no auto-migration specs or auto migrations exist for
        // this schema.
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override
            fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    public override fun clientLogDao(): ClientLogDao {
        return _clientLogDao.value
    }
}
