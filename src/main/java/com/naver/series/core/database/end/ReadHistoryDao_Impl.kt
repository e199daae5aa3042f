/*
 * Reads and writes per-user reading history rows in the ReadHistoryModel table, selected in
 * queries by userId, contentsNo and volumeNo. Every write runs through Room's performSuspending or
 * performBlocking in a write transaction. Inserts go to ReadHistoryInsertAdapter and updates go to
 * ReadHistoryDeleteOrUpdateAdapter, while delete and the reads bind their own SQL. A single-row
 * read is mapped column by column into a ReadHistoryEntity. The newest update time is exposed as a
 * Flow that Room re-queries whenever ReadHistoryModel changes.
 */
package com.naver.series.core.database.end

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

import com.naver.series.data.model.database.viewer.ReadHistoryEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

class ReadHistoryDao_Impl(
    private val __db: RoomDatabase,
) : ReadHistoryDao {
    /**
     * Created once per DAO and reused. It binds the entity into an INSERT OR REPLACE, so inserting
     * a row that conflicts with an existing one overwrites that row instead of failing.
     */
    private val __insertAdapterOfReadHistoryEntity: EntityInsertAdapter<ReadHistoryEntity> = ReadHistoryInsertAdapter()

    private val __deleteOrUpdateAdapterOfReadHistoryEntity: EntityDeleteOrUpdateAdapter<ReadHistoryEntity> = ReadHistoryDeleteOrUpdateAdapter()

    /**
     * Removes every row for userID, whatever its contentsNo or volumeNo, and a user with no rows
     * deletes nothing. The arguments false, true ask for a write connection inside a transaction.
     */
    override suspend fun delete(userID: String): Unit = performSuspending(__db, false, true) {
        _connection ->
        val _sql: String = "DELETE FROM ReadHistoryModel WHERE userId = ?"
        _connection.prepare(_sql).use {
            _stmt ->
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, userID)
            _stmt.step()
        }
    }

    override suspend fun insert(history: ReadHistoryEntity) = performSuspending(__db, false, true) {
        _connection ->
            __insertAdapterOfReadHistoryEntity.insert(_connection, history)
    }

    /**
     * The whole array is written on one connection in a single transaction, so an exception
     * partway through rolls back the earlier rows too.
     */
    override suspend fun insert(historyList: Array<ReadHistoryEntity>) = performSuspending(__db, false, true) {
        _connection ->
        __insertAdapterOfReadHistoryEntity.insert(_connection, historyList)
    }

    override suspend fun select(
        userID: String,
        contentsNo: Int,
        volumeNo: Int,
    ): ReadHistoryEntity? {
        val _sql: String = "SELECT * FROM ReadHistoryModel WHERE userId = ? AND contentsNo = ? AND volumeNo = ?"
        // Runs read-only and outside a transaction. Only the first matching row is used, and null
        // comes back when no row matches.
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userID)
                _argIndex = 2
                _stmt.bindLong(_argIndex, contentsNo.toLong())
                _argIndex = 3
                _stmt.bindLong(_argIndex, volumeNo.toLong())
                // Columns are found by name because the query is SELECT *, so their order in the
                // table does not matter. A missing column throws here, before any row is read.
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
                val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
                val _columnIndexOfRecentReadLocation: Int = getColumnIndexOrThrow(_stmt, "recentReadLocation")
                val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                val _result: ReadHistoryEntity?
                if (_stmt.step()) {
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpContentsNo: Int
                    // The value is read as a 64-bit integer and narrowed to Int. Values written
                    // through this DAO came from Int, so they fit.
                    _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
                    val _tmpVolumeNo: Int
                    _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
                    val _tmpRecentReadLocation: String?
                    if (_stmt.isNull(_columnIndexOfRecentReadLocation)) {
                        _tmpRecentReadLocation = null
                    } else {
                        _tmpRecentReadLocation = _stmt.getText(_columnIndexOfRecentReadLocation)
                    }
                    val _tmpUpdateTime: Long
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    _result = ReadHistoryEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpRecentReadLocation,_tmpUpdateTime)
                } else {
                    _result = null
                }
                _result
            }
        }
    }

    /**
     * Returns the largest updateTime for the user and content across all its volumes. For example,
     * volumes stamped 100 and 300 give 300, and a content with no rows for that user gives null.
     * Room re-runs the query and emits again each time ReadHistoryModel is written.
     */
    override fun selectLatestUpdateTime(userID: String, contentsNo: Int): Flow<Long?> {
        val _sql: String = "SELECT updateTime FROM ReadHistoryModel WHERE userId = ? AND contentsNo = ? ORDER BY updateTime DESC LIMIT 1"
        return createFlow(__db, false, arrayOf("ReadHistoryModel")) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userID)
                _argIndex = 2
                _stmt.bindLong(_argIndex, contentsNo.toLong())
                val _result: Long?
                if (_stmt.step()) {
                    val _tmp: Long?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            }
        }
    }

    /**
     * Unlike the other writes, this is not suspending, so it blocks the calling thread until the
     * update transaction ends.
     */
    override fun update(history: ReadHistoryEntity): Unit = performBlocking(__db, false, true) {
        _connection ->
        __deleteOrUpdateAdapterOfReadHistoryEntity.handle(_connection, history)
    }

    companion object {
        /**
         * No type converters are needed, because every column maps directly to a String, Int or
         * Long.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
