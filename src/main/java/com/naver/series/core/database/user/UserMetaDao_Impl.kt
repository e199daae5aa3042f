/*
 * Maps UserMeta rows to UserMetaEntity through one RoomDatabase. init builds adapters for
 * whole-entity insert and delete, and the query methods prepare SQL on each call. selectByUserID
 * and getUserMetaStream run the same SELECT and share readUserMeta to turn the statement into at
 * most one entity. The first runs once, read-only and outside a transaction, while Room re-runs
 * the second after every change to UserMeta.
 */
package com.naver.series.core.database.user

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.user.UserMetaEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Room access to UserMeta; one row per userID.
 */
public class UserMetaDao_Impl(
    __db: RoomDatabase,
) : UserMetaDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfUserMetaEntity: EntityInsertAdapter<UserMetaEntity>

    private val __deleteAdapterOfUserMetaEntity: EntityDeleteOrUpdateAdapter<UserMetaEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfUserMetaEntity = object : EntityInsertAdapter<UserMetaEntity>() {
            // OR REPLACE overwrites an existing row with the same userID, so insert also updates
            // all four columns.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UserMeta` (`userID`,`isLegacyRecentReadMigrated`,`isRecentReadSyncAtLeastOnce`,`recentReadSyncDateTime`) VALUES (?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: UserMetaEntity) {
                statement.bindText(1, entity.userID)
                // SQLite has no boolean type, so each flag is stored as 1 or 0, and readUserMeta
                // reads it back as non-zero.
                val _tmp: Int = if (entity.isLegacyRecentReadMigrated) 1 else 0
                statement.bindLong(2, _tmp.toLong())
                val _tmp_1: Int = if (entity.isRecentReadSyncAtLeastOnce) 1 else 0
                statement.bindLong(3, _tmp_1.toLong())
                statement.bindLong(4, entity.recentReadSyncDateTime)
            }
        }
        this.__deleteAdapterOfUserMetaEntity = object : EntityDeleteOrUpdateAdapter<UserMetaEntity>() {
            // Only userID is bound, so the other fields of the passed entity do not affect which
            // row is deleted.
            protected override fun createQuery(): String = "DELETE FROM `UserMeta` WHERE `userID` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: UserMetaEntity) {
                statement.bindText(1, entity.userID)
            }
        }
    }

    public override suspend fun insert(userMetaEntity: UserMetaEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfUserMetaEntity.insert(_connection, userMetaEntity)
    }

    public override suspend fun delete(userMetaEntity: UserMetaEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfUserMetaEntity.handle(_connection, userMetaEntity)
    }

    public override suspend fun selectByUserID(userId: String): UserMetaEntity? {
        val _sql: String = "SELECT * FROM UserMeta WHERE userID=?"
        // The arguments true, false mean read-only and outside a transaction, unlike the writes,
        // which pass false, true.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, userId)
                readUserMeta(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun getUserMetaStream(userId: String): Flow<UserMetaEntity?> {
        val _sql: String = "SELECT * FROM UserMeta WHERE userID=?"
        // Emits null while no row exists, and again after the row is deleted, because every change
        // to UserMeta re-runs the query.
        return createFlow(__db, false, arrayOf("UserMeta")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, userId)
                readUserMeta(_stmt)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes by key without needing an entity. An unknown userId removes nothing and does not
     * throw.
     */
    public override suspend fun deleteBy(userId: String) {
        val _sql: String = "DELETE FROM UserMeta WHERE userID = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, userId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    // Reads the first row of SELECT * FROM UserMeta, or null when there is none.
    private fun readUserMeta(_stmt: SQLiteStatement): UserMetaEntity? {
        // Columns are looked up before stepping, so a missing column throws even when no row
        // matches.
        val _columnIndexOfUserID: Int = getColumnIndexOrThrow(_stmt, "userID")
        val _columnIndexOfIsLegacyRecentReadMigrated: Int = getColumnIndexOrThrow(_stmt, "isLegacyRecentReadMigrated")
        val _columnIndexOfIsRecentReadSyncAtLeastOnce: Int = getColumnIndexOrThrow(_stmt, "isRecentReadSyncAtLeastOnce")
        val _columnIndexOfRecentReadSyncDateTime: Int = getColumnIndexOrThrow(_stmt, "recentReadSyncDateTime")
        if (!_stmt.step()) {
            return null
        }
        // Any non-zero value maps to true, so a stored 2 reads as true just like 1.
        return UserMetaEntity(
            userID = _stmt.getText(_columnIndexOfUserID),
            isLegacyRecentReadMigrated = _stmt.getLong(_columnIndexOfIsLegacyRecentReadMigrated).toInt() != 0,
            isRecentReadSyncAtLeastOnce = _stmt.getLong(_columnIndexOfIsRecentReadSyncAtLeastOnce).toInt() != 0,
            recentReadSyncDateTime = _stmt.getLong(_columnIndexOfRecentReadSyncDateTime),
        )
    }

    public companion object {
        /**
         * The list is empty because the booleans are converted inline above and the other columns
         * are String and Long.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
