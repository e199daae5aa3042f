/*
 * Implements ReadRecordCacheDAO against a RoomDatabase. Three statement adapters are built once in
 * init and reused for every insert, delete and update. The insert adapter writes all nine columns
 * with INSERT OR REPLACE. The delete and update adapters locate a row by contentsNo, userID and
 * viewDate. Nullable Boolean fields are stored as 1, 0 or NULL and read back with any nonzero
 * value meaning true. Reads prepare a statement on a connection that Room supplies and close it in
 * a finally block. Writes run through performSuspending as non-read-only transactions.
 */
package com.naver.series.core.database.readrecord

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.naver.series.data.model.database.viewer.ReadRecordCacheEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names =
[
    "UNCHECKED_CAST",
    "ConvertSecondaryConstructorToPrimary",
    "DEPRECATION",
])
/**
 * Every member reaches the database only through the RoomDatabase passed in here, which is kept in
 * __db.
 */
public class ReadRecordCacheDAO_Impl(
  __db: RoomDatabase,
) : ReadRecordCacheDAO {
  private val __db: RoomDatabase
  /**
   * Prepared statement text and binding for INSERT OR REPLACE. The adapter is reused by all three
   * insert overloads.
   */
  private val __insertAdapterOfReadRecordCacheEntity:
      EntityInsertAdapter<ReadRecordCacheEntity>
  /**
   * Binds only the three key columns, so the other fields of the passed entity have no effect on
   * which row is deleted.
   */
  private val __deleteAdapterOfReadRecordCacheEntity:
      EntityDeleteOrUpdateAdapter<ReadRecordCacheEntity>
  /**
   * Binds all nine columns and then the old key. Every overload of update shares it.
   */
  private val __updateAdapterOfReadRecordCacheEntity:
      EntityDeleteOrUpdateAdapter<ReadRecordCacheEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfReadRecordCacheEntity = object :
        EntityInsertAdapter<ReadRecordCacheEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ReadRecordCache` (`contentsNo`,`volumeNo`,`userID`,`contentsReadRecordType`,`viewDate`,`lastPage`,`nBooksUri`,`cfi`,`hidden`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Parameter positions must follow the column order in createQuery, because indexes 1 to 9
      // map to contentsNo through hidden.
      protected override fun bind(statement: SQLiteStatement, entity: ReadRecordCacheEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindLong(2, entity.volumeNo.toLong())
        statement.bindText(3, entity.userID)
        statement.bindText(4, entity.contentsReadRecordType)
        statement.bindLong(5, entity.viewDate)
        // true binds as 1 and false as 0. null stays NULL, so the column keeps three states
        // instead of defaulting to false.
        val _tmpLastPage: Int? = entity.lastPage?.let { if (it) 1 else 0 }
        if (_tmpLastPage == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpLastPage.toLong())
        }
        val _tmpNBooksUri: String? = entity.nBooksUri
        if (_tmpNBooksUri == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpNBooksUri)
        }
        val _tmpCfi: String? = entity.cfi
        if (_tmpCfi == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCfi)
        }
        val _tmpHidden: Int? = entity.hidden?.let { if (it) 1 else 0 }
        if (_tmpHidden == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpHidden.toLong())
        }
      }
    }
    this.__deleteAdapterOfReadRecordCacheEntity = object :
        EntityDeleteOrUpdateAdapter<ReadRecordCacheEntity>() {
      // A row matches only when contentsNo, userID and viewDate all equal the entity's values. If
      // nothing matches, handle counts zero rows.
      protected override fun createQuery(): String =
          "DELETE FROM `ReadRecordCache` WHERE `contentsNo` = ? AND `userID` = ? AND `viewDate` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ReadRecordCacheEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindText(2, entity.userID)
        statement.bindLong(3, entity.viewDate)
      }
    }
    this.__updateAdapterOfReadRecordCacheEntity = object :
        EntityDeleteOrUpdateAdapter<ReadRecordCacheEntity>() {
      // OR REPLACE means that when the new key values collide with another existing row, SQLite
      // deletes that row instead of aborting the update.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `ReadRecordCache` SET `contentsNo` = ?,`volumeNo` = ?,`userID` = ?,`contentsReadRecordType` = ?,`viewDate` = ?,`lastPage` = ?,`nBooksUri` = ?,`cfi` = ?,`hidden` = ? WHERE `contentsNo` = ? AND `userID` = ? AND `viewDate` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ReadRecordCacheEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindLong(2, entity.volumeNo.toLong())
        statement.bindText(3, entity.userID)
        statement.bindText(4, entity.contentsReadRecordType)
        statement.bindLong(5, entity.viewDate)
        val _tmpLastPage: Int? = entity.lastPage?.let { if (it) 1 else 0 }
        if (_tmpLastPage == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpLastPage.toLong())
        }
        val _tmpNBooksUri: String? = entity.nBooksUri
        if (_tmpNBooksUri == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpNBooksUri)
        }
        val _tmpCfi: String? = entity.cfi
        if (_tmpCfi == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCfi)
        }
        val _tmpHidden: Int? = entity.hidden?.let { if (it) 1 else 0 }
        if (_tmpHidden == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpHidden.toLong())
        }
        // Positions 10 to 12 bind the WHERE key from the same entity. Because positions 1, 3 and 5
        // set the same values, the key columns are written back unchanged.
        statement.bindLong(10, entity.contentsNo.toLong())
        statement.bindText(11, entity.userID)
        statement.bindLong(12, entity.viewDate)
      }
    }
  }

  /**
   * Returns an empty list when the user has no rows. It does not return null.
   */
  public override suspend fun select(userID: String): List<ReadRecordCacheEntity> {
    val _sql: String = "SELECT * FROM ReadRecordCache WHERE userID = ?"
    // The arguments mark the work as read-only and outside a transaction, and the lambda runs with
    // a connection Room obtains.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userID)
        // Columns are looked up by name once, before the row loop. If the query result lacks any
        // named column, getColumnIndexOrThrow throws before any row is read.
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfUserID: Int = getColumnIndexOrThrow(_stmt, "userID")
        val _columnIndexOfContentsReadRecordType: Int = getColumnIndexOrThrow(_stmt,
            "contentsReadRecordType")
        val _columnIndexOfViewDate: Int = getColumnIndexOrThrow(_stmt, "viewDate")
        val _columnIndexOfLastPage: Int = getColumnIndexOrThrow(_stmt, "lastPage")
        val _columnIndexOfNBooksUri: Int = getColumnIndexOrThrow(_stmt, "nBooksUri")
        val _columnIndexOfCfi: Int = getColumnIndexOrThrow(_stmt, "cfi")
        val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_stmt, "hidden")
        val _result: MutableList<ReadRecordCacheEntity> = mutableListOf()
        // Each step() advances one row and returns false once rows run out, which ends the loop.
        while (_stmt.step()) {
          val _item: ReadRecordCacheEntity
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpUserID: String
          _tmpUserID = _stmt.getText(_columnIndexOfUserID)
          val _tmpContentsReadRecordType: String
          _tmpContentsReadRecordType = _stmt.getText(_columnIndexOfContentsReadRecordType)
          val _tmpViewDate: Long
          _tmpViewDate = _stmt.getLong(_columnIndexOfViewDate)
          val _tmpLastPage: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfLastPage)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLastPage).toInt()
          }
          // A stored 0 becomes false and any other number becomes true, while NULL stays null. For
          // example, 2 would read back as true.
          _tmpLastPage = _tmp?.let { it != 0 }
          val _tmpNBooksUri: String?
          if (_stmt.isNull(_columnIndexOfNBooksUri)) {
            _tmpNBooksUri = null
          } else {
            _tmpNBooksUri = _stmt.getText(_columnIndexOfNBooksUri)
          }
          val _tmpCfi: String?
          if (_stmt.isNull(_columnIndexOfCfi)) {
            _tmpCfi = null
          } else {
            _tmpCfi = _stmt.getText(_columnIndexOfCfi)
          }
          val _tmpHidden: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfHidden)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfHidden).toInt()
          }
          _tmpHidden = _tmp_1?.let { it != 0 }
          // The arguments are passed by position, so their order must match the
          // ReadRecordCacheEntity constructor.
          _item =
              ReadRecordCacheEntity(_tmpContentsNo,_tmpVolumeNo,_tmpUserID,_tmpContentsReadRecordType,_tmpViewDate,_tmpLastPage,_tmpNBooksUri,_tmpCfi,_tmpHidden)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Each emission re-runs the count query on a fresh connection and closes its statement
   * afterwards.
   */
  public override fun count(userID: String): Flow<Int> {
    val _sql: String = "SELECT count(*) FROM ReadRecordCache WHERE userID = ?"
    // The table-name array tells Room which table invalidations should re-run the query. Writes to
    // other tables do not trigger an emission.
    return createFlow(__db, false, arrayOf("ReadRecordCache")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userID)
        val _result: Int
        // If the query yields no row, the count falls back to 0.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row id of the inserted row. When REPLACE removed a conflicting row, the id is that
   * of the new row.
   */
  public override suspend fun insert(entity: ReadRecordCacheEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReadRecordCacheEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * All entities go in within one transaction, and the returned array holds one row id per entity
   * in argument order.
   */
  public override suspend fun insert(vararg entity: ReadRecordCacheEntity): LongArray = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReadRecordCacheEntity.insertAndReturnIdsArray(_connection, entity)
  }

  public override suspend fun insert(entity: Collection<ReadRecordCacheEntity>): LongArray = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReadRecordCacheEntity.insertAndReturnIdsArray(_connection, entity)
  }

  /**
   * Returns how many rows were removed, or 0 when no row matches the entity's key.
   */
  public override suspend fun delete(entity: ReadRecordCacheEntity): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfReadRecordCacheEntity.handle(_connection, entity)
  }

  public override suspend fun delete(vararg entity: ReadRecordCacheEntity): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfReadRecordCacheEntity.handleMultiple(_connection, entity)
  }

  public override suspend fun delete(entity: Collection<ReadRecordCacheEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfReadRecordCacheEntity.handleMultiple(_connection, entity)
  }

  /**
   * Returns the number of rows changed, found by the entity's own key. If the key matches no row,
   * nothing is written and the result is 0.
   */
  public override suspend fun update(entity: ReadRecordCacheEntity): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfReadRecordCacheEntity.handle(_connection, entity)
  }

  public override suspend fun update(vararg entity: ReadRecordCacheEntity): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfReadRecordCacheEntity.handleMultiple(_connection, entity)
  }

  public override suspend fun update(entity: Collection<ReadRecordCacheEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfReadRecordCacheEntity.handleMultiple(_connection, entity)
  }

  public companion object {
    /**
     * The entity uses only column types that bind directly, so no type converter classes are
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
