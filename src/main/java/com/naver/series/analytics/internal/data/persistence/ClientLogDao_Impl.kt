/*
 * Carries out ClientLogDao against the given Room database by running prepared SQLite statements
 * on connections that Room supplies. Both reads build ClientLog objects in the same column-by-name
 * loop. Inserts and deletes go through two adapters that bind entity fields to placeholders.
 * getAll returns a Flow that reruns its query when the ClientLog table changes. The suspend
 * methods run once each, and every write runs inside a transaction.
 */
package com.naver.series.analytics.internal.data.persistence

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.naver.series.analytics.internal.data.model.ClientLog
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class ClientLogDao_Impl(
    __db: RoomDatabase,
) : ClientLogDao {
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    /**
     * Binds userId, eventId, payload and eventTimestamp to placeholders 1 to 4. Because of OR
     * IGNORE, a row whose eventId and eventTimestamp pair already exists is silently skipped, with
     * no error.
     */
    private val __insertAdapterOfClientLog: EntityInsertAdapter<ClientLog> = object :
            EntityInsertAdapter<ClientLog>() {
        protected override fun createQuery(): String =
            "INSERT OR IGNORE INTO `ClientLog` (`userId`,`eventId`,`payload`,`eventTimestamp`) VALUES (?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: ClientLog) {
            statement.bindText(1, entity.userId)
            statement.bindText(2, entity.eventId)
            val _tmpPayload: String? = entity.payload
            // payload is the only nullable column, so a null is bound as SQL NULL instead of text.
            if (_tmpPayload == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpPayload)
            }
            statement.bindLong(4, entity.eventTimestamp)
        }
    }

    /**
     * Rows are matched on the primary key pair only, so a ClientLog whose userId or payload
     * differs from the stored row still removes that row.
     */
    private val __deleteAdapterOfClientLog: EntityDeleteOrUpdateAdapter<ClientLog> = object :
            EntityDeleteOrUpdateAdapter<ClientLog>() {
        protected override fun createQuery(): String =
            "DELETE FROM `ClientLog` WHERE `eventId` = ? AND `eventTimestamp` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: ClientLog) {
            statement.bindText(1, entity.eventId)
            statement.bindLong(2, entity.eventTimestamp)
        }
    }

    public override fun getAll(): Flow<List<ClientLog>> {
        val _sql: String = "SELECT * FROM ClientLog"
        // Passing the table name lets the invalidation tracker rerun this query and emit a new
        // list after each write to ClientLog. The false runs it outside a transaction.
        return createFlow(__db, false, arrayOf("ClientLog")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indices are looked up by name once per run, and a missing column throws instead
                // of reading the wrong field.
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
                val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
                val _columnIndexOfEventTimestamp: Int = getColumnIndexOrThrow(_stmt, "eventTimestamp")
                val _result: MutableList<ClientLog> = mutableListOf()
                while (_stmt.step()) {
                    var _item: ClientLog
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpEventId: String
                    _tmpEventId = _stmt.getText(_columnIndexOfEventId)
                    val _tmpPayload: String?
                    if (_stmt.isNull(_columnIndexOfPayload)) {
                        _tmpPayload = null
                    } else {
                        _tmpPayload = _stmt.getText(_columnIndexOfPayload)
                    }
                    val _tmpEventTimestamp: Long
                    _tmpEventTimestamp = _stmt.getLong(_columnIndexOfEventTimestamp)
                    _item = ClientLog(_tmpUserId,_tmpEventId,_tmpPayload,_tmpEventTimestamp)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a row read throws.
                _stmt.close()
            }
        }
    }

    public override suspend fun getBy(userId: String, limit: Int): List<ClientLog> {
        val _sql: String =
            "SELECT * FROM ClientLog WHERE userId = ? ORDER BY eventTimestamp ASC LIMIT ?"
        // true marks the work as read-only, and false skips a transaction, which suits a single
        // SELECT.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                // Example: with limit 50 and 80 rows for the user, the 50 oldest come back. Limit
                // 0 gives an empty list, and SQLite treats a negative limit as no limit.
                _stmt.bindLong(_argIndex, limit.toLong())
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfEventId: Int = getColumnIndexOrThrow(_stmt, "eventId")
                val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
                val _columnIndexOfEventTimestamp: Int = getColumnIndexOrThrow(_stmt, "eventTimestamp")
                val _result: MutableList<ClientLog> = mutableListOf()
                while (_stmt.step()) {
                    var _item: ClientLog
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpEventId: String
                    _tmpEventId = _stmt.getText(_columnIndexOfEventId)
                    val _tmpPayload: String?
                    if (_stmt.isNull(_columnIndexOfPayload)) {
                        _tmpPayload = null
                    } else {
                        _tmpPayload = _stmt.getText(_columnIndexOfPayload)
                    }
                    val _tmpEventTimestamp: Long
                    _tmpEventTimestamp = _stmt.getLong(_columnIndexOfEventTimestamp)
                    _item = ClientLog(_tmpUserId,_tmpEventId,_tmpPayload,_tmpEventTimestamp)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The flags false and true run the insert as a write inside a transaction.
     */
    public override suspend fun insert(clientLog: ClientLog): Unit = performSuspending(__db, false,
            true) { _connection ->
        __insertAdapterOfClientLog.insert(_connection, clientLog)
    }

    public override suspend fun delete(clientLogs: List<ClientLog>): Unit =
            performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfClientLog.handleMultiple(_connection, clientLogs)
    }

    /**
     * Worked case: with 1005 rows at distinct timestamps, the subquery skips the newest 1000 and
     * returns the 1001st. That row and the four older ones are deleted, leaving 1000. With 1000
     * rows or fewer, the subquery yields NULL, the comparison is never true and nothing goes. Rows
     * inside the newest 1000 that share the cut-off timestamp are deleted as well.
     */
    public override suspend fun deleteOverLimit(): Unit = performSuspending(__db, false, true) {
            _connection ->
        val _sql: String =
            "DELETE FROM ClientLog WHERE eventTimestamp <= (SELECT eventTimestamp FROM ClientLog ORDER BY eventTimestamp DESC LIMIT 1 OFFSET 1000)"
        // use closes the statement after its single step, which is what runs the DELETE.
        _connection.prepare(_sql).use { _stmt ->
            _stmt.step()
        }
    }

    public companion object {
        /**
         * Every column maps directly to a String, String? or Long, so no type converters are
         * listed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
