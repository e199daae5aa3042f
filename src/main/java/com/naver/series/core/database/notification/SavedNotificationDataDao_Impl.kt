/*
 * Stores, queries and removes rows of the SavedNotificationData table, filtering by user and by a
 * time window. Writes go through three entity adapters built in init or through the private
 * execute helper, and the insert and update adapters share bindAll for column order. Reads map
 * rows back to entities either from a SQLiteStatement in findDuplicatedNotification or from a
 * Cursor through readRow for the paged source. listenLatestReceivedTime and getDataPaged keep rows
 * with receivedTime greater than currentTime minus limitedTime, while deleteOverLimitedItems
 * removes rows below that mark.
 */
package com.naver.series.core.database.notification

import android.database.Cursor
import androidx.paging.DataSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.converter.Converters
import com.naver.series.data.model.database.notification.SavedNotificationDataEntity
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.TargetType

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Room access to SavedNotificationData. serviceType and targetType are stored as their names
 * through Converters.
 */
public class SavedNotificationDataDao_Impl(
    __db: RoomDatabase,
) : SavedNotificationDataDao {
    /**
     * Database that every query, write and change-notifying flow in this class runs against.
     */
    private val __db: RoomDatabase

    /**
     * Used by insert; its statement replaces a row with the same key instead of failing on the
     * conflict.
     */
    private val __insertAdapterOfSavedNotificationDataEntity: EntityInsertAdapter<SavedNotificationDataEntity>

    /**
     * Used by delete; the row is matched on id alone.
     */
    private val __deleteAdapterOfSavedNotificationDataEntity: EntityDeleteOrUpdateAdapter<SavedNotificationDataEntity>

    /**
     * Used by update; the row is matched on id, and a constraint conflict aborts the statement.
     */
    private val __updateAdapterOfSavedNotificationDataEntity: EntityDeleteOrUpdateAdapter<SavedNotificationDataEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfSavedNotificationDataEntity = object : EntityInsertAdapter<SavedNotificationDataEntity>() {
            // nullif turns an id of 0 into NULL so SQLite picks the key. An entity built with id 0
            // therefore becomes a new row, while one with id 7 replaces the row stored under 7. OR
            // REPLACE deletes the conflicting row before the new one is written.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SavedNotificationData` (`id`,`title`,`message`,`iconUrl`,`serviceType`,`targetKey`,`targetType`,`userId`,`receivedTime`,`isNew`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: SavedNotificationDataEntity) {
                bindAll(statement, entity)
            }
        }
        this.__deleteAdapterOfSavedNotificationDataEntity = object : EntityDeleteOrUpdateAdapter<SavedNotificationDataEntity>() {
            protected override fun createQuery(): String = "DELETE FROM `SavedNotificationData` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: SavedNotificationDataEntity) {
                // Only the id is bound, so the other fields of the passed entity have no effect on
                // which row is removed.
                statement.bindLong(1, entity.id.toLong())
            }
        }
        this.__updateAdapterOfSavedNotificationDataEntity = object : EntityDeleteOrUpdateAdapter<SavedNotificationDataEntity>() {
            // bindAll fills the ten SET values at indexes 1 to 10, and index 11 carries the id for
            // the WHERE clause. The SET list also writes the id, but the same value is bound to
            // both, so the key does not change.
            protected override fun createQuery(): String = "UPDATE OR ABORT `SavedNotificationData` SET `id` = ?,`title` = ?,`message` = ?,`iconUrl` = ?,`serviceType` = ?,`targetKey` = ?,`targetType` = ?,`userId` = ?,`receivedTime` = ?,`isNew` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: SavedNotificationDataEntity) {
                bindAll(statement, entity)
                statement.bindLong(11, entity.id.toLong())
            }
        }
    }

    // Binds the ten columns in table order, from index 1.
    private fun bindAll(statement: SQLiteStatement, entity: SavedNotificationDataEntity) {
        statement.bindLong(1, entity.id.toLong())
        bindNullableText(statement, 2, entity.title)
        bindNullableText(statement, 3, entity.message)
        bindNullableText(statement, 4, entity.iconUrl)
        // A null serviceType skips the converter and binds NULL; toServiceType mirrors this when
        // reading.
        bindNullableText(statement, 5, entity.serviceType?.let { Converters.fromServiceType(it) })
        bindNullableText(statement, 6, entity.targetKey)
        // Unlike serviceType, targetType goes to the converter even when null, and
        // bindNullableText stores NULL if the converter returns null.
        bindNullableText(statement, 7, Converters.fromTargetType(entity.targetType))
        bindNullableText(statement, 8, entity.userId)
        statement.bindLong(9, entity.receivedTime)
        // SQLite has no boolean type, so isNew is stored as 1 or 0 and read back as true for any
        // non-zero value.
        val _tmp: Int = if (entity.isNew) 1 else 0
        statement.bindLong(10, _tmp.toLong())
    }

    private fun bindNullableText(statement: SQLiteStatement, index: Int, value: String?) {
        // A null Kotlin string becomes SQL NULL, not text, so the column reads back as null in
        // findDuplicatedNotification and readRow.
        if (value == null) {
            statement.bindNull(index)
        } else {
            statement.bindText(index, value)
        }
    }

    /**
     * Suspends the caller; the false and true arguments run the insert on a writable connection
     * inside a transaction.
     */
    public override suspend fun insert(`data`: SavedNotificationDataEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfSavedNotificationDataEntity.insert(_connection, data)
    }

    /**
     * update and delete use performBlocking and hold the calling thread until the write finishes;
     * Room rejects this on the main thread unless main-thread queries are allowed.
     */
    public override fun update(`data`: SavedNotificationDataEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __updateAdapterOfSavedNotificationDataEntity.handle(_connection, data)
    }

    public override fun delete(`data`: SavedNotificationDataEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __deleteAdapterOfSavedNotificationDataEntity.handle(_connection, data)
    }

    public override fun listenLatestReceivedTime(userId: String, currentTime: Long, limitedTime: Long): Flow<Long?> {
        // Only rows newer than currentTime minus limitedTime count. With currentTime 10000 and
        // limitedTime 3000 the cut is 7000, so a row at 7000 is left out and one at 7001 is kept.
        // ORDER BY DESC with LIMIT 1 picks the newest receivedTime among them.
        val _sql: String = "SELECT receivedTime FROM SavedNotificationData WHERE userId = ? AND receivedTime > ? - (?) ORDER BY receivedTime DESC LIMIT 1"
        // createFlow reruns the block and emits again whenever SavedNotificationData changes, so
        // inserts and deletes are reflected. currentTime is fixed when the flow is created, so the
        // window does not move with the clock.
        return createFlow(__db, false, arrayOf("SavedNotificationData")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, userId)
                _stmt.bindLong(2, currentTime)
                _stmt.bindLong(3, limitedTime)
                val _result: Long?
                if (_stmt.step() && !_stmt.isNull(0)) {
                    _result = _stmt.getLong(0)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getDataPaged(userId: String, currentTime: Long, limitedTime: Long): DataSource.Factory<Int, SavedNotificationDataEntity> {
        val _sql: String = "SELECT * FROM SavedNotificationData WHERE userId = ? AND receivedTime > ? - (?) ORDER BY receivedTime DESC"
        // The query object is created and bound once here and shared by each data source the
        // factory creates. It applies the same time window as listenLatestReceivedTime, newest
        // first.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
        _statement.bindString(1, userId)
        _statement.bindLong(2, currentTime)
        _statement.bindLong(3, limitedTime)
        return object : DataSource.Factory<Int, SavedNotificationDataEntity>() {
            public override fun create(): LimitOffsetDataSource<SavedNotificationDataEntity> {
                // LimitOffsetDataSource pages this query with LIMIT and OFFSET. The true argument
                // registers an observer on SavedNotificationData at once, so a table change
                // invalidates the source and the pager asks the factory for a new one.
                return object : LimitOffsetDataSource<SavedNotificationDataEntity>(__db, _statement, false, true, "SavedNotificationData") {
                    /**
                     * Turns the rows of the current page's cursor into entities, in cursor order;
                     * an empty page gives an empty list.
                     */
                    protected override fun convertRows(cursor: Cursor): List<SavedNotificationDataEntity> {
                        val _res: MutableList<SavedNotificationDataEntity> = mutableListOf()
                        while (cursor.moveToNext()) {
                            _res.add(readRow(cursor))
                        }
                        return _res
                    }
                }
            }
        }
    }

    public override suspend fun findDuplicatedNotification(userId: String?, targetType: TargetType?, targetKey: String?): SavedNotificationDataEntity? {
        val _sql: String = "SELECT * FROM SavedNotificationData WHERE userId = ? AND targetType = ? AND targetKey = ?"
        // Read-only and outside a transaction. Each argument is bound as text or NULL, and since
        // `= NULL` is never true in SQL, a null argument matches no row and the call returns null.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                bindNullableText(_stmt, 1, userId)
                bindNullableText(_stmt, 2, Converters.fromTargetType(targetType))
                bindNullableText(_stmt, 3, targetKey)
                // Looked up by name because the query selects *, so column order does not matter;
                // a column absent from the result throws.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
                val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
                val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
                val _columnIndexOfTargetKey: Int = getColumnIndexOrThrow(_stmt, "targetKey")
                val _columnIndexOfTargetType: Int = getColumnIndexOrThrow(_stmt, "targetType")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfReceivedTime: Int = getColumnIndexOrThrow(_stmt, "receivedTime")
                val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
                val _result: SavedNotificationDataEntity?
                if (_stmt.step()) {
                    _result = SavedNotificationDataEntity(
                        id = _stmt.getLong(_columnIndexOfId).toInt(),
                        title = if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
                        message = if (_stmt.isNull(_columnIndexOfMessage)) null else _stmt.getText(_columnIndexOfMessage),
                        iconUrl = if (_stmt.isNull(_columnIndexOfIconUrl)) null else _stmt.getText(_columnIndexOfIconUrl),
                        serviceType = toServiceType(if (_stmt.isNull(_columnIndexOfServiceType)) null else _stmt.getText(_columnIndexOfServiceType)),
                        targetKey = if (_stmt.isNull(_columnIndexOfTargetKey)) null else _stmt.getText(_columnIndexOfTargetKey),
                        targetType = Converters.fromTargetTypeString(if (_stmt.isNull(_columnIndexOfTargetType)) null else _stmt.getText(_columnIndexOfTargetType)),
                        userId = if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId),
                        receivedTime = _stmt.getLong(_columnIndexOfReceivedTime),
                        isNew = _stmt.getLong(_columnIndexOfIsNew).toInt() != 0,
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    // A NULL serviceType column stays null; anything else goes through the converter.
    private fun toServiceType(value: String?): ServiceType? = value?.let { Converters.fromServiceTypeString(it) }

    /**
     * Builds one entity from the cursor's current row; the caller must already have moved the
     * cursor onto a row, as convertRows does.
     */
    private fun readRow(cursor: Cursor): SavedNotificationDataEntity {
        // Resolves the column by name on every call, so the mapping does not depend on column
        // order in the page query; NULL becomes null.
        fun text(name: String): String? {
            val index = getColumnIndexOrThrow(cursor, name)
            return if (cursor.isNull(index)) null else cursor.getString(index)
        }
        return SavedNotificationDataEntity(
            id = cursor.getInt(getColumnIndexOrThrow(cursor, "id")),
            title = text("title"),
            message = text("message"),
            iconUrl = text("iconUrl"),
            serviceType = toServiceType(text("serviceType")),
            targetKey = text("targetKey"),
            targetType = Converters.fromTargetTypeString(text("targetType")),
            userId = text("userId"),
            receivedTime = cursor.getLong(getColumnIndexOrThrow(cursor, "receivedTime")),
            isNew = cursor.getInt(getColumnIndexOrThrow(cursor, "isNew")) != 0,
        )
    }

    /**
     * Removes every row for every user, blocking the calling thread inside a transaction.
     */
    public override fun deleteAll() {
        execute("DELETE FROM SavedNotificationData") { }
    }

    /**
     * Removes the row with this id; an id that has no row removes nothing and raises no error.
     */
    public override fun deleteData(itemId: Int) {
        execute("DELETE FROM SavedNotificationData WHERE id = ?") { it.bindLong(1, itemId.toLong()) }
    }

    /**
     * Suspending delete of every row that belongs to one user; rows of other users remain.
     */
    public override suspend fun deleteBy(userID: String) {
        val _sql: String = "DELETE FROM SavedNotificationData WHERE userId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, userID)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteOverLimitedItems(currentTime: Long, limitedTime: Long) {
        // Removes rows strictly older than currentTime minus limitedTime; with 10000 and 3000 it
        // removes rows before 7000. A row at exactly 7000 is kept here, yet the `>` filter of the
        // reads leaves it out, so it stays stored but is never listed.
        execute("DELETE FROM SavedNotificationData WHERE receivedTime < ? - (?)") {
            it.bindLong(1, currentTime)
            it.bindLong(2, limitedTime)
        }
    }

    // Runs one write statement on the calling thread inside a transaction.
    private fun execute(sql: String, bind: (SQLiteStatement) -> Unit) {
        // The bind callback runs after prepare and before step. close sits in finally, so the
        // statement is released even when binding or stepping throws.
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                bind(_stmt)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * The converters are called directly in this class, so no converter classes are listed for
         * the database.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
