/*
 * Implements SpeechHistoryDAO directly with SQLite statements on the given RoomDatabase. insert
 * runs a write in a transaction and passes the entity to one insert adapter, built once in init,
 * which binds five fields into an INSERT OR REPLACE statement. get runs a read-only query and
 * binds the three keys. It then finds column positions by name and turns at most the first
 * returned row into a SpeechHistoryEntity, closing the statement whatever happens.
 */
package com.naver.series.core.database.speechhistory

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.viewer.SpeechHistoryEntity

import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-signature")
@SuppressWarnings("unchecked", "deprecation", "removal")
public class SpeechHistoryDAO_Impl(
    __db: RoomDatabase,
) : SpeechHistoryDAO {
    private val __db: RoomDatabase

    /**
     * Created once in init and reused for every insert call; holds both the SQL and the mapping
     * from entity fields to placeholders.
     */
    private val __insertAdapterOfSpeechHistoryEntity: EntityInsertAdapter<SpeechHistoryEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfSpeechHistoryEntity =
            object : EntityInsertAdapter<SpeechHistoryEntity>() {
                // OR REPLACE matches the REPLACE conflict strategy declared on the interface, so a
                // conflicting row is removed before the new one is written.
                protected override fun createQuery(): String = "INSERT OR REPLACE INTO `SpeechHistory` (`userID`,`contentsNo`,`volumeNo`,`cfi`,`updateTime`) VALUES (?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: SpeechHistoryEntity,
                ) {
                    // Indices are 1-based and must follow the column list above, from userID at 1
                    // to updateTime at 5.
                    statement.bindText(1, entity.userID)
                    statement.bindLong(2, entity.contentsNo.toLong())
                    statement.bindLong(3, entity.volumeNo.toLong())
                    statement.bindText(4, entity.cfi)
                    statement.bindLong(5, entity.updateTime)
                }
            }
    }

    /**
     * Writes inside a transaction, so a failed insert leaves the table unchanged.
     */
    override suspend fun insert(item: SpeechHistoryEntity): Unit =
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection: SQLiteConnection ->
            __insertAdapterOfSpeechHistoryEntity.insert(_connection, item)
        }

    override suspend fun get(
        userID: String,
        contentsNo: Int,
        volumeNo: Int,
    ): SpeechHistoryEntity? {
        val _sql: String = "SELECT * FROM SpeechHistory WHERE userID = ? AND contentsNo = ? AND volumeNo = ?"
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userID)
                _argIndex = 2
                _stmt.bindLong(_argIndex, contentsNo.toLong())
                _argIndex = 3
                _stmt.bindLong(_argIndex, volumeNo.toLong())
                // Column positions are looked up by name, so the order in which SELECT * returns
                // columns does not matter; a missing column throws instead of reading the wrong
                // field.
                val _columnIndexOfUserID: Int = getColumnIndexOrThrow(_stmt, "userID")
                val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
                val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
                val _columnIndexOfCfi: Int = getColumnIndexOrThrow(_stmt, "cfi")
                val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
                val _result: SpeechHistoryEntity?
                if (_stmt.step()) {
                    val _tmpUserID: String
                    _tmpUserID = _stmt.getText(_columnIndexOfUserID)
                    val _tmpContentsNo: Int
                    _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
                    val _tmpVolumeNo: Int
                    _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
                    val _tmpCfi: String
                    _tmpCfi = _stmt.getText(_columnIndexOfCfi)
                    val _tmpUpdateTime: Long
                    _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                    _result =
                        SpeechHistoryEntity(
                            userID = _tmpUserID,
                            contentsNo = _tmpContentsNo,
                            volumeNo = _tmpVolumeNo,
                            cfi = _tmpCfi,
                            updateTime = _tmpUpdateTime,
                        )
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
