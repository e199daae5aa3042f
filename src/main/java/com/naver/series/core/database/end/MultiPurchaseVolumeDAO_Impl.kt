/*
 * Stores and reads MultiPurchaseVolume rows through a RoomDatabase for the MultiPurchaseVolumeDAO
 * interface. The init block builds three statement adapters once: insert-or-replace, delete and
 * update-or-replace. Every write method passes the entity or entities to one of them inside
 * performSuspending, as a writable transaction. The list queries bind their filters, step through
 * the rows and turn each row back into a MultiPurchaseVolumeEntity. The paging variants only build
 * a bound RoomRawQuery. LimitOffsetPagingSource then reruns it one page at a time and calls
 * convertRows for the mapping. The database and the adapters are set in init before any method can
 * run, and are never reassigned.
 */
package com.naver.series.core.database.end

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.naver.series.data.model.database.contentshome.MultiPurchaseVolumeEntity

/**
 * The constructor parameter has the same name as the private field it fills. The init block copies
 * it with this.__db = __db, so every method uses the instance stored here.
 */
internal class MultiPurchaseVolumeDAO_Impl(
  __db: RoomDatabase,
) : MultiPurchaseVolumeDAO {
  /**
   * This is the database that every performSuspending call runs against. The paging sources also
   * receive it, so they can open their own connections.
   */
  private val __db: RoomDatabase

  /**
   * This adapter is shared by the single insert and the batch inserts. It holds the INSERT OR
   * REPLACE statement and the code that binds all 17 columns from an entity.
   */
  private val __insertAdapterOfMultiPurchaseVolumeEntity: EntityInsertAdapter<MultiPurchaseVolumeEntity>

  /**
   * This adapter is shared by all three delete overloads. It binds only the four matching columns,
   * so the other fields of the entity passed in have no effect on which row is removed.
   */
  private val __deleteAdapterOfMultiPurchaseVolumeEntity: EntityDeleteOrUpdateAdapter<MultiPurchaseVolumeEntity>

  /**
   * This adapter is shared by all three update overloads. It binds the entity twice: once for the
   * new column values and once for the WHERE match.
   */
  private val __updateAdapterOfMultiPurchaseVolumeEntity: EntityDeleteOrUpdateAdapter<MultiPurchaseVolumeEntity>

  /**
   * The adapters are built in this block so that each SQL string and its binding code are created
   * once per DAO instance, not on every call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfMultiPurchaseVolumeEntity = object : EntityInsertAdapter<MultiPurchaseVolumeEntity>() {
      // With OR REPLACE, a new row that breaks a uniqueness rule makes SQLite delete the row
      // already there before inserting. Saving the same volume twice therefore replaces it instead
      // of throwing. The 17 placeholders must stay in the same order as the bind calls below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `MultiPurchaseVolume` (`contentsNo`,`volumeNo`,`userId`,`thumbnail`,`volumeName`,`subtitle`,`expiredRightsStartDate`,`expiredRightsEndDate`,`fileSize`,`volumeIndex`,`volumeOrderNo`,`serviceDate`,`purchaseType`,`limitLatestVolume`,`buyPassCount`,`lendPassCount`,`consistentPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and follow the column list above. Int fields are widened with
      // toLong because SQLiteStatement only binds 64-bit integers.
      protected override fun bind(statement: SQLiteStatement, entity: MultiPurchaseVolumeEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindLong(2, entity.volumeNo.toLong())
        statement.bindText(3, entity.userId)
        statement.bindText(4, entity.thumbnail)
        statement.bindText(5, entity.volumeName)
        // Nullable fields are copied into a local first, so the null check and the bind read the
        // same value. A null subtitle is stored as SQL NULL, not as an empty string.
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSubtitle)
        }
        val _tmpExpiredRightsStartDate: Long? = entity.expiredRightsStartDate
        if (_tmpExpiredRightsStartDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpExpiredRightsStartDate)
        }
        val _tmpExpiredRightsEndDate: Long? = entity.expiredRightsEndDate
        if (_tmpExpiredRightsEndDate == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpExpiredRightsEndDate)
        }
        // fileSize and serviceDate are already Long and are bound with no conversion.
        statement.bindLong(9, entity.fileSize)
        statement.bindLong(10, entity.volumeIndex.toLong())
        statement.bindLong(11, entity.volumeOrderNo.toLong())
        statement.bindLong(12, entity.serviceDate)
        statement.bindText(13, entity.purchaseType)
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read path turns
        // any non-zero value back into true.
        val _limitLatestVolumeInt: Int = if (entity.limitLatestVolume) 1 else 0
        statement.bindLong(14, _limitLatestVolumeInt.toLong())
        // A null pass count is stored as NULL, so a missing count stays distinct from a count of 0
        // when the row is read back.
        val _tmpBuyPassCount: Int? = entity.buyPassCount
        if (_tmpBuyPassCount == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpBuyPassCount.toLong())
        }
        val _tmpLendPassCount: Int? = entity.lendPassCount
        if (_tmpLendPassCount == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpLendPassCount.toLong())
        }
        // consistentPrice uses the same 1/0 encoding as limitLatestVolume.
        val _consistentPriceInt: Int = if (entity.consistentPrice) 1 else 0
        statement.bindLong(17, _consistentPriceInt.toLong())
      }
    }
    this.__deleteAdapterOfMultiPurchaseVolumeEntity = object : EntityDeleteOrUpdateAdapter<MultiPurchaseVolumeEntity>() {
      // Rows are matched on contentsNo, volumeNo, userId and purchaseType together. A row that
      // differs in any one of these four is left untouched.
      protected override fun createQuery(): String = "DELETE FROM `MultiPurchaseVolume` WHERE `contentsNo` = ? AND `volumeNo` = ? AND `userId` = ? AND `purchaseType` = ?"

      // Only the four WHERE columns are bound, in the order the placeholders appear.
      protected override fun bind(statement: SQLiteStatement, entity: MultiPurchaseVolumeEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindLong(2, entity.volumeNo.toLong())
        statement.bindText(3, entity.userId)
        statement.bindText(4, entity.purchaseType)
      }
    }
    this.__updateAdapterOfMultiPurchaseVolumeEntity = object : EntityDeleteOrUpdateAdapter<MultiPurchaseVolumeEntity>() {
      // SET and WHERE are both bound from the same entity. The four matching columns are therefore
      // written back with the values they were matched on. If an entity's key fields are changed,
      // the update looks for a row with the new values and does not change the old row. OR REPLACE
      // makes SQLite delete any other row that the new values would collide with.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `MultiPurchaseVolume` SET `contentsNo` = ?,`volumeNo` = ?,`userId` = ?,`thumbnail` = ?,`volumeName` = ?,`subtitle` = ?,`expiredRightsStartDate` = ?,`expiredRightsEndDate` = ?,`fileSize` = ?,`volumeIndex` = ?,`volumeOrderNo` = ?,`serviceDate` = ?,`purchaseType` = ?,`limitLatestVolume` = ?,`buyPassCount` = ?,`lendPassCount` = ?,`consistentPrice` = ? WHERE `contentsNo` = ? AND `volumeNo` = ? AND `userId` = ? AND `purchaseType` = ?"

      // Placeholders 1 to 17 fill the SET list in the same order as the insert adapter.
      // Placeholders 18 to 21 fill the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: MultiPurchaseVolumeEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindLong(2, entity.volumeNo.toLong())
        statement.bindText(3, entity.userId)
        statement.bindText(4, entity.thumbnail)
        statement.bindText(5, entity.volumeName)
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSubtitle)
        }
        val _tmpExpiredRightsStartDate: Long? = entity.expiredRightsStartDate
        if (_tmpExpiredRightsStartDate == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpExpiredRightsStartDate)
        }
        val _tmpExpiredRightsEndDate: Long? = entity.expiredRightsEndDate
        if (_tmpExpiredRightsEndDate == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpExpiredRightsEndDate)
        }
        statement.bindLong(9, entity.fileSize)
        statement.bindLong(10, entity.volumeIndex.toLong())
        statement.bindLong(11, entity.volumeOrderNo.toLong())
        statement.bindLong(12, entity.serviceDate)
        statement.bindText(13, entity.purchaseType)
        val _limitLatestVolumeInt: Int = if (entity.limitLatestVolume) 1 else 0
        statement.bindLong(14, _limitLatestVolumeInt.toLong())
        val _tmpBuyPassCount: Int? = entity.buyPassCount
        if (_tmpBuyPassCount == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpBuyPassCount.toLong())
        }
        val _tmpLendPassCount: Int? = entity.lendPassCount
        if (_tmpLendPassCount == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpLendPassCount.toLong())
        }
        val _consistentPriceInt: Int = if (entity.consistentPrice) 1 else 0
        statement.bindLong(17, _consistentPriceInt.toLong())
        // These four binds repeat the values at indexes 1, 2, 3 and 13, this time for matching the
        // row. Both groups must stay in step with the SQL text, or the update hits the wrong row
        // or none.
        statement.bindLong(18, entity.contentsNo.toLong())
        statement.bindLong(19, entity.volumeNo.toLong())
        statement.bindText(20, entity.userId)
        statement.bindText(21, entity.purchaseType)
      }
    }
  }

  /**
   * The arguments false and true open a writable connection inside a transaction. The method
   * returns the row id that SQLite gives the inserted or replacing row.
   */
  public override suspend fun insert(entity: MultiPurchaseVolumeEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMultiPurchaseVolumeEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * This returns the number of rows removed. It is 0 when no row matches the four key values.
   */
  public override suspend fun delete(entity: MultiPurchaseVolumeEntity): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfMultiPurchaseVolumeEntity.handle(_connection, entity)
  }

  /**
   * The whole collection is deleted within one transaction. The result is the total of the rows
   * removed for each entity.
   */
  public override suspend fun delete(entities: Collection<MultiPurchaseVolumeEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfMultiPurchaseVolumeEntity.handleMultiple(_connection, entities)
  }

  /**
   * This behaves like the collection overload, for arrays and varargs.
   */
  public override suspend fun delete(entities: Array<out MultiPurchaseVolumeEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfMultiPurchaseVolumeEntity.handleMultiple(_connection, entities)
  }

  /**
   * This returns how many rows the update changed. It is 0 when no stored row has the entity's
   * contentsNo, volumeNo, userId and purchaseType.
   */
  public override suspend fun update(entity: MultiPurchaseVolumeEntity): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMultiPurchaseVolumeEntity.handle(_connection, entity)
  }

  /**
   * Each entity is updated in turn inside one transaction, and the changed-row counts are added
   * up.
   */
  public override suspend fun update(entities: Collection<MultiPurchaseVolumeEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMultiPurchaseVolumeEntity.handleMultiple(_connection, entities)
  }

  public override suspend fun update(entities: Array<out MultiPurchaseVolumeEntity>): Int = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMultiPurchaseVolumeEntity.handleMultiple(_connection, entities)
  }

  /**
   * This returns one row id for each entity, in the order they were given. All inserts share one
   * transaction, so a failure part-way rolls back the whole batch.
   */
  public override suspend fun insert(entities: Collection<MultiPurchaseVolumeEntity>): LongArray = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMultiPurchaseVolumeEntity.insertAndReturnIdsArray(_connection, entities)
  }

  public override suspend fun insert(entities: Array<out MultiPurchaseVolumeEntity>): LongArray = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMultiPurchaseVolumeEntity.insertAndReturnIdsArray(_connection, entities)
  }

  /**
   * This removes every row whose purchaseType equals the argument, for all users and contents.
   * Unlike the adapter-based deletes, it returns no count.
   */
  public override suspend fun clearAll(purchaseType: String) {
    val _sql: String = "DELETE FROM MultiPurchaseVolume WHERE purchaseType = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, purchaseType)
        // One step is enough to run a DELETE. Its Boolean result is ignored because the statement
        // returns no rows.
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even when step throws. The exception still
        // reaches the caller.
        _stmt.close()
      }
    }
  }

  /**
   * This returns the matching volumes whose volumeOrderNo is strictly greater than
   * baseVolumeOrderNo, in ascending order, capped at limit rows. For example, with base 10 and
   * limit 3, it returns at most the first three rows with an order number of 11 or more.
   */
  public override suspend fun getVolumeListAsc(
    userId: String,
    contentsNo: Int,
    includeExpiredRights: Boolean,
    purchaseType: String,
    fromRecentReadVolume: Boolean,
    maxReadVolumeOrderNo: Int?,
    baseVolumeOrderNo: Int,
    limit: Int?,
  ): List<MultiPurchaseVolumeEntity> {
    // Each flag works as a switch inside the SQL. If includeExpiredRights binds 1, the expiry test
    // passes for every row; if it binds 0, only rows with a NULL expiredRightsEndDate are kept. If
    // fromRecentReadVolume binds 0, or maxReadVolumeOrderNo is NULL, the read filter passes every
    // row. When limit is NULL, the LIMIT becomes the row count of the whole table, which no
    // filtered result can exceed.
    val _sql: String = "SELECT * FROM MultiPurchaseVolume WHERE userId = ? AND contentsNo = ? AND (? = 1 OR expiredRightsEndDate IS NULL) AND (purchaseType = ?) AND (? = 0 OR ? IS NULL OR volumeOrderNo > ?) AND volumeOrderNo > ? ORDER BY volumeOrderNo ASC LIMIT CASE WHEN ? IS NULL THEN (SELECT COUNT(*) FROM MultiPurchaseVolume)ELSE ? END"
    // The arguments true and false give a read-only connection with no transaction, since the
    // query only reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The arguments are bound strictly in placeholder order, and the SQL text fixes that
        // order. _argIndex is set explicitly before each bind, so moving one bind does not shift
        // the others.
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        // Binding 1 disables the expiry filter, because (1 = 1 OR ...) is true for every row.
        val _includeExpiredRightsInt: Int = if (includeExpiredRights) 1 else 0
        _stmt.bindLong(_argIndex, _includeExpiredRightsInt.toLong())
        _argIndex = 4
        _stmt.bindText(_argIndex, purchaseType)
        _argIndex = 5
        // With true bound here and maxReadVolumeOrderNo = 5, only rows with a volumeOrderNo above
        // 5 remain. With false, the filter passes every row, whatever maxReadVolumeOrderNo is.
        val _fromRecentReadVolumeInt: Int = if (fromRecentReadVolume) 1 else 0
        _stmt.bindLong(_argIndex, _fromRecentReadVolumeInt.toLong())
        _argIndex = 6
        // The SQL uses maxReadVolumeOrderNo twice, once for the IS NULL test and once for the
        // comparison. Positional placeholders are not shared, so the same value is bound at 6 and
        // again at 7.
        if (maxReadVolumeOrderNo == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, maxReadVolumeOrderNo.toLong())
        }
        _argIndex = 7
        if (maxReadVolumeOrderNo == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, maxReadVolumeOrderNo.toLong())
        }
        _argIndex = 8
        // This lower bound applies on top of the read filter. For example, with
        // maxReadVolumeOrderNo 15 and base 10, both conditions together leave only order numbers
        // above 15.
        _stmt.bindLong(_argIndex, baseVolumeOrderNo.toLong())
        _argIndex = 9
        // limit also appears twice in the CASE expression, so it is bound at 9 and again at 10. A
        // null limit makes the CASE return the table-wide COUNT(*).
        if (limit == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, limit.toLong())
        }
        _argIndex = 10
        if (limit == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, limit.toLong())
        }
        // Column positions are looked up by name once, before the loop. The mapping does not
        // depend on the column order that SELECT * returns, and it throws at once if a column is
        // missing.
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfVolumeName: Int = getColumnIndexOrThrow(_stmt, "volumeName")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfExpiredRightsStartDate: Int = getColumnIndexOrThrow(_stmt, "expiredRightsStartDate")
        val _columnIndexOfExpiredRightsEndDate: Int = getColumnIndexOrThrow(_stmt, "expiredRightsEndDate")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfVolumeIndex: Int = getColumnIndexOrThrow(_stmt, "volumeIndex")
        val _columnIndexOfVolumeOrderNo: Int = getColumnIndexOrThrow(_stmt, "volumeOrderNo")
        val _columnIndexOfServiceDate: Int = getColumnIndexOrThrow(_stmt, "serviceDate")
        val _columnIndexOfPurchaseType: Int = getColumnIndexOrThrow(_stmt, "purchaseType")
        val _columnIndexOfLimitLatestVolume: Int = getColumnIndexOrThrow(_stmt, "limitLatestVolume")
        val _columnIndexOfBuyPassCount: Int = getColumnIndexOrThrow(_stmt, "buyPassCount")
        val _columnIndexOfLendPassCount: Int = getColumnIndexOrThrow(_stmt, "lendPassCount")
        val _columnIndexOfConsistentPrice: Int = getColumnIndexOrThrow(_stmt, "consistentPrice")
        // The rows are collected in the order the query returns them, which is ascending
        // volumeOrderNo. If no row matches, the list is empty, never null.
        val _result: MutableList<MultiPurchaseVolumeEntity> = mutableListOf()
        // step returns true while a row is available. The loop reads each row fully before
        // stepping again, because the column getters always read the current row.
        while (_stmt.step()) {
          val _item: MultiPurchaseVolumeEntity
          val _tmpContentsNo: Int
          // INTEGER values come back as Long and are narrowed to the entity's Int fields with
          // toInt.
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpUserId: String
          // Non-null text columns are read directly with no null check. They hold values that the
          // insert adapter bound as non-null text.
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpVolumeName: String
          _tmpVolumeName = _stmt.getText(_columnIndexOfVolumeName)
          // Nullable columns are tested with isNull first, so a stored NULL becomes a Kotlin null
          // and not a default value.
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpExpiredRightsStartDate: Long?
          if (_stmt.isNull(_columnIndexOfExpiredRightsStartDate)) {
            _tmpExpiredRightsStartDate = null
          } else {
            _tmpExpiredRightsStartDate = _stmt.getLong(_columnIndexOfExpiredRightsStartDate)
          }
          val _tmpExpiredRightsEndDate: Long?
          if (_stmt.isNull(_columnIndexOfExpiredRightsEndDate)) {
            _tmpExpiredRightsEndDate = null
          } else {
            _tmpExpiredRightsEndDate = _stmt.getLong(_columnIndexOfExpiredRightsEndDate)
          }
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpVolumeIndex: Int
          _tmpVolumeIndex = _stmt.getLong(_columnIndexOfVolumeIndex).toInt()
          val _tmpVolumeOrderNo: Int
          _tmpVolumeOrderNo = _stmt.getLong(_columnIndexOfVolumeOrderNo).toInt()
          val _tmpServiceDate: Long
          _tmpServiceDate = _stmt.getLong(_columnIndexOfServiceDate)
          val _tmpPurchaseType: String
          _tmpPurchaseType = _stmt.getText(_columnIndexOfPurchaseType)
          val _tmpLimitLatestVolume: Boolean
          val _limitLatestVolumeInt: Int
          // Any non-zero stored value maps to true. For example, 1 and 2 both give true, and only
          // 0 gives false.
          _limitLatestVolumeInt = _stmt.getLong(_columnIndexOfLimitLatestVolume).toInt()
          _tmpLimitLatestVolume = _limitLatestVolumeInt != 0
          val _tmpBuyPassCount: Int?
          if (_stmt.isNull(_columnIndexOfBuyPassCount)) {
            _tmpBuyPassCount = null
          } else {
            _tmpBuyPassCount = _stmt.getLong(_columnIndexOfBuyPassCount).toInt()
          }
          val _tmpLendPassCount: Int?
          if (_stmt.isNull(_columnIndexOfLendPassCount)) {
            _tmpLendPassCount = null
          } else {
            _tmpLendPassCount = _stmt.getLong(_columnIndexOfLendPassCount).toInt()
          }
          val _tmpConsistentPrice: Boolean
          val _consistentPriceInt: Int
          _consistentPriceInt = _stmt.getLong(_columnIndexOfConsistentPrice).toInt()
          _tmpConsistentPrice = _consistentPriceInt != 0
          // The constructor arguments are positional and must follow the entity's parameter order,
          // which matches the column list that the adapters use.
          _item = MultiPurchaseVolumeEntity(_tmpContentsNo,_tmpVolumeNo,_tmpUserId,_tmpThumbnail,_tmpVolumeName,_tmpSubtitle,_tmpExpiredRightsStartDate,_tmpExpiredRightsEndDate,_tmpFileSize,_tmpVolumeIndex,_tmpVolumeOrderNo,_tmpServiceDate,_tmpPurchaseType,_tmpLimitLatestVolume,_tmpBuyPassCount,_tmpLendPassCount,_tmpConsistentPrice)
          _result.add(_item)
        }
        // The list is the value of the try block, so it is returned after finally has closed the
        // statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This uses the same filters as getVolumeListAsc, but with no baseVolumeOrderNo and no limit.
   * Paging supplies the window instead, through the LIMIT and OFFSET that LimitOffsetPagingSource
   * adds.
   */
  public override fun getVolumeListAscPagingSource(
    userId: String,
    contentsNo: Int,
    includeExpiredRights: Boolean,
    purchaseType: String,
    fromRecentReadVolume: Boolean,
    maxReadVolumeOrderNo: Int?,
  ): PagingSource<Int, MultiPurchaseVolumeEntity> {
    // The ORDER BY is what keeps the pages stable. Each page is the same ordered result, cut at a
    // different offset.
    val _sql: String = "SELECT * FROM MultiPurchaseVolume WHERE userId = ? AND contentsNo = ? AND (? = 1 OR expiredRightsEndDate IS NULL) AND (purchaseType = ?)AND (? = 0 OR ? IS NULL OR volumeOrderNo > ?)ORDER BY volumeOrderNo ASC"
    // The binding lambda captures the call's arguments. It runs again each time the paging source
    // prepares a statement, including after invalidation, so every page sees the same filter
    // values.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, contentsNo.toLong())
      _argIndex = 3
      val _includeExpiredRightsInt: Int = if (includeExpiredRights) 1 else 0
      _stmt.bindLong(_argIndex, _includeExpiredRightsInt.toLong())
      _argIndex = 4
      _stmt.bindText(_argIndex, purchaseType)
      _argIndex = 5
      val _fromRecentReadVolumeInt: Int = if (fromRecentReadVolume) 1 else 0
      _stmt.bindLong(_argIndex, _fromRecentReadVolumeInt.toLong())
      _argIndex = 6
      if (maxReadVolumeOrderNo == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, maxReadVolumeOrderNo.toLong())
      }
      // As in the list queries, maxReadVolumeOrderNo fills both its placeholders, at 6 and 7.
      _argIndex = 7
      if (maxReadVolumeOrderNo == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, maxReadVolumeOrderNo.toLong())
      }
    }
    // Passing the table name lets the source be invalidated when MultiPurchaseVolume changes. The
    // pager then creates a new source and reloads.
    return object : LimitOffsetPagingSource<MultiPurchaseVolumeEntity>(_rawQuery, __db, "MultiPurchaseVolume") {
      /**
       * This runs once for each page the source loads, on a read-only connection. limitOffsetQuery
       * is the original query wrapped with the page's LIMIT and OFFSET.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<MultiPurchaseVolumeEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        // This reapplies the captured filter arguments to the newly prepared statement. Without
        // it, every placeholder would stay unbound.
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          // The row mapping here repeats the mapping in getVolumeListAsc. A change to the entity's
          // columns has to be made in all four query methods.
          val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
          val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
          val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
          val _columnIndexOfVolumeName: Int = getColumnIndexOrThrow(_stmt, "volumeName")
          val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
          val _columnIndexOfExpiredRightsStartDate: Int = getColumnIndexOrThrow(_stmt, "expiredRightsStartDate")
          val _columnIndexOfExpiredRightsEndDate: Int = getColumnIndexOrThrow(_stmt, "expiredRightsEndDate")
          val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
          val _columnIndexOfVolumeIndex: Int = getColumnIndexOrThrow(_stmt, "volumeIndex")
          val _columnIndexOfVolumeOrderNo: Int = getColumnIndexOrThrow(_stmt, "volumeOrderNo")
          val _columnIndexOfServiceDate: Int = getColumnIndexOrThrow(_stmt, "serviceDate")
          val _columnIndexOfPurchaseType: Int = getColumnIndexOrThrow(_stmt, "purchaseType")
          val _columnIndexOfLimitLatestVolume: Int = getColumnIndexOrThrow(_stmt, "limitLatestVolume")
          val _columnIndexOfBuyPassCount: Int = getColumnIndexOrThrow(_stmt, "buyPassCount")
          val _columnIndexOfLendPassCount: Int = getColumnIndexOrThrow(_stmt, "lendPassCount")
          val _columnIndexOfConsistentPrice: Int = getColumnIndexOrThrow(_stmt, "consistentPrice")
          val _result: MutableList<MultiPurchaseVolumeEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: MultiPurchaseVolumeEntity
            val _tmpContentsNo: Int
            _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
            val _tmpVolumeNo: Int
            _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpThumbnail: String
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
            val _tmpVolumeName: String
            _tmpVolumeName = _stmt.getText(_columnIndexOfVolumeName)
            val _tmpSubtitle: String?
            if (_stmt.isNull(_columnIndexOfSubtitle)) {
              _tmpSubtitle = null
            } else {
              _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
            }
            val _tmpExpiredRightsStartDate: Long?
            if (_stmt.isNull(_columnIndexOfExpiredRightsStartDate)) {
              _tmpExpiredRightsStartDate = null
            } else {
              _tmpExpiredRightsStartDate = _stmt.getLong(_columnIndexOfExpiredRightsStartDate)
            }
            val _tmpExpiredRightsEndDate: Long?
            if (_stmt.isNull(_columnIndexOfExpiredRightsEndDate)) {
              _tmpExpiredRightsEndDate = null
            } else {
              _tmpExpiredRightsEndDate = _stmt.getLong(_columnIndexOfExpiredRightsEndDate)
            }
            val _tmpFileSize: Long
            _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
            val _tmpVolumeIndex: Int
            _tmpVolumeIndex = _stmt.getLong(_columnIndexOfVolumeIndex).toInt()
            val _tmpVolumeOrderNo: Int
            _tmpVolumeOrderNo = _stmt.getLong(_columnIndexOfVolumeOrderNo).toInt()
            val _tmpServiceDate: Long
            _tmpServiceDate = _stmt.getLong(_columnIndexOfServiceDate)
            val _tmpPurchaseType: String
            _tmpPurchaseType = _stmt.getText(_columnIndexOfPurchaseType)
            val _tmpLimitLatestVolume: Boolean
            val _limitLatestVolumeInt: Int
            _limitLatestVolumeInt = _stmt.getLong(_columnIndexOfLimitLatestVolume).toInt()
            _tmpLimitLatestVolume = _limitLatestVolumeInt != 0
            val _tmpBuyPassCount: Int?
            if (_stmt.isNull(_columnIndexOfBuyPassCount)) {
              _tmpBuyPassCount = null
            } else {
              _tmpBuyPassCount = _stmt.getLong(_columnIndexOfBuyPassCount).toInt()
            }
            val _tmpLendPassCount: Int?
            if (_stmt.isNull(_columnIndexOfLendPassCount)) {
              _tmpLendPassCount = null
            } else {
              _tmpLendPassCount = _stmt.getLong(_columnIndexOfLendPassCount).toInt()
            }
            val _tmpConsistentPrice: Boolean
            val _consistentPriceInt: Int
            _consistentPriceInt = _stmt.getLong(_columnIndexOfConsistentPrice).toInt()
            _tmpConsistentPrice = _consistentPriceInt != 0
            _item = MultiPurchaseVolumeEntity(_tmpContentsNo,_tmpVolumeNo,_tmpUserId,_tmpThumbnail,_tmpVolumeName,_tmpSubtitle,_tmpExpiredRightsStartDate,_tmpExpiredRightsEndDate,_tmpFileSize,_tmpVolumeIndex,_tmpVolumeOrderNo,_tmpServiceDate,_tmpPurchaseType,_tmpLimitLatestVolume,_tmpBuyPassCount,_tmpLendPassCount,_tmpConsistentPrice)
            _result.add(_item)
          }
          // This returns only the rows of the current page, in ascending volumeOrderNo.
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  /**
   * This mirrors getVolumeListAsc, but walks downward from baseVolumeOrderNo, which is excluded.
   * For example, with maxReadVolumeOrderNo 5 and fromRecentReadVolume true, base 10 and limit 2,
   * it returns order numbers 9 and 8.
   */
  public override suspend fun getVolumeListDesc(
    userId: String,
    contentsNo: Int,
    includeExpiredRights: Boolean,
    purchaseType: String,
    fromRecentReadVolume: Boolean,
    maxReadVolumeOrderNo: Int?,
    baseVolumeOrderNo: Int,
    limit: Int?,
  ): List<MultiPurchaseVolumeEntity> {
    // Two parts differ from the ascending query: volumeOrderNo < ? and ORDER BY DESC. The read
    // filter still keeps only rows above maxReadVolumeOrderNo, so the two bounds together can
    // leave an empty list.
    val _sql: String = "SELECT * FROM MultiPurchaseVolume WHERE userId = ? AND contentsNo = ? AND (? = 1 OR expiredRightsEndDate IS NULL) AND (purchaseType = ?) AND (? = 0 OR ? IS NULL OR volumeOrderNo > ?) AND volumeOrderNo < ? ORDER BY volumeOrderNo DESC LIMIT CASE WHEN ? IS NULL THEN (SELECT COUNT(*) FROM MultiPurchaseVolume)ELSE ? END"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        val _includeExpiredRightsInt: Int = if (includeExpiredRights) 1 else 0
        _stmt.bindLong(_argIndex, _includeExpiredRightsInt.toLong())
        _argIndex = 4
        _stmt.bindText(_argIndex, purchaseType)
        _argIndex = 5
        val _fromRecentReadVolumeInt: Int = if (fromRecentReadVolume) 1 else 0
        _stmt.bindLong(_argIndex, _fromRecentReadVolumeInt.toLong())
        _argIndex = 6
        if (maxReadVolumeOrderNo == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, maxReadVolumeOrderNo.toLong())
        }
        _argIndex = 7
        if (maxReadVolumeOrderNo == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, maxReadVolumeOrderNo.toLong())
        }
        _argIndex = 8
        // Here baseVolumeOrderNo is an upper bound, not the lower bound it is in getVolumeListAsc.
        _stmt.bindLong(_argIndex, baseVolumeOrderNo.toLong())
        _argIndex = 9
        if (limit == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, limit.toLong())
        }
        _argIndex = 10
        if (limit == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, limit.toLong())
        }
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfVolumeName: Int = getColumnIndexOrThrow(_stmt, "volumeName")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfExpiredRightsStartDate: Int = getColumnIndexOrThrow(_stmt, "expiredRightsStartDate")
        val _columnIndexOfExpiredRightsEndDate: Int = getColumnIndexOrThrow(_stmt, "expiredRightsEndDate")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfVolumeIndex: Int = getColumnIndexOrThrow(_stmt, "volumeIndex")
        val _columnIndexOfVolumeOrderNo: Int = getColumnIndexOrThrow(_stmt, "volumeOrderNo")
        val _columnIndexOfServiceDate: Int = getColumnIndexOrThrow(_stmt, "serviceDate")
        val _columnIndexOfPurchaseType: Int = getColumnIndexOrThrow(_stmt, "purchaseType")
        val _columnIndexOfLimitLatestVolume: Int = getColumnIndexOrThrow(_stmt, "limitLatestVolume")
        val _columnIndexOfBuyPassCount: Int = getColumnIndexOrThrow(_stmt, "buyPassCount")
        val _columnIndexOfLendPassCount: Int = getColumnIndexOrThrow(_stmt, "lendPassCount")
        val _columnIndexOfConsistentPrice: Int = getColumnIndexOrThrow(_stmt, "consistentPrice")
        val _result: MutableList<MultiPurchaseVolumeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MultiPurchaseVolumeEntity
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpThumbnail: String
          _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          val _tmpVolumeName: String
          _tmpVolumeName = _stmt.getText(_columnIndexOfVolumeName)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpExpiredRightsStartDate: Long?
          if (_stmt.isNull(_columnIndexOfExpiredRightsStartDate)) {
            _tmpExpiredRightsStartDate = null
          } else {
            _tmpExpiredRightsStartDate = _stmt.getLong(_columnIndexOfExpiredRightsStartDate)
          }
          val _tmpExpiredRightsEndDate: Long?
          if (_stmt.isNull(_columnIndexOfExpiredRightsEndDate)) {
            _tmpExpiredRightsEndDate = null
          } else {
            _tmpExpiredRightsEndDate = _stmt.getLong(_columnIndexOfExpiredRightsEndDate)
          }
          val _tmpFileSize: Long
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
          val _tmpVolumeIndex: Int
          _tmpVolumeIndex = _stmt.getLong(_columnIndexOfVolumeIndex).toInt()
          val _tmpVolumeOrderNo: Int
          _tmpVolumeOrderNo = _stmt.getLong(_columnIndexOfVolumeOrderNo).toInt()
          val _tmpServiceDate: Long
          _tmpServiceDate = _stmt.getLong(_columnIndexOfServiceDate)
          val _tmpPurchaseType: String
          _tmpPurchaseType = _stmt.getText(_columnIndexOfPurchaseType)
          val _tmpLimitLatestVolume: Boolean
          val _limitLatestVolumeInt: Int
          _limitLatestVolumeInt = _stmt.getLong(_columnIndexOfLimitLatestVolume).toInt()
          _tmpLimitLatestVolume = _limitLatestVolumeInt != 0
          val _tmpBuyPassCount: Int?
          if (_stmt.isNull(_columnIndexOfBuyPassCount)) {
            _tmpBuyPassCount = null
          } else {
            _tmpBuyPassCount = _stmt.getLong(_columnIndexOfBuyPassCount).toInt()
          }
          val _tmpLendPassCount: Int?
          if (_stmt.isNull(_columnIndexOfLendPassCount)) {
            _tmpLendPassCount = null
          } else {
            _tmpLendPassCount = _stmt.getLong(_columnIndexOfLendPassCount).toInt()
          }
          val _tmpConsistentPrice: Boolean
          val _consistentPriceInt: Int
          _consistentPriceInt = _stmt.getLong(_columnIndexOfConsistentPrice).toInt()
          _tmpConsistentPrice = _consistentPriceInt != 0
          _item = MultiPurchaseVolumeEntity(_tmpContentsNo,_tmpVolumeNo,_tmpUserId,_tmpThumbnail,_tmpVolumeName,_tmpSubtitle,_tmpExpiredRightsStartDate,_tmpExpiredRightsEndDate,_tmpFileSize,_tmpVolumeIndex,_tmpVolumeOrderNo,_tmpServiceDate,_tmpPurchaseType,_tmpLimitLatestVolume,_tmpBuyPassCount,_tmpLendPassCount,_tmpConsistentPrice)
          _result.add(_item)
        }
        // The list is in descending volumeOrderNo, so the row nearest the base comes first.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This is the paging counterpart of getVolumeListDesc. It has the same filters as
   * getVolumeListAscPagingSource, and the pages run from the highest order number down.
   */
  public override fun getVolumeListDescPagingSource(
    userId: String,
    contentsNo: Int,
    includeExpiredRights: Boolean,
    purchaseType: String,
    fromRecentReadVolume: Boolean,
    maxReadVolumeOrderNo: Int?,
  ): PagingSource<Int, MultiPurchaseVolumeEntity> {
    // This is the ascending paging query with DESC in the ORDER BY. The offsets therefore count
    // from the highest volumeOrderNo.
    val _sql: String = "SELECT * FROM MultiPurchaseVolume WHERE userId = ? AND contentsNo = ? AND (? = 1 OR expiredRightsEndDate IS NULL) AND (purchaseType = ?)AND (? = 0 OR ? IS NULL OR volumeOrderNo > ?)ORDER BY volumeOrderNo DESC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, contentsNo.toLong())
      _argIndex = 3
      val _includeExpiredRightsInt: Int = if (includeExpiredRights) 1 else 0
      _stmt.bindLong(_argIndex, _includeExpiredRightsInt.toLong())
      _argIndex = 4
      _stmt.bindText(_argIndex, purchaseType)
      _argIndex = 5
      val _fromRecentReadVolumeInt: Int = if (fromRecentReadVolume) 1 else 0
      _stmt.bindLong(_argIndex, _fromRecentReadVolumeInt.toLong())
      _argIndex = 6
      if (maxReadVolumeOrderNo == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, maxReadVolumeOrderNo.toLong())
      }
      _argIndex = 7
      if (maxReadVolumeOrderNo == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, maxReadVolumeOrderNo.toLong())
      }
    }
    // This source is also tied to the MultiPurchaseVolume table, so any write through this DAO
    // invalidates both paging directions.
    return object : LimitOffsetPagingSource<MultiPurchaseVolumeEntity>(_rawQuery, __db, "MultiPurchaseVolume") {
      /**
       * This is the same per-page flow as the ascending source: prepare the wrapped SQL, rebind
       * the captured arguments, map the rows, then close the statement.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<MultiPurchaseVolumeEntity> = performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(limitOffsetQuery.sql)
        limitOffsetQuery.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
          val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
          val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
          val _columnIndexOfVolumeName: Int = getColumnIndexOrThrow(_stmt, "volumeName")
          val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
          val _columnIndexOfExpiredRightsStartDate: Int = getColumnIndexOrThrow(_stmt, "expiredRightsStartDate")
          val _columnIndexOfExpiredRightsEndDate: Int = getColumnIndexOrThrow(_stmt, "expiredRightsEndDate")
          val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
          val _columnIndexOfVolumeIndex: Int = getColumnIndexOrThrow(_stmt, "volumeIndex")
          val _columnIndexOfVolumeOrderNo: Int = getColumnIndexOrThrow(_stmt, "volumeOrderNo")
          val _columnIndexOfServiceDate: Int = getColumnIndexOrThrow(_stmt, "serviceDate")
          val _columnIndexOfPurchaseType: Int = getColumnIndexOrThrow(_stmt, "purchaseType")
          val _columnIndexOfLimitLatestVolume: Int = getColumnIndexOrThrow(_stmt, "limitLatestVolume")
          val _columnIndexOfBuyPassCount: Int = getColumnIndexOrThrow(_stmt, "buyPassCount")
          val _columnIndexOfLendPassCount: Int = getColumnIndexOrThrow(_stmt, "lendPassCount")
          val _columnIndexOfConsistentPrice: Int = getColumnIndexOrThrow(_stmt, "consistentPrice")
          val _result: MutableList<MultiPurchaseVolumeEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: MultiPurchaseVolumeEntity
            val _tmpContentsNo: Int
            _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
            val _tmpVolumeNo: Int
            _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpThumbnail: String
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
            val _tmpVolumeName: String
            _tmpVolumeName = _stmt.getText(_columnIndexOfVolumeName)
            val _tmpSubtitle: String?
            if (_stmt.isNull(_columnIndexOfSubtitle)) {
              _tmpSubtitle = null
            } else {
              _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
            }
            val _tmpExpiredRightsStartDate: Long?
            if (_stmt.isNull(_columnIndexOfExpiredRightsStartDate)) {
              _tmpExpiredRightsStartDate = null
            } else {
              _tmpExpiredRightsStartDate = _stmt.getLong(_columnIndexOfExpiredRightsStartDate)
            }
            val _tmpExpiredRightsEndDate: Long?
            if (_stmt.isNull(_columnIndexOfExpiredRightsEndDate)) {
              _tmpExpiredRightsEndDate = null
            } else {
              _tmpExpiredRightsEndDate = _stmt.getLong(_columnIndexOfExpiredRightsEndDate)
            }
            val _tmpFileSize: Long
            _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
            val _tmpVolumeIndex: Int
            _tmpVolumeIndex = _stmt.getLong(_columnIndexOfVolumeIndex).toInt()
            val _tmpVolumeOrderNo: Int
            _tmpVolumeOrderNo = _stmt.getLong(_columnIndexOfVolumeOrderNo).toInt()
            val _tmpServiceDate: Long
            _tmpServiceDate = _stmt.getLong(_columnIndexOfServiceDate)
            val _tmpPurchaseType: String
            _tmpPurchaseType = _stmt.getText(_columnIndexOfPurchaseType)
            val _tmpLimitLatestVolume: Boolean
            val _limitLatestVolumeInt: Int
            _limitLatestVolumeInt = _stmt.getLong(_columnIndexOfLimitLatestVolume).toInt()
            _tmpLimitLatestVolume = _limitLatestVolumeInt != 0
            val _tmpBuyPassCount: Int?
            if (_stmt.isNull(_columnIndexOfBuyPassCount)) {
              _tmpBuyPassCount = null
            } else {
              _tmpBuyPassCount = _stmt.getLong(_columnIndexOfBuyPassCount).toInt()
            }
            val _tmpLendPassCount: Int?
            if (_stmt.isNull(_columnIndexOfLendPassCount)) {
              _tmpLendPassCount = null
            } else {
              _tmpLendPassCount = _stmt.getLong(_columnIndexOfLendPassCount).toInt()
            }
            val _tmpConsistentPrice: Boolean
            val _consistentPriceInt: Int
            _consistentPriceInt = _stmt.getLong(_columnIndexOfConsistentPrice).toInt()
            _tmpConsistentPrice = _consistentPriceInt != 0
            _item = MultiPurchaseVolumeEntity(_tmpContentsNo,_tmpVolumeNo,_tmpUserId,_tmpThumbnail,_tmpVolumeName,_tmpSubtitle,_tmpExpiredRightsStartDate,_tmpExpiredRightsEndDate,_tmpFileSize,_tmpVolumeIndex,_tmpVolumeOrderNo,_tmpServiceDate,_tmpPurchaseType,_tmpLimitLatestVolume,_tmpBuyPassCount,_tmpLendPassCount,_tmpConsistentPrice)
            _result.add(_item)
          }
          // This returns the current page in descending order.
          _result
        } finally {
          _stmt.close()
        }
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every entity field is bound and read as integer or text directly,
     * so no type converter classes have to be supplied.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
