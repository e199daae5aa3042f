/*
 * Stores and reads download requests in Room, using two tables: DownloadRequest, with one row per
 * request carrying completed and paused flags, and download, with one row per volume linked to its
 * request through reqId. Four entity adapters are built once in the init block and turn entities
 * into bound SQL for the insert, delete and update overloads. The query methods bind their own
 * arguments and rebuild entities column by column. Each method borrows a connection through
 * performSuspending, flagged read-only or writable and with or without a transaction.
 * getFirstPriorityRequest attaches download rows through loadDownloadsByRequestId, and the three
 * superclass-delegating methods run their work inside one transaction.
 */
package com.naver.series.core.database.download

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.data.model.database.download.DownloadRequestEntity
import com.naver.series.data.model.database.download.DownloadRequestVolumeListEntity

import kotlin.reflect.KClass

/**
 * Receives the database whose connections every method borrows; apart from it, the instance holds
 * only the statement adapters.
 */
public class DownloadRequestDao_Impl(
  __db: RoomDatabase,
) : DownloadRequestDao() {
  /**
   * Each call passes this to performSuspending or performInTransactionSuspending, which lends one
   * connection for the duration of the block.
   */
  private val __db: RoomDatabase
  /**
   * Used by the three insert overloads; because its statement is INSERT OR IGNORE, a request that
   * clashes on a key is skipped instead of raising a constraint error.
   */
  private val __insertAdapterOfDownloadRequestEntity: EntityInsertAdapter<DownloadRequestEntity>

  /**
   * Used only by insertDownloadEntity; with INSERT OR REPLACE, a download row that clashes on a
   * unique or primary key replaces the old row instead of failing.
   */
  private val __insertAdapterOfDownloadEntity: EntityInsertAdapter<DownloadEntity>

  /**
   * Matches rows by id alone, so id is the only property of the passed entity that affects
   * deletion.
   */
  private val __deleteAdapterOfDownloadRequestEntity: EntityDeleteOrUpdateAdapter<DownloadRequestEntity>

  /**
   * Writes every column of the entity back to the row with the same id; OR ABORT makes a
   * constraint violation fail the statement.
   */
  private val __updateAdapterOfDownloadRequestEntity: EntityDeleteOrUpdateAdapter<DownloadRequestEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfDownloadRequestEntity = object : EntityInsertAdapter<DownloadRequestEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DownloadRequest` (`id`,`userId`,`timestamp`,`contentsNo`,`completed`,`paused`) VALUES (?,?,?,?,?,?)"

      // Bind positions must follow the column list in createQuery; the two flags are stored as 1
      // for true and 0 for false, the encoding the query methods decode with != 0.
      protected override fun bind(statement: SQLiteStatement, entity: DownloadRequestEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindLong(3, entity.timestamp)
        // contentsNo is an Int in the entity and is widened to Long because SQLite integers are
        // bound as 64-bit values.
        statement.bindLong(4, entity.contentsNo.toLong())
        val _tmp: Int = if (entity.completed) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.paused) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
      }
    }
    this.__insertAdapterOfDownloadEntity = object : EntityInsertAdapter<DownloadEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `download` (`userId`,`contentsNo`,`volumeNo`,`path`,`downloadLength`,`contentLength`,`status`,`drmType`,`reqId`,`downloadSeq`,`storage`,`timestamp`,`failureCause`,`failureMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The nullable properties contentLength, drmType, failureCause and failureMessage get an
      // explicit SQL NULL when absent, and the other fields are bound as they are.
      protected override fun bind(statement: SQLiteStatement, entity: DownloadEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindLong(3, entity.volumeNo.toLong())
        statement.bindText(4, entity.path)
        statement.bindLong(5, entity.downloadLength)
        val _tmpContentLength: Long? = entity.contentLength
        if (_tmpContentLength == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpContentLength)
        }
        statement.bindText(7, entity.status)
        val _tmpDrmType: String? = entity.drmType
        if (_tmpDrmType == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDrmType)
        }
        statement.bindLong(9, entity.reqId)
        statement.bindLong(10, entity.downloadSeq.toLong())
        statement.bindText(11, entity.storage)
        statement.bindLong(12, entity.timestamp)
        val _tmpFailureCause: String? = entity.failureCause
        if (_tmpFailureCause == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpFailureCause)
        }
        val _tmpFailureMessage: String? = entity.failureMessage
        if (_tmpFailureMessage == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpFailureMessage)
        }
      }
    }
    this.__deleteAdapterOfDownloadRequestEntity = object : EntityDeleteOrUpdateAdapter<DownloadRequestEntity>() {
      // handle returns the changed-row count, so deleting an entity whose id has no row yields 0.
      protected override fun createQuery(): String = "DELETE FROM `DownloadRequest` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadRequestEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfDownloadRequestEntity = object : EntityDeleteOrUpdateAdapter<DownloadRequestEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DownloadRequest` SET `id` = ?,`userId` = ?,`timestamp` = ?,`contentsNo` = ?,`completed` = ?,`paused` = ? WHERE `id` = ?"

      // id is bound twice, once in SET and once in WHERE, so the row is found and rewritten with
      // the same id; an entity whose id has no row changes nothing.
      protected override fun bind(statement: SQLiteStatement, entity: DownloadRequestEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.userId)
        statement.bindLong(3, entity.timestamp)
        statement.bindLong(4, entity.contentsNo.toLong())
        val _tmp: Int = if (entity.completed) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.paused) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        statement.bindLong(7, entity.id)
      }
    }
  }

  /**
   * Returns the new row's SQLite rowid, or -1 when OR IGNORE skipped the insert; the flags false,
   * true mean writable and inside a transaction.
   */
  public override suspend fun insert(entity: DownloadRequestEntity): Long = performSuspending(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfDownloadRequestEntity.insertAndReturnId(_connection, entity)
      _result
  }

  /**
   * Returns one rowid per entity in iteration order, with -1 wherever the insert was ignored, and
   * all rows are written within one transaction.
   */
  public override suspend fun insert(entities: Collection<DownloadRequestEntity>):
      LongArray = performSuspending(__db, false, true) { _connection ->
      val _result: LongArray = __insertAdapterOfDownloadRequestEntity.insertAndReturnIdsArray(_connection, entities)
      _result
  }

  /**
   * Same as the Collection overload, for arrays; an empty array gives an empty LongArray.
   */
  public override suspend fun insert(entities: Array<out DownloadRequestEntity>): LongArray =
      performSuspending(__db, false, true) { _connection ->
      val _result: LongArray = __insertAdapterOfDownloadRequestEntity.insertAndReturnIdsArray(_connection, entities)
      _result
  }

  /**
   * The vararg lets callers pass one or several downloads; all go through the OR REPLACE adapter
   * in a single transaction, and nothing is returned.
   */
  public override suspend fun insertDownloadEntity(vararg downloadEntity: DownloadEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDownloadEntity.insert(_connection, downloadEntity)
    }
  }

  /**
   * Result is the number of rows removed, 0 or 1, since the statement matches on id.
   */
  public override suspend fun delete(entity: DownloadRequestEntity): Int =
      performSuspending(__db, false, true) { _connection ->
      var _result: Int = 0
      _result += __deleteAdapterOfDownloadRequestEntity.handle(_connection, entity)
      _result
  }

  /**
   * handleMultiple runs the delete once per entity and sums the counts, so two entities with the
   * same id count as 1 because the second finds nothing left.
   */
  public override suspend fun delete(entities: Collection<DownloadRequestEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
      var _result: Int = 0
      _result += __deleteAdapterOfDownloadRequestEntity.handleMultiple(_connection, entities)
      _result
  }

  public override suspend fun delete(entities: Array<out DownloadRequestEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
      var _result: Int = 0
      _result += __deleteAdapterOfDownloadRequestEntity.handleMultiple(_connection, entities)
      _result
  }

  /**
   * Returns 1 when a row with the entity's id existed and 0 otherwise.
   */
  public override suspend fun update(entity: DownloadRequestEntity): Int =
      performSuspending(__db, false, true) { _connection ->
      var _result: Int = 0
      _result += __updateAdapterOfDownloadRequestEntity.handle(_connection, entity)
      _result
  }

  /**
   * Sum of the per-entity update counts; an empty collection returns 0 without changing any row.
   */
  public override suspend fun update(entities: Collection<DownloadRequestEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
      var _result: Int = 0
      _result += __updateAdapterOfDownloadRequestEntity.handleMultiple(_connection, entities)
      _result
  }

  public override suspend fun update(entities: Array<out DownloadRequestEntity>): Int =
      performSuspending(__db, false, true) { _connection ->
      var _result: Int = 0
      _result += __updateAdapterOfDownloadRequestEntity.handleMultiple(_connection, entities)
      _result
  }

  /**
   * Removes this user's requests that no longer have any download row in PENDING status. For
   * example, with requests 5 and 6 and pending rows only under reqId 5, request 6 is deleted, and
   * other users' requests are untouched.
   */
  public override suspend fun deleteDownloadRequestIfNotExistsVolume(userId: String) {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM DownloadRequest WHERE userId = ? AND id NOT IN (SELECT reqId FROM download WHERE userId = ? AND status = 'PENDING' GROUP BY reqId)"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        // The same userId fills both placeholders: one filters the requests, the other the
        // downloads in the subquery.
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        // A single step runs the DELETE to completion; use closes the statement afterwards.
        _stmt.step()
      }
    }
  }

  /**
   * Maps an SQLite rowid, such as the value insert returns, to the id column of that row. When no
   * row has that rowid, the method returns 0 rather than null.
   */
  public override suspend fun getDownloadRequestIdByRowId(rowId: Long): Long {
    val _sql: String = "SELECT id FROM DownloadRequest WHERE rowId = ?"
    // Read-only and without a transaction, since a single SELECT needs no atomic grouping.
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rowId)
        val _result: Long
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else  {
          _result = 0L
        }
        _result
      }
    }
  }

  /**
   * Returns the request with the given id, or null when none exists; only the first row is read.
   */
  public override suspend fun getDownloadRequestInternal(requestId: Long): DownloadRequestEntity? {
    val _sql: String = "SELECT * FROM DownloadRequest WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, requestId)
        // Columns are looked up by name because SELECT * leaves their order to the table
        // definition; a missing column throws instead of reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfPaused: Int = getColumnIndexOrThrow(_stmt, "paused")
        val _result: DownloadRequestEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpContentsNo: Int
          // Stored integers are 64-bit and are narrowed back to Int; the flags read as true for
          // any non-zero value.
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpCompleted: Boolean
          _tmpCompleted = _stmt.getLong(_columnIndexOfCompleted).toInt() != 0
          val _tmpPaused: Boolean
          _tmpPaused = _stmt.getLong(_columnIndexOfPaused).toInt() != 0
          _result = DownloadRequestEntity(
            id = _tmpId,
            userId = _tmpUserId,
            timestamp = _tmpTimestamp,
            contentsNo = _tmpContentsNo,
            completed = _tmpCompleted,
            paused = _tmpPaused,
          )
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Lists every request of the user whose completed flag is 0, paused or not. With no ORDER BY,
   * the list order is whatever SQLite returns, and no matching rows gives an empty list.
   */
  public override suspend fun getDownloadRequestList(userId: String): List<DownloadRequestEntity> {
    val _sql: String = "SELECT * FROM DownloadRequest WHERE userId = ? AND completed = 0"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfPaused: Int = getColumnIndexOrThrow(_stmt, "paused")
        val _result: MutableList<DownloadRequestEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadRequestEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpCompleted: Boolean
          _tmpCompleted = _stmt.getLong(_columnIndexOfCompleted).toInt() != 0
          val _tmpPaused: Boolean
          _tmpPaused = _stmt.getLong(_columnIndexOfPaused).toInt() != 0
          _item = DownloadRequestEntity(_tmpId,_tmpUserId,_tmpTimestamp,_tmpContentsNo,_tmpCompleted,_tmpPaused)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Picks the incomplete request of the user that should run next, with all its download rows.
   * ORDER BY paused ASC puts unpaused requests first, and id ASC then takes the lowest id, so
   * between (id 3, paused) and (id 7, not paused) request 7 wins.
   */
  public override suspend fun getFirstPriorityRequest(userId: String):
      DownloadRequestVolumeListEntity? {
    val _sql: String = "SELECT * FROM DownloadRequest WHERE userId = ? AND completed = 0 ORDER BY paused ASC, id ASC LIMIT 1"
    // Runs in a read-only transaction, so the request row and the download rows loaded by the
    // second query come from the same database state.
    return performSuspending(__db, true, true) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfPaused: Int = getColumnIndexOrThrow(_stmt, "paused")
        // First pass collects the request ids, then their downloads are loaded before the row is read again.
        val _collectionDownloadLengthList: LongSparseArray<MutableList<DownloadEntity>> =
            LongSparseArray<MutableList<DownloadEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDownloadLengthList.containsKey(_tmpKey)) {
            _collectionDownloadLengthList.put(_tmpKey, mutableListOf())
          }
        }
        // reset rewinds the statement so it can be stepped again; the userId bound earlier stays
        // bound, so the second pass returns the same single row.
        _stmt.reset()
        // Fills each list in the map with the download rows whose reqId equals that key; a request
        // with no downloads keeps its empty list.
        loadDownloadsByRequestId(_connection, _collectionDownloadLengthList)
        val _result: DownloadRequestVolumeListEntity?
        if (_stmt.step()) {
          val _tmp: DownloadRequestEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpCompleted: Boolean
          _tmpCompleted = _stmt.getLong(_columnIndexOfCompleted).toInt() != 0
          val _tmpPaused: Boolean
          _tmpPaused = _stmt.getLong(_columnIndexOfPaused).toInt() != 0
          _tmp = DownloadRequestEntity(_tmpId,_tmpUserId,_tmpTimestamp,_tmpContentsNo,_tmpCompleted,_tmpPaused)
          val _tmpDownloadLengthListKey: Long
          _tmpDownloadLengthListKey = _stmt.getLong(_columnIndexOfId)
          val _tmpDownloadLengthListCollection: MutableList<DownloadEntity>? =
              _collectionDownloadLengthList.get(_tmpDownloadLengthListKey)
          // The key was added on the first pass, so this throws an IllegalStateException only if
          // the second pass returns a row the first did not see.
          if (_tmpDownloadLengthListCollection == null) {
            error("Required value was null.")
          }
          _result = DownloadRequestVolumeListEntity(
            downloadRequest = _tmp,
            downloadVolumeList = _tmpDownloadLengthListCollection,
          )
        } else {
          // null when the user has no incomplete request.
          _result = null
        }
        _result
      }
    }
  }

  /**
   * The superclass logic runs inside one transaction, so the DAO calls it makes commit together,
   * and an exception rolls all of them back.
   */
  public override suspend fun getPendingDownloadRequest(requestId: Long):
      DownloadRequestVolumeListEntity? {
    return performInTransactionSuspending(__db) {
      super@DownloadRequestDao_Impl.getPendingDownloadRequest(requestId)
    }
  }

  /**
   * Returns the PENDING download rows for one request, user and content number, or an empty list
   * when none match.
   */
  public override suspend fun getPendingDownloadStateInternal(
    requestId: Long,
    userId: String,
    contentsNo: Int,
  ): List<DownloadEntity> {
    val _sql: String = "SELECT * FROM download WHERE reqId = ? AND userId = ? AND contentsNo = ? AND status = 'PENDING'"
    return performSuspending(__db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, requestId)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfDownloadLength: Int = getColumnIndexOrThrow(_stmt, "downloadLength")
        val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "contentLength")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDrmType: Int = getColumnIndexOrThrow(_stmt, "drmType")
        val _columnIndexOfReqId: Int = getColumnIndexOrThrow(_stmt, "reqId")
        val _columnIndexOfDownloadSeq: Int = getColumnIndexOrThrow(_stmt, "downloadSeq")
        val _columnIndexOfStorage: Int = getColumnIndexOrThrow(_stmt, "storage")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfFailureCause: Int = getColumnIndexOrThrow(_stmt, "failureCause")
        val _columnIndexOfFailureMessage: Int = getColumnIndexOrThrow(_stmt, "failureMessage")
        val _result: MutableList<DownloadEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpDownloadLength: Long
          _tmpDownloadLength = _stmt.getLong(_columnIndexOfDownloadLength)
          val _tmpContentLength: Long?
          if (_stmt.isNull(_columnIndexOfContentLength)) {
            _tmpContentLength = null
          } else {
            _tmpContentLength = _stmt.getLong(_columnIndexOfContentLength)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpDrmType: String?
          if (_stmt.isNull(_columnIndexOfDrmType)) {
            _tmpDrmType = null
          } else {
            _tmpDrmType = _stmt.getText(_columnIndexOfDrmType)
          }
          val _tmpReqId: Long
          _tmpReqId = _stmt.getLong(_columnIndexOfReqId)
          val _tmpDownloadSeq: Int
          _tmpDownloadSeq = _stmt.getLong(_columnIndexOfDownloadSeq).toInt()
          val _tmpStorage: String
          _tmpStorage = _stmt.getText(_columnIndexOfStorage)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpFailureCause: String?
          if (_stmt.isNull(_columnIndexOfFailureCause)) {
            _tmpFailureCause = null
          } else {
            _tmpFailureCause = _stmt.getText(_columnIndexOfFailureCause)
          }
          val _tmpFailureMessage: String?
          if (_stmt.isNull(_columnIndexOfFailureMessage)) {
            _tmpFailureMessage = null
          } else {
            _tmpFailureMessage = _stmt.getText(_columnIndexOfFailureMessage)
          }
          _item = DownloadEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpPath,_tmpDownloadLength,_tmpContentLength,_tmpStatus,_tmpDrmType,_tmpReqId,_tmpDownloadSeq,_tmpStorage,_tmpTimestamp,_tmpFailureCause,_tmpFailureMessage)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Moves one user's failed downloads for a content, whose reqId lies in the inclusive range
   * startReqId to endReqId, back to PENDING under newReqId. It clears failureCause but keeps
   * failureMessage. With start 10, end 12 and failed rows under reqId 10, 11 and 13, the first two
   * move to newReqId and 2 is returned.
   */
  public override suspend fun updateToRetry(
    userId: String,
    contentsNo: Int,
    startReqId: Long,
    endReqId: Long,
    newReqId: Long,
  ): Int = performSuspending(__db, false, true) { _connection ->
      val _sql: String = "UPDATE download SET status = 'PENDING', failureCause = null, reqId = ? WHERE userId = ? AND contentsNo = ? AND status = 'FAILURE' AND reqId >= ? AND reqId <= ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, newReqId)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, startReqId)
        _argIndex = 5
        _stmt.bindLong(_argIndex, endReqId)
        _stmt.step()
        // getTotalChangedRows reads how many rows the UPDATE just changed on this connection, so
        // rows outside the range or not in FAILURE are not counted.
        val _result: Int = getTotalChangedRows(_connection)
        _result
      }
  }

  /**
   * Delegates to the superclass inside a transaction, so the request row and its download rows are
   * written together or not at all.
   */
  public override suspend fun insertDownloadRequest(entity: DownloadRequestEntity,
      downloadEntity: List<DownloadEntity>): Long {
    return performInTransactionSuspending(__db) {
      super@DownloadRequestDao_Impl.insertDownloadRequest(entity, downloadEntity)
    }
  }

  /**
   * Same wrapping for the retry path: the superclass steps that use the reqId range either all
   * commit or all roll back.
   */
  public override suspend fun insertRetryDownloadRequest(
    entity: DownloadRequestEntity,
    startReqId: Long,
    endReqId: Long,
  ): Long {
    return performInTransactionSuspending(__db) {
      super@DownloadRequestDao_Impl.insertRetryDownloadRequest(entity, startReqId, endReqId)
    }
  }

  /**
   * Fills the lists of the map, keyed by request id, with matching rows from download. The caller
   * must put an empty list under each key beforehand, and an empty map runs no query.
   */
  private fun loadDownloadsByRequestId(_connection: SQLiteConnection, map: LongSparseArray<MutableList<DownloadEntity>>) {
    if (map.isEmpty()) {
      return
    }
    // Too many keys for one query: fetch them in smaller batches.
    if (map.size() > 999) {
      // Each smaller map is passed back into this method, so no single IN list binds more than 999
      // values; 2,500 keys, for instance, are served by several queries.
      recursiveFetchLongSparseArray(map, true) { _tmpMap ->
        loadDownloadsByRequestId(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `userId`,`contentsNo`,`volumeNo`,`path`,`downloadLength`,`contentLength`,`status`,`drmType`,`reqId`,`downloadSeq`,`storage`,`timestamp`,`failureCause`,`failureMessage` FROM `download` WHERE `reqId` IN (")
    val _inputSize: Int = map.size()
    // Adds one placeholder per key, separated by commas, so 3 keys give ?,?,?.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's index order, which pairs them one to one with the placeholders.
    for (i in 0 .. map.size() - 1) {
      val _item: Long = map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // The statement was prepared without use, so finally closes it even when reading a row throws.
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "reqId")
      // Without a reqId column, rows could not be matched to keys, so the lists are left
      // unchanged.
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed indices work here because the SELECT names its columns explicitly in this order.
      val _columnIndexOfUserId: Int = 0
      val _columnIndexOfContentsNo: Int = 1
      val _columnIndexOfVolumeNo: Int = 2
      val _columnIndexOfPath: Int = 3
      val _columnIndexOfDownloadLength: Int = 4
      val _columnIndexOfContentLength: Int = 5
      val _columnIndexOfStatus: Int = 6
      val _columnIndexOfDrmType: Int = 7
      val _columnIndexOfReqId: Int = 8
      val _columnIndexOfDownloadSeq: Int = 9
      val _columnIndexOfStorage: Int = 10
      val _columnIndexOfTimestamp: Int = 11
      val _columnIndexOfFailureCause: Int = 12
      val _columnIndexOfFailureMessage: Int = 13
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // A row whose reqId is not a key is skipped; since the IN list is built from the keys,
        // every returned row should match one.
        val _tmpRelation: MutableList<DownloadEntity>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: DownloadEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpDownloadLength: Long
          _tmpDownloadLength = _stmt.getLong(_columnIndexOfDownloadLength)
          val _tmpContentLength: Long?
          if (_stmt.isNull(_columnIndexOfContentLength)) {
            _tmpContentLength = null
          } else {
            _tmpContentLength = _stmt.getLong(_columnIndexOfContentLength)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpDrmType: String?
          if (_stmt.isNull(_columnIndexOfDrmType)) {
            _tmpDrmType = null
          } else {
            _tmpDrmType = _stmt.getText(_columnIndexOfDrmType)
          }
          val _tmpReqId: Long
          _tmpReqId = _stmt.getLong(_columnIndexOfReqId)
          val _tmpDownloadSeq: Int
          _tmpDownloadSeq = _stmt.getLong(_columnIndexOfDownloadSeq).toInt()
          val _tmpStorage: String
          _tmpStorage = _stmt.getText(_columnIndexOfStorage)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpFailureCause: String?
          if (_stmt.isNull(_columnIndexOfFailureCause)) {
            _tmpFailureCause = null
          } else {
            _tmpFailureCause = _stmt.getText(_columnIndexOfFailureCause)
          }
          val _tmpFailureMessage: String?
          if (_stmt.isNull(_columnIndexOfFailureMessage)) {
            _tmpFailureMessage = null
          } else {
            _tmpFailureMessage = _stmt.getText(_columnIndexOfFailureMessage)
          }
          _item_1 = DownloadEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpPath,_tmpDownloadLength,_tmpContentLength,_tmpStatus,_tmpDrmType,_tmpReqId,_tmpDownloadSeq,_tmpStorage,_tmpTimestamp,_tmpFailureCause,_tmpFailureMessage)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are declared; the only values needing conversion, the Boolean flags, are
     * turned into 1 and 0 inline.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
