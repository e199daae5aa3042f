/*
 * Reads and writes the rightContents table through Room. The constructor builds statement adapters
 * for insert, delete, update, backfill update and upsert, and the entity-based write methods hand
 * one of them a connection obtained from performSuspending in a writable transaction. Read methods
 * either build filter SQL with a variable-length genre IN list and bind arguments at computed
 * positions, or run a caller-supplied SupportSQLiteQuery copied into a RoomRawQuery. Rows are
 * mapped either strictly in getContents or by the tolerant readEntity extension used for raw and
 * paging queries. Booleans are stored as 1, 0 or NULL and read back with any nonzero value meaning
 * true, and the paging sources watch rightContents so that writes to it invalidate them.
 */
package com.naver.series.core.database.locker

import androidx.paging.DataSource
import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery.Companion.copyFrom
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery

import com.naver.series.data.model.database.converter.Converters
import com.naver.series.data.model.database.recentread.RightContentsBackfillUpdateEntity
import com.naver.series.data.model.database.rental.RightContentsEntity
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RightContentsDao_Impl : RightContentsDao {
  /**
   * Every method runs its statements against this database, and the paging sources also receive it
   * so they can register observers on rightContents.
   */
  private val database: RoomDatabase

  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose key already exists replaces the stored
   * row instead of failing. The ids returned to callers are the SQLite rowids of the inserted
   * rows.
   */
  private val insertAdapter: EntityInsertAdapter<RightContentsEntity>

  /**
   * Matches rows only on the pair contentsNo and userId, so every other field of the entity passed
   * in is ignored when deleting.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<RightContentsEntity>

  /**
   * Rewrites all thirteen columns of the row whose contentsNo and userId match the entity. An
   * entity with no matching row changes nothing and adds zero to the returned count.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<RightContentsEntity>

  /**
   * Touches only serial, genreNo, buy and hide, and the key, which is written back unchanged.
   * Title, thumbnail, badges and lastPaymentDate keep their stored values, so this can fill in the
   * NULL columns that getContentsNosForBackfill looks for.
   */
  private val backfillUpdateAdapter: EntityDeleteOrUpdateAdapter<RightContentsBackfillUpdateEntity>

  /**
   * Pairs a plain INSERT, with no conflict clause, with a full UPDATE keyed on contentsNo and
   * userId. Room's upsert runs the insert and, when it fails on a uniqueness conflict, runs the
   * update for that entity instead.
   */
  private val upsertAdapter: EntityUpsertAdapter<RightContentsEntity>

  /**
   * All adapters are built once per DAO instance. Their SQL text is fixed, and only the values
   * bound for each entity change from call to call.
   */
  public constructor(database: RoomDatabase) {
    this.database = database
    this.insertAdapter = object : EntityInsertAdapter<RightContentsEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `rightContents` (`contentsNo`,`serviceType`,`genreNo`,`title`,`thumbnail`,`displayAuthorName`,`propertyBadge`,`stateBadge`,`lastPaymentDate`,`userId`,`serial`,`buy`,`hide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RightContentsEntity) {
        // Bind positions must follow the column order in createQuery exactly: contentsNo 1 through
        // hide 13. Any nullable field binds SQL NULL instead of a value.
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindText(2, entity.serviceType)
        val _tmpGenreNo: Int? = entity.genreNo
        if (_tmpGenreNo == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpGenreNo.toLong())
        }
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.thumbnail)
        statement.bindText(6, entity.displayAuthorName)
        val _tmpPropertyBadgeList: String? = entity.propertyBadgeList
        if (_tmpPropertyBadgeList == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPropertyBadgeList)
        }
        val _tmpStateBadge: String? = entity.stateBadge
        if (_tmpStateBadge == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpStateBadge)
        }
        statement.bindLong(9, entity.lastPaymentDate)
        statement.bindText(10, entity.userId)
        // A nullable Boolean becomes 1, 0 or NULL. For example, serial = false binds 0 and serial
        // = null binds NULL. This difference matters for the filter queries below, because a NULL
        // never satisfies serial = 0.
        val _tmpSerial: Int? = entity.serial?.let { if (it) 1 else 0 }
        if (_tmpSerial == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpSerial.toLong())
        }
        val _tmpBuy: Int? = entity.buy?.let { if (it) 1 else 0 }
        if (_tmpBuy == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpBuy.toLong())
        }
        val _tmpHide: Int? = entity.hide?.let { if (it) 1 else 0 }
        if (_tmpHide == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpHide.toLong())
        }
      }
    }
    this.deleteAdapter = object : EntityDeleteOrUpdateAdapter<RightContentsEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `rightContents` WHERE `contentsNo` = ? AND `userId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RightContentsEntity) {
        // Position 1 is contentsNo and position 2 is userId, in the same order as the WHERE clause
        // of createQuery.
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindText(2, entity.userId)
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<RightContentsEntity>() {
      // The SET list writes the entity's own contentsNo and userId back, so the key of the matched
      // row stays the same. OR REPLACE resolves any uniqueness conflict raised by the update by
      // removing the conflicting row.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `rightContents` SET `contentsNo` = ?,`serviceType` = ?,`genreNo` = ?,`title` = ?,`thumbnail` = ?,`displayAuthorName` = ?,`propertyBadge` = ?,`stateBadge` = ?,`lastPaymentDate` = ?,`userId` = ?,`serial` = ?,`buy` = ?,`hide` = ? WHERE `contentsNo` = ? AND `userId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RightContentsEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindText(2, entity.serviceType)
        val _tmpGenreNo: Int? = entity.genreNo
        if (_tmpGenreNo == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpGenreNo.toLong())
        }
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.thumbnail)
        statement.bindText(6, entity.displayAuthorName)
        val _tmpPropertyBadgeList: String? = entity.propertyBadgeList
        if (_tmpPropertyBadgeList == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPropertyBadgeList)
        }
        val _tmpStateBadge: String? = entity.stateBadge
        if (_tmpStateBadge == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpStateBadge)
        }
        statement.bindLong(9, entity.lastPaymentDate)
        statement.bindText(10, entity.userId)
        val _tmpSerial: Int? = entity.serial?.let { if (it) 1 else 0 }
        if (_tmpSerial == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpSerial.toLong())
        }
        val _tmpBuy: Int? = entity.buy?.let { if (it) 1 else 0 }
        if (_tmpBuy == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpBuy.toLong())
        }
        val _tmpHide: Int? = entity.hide?.let { if (it) 1 else 0 }
        if (_tmpHide == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpHide.toLong())
        }
        // Positions 14 and 15 bind the key a second time, for the WHERE clause. They must match
        // positions 1 and 10, or a different row would be overwritten.
        statement.bindLong(14, entity.contentsNo.toLong())
        statement.bindText(15, entity.userId)
      }
    }
    this.backfillUpdateAdapter = object :
        EntityDeleteOrUpdateAdapter<RightContentsBackfillUpdateEntity>() {
      // OR ABORT stops the statement on a constraint violation and propagates the error. Because
      // the call runs inside a transaction, a failure partway through an array rolls back the
      // earlier updates as well.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `rightContents` SET `contentsNo` = ?,`serial` = ?,`genreNo` = ?,`buy` = ?,`hide` = ?,`userId` = ? WHERE `contentsNo` = ? AND `userId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RightContentsBackfillUpdateEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        // Unlike the full entity, these fields are non-null, so serial, buy and hide always bind 0
        // or 1 and genreNo always binds a number. An updated row therefore no longer has a NULL in
        // any of the four backfill columns.
        statement.bindLong(2, if (entity.serial) 1L else 0L)
        statement.bindLong(3, entity.genreNo.toLong())
        statement.bindLong(4, if (entity.buy) 1L else 0L)
        statement.bindLong(5, if (entity.hide) 1L else 0L)
        statement.bindText(6, entity.userId)
        statement.bindLong(7, entity.contentsNo.toLong())
        statement.bindText(8, entity.userId)
      }
    }
    // The insert half has no conflict clause on purpose. A duplicate key must raise a constraint
    // error so that the upsert adapter falls through to the update half below.
    this.upsertAdapter = EntityUpsertAdapter<RightContentsEntity>(object :
        EntityInsertAdapter<RightContentsEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `rightContents` (`contentsNo`,`serviceType`,`genreNo`,`title`,`thumbnail`,`displayAuthorName`,`propertyBadge`,`stateBadge`,`lastPaymentDate`,`userId`,`serial`,`buy`,`hide`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RightContentsEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindText(2, entity.serviceType)
        val _tmpGenreNo: Int? = entity.genreNo
        if (_tmpGenreNo == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpGenreNo.toLong())
        }
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.thumbnail)
        statement.bindText(6, entity.displayAuthorName)
        val _tmpPropertyBadgeList: String? = entity.propertyBadgeList
        if (_tmpPropertyBadgeList == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPropertyBadgeList)
        }
        val _tmpStateBadge: String? = entity.stateBadge
        if (_tmpStateBadge == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpStateBadge)
        }
        statement.bindLong(9, entity.lastPaymentDate)
        statement.bindText(10, entity.userId)
        val _tmpSerial: Int? = entity.serial?.let { if (it) 1 else 0 }
        if (_tmpSerial == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpSerial.toLong())
        }
        val _tmpBuy: Int? = entity.buy?.let { if (it) 1 else 0 }
        if (_tmpBuy == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpBuy.toLong())
        }
        val _tmpHide: Int? = entity.hide?.let { if (it) 1 else 0 }
        if (_tmpHide == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpHide.toLong())
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<RightContentsEntity>() {
      // The update half is keyed on contentsNo and userId at positions 14 and 15. It overwrites
      // every column, including nullable ones, so a null in the new entity clears the stored
      // value.
      protected override fun createQuery(): String =
          "UPDATE `rightContents` SET `contentsNo` = ?,`serviceType` = ?,`genreNo` = ?,`title` = ?,`thumbnail` = ?,`displayAuthorName` = ?,`propertyBadge` = ?,`stateBadge` = ?,`lastPaymentDate` = ?,`userId` = ?,`serial` = ?,`buy` = ?,`hide` = ? WHERE `contentsNo` = ? AND `userId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RightContentsEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindText(2, entity.serviceType)
        val _tmpGenreNo: Int? = entity.genreNo
        if (_tmpGenreNo == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpGenreNo.toLong())
        }
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.thumbnail)
        statement.bindText(6, entity.displayAuthorName)
        val _tmpPropertyBadgeList: String? = entity.propertyBadgeList
        if (_tmpPropertyBadgeList == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPropertyBadgeList)
        }
        val _tmpStateBadge: String? = entity.stateBadge
        if (_tmpStateBadge == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpStateBadge)
        }
        statement.bindLong(9, entity.lastPaymentDate)
        statement.bindText(10, entity.userId)
        val _tmpSerial: Int? = entity.serial?.let { if (it) 1 else 0 }
        if (_tmpSerial == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpSerial.toLong())
        }
        val _tmpBuy: Int? = entity.buy?.let { if (it) 1 else 0 }
        if (_tmpBuy == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpBuy.toLong())
        }
        val _tmpHide: Int? = entity.hide?.let { if (it) 1 else 0 }
        if (_tmpHide == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpHide.toLong())
        }
        statement.bindLong(14, entity.contentsNo.toLong())
        statement.bindText(15, entity.userId)
      }
    })
  }

  /**
   * Removes every row belonging to userID, whatever its service type, hidden state or purchase
   * state.
   */
  public override suspend fun deleteBy(userID: String) {
    // The arguments false and true request a writable connection inside a transaction. The read
    // methods below pass true and false, which gives a read-only connection with no transaction.
    return performSuspending(database, false, true) { _connection ->
      val _sql: String = "DELETE FROM rightContents WHERE userId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userID)
        // A single step runs the DELETE. The finally block closes the statement even when binding
        // or stepping throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes at most the one row keyed by this userId and contentsNo pair. If no such row exists,
   * nothing happens and no error is raised.
   */
  public override suspend fun deleteByContentsNo(userId: String, contentsNo: Int) {
    return performSuspending(database, false, true) { _connection ->
      val _sql: String = "DELETE FROM rightContents WHERE userId = ? AND contentsNo = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds one IN placeholder per id. For example, userId "u" with idList [5, 9] gives "userId = ?
   * AND contentsNo IN (?,?)", with "u" bound at 1, 5 at 2 and 9 at 3. An empty list adds no
   * placeholders, so no row matches. The list size plus one must stay within SQLite's limit on
   * bound parameters.
   */
  public override suspend fun deleteContentsList(userId: String, idList: List<Int>) {
    return performSuspending(database, false, true) { _connection ->
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM rightContents WHERE userId = ")
      _stringBuilder.append("?")
      _stringBuilder.append(" AND contentsNo IN (")
      val _inputSize: Int = idList.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        // Ids bind from position 2 upward, because position 1 holds userId.
        for (_item: Int in idList) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the rowid of the inserted row. An existing row with the same key is replaced, not
   * kept.
   */
  public override suspend fun insert(entity: RightContentsEntity): Long {
    return performSuspending(database, false, true) { _connection ->
      insertAdapter.insertAndReturnId(_connection, entity)
    }
  }

  /**
   * Inserts the whole collection in one transaction and returns one rowid per entity, in iteration
   * order.
   */
  public override suspend fun insert(entities: Collection<RightContentsEntity>): LongArray {
    return performSuspending(database, false, true) { _connection ->
      insertAdapter.insertAndReturnIdsArray(_connection, entities)
    }
  }

  public override suspend fun insert(vararg entities: RightContentsEntity): LongArray {
    return performSuspending(database, false, true) { _connection ->
      insertAdapter.insertAndReturnIdsArray(_connection, entities)
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when the entity's key pair has no row.
   */
  public override suspend fun delete(entity: RightContentsEntity): Int {
    return performSuspending(database, false, true) { _connection ->
      deleteAdapter.handle(_connection, entity)
    }
  }

  /**
   * handleMultiple runs the delete once per entity and sums the affected-row counts, all inside
   * the same transaction.
   */
  public override suspend fun delete(entities: Collection<RightContentsEntity>): Int {
    return performSuspending(database, false, true) { _connection ->
      deleteAdapter.handleMultiple(_connection, entities)
    }
  }

  public override suspend fun delete(vararg entities: RightContentsEntity): Int {
    return performSuspending(database, false, true) { _connection ->
      deleteAdapter.handleMultiple(_connection, entities)
    }
  }

  /**
   * Returns the number of rows changed. Because the SET list rewrites every column, fields left
   * null in the entity are stored as NULL.
   */
  public override suspend fun update(entity: RightContentsEntity): Int {
    return performSuspending(database, false, true) { _connection ->
      updateAdapter.handle(_connection, entity)
    }
  }

  public override suspend fun update(entities: Collection<RightContentsEntity>): Int {
    return performSuspending(database, false, true) { _connection ->
      updateAdapter.handleMultiple(_connection, entities)
    }
  }

  public override suspend fun update(vararg entities: RightContentsEntity): Int {
    return performSuspending(database, false, true) { _connection ->
      updateAdapter.handleMultiple(_connection, entities)
    }
  }

  /**
   * Applies every backfill entry in one transaction and returns the total number of rows changed.
   * An entry whose key has no row contributes 0.
   */
  public override suspend fun updateBackfill(backFillUpdate: Array<RightContentsBackfillUpdateEntity>): Int {
    return performSuspending(database, false, true) { _connection ->
      backfillUpdateAdapter.handleMultiple(_connection, backFillUpdate)
    }
  }

  /**
   * Upserts the whole array in one transaction, so an exception partway through leaves none of the
   * entries written.
   */
  public override suspend fun upsertAll(entities: Array<RightContentsEntity>) {
    return performSuspending(database, false, true) { _connection ->
      upsertAdapter.upsert(_connection, entities)
    }
  }

  /**
   * copyFrom snapshots the caller's SQL and its bound arguments into a RoomRawQuery.
   * LimitOffsetPagingSource then derives page queries from that query by adding LIMIT and OFFSET
   * for each load.
   */
  public override fun getRightContentsPagingSource(query: SupportSQLiteQuery): PagingSource<Int, RightContentsEntity> {
    val _rawQuery: RoomRawQuery = copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    // Wrapping the binding function in a new RoomRawQuery lets the paging source apply the
    // caller's original arguments again to every page statement it prepares.
    val _resultPagingSource: RoomRawQuery = (RoomRawQuery(_sql) { _rawQuery.getBindingFunction().invoke(it) })
    // Only writes to rightContents invalidate this source and make Paging reload it.
    val _observedTableNames: Array<String> = arrayOf("rightContents")
    return object : LimitOffsetPagingSource<RightContentsEntity>(_resultPagingSource, database,
        *_observedTableNames) {
      // Each page runs read-only and outside a transaction. Rows are mapped through readEntity,
      // which looks columns up by name, so a caller's query may select a subset of columns within
      // the limits readEntity sets.
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int):
          List<RightContentsEntity> = performSuspending(database, true, false, { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          buildList {
            while (_stmt.step()) {
              val _item: RightContentsEntity
              _item = _stmt.readEntity()
              add(_item)
            }
          }
        } finally {
          _stmt.close()
        }
      })
    }
  }

  /**
   * Runs a caller-supplied query and maps every result row with readEntity. The whole result is
   * materialized into a list in one pass.
   */
  public override suspend fun getListByRawQuery(query: SupportSQLiteQuery): List<RightContentsEntity> {
    val _rawQuery: RoomRawQuery = copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding happens inside try, so the statement is closed even if a caller's binding
        // function throws.
        _rawQuery.getBindingFunction().invoke(_stmt)
        buildList {
          while (_stmt.step()) {
            val _item: RightContentsEntity
            _item = _stmt.readEntity()
            add(_item)
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the rows that pass the same filter used by getAllRightContentNos and getContents. It
   * builds SQL whose genre IN list length depends on genreFilterNoList, then binds eleven
   * fixed-meaning slots plus one slot per genre.
   */
  public override suspend fun getTotalCount(
    userId: String,
    serviceType: String,
    searchQuery: String?,
    showGenreFilter: Boolean,
    genreFilterNoList: List<Int>?,
    showOnlyNonSerials: Boolean,
    showOnlyPurchased: Boolean,
    showOnlyHidden: Boolean,
  ): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("    SELECT COUNT(*) FROM rightContents")
    _stringBuilder.append("\n")
    _stringBuilder.append("    WHERE")
    _stringBuilder.append("\n")
    _stringBuilder.append("        userId = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    // With showOnlyHidden true, only rows with hide = 1 are counted. With false, only rows with
    // hide = 0 are counted. Rows whose hide is NULL match neither case.
    _stringBuilder.append("        AND hide = CASE WHEN ")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 1 THEN 1 ELSE 0 END")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    // The literal 'ALL' disables the service type filter. Any other value must equal the row's
    // serviceType exactly. The same string is bound to both placeholders.
    _stringBuilder.append(" = 'ALL' OR serviceType = ")
    _stringBuilder.append("?")
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    // When showOnlyPurchased is false, the OR short-circuits the filter. When it is true, only
    // rows with buy = 1 remain, and NULL buy values are excluded.
    _stringBuilder.append(" = 0 OR buy = 1)")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    // When showOnlyNonSerials is true, only rows with serial = 0 remain. Rows with serial NULL or
    // 1 are dropped.
    _stringBuilder.append(" = 0 OR serial = 0)")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 0 OR genreNo IN (")
    // A null list still gets one placeholder, which is bound to NULL. For example, a null list
    // gives _inputSize 1, while [3, 7] gives 2. Every later bind position shifts by _inputSize.
    // When showGenreFilter is true with a null list, the clause becomes genreNo IN (NULL), which
    // matches no row.
    val _inputSize: Int = if (genreFilterNoList == null) 1 else genreFilterNoList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    // A NULL search disables the text filter. Otherwise the same text is matched as a substring of
    // title or displayAuthorName. Characters % and _ in the text act as LIKE wildcards.
    _stringBuilder.append(" IS NULL OR title LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%' OR displayAuthorName LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%')")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        // Positions 1 to 7 are fixed: userId, hidden flag, serviceType twice, purchased flag,
        // non-serial flag and genre flag.
        _stmt.bindLong(_argIndex, if (showOnlyHidden) 1L else 0L)
        _argIndex = 3
        _stmt.bindText(_argIndex, serviceType)
        _argIndex = 4
        _stmt.bindText(_argIndex, serviceType)
        _argIndex = 5
        _stmt.bindLong(_argIndex, if (showOnlyPurchased) 1L else 0L)
        _argIndex = 6
        _stmt.bindLong(_argIndex, if (showOnlyNonSerials) 1L else 0L)
        _argIndex = 7
        _stmt.bindLong(_argIndex, if (showGenreFilter) 1L else 0L)
        _argIndex = 8
        // Genres occupy positions 8 through 7 + _inputSize. With a null list, the single
        // placeholder at 8 receives NULL.
        if (genreFilterNoList == null) {
          _stmt.bindNull(_argIndex)
        } else {
          for (_item: Int in genreFilterNoList) {
            _stmt.bindLong(_argIndex, _item.toLong())
            _argIndex++
          }
        }
        // The position is reset from _inputSize rather than taken from the loop counter, so it
        // stays correct in the null-list case. For example, with [3, 7] the three search slots
        // land at 10, 11 and 12.
        _argIndex = 8 + _inputSize
        if (searchQuery == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, searchQuery)
        }
        _argIndex = 9 + _inputSize
        if (searchQuery == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, searchQuery)
        }
        _argIndex = 10 + _inputSize
        if (searchQuery == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, searchQuery)
        }
        val _result: Int
        // COUNT(*) always yields one row, so the 0 fallback applies only if no row comes back at
        // all.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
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
   * Returns column 0 of the first result row as an Int, or 0 if the query yields no rows. The
   * caller's query must therefore put its count in the first column.
   */
  public override suspend fun getTotalCountByRawQuery(query: SupportSQLiteQuery): Int {
    val _rawQuery: RoomRawQuery = copyFrom(query).toRoomRawQuery()
    val _sql: String = _rawQuery.sql
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _rawQuery.getBindingFunction().invoke(_stmt)
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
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
   * Returns each contentsNo of this user that has NULL in at least one of serial, buy, hide or
   * genreNo. DISTINCT keeps each number once, and these are the rows that updateBackfill is meant
   * to complete.
   */
  public override suspend fun getContentsNosForBackfill(userId: String): List<Int> {
    return performSuspending(database, true, false) { _connection ->
      val _sql: String =
          "\n        SELECT DISTINCT contentsNo\n        FROM rightContents\n        WHERE userId = ? AND (\n            serial IS NULL OR\n            buy IS NULL OR\n            hide IS NULL OR\n            genreNo IS NULL\n        )\n    "
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        buildList {
          while (_stmt.step()) {
            val _item: Int
            _item = _stmt.getLong(0).toInt()
            add(_item)
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the contentsNo of every row passing the same filter as getTotalCount, with the same
   * bind layout. There is no ORDER BY, so the order of the list is whatever SQLite produces.
   */
  public override suspend fun getAllRightContentNos(
    userId: String,
    serviceType: String,
    searchQuery: String?,
    showGenreFilter: Boolean,
    genreFilterNoList: List<Int>?,
    showOnlyNonSerials: Boolean,
    showOnlyPurchased: Boolean,
    showOnlyHidden: Boolean,
  ): List<Int> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("    SELECT contentsNo FROM rightContents")
    _stringBuilder.append("\n")
    _stringBuilder.append("    WHERE")
    _stringBuilder.append("\n")
    _stringBuilder.append("        userId = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND hide = CASE WHEN ")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 1 THEN 1 ELSE 0 END")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 'ALL' OR serviceType = ")
    _stringBuilder.append("?")
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 0 OR buy = 1)")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 0 OR serial = 0)")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 0 OR genreNo IN (")
    val _inputSize: Int = if (genreFilterNoList == null) 1 else genreFilterNoList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" IS NULL OR title LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%' OR displayAuthorName LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%')")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, if (showOnlyHidden) 1L else 0L)
        _argIndex = 3
        _stmt.bindText(_argIndex, serviceType)
        _argIndex = 4
        _stmt.bindText(_argIndex, serviceType)
        _argIndex = 5
        _stmt.bindLong(_argIndex, if (showOnlyPurchased) 1L else 0L)
        _argIndex = 6
        _stmt.bindLong(_argIndex, if (showOnlyNonSerials) 1L else 0L)
        _argIndex = 7
        _stmt.bindLong(_argIndex, if (showGenreFilter) 1L else 0L)
        _argIndex = 8
        if (genreFilterNoList == null) {
          _stmt.bindNull(_argIndex)
        } else {
          for (_item: Int in genreFilterNoList) {
            _stmt.bindLong(_argIndex, _item.toLong())
            _argIndex++
          }
        }
        _argIndex = 8 + _inputSize
        if (searchQuery == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, searchQuery)
        }
        _argIndex = 9 + _inputSize
        if (searchQuery == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, searchQuery)
        }
        _argIndex = 10 + _inputSize
        if (searchQuery == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, searchQuery)
        }
        val _result: MutableList<Int> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: Int
          _item_1 = _stmt.getLong(0).toInt()
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads one page of matching rows. The filter and its bind layout are shared with getTotalCount,
   * followed by four extra slots: sortType twice, then limit and offset.
   */
  public override suspend fun getContents(
    userId: String,
    serviceType: String,
    searchQuery: String?,
    sortType: String,
    limit: Int,
    offset: Int,
    showGenreFilter: Boolean,
    genreFilterNoList: List<Int>?,
    showOnlyNonSerials: Boolean,
    showOnlyPurchased: Boolean,
    showOnlyHidden: Boolean,
  ): List<RightContentsEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("    SELECT * FROM rightContents")
    _stringBuilder.append("\n")
    _stringBuilder.append("    WHERE")
    _stringBuilder.append("\n")
    _stringBuilder.append("        userId = ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND hide = CASE WHEN ")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 1 THEN 1 ELSE 0 END")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 'ALL' OR serviceType = ")
    _stringBuilder.append("?")
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 0 OR buy = 1)")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 0 OR serial = 0)")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 0 OR genreNo IN (")
    val _inputSize: Int = if (genreFilterNoList == null) 1 else genreFilterNoList.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" IS NULL OR title LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%' OR displayAuthorName LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%')")
    _stringBuilder.append("\n")
    // With sortType 'TITLE', the first key is title ascending and the second key is NULL for every
    // row. With any other value, the first key is NULL for all rows, leaving lastPaymentDate
    // descending to decide the order.
    _stringBuilder.append("        ORDER BY")
    _stringBuilder.append("\n")
    _stringBuilder.append("            -- 'TITLE'일 경우 title 오름차순 정렬")
    _stringBuilder.append("\n")
    _stringBuilder.append("            CASE WHEN ")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 'TITLE' THEN title END ASC,")
    _stringBuilder.append("\n")
    _stringBuilder.append("            -- 그 외의 모든 경우 (기본값) lastPaymentDate 내림차순 정렬")
    _stringBuilder.append("\n")
    _stringBuilder.append("            CASE WHEN ")
    _stringBuilder.append("?")
    _stringBuilder.append(" != 'TITLE' THEN lastPaymentDate END DESC")
    _stringBuilder.append("\n")
    _stringBuilder.append("        LIMIT ")
    _stringBuilder.append("?")
    _stringBuilder.append(" OFFSET ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, if (showOnlyHidden) 1L else 0L)
        _argIndex = 3
        _stmt.bindText(_argIndex, serviceType)
        _argIndex = 4
        _stmt.bindText(_argIndex, serviceType)
        _argIndex = 5
        _stmt.bindLong(_argIndex, if (showOnlyPurchased) 1L else 0L)
        _argIndex = 6
        _stmt.bindLong(_argIndex, if (showOnlyNonSerials) 1L else 0L)
        _argIndex = 7
        _stmt.bindLong(_argIndex, if (showGenreFilter) 1L else 0L)
        _argIndex = 8
        if (genreFilterNoList == null) {
          _stmt.bindNull(_argIndex)
        } else {
          for (_item: Int in genreFilterNoList) {
            _stmt.bindLong(_argIndex, _item.toLong())
            _argIndex++
          }
        }
        _argIndex = 8 + _inputSize
        if (searchQuery == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, searchQuery)
        }
        _argIndex = 9 + _inputSize
        if (searchQuery == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, searchQuery)
        }
        _argIndex = 10 + _inputSize
        if (searchQuery == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, searchQuery)
        }
        // With a null genre list (_inputSize 1), the sortType values bind at 12 and 13, limit at
        // 14 and offset at 15.
        _argIndex = 11 + _inputSize
        _stmt.bindText(_argIndex, sortType)
        _argIndex = 12 + _inputSize
        _stmt.bindText(_argIndex, sortType)
        _argIndex = 13 + _inputSize
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 14 + _inputSize
        _stmt.bindLong(_argIndex, offset.toLong())
        // SELECT * guarantees that every column exists, so the strict lookup is used and throws at
        // once if the table lacks a column. The indexes are resolved once, before the row loop.
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfDisplayAuthorName: Int = getColumnIndexOrThrow(_stmt, "displayAuthorName")
        val _columnIndexOfPropertyBadgeList: Int = getColumnIndexOrThrow(_stmt, "propertyBadge")
        val _columnIndexOfStateBadge: Int = getColumnIndexOrThrow(_stmt, "stateBadge")
        val _columnIndexOfLastPaymentDate: Int = getColumnIndexOrThrow(_stmt, "lastPaymentDate")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
        val _columnIndexOfBuy: Int = getColumnIndexOrThrow(_stmt, "buy")
        val _columnIndexOfHide: Int = getColumnIndexOrThrow(_stmt, "hide")
        val _result: MutableList<RightContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: RightContentsEntity
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpGenreNo: Int?
          if (_stmt.isNull(_columnIndexOfGenreNo)) {
            _tmpGenreNo = null
          } else {
            _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpDisplayAuthorName: String
          _tmpDisplayAuthorName = _stmt.getText(_columnIndexOfDisplayAuthorName)
          val _tmpPropertyBadgeList: String?
          if (_stmt.isNull(_columnIndexOfPropertyBadgeList)) {
            _tmpPropertyBadgeList = null
          } else {
            _tmpPropertyBadgeList = _stmt.getText(_columnIndexOfPropertyBadgeList)
          }
          val _tmpStateBadge: String?
          if (_stmt.isNull(_columnIndexOfStateBadge)) {
            _tmpStateBadge = null
          } else {
            _tmpStateBadge = _stmt.getText(_columnIndexOfStateBadge)
          }
          val _tmpLastPaymentDate: Long
          _tmpLastPaymentDate = _stmt.getLong(_columnIndexOfLastPaymentDate)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpSerial: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfSerial)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSerial).toInt()
          }
          // Any nonzero stored value reads back as true, 0 as false, and NULL as null.
          _tmpSerial = _tmp?.let { it != 0 }
          val _tmpBuy: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfBuy)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfBuy).toInt()
          }
          _tmpBuy = _tmp_1?.let { it != 0 }
          val _tmpHide: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfHide)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHide).toInt()
          }
          _tmpHide = _tmp_2?.let { it != 0 }
          // Constructor arguments follow the entity's column order, with the propertyBadge column
          // feeding propertyBadgeList.
          _item_1 = RightContentsEntity(_tmpContentsNo,_tmpServiceType,_tmpGenreNo,_tmpTitle,_tmpThumbnail,_tmpDisplayAuthorName,_tmpPropertyBadgeList,_tmpStateBadge,_tmpLastPaymentDate,_tmpUserId,_tmpSerial,_tmpBuy,_tmpHide)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a legacy DataSource.Factory for the caller's query, paged with LIMIT and OFFSET and
   * observing rightContents for invalidation.
   */
  public override fun getRightContents(query: SupportSQLiteQuery): DataSource.Factory<Int, RightContentsEntity> {
    return object : DataSource.Factory<Int, RightContentsEntity>() {
      /**
       * Every create call returns a new data source, because an invalidated DataSource cannot be
       * reused and the factory must supply a replacement.
       */
      public override fun create(): DataSource<Int, RightContentsEntity> =
          object : LimitOffsetDataSource<RightContentsEntity>(database, query, false, true, "rightContents") {
        // Rows are mapped through readEntity, so the query may select any subset of columns that
        // readEntity tolerates.
        protected override fun convertRows(statement: SQLiteStatement): List<RightContentsEntity> =
            buildList {
          while (statement.step()) {
            val _item: RightContentsEntity
            _item = statement.readEntity()
            add(_item)
          }
        }
      }
    }
  }

  /**
   * Runs the interface's default updateContentsDataList inside one transaction, so either all of
   * its writes commit or none do.
   */
  public override suspend fun updateContentsDataList(data: Collection<ContentsResponse>) {
    performInTransactionSuspending(database) {
      super@RightContentsDao_Impl.updateContentsDataList(data)
    }
  }

  /**
   * Runs the interface's default upsert-and-delete logic in a single transaction. Readers then
   * never see the upserted rows without the matching deletions, or the reverse.
   */
  public override suspend fun upsertAndDeleteInTransaction(
    rightContentsDataList: List<RightContentsEntity>,
    userId: String,
    contentIDList: List<Int>,
  ) {
    performInTransactionSuspending(database) {
      super@RightContentsDao_Impl.upsertAndDeleteInTransaction(rightContentsDataList, userId,
          contentIDList)
    }
  }

  /**
   * Refreshes the display fields of a content item. This is a blocking call and not a suspend one,
   * so it holds the calling thread until the write finishes.
   */
  public override fun updateContentsData(
    contentsNo: Int,
    title: String,
    thumbnail: String,
    displayAuthorName: String,
    propertyBadgeList: List<PropertyBadge>?,
    stateBadge: StateBadge,
  ) {
    performBlocking(database, false, true) { _connection ->
      val _sql: String =
          "UPDATE rightContents SET title = ?, thumbnail = ?, displayAuthorName = ?, propertyBadge = ?, stateBadge = ? WHERE contentsNo = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, title)
        _argIndex = 2
        _stmt.bindText(_argIndex, thumbnail)
        _argIndex = 3
        _stmt.bindText(_argIndex, displayAuthorName)
        _argIndex = 4
        // The badge list and the state badge are turned into text by Converters. A null result
        // from either converter is stored as NULL.
        val _tmp: String? = Converters.fromPropertyBadgeList(propertyBadgeList)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 5
        val _tmp_1: String? = Converters.fromStateBadge(stateBadge)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp_1)
        }
        _argIndex = 6
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Reads the current row by column name; missing columns fall back to defaults or fail for non-null ones.
  private fun SQLiteStatement.readEntity(): RightContentsEntity {
    // getColumnIndex returns -1 for a column absent from the result set. Each field below handles
    // that case.
    val _columnIndexOfContentsNo: Int = getColumnIndex(this, "contentsNo")
    val _columnIndexOfServiceType: Int = getColumnIndex(this, "serviceType")
    val _columnIndexOfGenreNo: Int = getColumnIndex(this, "genreNo")
    val _columnIndexOfTitle: Int = getColumnIndex(this, "title")
    val _columnIndexOfThumbnail: Int = getColumnIndex(this, "thumbnail")
    val _columnIndexOfDisplayAuthorName: Int = getColumnIndex(this, "displayAuthorName")
    val _columnIndexOfPropertyBadgeList: Int = getColumnIndex(this, "propertyBadge")
    val _columnIndexOfStateBadge: Int = getColumnIndex(this, "stateBadge")
    val _columnIndexOfLastPaymentDate: Int = getColumnIndex(this, "lastPaymentDate")
    val _columnIndexOfUserId: Int = getColumnIndex(this, "userId")
    val _columnIndexOfSerial: Int = getColumnIndex(this, "serial")
    val _columnIndexOfBuy: Int = getColumnIndex(this, "buy")
    val _columnIndexOfHide: Int = getColumnIndex(this, "hide")
    val _tmpContentsNo: Int
    // A missing contentsNo defaults to 0, and a missing lastPaymentDate defaults to 0L. Missing
    // nullable columns become null.
    if (_columnIndexOfContentsNo == -1) {
      _tmpContentsNo = 0
    } else {
      _tmpContentsNo = getLong(_columnIndexOfContentsNo).toInt()
    }
    val _tmpServiceType: String
    if (_columnIndexOfServiceType == -1) {
      // The non-null text columns serviceType, title, thumbnail, displayAuthorName and userId must
      // be present, or mapping stops with an IllegalStateException.
      error("Missing value for a NON-NULL column 'serviceType', found NULL value instead.")
    } else {
      _tmpServiceType = getText(_columnIndexOfServiceType)
    }
    val _tmpGenreNo: Int?
    if (_columnIndexOfGenreNo == -1 || isNull(_columnIndexOfGenreNo)) {
      _tmpGenreNo = null
    } else {
      _tmpGenreNo = getLong(_columnIndexOfGenreNo).toInt()
    }
    val _tmpTitle: String
    if (_columnIndexOfTitle == -1) {
      error("Missing value for a NON-NULL column 'title', found NULL value instead.")
    } else {
      _tmpTitle = getText(_columnIndexOfTitle)
    }
    val _tmpThumbnail: String
    if (_columnIndexOfThumbnail == -1) {
      error("Missing value for a NON-NULL column 'thumbnail', found NULL value instead.")
    } else {
      _tmpThumbnail = getText(_columnIndexOfThumbnail)
    }
    val _tmpDisplayAuthorName: String
    if (_columnIndexOfDisplayAuthorName == -1) {
      error("Missing value for a NON-NULL column 'displayAuthorName', found NULL value instead.")
    } else {
      _tmpDisplayAuthorName = getText(_columnIndexOfDisplayAuthorName)
    }
    val _tmpPropertyBadgeList: String?
    if (_columnIndexOfPropertyBadgeList == -1 || isNull(_columnIndexOfPropertyBadgeList)) {
      _tmpPropertyBadgeList = null
    } else {
      _tmpPropertyBadgeList = getText(_columnIndexOfPropertyBadgeList)
    }
    val _tmpStateBadge: String?
    if (_columnIndexOfStateBadge == -1 || isNull(_columnIndexOfStateBadge)) {
      _tmpStateBadge = null
    } else {
      _tmpStateBadge = getText(_columnIndexOfStateBadge)
    }
    val _tmpLastPaymentDate: Long
    if (_columnIndexOfLastPaymentDate == -1) {
      _tmpLastPaymentDate = 0L
    } else {
      _tmpLastPaymentDate = getLong(_columnIndexOfLastPaymentDate)
    }
    val _tmpUserId: String
    if (_columnIndexOfUserId == -1) {
      error("Missing value for a NON-NULL column 'userId', found NULL value instead.")
    } else {
      _tmpUserId = getText(_columnIndexOfUserId)
    }
    val _tmpSerial: Boolean?
    if (_columnIndexOfSerial == -1) {
      _tmpSerial = null
    } else {
      val _tmp: Int?
      if (isNull(_columnIndexOfSerial)) {
        _tmp = null
      } else {
        _tmp = getLong(_columnIndexOfSerial).toInt()
      }
      _tmpSerial = _tmp?.let { it != 0 }
    }
    val _tmpBuy: Boolean?
    if (_columnIndexOfBuy == -1) {
      _tmpBuy = null
    } else {
      val _tmp_1: Int?
      if (isNull(_columnIndexOfBuy)) {
        _tmp_1 = null
      } else {
        _tmp_1 = getLong(_columnIndexOfBuy).toInt()
      }
      _tmpBuy = _tmp_1?.let { it != 0 }
    }
    val _tmpHide: Boolean?
    if (_columnIndexOfHide == -1) {
      _tmpHide = null
    } else {
      val _tmp_2: Int?
      if (isNull(_columnIndexOfHide)) {
        _tmp_2 = null
      } else {
        _tmp_2 = getLong(_columnIndexOfHide).toInt()
      }
      _tmpHide = _tmp_2?.let { it != 0 }
    }
    return RightContentsEntity(_tmpContentsNo,_tmpServiceType,_tmpGenreNo,_tmpTitle,_tmpThumbnail,_tmpDisplayAuthorName,_tmpPropertyBadgeList,_tmpStateBadge,_tmpLastPaymentDate,_tmpUserId,_tmpSerial,_tmpBuy,_tmpHide)
  }

  /**
   * Both helpers return empty lists, so this DAO declares no Room type converters, even though
   * updateContentsData calls Converters directly.
   */
  public companion object {
    public fun getEmptyList(): List<Any> = listOf()

    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
