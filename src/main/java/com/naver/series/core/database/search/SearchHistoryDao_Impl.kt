/*
 * Wraps Room SQL for the search history table around one RoomDatabase. Three entity adapters are
 * built once in init and turn a SearchHistoryEntity into bound INSERT, DELETE and UPDATE
 * statements, while the other methods prepare raw SQL on each call. Writes run through
 * performSuspending or performBlocking inside a write transaction, and getData hands Room a query
 * that it re-runs whenever the table changes. deleteOverLimit trims old rows, and
 * insertAndMaintainDataLimit wraps the interface's default body in one transaction.
 */
package com.naver.series.core.database.search

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.search.SearchHistoryEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Room access to SearchHistoryData; rows are keyed by searchQuery.
 */
public class SearchHistoryDao_Impl(
    __db: RoomDatabase,
) : SearchHistoryDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfSearchHistoryEntity: EntityInsertAdapter<SearchHistoryEntity>

    private val __deleteAdapterOfSearchHistoryEntity: EntityDeleteOrUpdateAdapter<SearchHistoryEntity>

    private val __updateAdapterOfSearchHistoryEntity: EntityDeleteOrUpdateAdapter<SearchHistoryEntity>

    init {
        this.__db = __db
        // INSERT OR REPLACE means that searching the same query again overwrites its row, so a
        // repeated search refreshes lastSearchDate instead of failing or adding a duplicate.
        this.__insertAdapterOfSearchHistoryEntity = object : EntityInsertAdapter<SearchHistoryEntity>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SearchHistoryData` (`searchQuery`,`lastSearchDate`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryEntity) {
                statement.bindText(1, entity.searchQuery)
                statement.bindLong(2, entity.lastSearchDate)
            }
        }
        // Only searchQuery is bound, so the row is deleted whatever lastSearchDate the passed
        // entity holds.
        this.__deleteAdapterOfSearchHistoryEntity = object : EntityDeleteOrUpdateAdapter<SearchHistoryEntity>() {
            protected override fun createQuery(): String = "DELETE FROM `SearchHistoryData` WHERE `searchQuery` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryEntity) {
                statement.bindText(1, entity.searchQuery)
            }
        }
        // searchQuery is bound both as the new value and as the WHERE key, so an update can change
        // only lastSearchDate, and a query with no row updates nothing.
        this.__updateAdapterOfSearchHistoryEntity = object : EntityDeleteOrUpdateAdapter<SearchHistoryEntity>() {
            protected override fun createQuery(): String = "UPDATE OR ABORT `SearchHistoryData` SET `searchQuery` = ?,`lastSearchDate` = ? WHERE `searchQuery` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryEntity) {
                statement.bindText(1, entity.searchQuery)
                statement.bindLong(2, entity.lastSearchDate)
                statement.bindText(3, entity.searchQuery)
            }
        }
    }

    public override suspend fun insert(`data`: SearchHistoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfSearchHistoryEntity.insert(_connection, data)
    }

    // The insert and the trim share one transaction.
    public override suspend fun insertAndMaintainDataLimit(`data`: SearchHistoryEntity): Unit = performInTransactionSuspending(__db) {
        super.insertAndMaintainDataLimit(data)
    }

    /**
     * Unlike the other writes this is not suspend: performBlocking holds the calling thread until
     * the write finishes.
     */
    public override fun update(`data`: SearchHistoryEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __updateAdapterOfSearchHistoryEntity.handle(_connection, data)
    }

    public override suspend fun delete(`data`: SearchHistoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfSearchHistoryEntity.handle(_connection, data)
    }

    public override suspend fun deleteOverLimit() {
        // OFFSET 24 picks the 25th newest date, and rows strictly older than it are deleted. With
        // 30 rows of distinct dates, 5 are deleted and 25 stay. Rows that tie the 25th date all
        // stay, so more than 25 can remain. With 25 rows or fewer the subquery gives NULL, the
        // comparison is never true and nothing is deleted.
        val _sql: String = "DELETE FROM SearchHistoryData WHERE lastSearchDate < (SELECT lastSearchDate FROM SearchHistoryData ORDER BY lastSearchDate DESC LIMIT 1 OFFSET 24)"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getData(): Flow<List<SearchHistoryEntity>> {
        val _sql: String = "SELECT * FROM SearchHistoryData ORDER BY lastSearchDate DESC"
        // The table name lets Room re-run the query and emit a fresh list, newest first, after
        // every write to SearchHistoryData.
        return createFlow(__db, false, arrayOf("SearchHistoryData")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indexes are resolved by name once per run, and a missing column throws instead
                // of reading the wrong one.
                val _columnIndexOfSearchQuery: Int = getColumnIndexOrThrow(_stmt, "searchQuery")
                val _columnIndexOfLastSearchDate: Int = getColumnIndexOrThrow(_stmt, "lastSearchDate")
                val _result: MutableList<SearchHistoryEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: SearchHistoryEntity
                    val _tmpSearchQuery: String
                    _tmpSearchQuery = _stmt.getText(_columnIndexOfSearchQuery)
                    val _tmpLastSearchDate: Long
                    _tmpLastSearchDate = _stmt.getLong(_columnIndexOfLastSearchDate)
                    _item = SearchHistoryEntity(_tmpSearchQuery, _tmpLastSearchDate)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteAll() {
        val _sql: String = "DELETE FROM SearchHistoryData"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * The list is empty because both columns map directly to String and Long.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
