/*
 * Implements the data access for download state on a Room database. Each method prepares one SQL
 * statement on a connection obtained from performBlocking, performSuspending, createFlow,
 * createLiveData or a LimitOffsetDataSource, binds its arguments by 1-based position, steps the
 * rows and maps the columns by name into entity objects. Writes that take a whole entity go
 * through five adapters built once in init and held in fields; each adapter fixes the SQL text and
 * the order in which entity fields are bound. Every adapter keys the Download table by userId,
 * contentsNo and volumeNo, and many reads join DownloadVolume on those same three columns.
 * Observable results name the tables they watch, so a write to any of those tables re-runs the
 * query and emits a fresh value.
 */
package com.naver.series.core.database.download

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery

import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.data.model.database.contentshome.LimitOfflineEntity
import com.naver.series.data.model.database.contentshome.LocalVolumeMetaEntity
import com.naver.series.data.model.database.converter.LimitOfflineTypeConverter
import com.naver.series.data.model.database.download.DownloadContentsEntity
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.data.model.database.download.DownloadStatusGroupCountingEntity
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.data.model.database.download.DownloadWithVolumeMetaEntity
import com.naver.series.data.model.database.download.FailureDownloadUpdateEntity
import com.naver.series.data.model.database.download.InProgressDownloadUpdateEntity
import com.naver.series.data.model.database.viewer.ReadHistoryEntity
import com.naver.series.domain.model.download.DownloadStatus

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Holds one database handle and one converter instance for its whole life, and every adapter and
 * query reuses them. An instance therefore belongs to the database passed in. It overrides both
 * the protected query methods and the public ones of DownloadStateDao, and those protected methods
 * are only reachable through that base class.
 */
public class DownloadStateDao_Impl(
  __db: RoomDatabase,
) : DownloadStateDao() {
  /**
   * Every method runs against this database. It supplies the connections, the write transactions
   * and the invalidation tracker that drives the LiveData, Flow and paging results.
   */
  private val __db: RoomDatabase

  /**
   * A single converter instance shared by every read that maps the limitOffline column, from the
   * paging source to the next, previous and single volume lookups. getLimitOfflineTypeConverter
   * hands out this same object, so no second converter is created.
   */
  private val __limitOfflineTypeConverter: LimitOfflineTypeConverter = LimitOfflineTypeConverter()

  /**
   * Writes a full DownloadEntity row. If the row clashes with an existing one, the old row is
   * removed first, so an insert through this adapter acts as an upsert rather than failing.
   */
  private val __insertAdapterOfDownloadEntity: EntityInsertAdapter<DownloadEntity>

  /**
   * Deletes the one row whose userId, contentsNo and volumeNo equal the entity's values. The other
   * thirteen or so fields of the entity play no part, so a stale copy of the entity still deletes
   * the right row.
   */
  private val __deleteAdapterOfDownloadEntity: EntityDeleteOrUpdateAdapter<DownloadEntity>

  /**
   * Overwrites all fourteen columns of an existing row, which it finds by its key. It never
   * inserts, so if no row has that key, nothing is written and the affected count is 0.
   */
  private val __updateAdapterOfDownloadEntity: EntityDeleteOrUpdateAdapter<DownloadEntity>

  /**
   * The in-progress adapter changes only the progress-related columns. The full-row update adapter
   * would overwrite drmType, reqId, downloadSeq, storage, timestamp and failureMessage with
   * whatever the caller's entity holds.
   */
  private val __inProgressDownloadUpdateEntityAdapterOfInProgressDownloadUpdateEntity:
      EntityDeleteOrUpdateAdapter<InProgressDownloadUpdateEntity>

  /**
   * The failure adapter changes only status and the two failure columns. Progress values written
   * earlier by the in-progress adapter survive a failure report.
   */
  private val __failureDownloadUpdateEntityAdapterOfFailureDownloadUpdateEntity:
      EntityDeleteOrUpdateAdapter<FailureDownloadUpdateEntity>

  /**
   * Assigns the constructor's database to the field, then builds every adapter before any method
   * can run. By the time a query or write is called, all five adapter fields are set.
   */
  init {
    this.__db = __db
    // Parameter positions 1 to 14 follow the column list in the SQL string. Adding, removing or
    // reordering a column means changing both that list and every bind index in the bind method
    // below.
    this.__insertAdapterOfDownloadEntity = object : EntityInsertAdapter<DownloadEntity>() {
      // With INSERT OR REPLACE, a row that clashes on the key or on any other unique constraint is
      // deleted and the new row is inserted in its place. The stored row is replaced whole, not
      // merged with the old one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Download` (`userId`,`contentsNo`,`volumeNo`,`path`,`downloadLength`,`contentLength`,`status`,`drmType`,`reqId`,`downloadSeq`,`storage`,`timestamp`,`failureCause`,`failureMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Only contentLength, drmType, failureCause and failureMessage can be written as NULL. The
      // remaining ten columns are bound from non-null entity fields.
      protected override fun bind(statement: SQLiteStatement, entity: DownloadEntity) {
        statement.bindText(1, entity.userId)
        // Int keys are widened to Long because SQLite binds integers as 64-bit values. The readers
        // narrow them back with toInt, so values that started as Int come back unchanged.
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindLong(3, entity.volumeNo.toLong())
        statement.bindText(4, entity.path)
        statement.bindLong(5, entity.downloadLength)
        val _tmpContentLength: Long? = entity.contentLength
        // A null contentLength becomes SQL NULL rather than 0. Every DownloadEntity reader in this
        // class checks isNull on this column and returns null, so "size unknown" stays distinct
        // from a size of zero.
        if (_tmpContentLength == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpContentLength)
        }
        // status is stored as free text here. Other methods compare it with literals such as
        // 'COMPLETE', 'FAILURE', 'PENDING', 'DOWNLOADING' and 'DOWNLOAD_COMPLETE', so a status
        // written in any other spelling is missed by those filters.
        statement.bindText(7, entity.status)
        val _tmpDrmType: String? = entity.drmType
        if (_tmpDrmType == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpDrmType)
        }
        statement.bindLong(9, entity.reqId)
        statement.bindLong(10, entity.downloadSeq.toLong())
        // storage is bound as the entity's own string. Reads match it against
        // Converters.fromDownloadStorage, so a row is only found by storage if it was written with
        // that exact text.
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
    this.__deleteAdapterOfDownloadEntity = object : EntityDeleteOrUpdateAdapter<DownloadEntity>() {
      // handle returns the number of rows removed: 1 when a row with this key exists, 0 otherwise.
      // A missing row is not treated as an error.
      protected override fun createQuery(): String = "DELETE FROM `Download` WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?"

      // Only the three key fields are bound, in the same order as the WHERE clause: userId,
      // contentsNo, volumeNo.
      protected override fun bind(statement: SQLiteStatement, entity: DownloadEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindLong(3, entity.volumeNo.toLong())
      }
    }
    this.__updateAdapterOfDownloadEntity = object : EntityDeleteOrUpdateAdapter<DownloadEntity>() {
      // The SET list writes the key columns with the same values the WHERE clause matches, so the
      // key does not move. OR REPLACE only acts if a new value clashes with a unique constraint on
      // another row, and in that case the other row is deleted.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `Download` SET `userId` = ?,`contentsNo` = ?,`volumeNo` = ?,`path` = ?,`downloadLength` = ?,`contentLength` = ?,`status` = ?,`drmType` = ?,`reqId` = ?,`downloadSeq` = ?,`storage` = ?,`timestamp` = ?,`failureCause` = ?,`failureMessage` = ? WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?"

      // Positions 1 to 14 mirror the insert binding. A row written by insert and later rewritten
      // by this adapter keeps the same column-to-field mapping.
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
        // Positions 15 to 17 bind the entity's key for the WHERE clause. Example: an entity keyed
        // (u1, 10, 3) rewrites only row u1/10/3, and if that row is absent, handle returns 0.
        statement.bindText(15, entity.userId)
        statement.bindLong(16, entity.contentsNo.toLong())
        statement.bindLong(17, entity.volumeNo.toLong())
      }
    }
    // Partial update for a running download. Only downloadLength, contentLength, status, path and
    // failureCause change; drmType, reqId, downloadSeq, storage, timestamp and failureMessage keep
    // their stored values. The key is bound last, at 9 to 11, because the WHERE clause follows the
    // SET list.
    this.__inProgressDownloadUpdateEntityAdapterOfInProgressDownloadUpdateEntity = object : EntityDeleteOrUpdateAdapter<InProgressDownloadUpdateEntity>() {
      protected override fun createQuery(): String = "UPDATE OR REPLACE `Download` SET `contentsNo` = ?,`volumeNo` = ?,`userId` = ?,`downloadLength` = ?,`contentLength` = ?,`status` = ?,`path` = ?,`failureCause` = ? WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?"

      // A null contentLength or failureCause is written as NULL. Sending null therefore clears a
      // size or cause stored earlier instead of keeping it.
      protected override fun bind(statement: SQLiteStatement, entity: InProgressDownloadUpdateEntity) {
        // Positions 1 to 3 follow the SET list, which names contentsNo, volumeNo and userId in
        // that order. This differs from the WHERE order (userId, contentsNo, volumeNo) bound at 9
        // to 11.
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindLong(2, entity.volumeNo.toLong())
        statement.bindText(3, entity.userId)
        statement.bindLong(4, entity.downloadLength)
        val _tmpContentLength: Long? = entity.contentLength
        if (_tmpContentLength == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpContentLength)
        }
        // status and path are both bound as non-null text, so every in-progress update rewrites
        // the stored path as well.
        statement.bindText(6, entity.status)
        statement.bindText(7, entity.path)
        val _tmpFailureCause: String? = entity.failureCause
        if (_tmpFailureCause == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpFailureCause)
        }
        // The WHERE key repeats the entity's key. If no row has it, handle returns 0 and no row is
        // created.
        statement.bindText(9, entity.userId)
        statement.bindLong(10, entity.contentsNo.toLong())
        statement.bindLong(11, entity.volumeNo.toLong())
      }
    }
    // Partial update for a failed download: status, failureCause and failureMessage. A null cause
    // or message writes NULL and clears any earlier value. The other columns keep their stored
    // values.
    this.__failureDownloadUpdateEntityAdapterOfFailureDownloadUpdateEntity = object : EntityDeleteOrUpdateAdapter<FailureDownloadUpdateEntity>() {
      protected override fun createQuery(): String = "UPDATE OR REPLACE `Download` SET `contentsNo` = ?,`volumeNo` = ?,`userId` = ?,`status` = ?,`failureCause` = ?,`failureMessage` = ? WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FailureDownloadUpdateEntity) {
        // As in the in-progress adapter, the SET list starts with contentsNo, volumeNo and userId,
        // so positions 1 to 3 bind in a different order from the WHERE key at 7 to 9.
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindLong(2, entity.volumeNo.toLong())
        statement.bindText(3, entity.userId)
        statement.bindText(4, entity.status)
        val _tmpFailureCause: String? = entity.failureCause
        if (_tmpFailureCause == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFailureCause)
        }
        // failureMessage sits at position 6, right after failureCause, so the two failure columns
        // always change together in one statement.
        val _tmpFailureMessage: String? = entity.failureMessage
        if (_tmpFailureMessage == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpFailureMessage)
        }
        // The key bound here decides which row changes. When it matches nothing, the statement
        // changes no rows and no error is raised.
        statement.bindText(7, entity.userId)
        statement.bindLong(8, entity.contentsNo.toLong())
        statement.bindLong(9, entity.volumeNo.toLong())
      }
    }
  }

  /**
   * Returns each Download row of this user and storage that also has a DownloadVolume row with the
   * same three key columns. The inner join drops downloads that lack volume metadata. The result
   * is an empty list when nothing matches.
   */
  protected override fun queryDownloadContents(userId: String, storage: DownloadStorage): List<DownloadEntity> {
    // The table is written as both download and Download. SQLite treats table names without regard
    // to case, so both spellings refer to the same table.
    val _sql: String = "SELECT download.* FROM download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE download.userId = ? AND download.storage = ?"
    // The arguments after the database are read-only true and transaction false. The call blocks
    // the calling thread until the list is built, and Room refuses a main-thread call unless the
    // database allows it.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // try/finally closes the prepared statement even when binding, a column lookup or row
      // mapping throws, so a failed call never leaves the statement open.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        // storage is bound as its converted text. A row whose stored storage text differs in any
        // way from this form is not matched.
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        // Column positions are looked up once by name before stepping. A result that lacks any of
        // these fourteen names throws here instead of mapping the wrong values.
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
        // The list is built in the order the rows are stepped. With no ORDER BY in the SQL, that
        // order is not fixed by the query.
        val _result: MutableList<DownloadEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so a query with zero
        // rows leaves the list empty.
        while (_stmt.step()) {
          val _item: DownloadEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          // toInt keeps the low 32 bits of the stored integer. Values bound from Int fields by the
          // adapters come back unchanged.
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpDownloadLength: Long
          _tmpDownloadLength = _stmt.getLong(_columnIndexOfDownloadLength)
          // Nullable columns are read through isNull first, so NULL maps to null rather than to a
          // default value.
          val _tmpContentLength: Long?
          if (_stmt.isNull(_columnIndexOfContentLength)) {
            _tmpContentLength = null
          } else {
            _tmpContentLength = _stmt.getLong(_columnIndexOfContentLength)
          }
          // status stays a raw String in DownloadEntity. Interpreting it is left to the caller,
          // unlike the volume-meta readers, which convert it.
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
          // downloadSeq is narrowed to Int the same way the key columns are.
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
          // The constructor takes the fourteen values positionally, in table column order. If
          // DownloadEntity's parameter order changes, this call and every copy of it in this class
          // must change with it.
          _item = DownloadEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpPath,_tmpDownloadLength,_tmpContentLength,_tmpStatus,_tmpDrmType,_tmpReqId,_tmpDownloadSeq,_tmpStorage,_tmpTimestamp,_tmpFailureCause,_tmpFailureMessage)
          _result.add(_item)
        }
        // The list is the value of the try expression, and therefore the value performBlocking
        // returns.
        _result
      } finally {
        // Closing happens after the list is complete, so every row has been read before the
        // statement is released.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same join and filters as queryDownloadContents plus a match on
   * DownloadVolume.serviceType, so the service type is read from the volume row, not from the
   * download row. Example: two volumes of one contentsNo with types A and B; asking for A returns
   * only the Download row of the A volume.
   */
  protected override fun queryDownloadContentsByServiceType(
    userId: String,
    storage: DownloadStorage,
    serviceType: String,
  ): List<DownloadEntity> {
    // Only download.* is selected, so the serviceType used for filtering does not appear in the
    // returned entities.
    val _sql: String = "SELECT download.* FROM download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE download.userId = ? AND download.storage = ? AND DownloadVolume.serviceType = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        // serviceType goes in the third position, which matches the last placeholder in the WHERE
        // clause.
        _argIndex = 3
        _stmt.bindText(_argIndex, serviceType)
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
        // Each stepped row becomes one DownloadEntity. A download whose volume row fails the
        // serviceType test simply never reaches this loop.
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
      } finally {
        _stmt.close()
      }
    }
  }

  // Pages the rows of the caller-supplied query, invalidated by the download table.
  protected override fun queryDownloadContentsDataSource(query: SimpleSQLiteQuery): DataSource.Factory<Int, DownloadContentsEntity> = object : DataSource.Factory<Int, DownloadContentsEntity>() {
    // Each call builds a new LimitOffsetDataSource over the same caller query. The paging library
    // asks for a new source after the old one is invalidated, so one factory serves many sources
    // in turn.
    public override fun create(): LimitOffsetDataSource<DownloadContentsEntity> {
      // Only the download table is watched. A change to another table that the caller's query
      // reads does not invalidate the loaded pages.
      val tables: Array<String> = arrayOf("download")
      // The third argument, false, loads pages without a surrounding transaction. The fourth,
      // true, registers the table observer as soon as the source is built rather than on the first
      // load.
      return object : LimitOffsetDataSource<DownloadContentsEntity>(__db, query, false, true, *tables) {
        // The caller's query must return contentsNo, title, titleThumbnail, volumeUnitName,
        // volumeCount and diskSpace under these names, or getColumnIndexOrThrow throws on the
        // first page.
        protected override fun convertRows(cursor: Cursor): List<DownloadContentsEntity> {
          // The column lookups run once per page load, because convertRows is called for every
          // page the source fetches.
          val _cursorIndexOfContentsNo: Int = getColumnIndexOrThrow(cursor, "contentsNo")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor, "title")
          val _cursorIndexOfTitleThumbnail: Int = getColumnIndexOrThrow(cursor, "titleThumbnail")
          val _cursorIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(cursor, "volumeUnitName")
          val _cursorIndexOfVolumeCount: Int = getColumnIndexOrThrow(cursor, "volumeCount")
          val _cursorIndexOfDiskSpace: Int = getColumnIndexOrThrow(cursor, "diskSpace")
          val _res: MutableList<DownloadContentsEntity> = mutableListOf()
          // The source wraps the caller's query with its own LIMIT and OFFSET, so this loop maps
          // one page, not the whole result.
          while (cursor.moveToNext()) {
            // contentsNo is read with Cursor.getInt, unlike the statement readers above, which use
            // getLong and toInt.
            val _tmpContentsNo: Int = cursor.getInt(_cursorIndexOfContentsNo)
            val _tmpTitle: String = cursor.getString(_cursorIndexOfTitle)
            val _tmpTitleThumbnail: String = cursor.getString(_cursorIndexOfTitleThumbnail)
            val _tmpVolumeUnitName: String = cursor.getString(_cursorIndexOfVolumeUnitName)
            val _tmpVolumeCount: Int = cursor.getInt(_cursorIndexOfVolumeCount)
            // diskSpace is read as a Long, so totals beyond the Int range are kept whole.
            val _tmpDiskSpace: Long = cursor.getLong(_cursorIndexOfDiskSpace)
            // The six values are passed in constructor order. If a column is renamed in the
            // caller's query, the matching lookup above must be renamed too.
            _res.add(DownloadContentsEntity(_tmpContentsNo,_tmpTitle,_tmpTitleThumbnail,_tmpVolumeUnitName,_tmpVolumeCount,_tmpDiskSpace))
          }
          return _res
        }
      }
    }
  }

  /**
   * Returns the user's Download rows in the given storage whose matching DownloadVolume row has a
   * rightEndDate strictly below serverTime. Example: a rightEndDate of 100 with serverTime 100 is
   * not expired, but with serverTime 101 it is. A Download row with no DownloadVolume row is never
   * returned.
   */
  public override fun getExpiredDownload(
    userId: String,
    storage: DownloadStorage,
    serverTime: Long,
  ): List<DownloadEntity> {
    // Inside the subquery, the bare userId resolves to DownloadVolume.userId, the innermost table.
    // The join condition already ties that column to Download.userId, so the filter applies to the
    // same rows either way.
    val _sql: String = "SELECT Download.* FROM Download WHERE EXISTS (SELECT * FROM DownloadVolume WHERE Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo AND userId = ? AND Download.storage = ? AND DownloadVolume.rightEndDate < ?)"
    // Running read-only outside a transaction, the result reflects the tables at the moment the
    // statement steps. A delete issued afterwards may see different rows if a write happened in
    // between.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        _argIndex = 3
        // serverTime is compared with rightEndDate as a plain integer. Both must use the same unit
        // and epoch, because the query converts neither.
        _stmt.bindLong(_argIndex, serverTime)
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
        // Each row whose subquery finds an expired volume is mapped in full, path included.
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
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same filters as the three-argument getExpiredDownload, with limit bound as a fourth
   * value. Binding and row mapping otherwise follow that method exactly.
   */
  public override fun getExpiredDownload(
    userId: String,
    storage: DownloadStorage,
    serverTime: Long,
    limit: Int,
  ): List<DownloadEntity> {
    val _sql: String = "SELECT Download.* FROM Download WHERE EXISTS (SELECT * FROM DownloadVolume WHERE Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo AND userId = ? AND Download.storage = ? AND DownloadVolume.rightEndDate < ? LIMIT ?)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        _argIndex = 3
        _stmt.bindLong(_argIndex, serverTime)
        _argIndex = 4
        // limit is widened to Long and bound to the last placeholder, which is the one after
        // rightEndDate < ? in the SQL.
        _stmt.bindLong(_argIndex, limit.toLong())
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
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes the row with this key inside a write transaction and blocks the caller until it
   * commits. A key with no row is not an error; the statement simply changes nothing.
   */
  public override fun deleteLegacy(userId: String, contentsNo: Int, volumeNo: Int): Unit {
    // The delete uses plain SQL rather than the delete adapter, so only the three passed values
    // are needed, not a whole entity.
    val _sql: String = "DELETE FROM download WHERE userId = ? AND contentsNo = ? AND volumeNo = ?"
    // The arguments false and true mean a writable connection inside a transaction. The delete
    // commits or rolls back as a whole, and observers of the download table re-query after it
    // commits.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
        // A DELETE produces no rows, so step() runs it to completion, and the Boolean it returns
        // is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the rows that getExpiredDownload would return for the same arguments, without reading
   * or mapping them.
   */
  public override fun getExpiredDownloadCount(
    userId: String,
    storage: DownloadStorage,
    serverTime: Long,
  ): Int {
    // Only the select list differs from getExpiredDownload; the EXISTS subquery, and so the set of
    // matched rows, is the same.
    val _sql: String = "SELECT COUNT(*) FROM Download WHERE EXISTS (SELECT * FROM DownloadVolume WHERE Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo AND userId = ? AND Download.storage = ? AND DownloadVolume.rightEndDate < ?)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        _argIndex = 3
        _stmt.bindLong(_argIndex, serverTime)
        val _result: Int
        // COUNT(*) without GROUP BY always yields exactly one row, so the branch that returns 0 is
        // a fallback for a step that finds no row.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the only column in the result. A count above Int.MAX_VALUE would be cut by
          // toInt, though the count cannot exceed the number of rows in the table.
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
   * A suspending twin of deleteLegacy(userId, contentsNo, volumeNo), with the same SQL and
   * binding. performSuspending runs it in a write transaction without blocking the calling thread.
   */
  public override suspend fun delete(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): Unit {
    val _sql: String = "DELETE FROM download WHERE userId = ? AND contentsNo = ? AND volumeNo = ?"
    // The arguments false and true mean writable and transactional. The transaction is joined if
    // the caller is already inside one on the same coroutine.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every Download row of the user, in any status and any storage. DownloadVolume and
   * ReadHistoryModel rows are left in place.
   */
  public override suspend fun deleteAll(userId: String): Unit {
    // With only userId in the WHERE clause, this clears every content the user has, finished
    // downloads included.
    val _sql: String = "DELETE FROM download WHERE userId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row whose status is not COMPLETE, for all users and storages at once. It blocks
   * the caller while the write transaction runs.
   */
  public override fun deleteAllIncompleteContents(): Unit {
    // The statement has no parameters, so nothing is bound before stepping. FAILURE, PENDING,
    // DOWNLOADING and DOWNLOAD_COMPLETE rows are all removed.
    val _sql: String = "DELETE FROM download WHERE status not in ('COMPLETE')"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // step() executes the whole DELETE in a single call.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The per-user form of deleteAllIncompleteContents. Rows of this user in any status other than
   * COMPLETE are removed, FAILURE and PENDING included, while COMPLETE rows stay.
   */
  public override suspend fun deleteAllIncompleteDownload(userId: String): Unit {
    // Uses != where deleteAllIncompleteContents uses not in with a single value. For a non-null
    // status both tests select the same rows.
    val _sql: String = "DELETE FROM download WHERE userId = ? AND status != 'COMPLETE'"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes exactly the rows getExpiredDownload would return for the same arguments, because the
   * WHERE clause is the same. Reading first and then deleting with the same serverTime selects the
   * same set, provided no write comes in between.
   */
  public override fun deleteExpiredDownload(
    userId: String,
    storage: DownloadStorage,
    serverTime: Long,
  ): Unit {
    // The EXISTS test decides row by row, so only downloads whose own volume has expired are
    // removed. Other volumes of the same content stay.
    val _sql: String = "DELETE FROM Download WHERE EXISTS (SELECT * FROM DownloadVolume WHERE Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo AND userId = ? AND Download.storage = ? AND DownloadVolume.rightEndDate < ?)"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        _argIndex = 3
        // serverTime is bound last, to rightEndDate < ?, so the boundary is strict here just as in
        // the read.
        _stmt.bindLong(_argIndex, serverTime)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Narrows deleteAllIncompleteDownload to one contentsNo. Every volume of that content that is
   * not COMPLETE is removed, and completed volumes stay.
   */
  public override suspend fun deleteIncompleteDownloadByContents(userId: String, contentsNo: Int): Unit {
    val _sql: String = "DELETE FROM download WHERE userId = ? AND contentsNo = ? AND status != 'COMPLETE'"
    return performSuspending(__db, false, true) { _connection ->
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
   * Removes the single keyed row only if it is not COMPLETE. A finished download survives this
   * call unchanged.
   */
  public override suspend fun deleteIncompleteDownloadByVolume(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): Unit {
    // The status test in the WHERE clause means one statement both checks the row and deletes it,
    // with no separate read first.
    val _sql: String = "DELETE FROM download WHERE userId = ? AND contentsNo = ? AND volumeNo = ? AND status != 'COMPLETE'"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes by the entity's key through the delete adapter and blocks the caller. The affected-row
   * count returned by handle is discarded.
   */
  public override fun deleteLegacy(download: DownloadEntity): Unit {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfDownloadEntity.handle(_connection, download)
      // The block returns Unit explicitly, so the blocking call has nothing to hand back.
      return@performBlocking Unit
    }
  }

  /**
   * Removes every volume row of one content in one storage, whatever its status. Rows of the same
   * content stored under another storage value stay.
   */
  public override fun deleteStateByContentsNo(
    userId: String,
    contentsNo: Int,
    storage: DownloadStorage,
  ): Unit {
    val _sql: String = "DELETE FROM Download WHERE userId = ? AND contentsNo = ? AND storage = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        // storage is the third parameter, matched through its converted text as in the reads.
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * An expiry delete for a single content. A row is removed when its volumeNo is among this user's
   * and this content's DownloadVolume rows whose rightEndDate is below serverTime. Example:
   * volumes 1 and 2 with rightEndDate 50 and 200 at serverTime 100 delete only volume 1.
   */
  public override fun deletionExpiredForContents(
    userId: String,
    contentsNo: Int,
    storage: DownloadStorage,
    serverTime: Long,
  ): Unit {
    // The subquery returns only volume numbers, so the outer userId, contentsNo and storage
    // filters keep the match tied to the right rows.
    val _sql: String = "DELETE FROM Download WHERE userId = ? AND contentsNo = ? AND storage = ? AND volumeNo IN (SELECT volumeNo FROM DownloadVolume WHERE userId = ? AND contentsNo = ? AND rightEndDate < ?)"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        // userId and contentsNo are bound twice: at positions 1 and 2 for the outer DELETE and at
        // 4 and 5 for the subquery. Changing one pair without the other would compare against
        // volume numbers of a different user or content.
        _argIndex = 4
        _stmt.bindText(_argIndex, userId)
        _argIndex = 5
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, serverTime)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * DISTINCT returns each contentsNo once, even when several of its volumes are unfinished.
   * Example: rows (10, v1, FAILURE), (10, v2, PENDING) and (12, v1, COMPLETE) give [10]. With no
   * ORDER BY, the list order is not fixed.
   */
  public override suspend fun getAllIncompleteContentsNoList(userId: String): List<Int> {
    // Any status other than COMPLETE counts as incomplete here, FAILURE included.
    val _sql: String = "SELECT DISTINCT contentsNo FROM download WHERE userId = ? AND status != 'COMPLETE'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Values are read from column 0, the only selected column, and narrowed to Int.
        val _result: MutableList<Int> = mutableListOf()
        while (_stmt.step()) {
          val _item: Int
          _item = _stmt.getLong(0).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every stored path across all users and storages, with duplicates kept. The result is
   * built as a list, so it is empty rather than null when the table has no rows, even though the
   * declared type allows null.
   */
  public override fun getAllPath(): List<String>? {
    // The query has no filter and no ORDER BY, so it reads the whole table in an order the query
    // does not fix.
    val _sql: String = "SELECT path FROM download"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // path is read with getText and no isNull check, matching the adapters, which always
          // bind path as non-null text.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the user's rows whose timestamp is strictly below baseTime. A row whose timestamp
   * equals baseTime is not counted. Example: timestamps 5, 10 and 15 with baseTime 10 give 1.
   */
  public override suspend fun getCountBefore(userId: String, baseTime: Long): Int {
    // timestamp is compared as a plain integer, so baseTime must use the same unit that was
    // written into the timestamp column.
    val _sql: String = "SELECT count(*) FROM download WHERE userId = ? AND timestamp < ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, baseTime)
        val _result: Int
        // COUNT yields one row even when nothing matches, so the result is 0 through column 0 in
        // that case too.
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
   * Counts rows per status for one user and content whose reqId lies in the closed range from
   * startReqId to endReqId. Example: COMPLETE, COMPLETE and FAILURE rows with reqIds 4, 5 and 6
   * and a range of 4 to 6 give (COMPLETE, 2) and (FAILURE, 1).
   */
  public override suspend fun getCountGroupByStatus(
    userId: String,
    contentsNo: Int,
    startReqId: Long,
    endReqId: Long,
  ): List<DownloadStatusGroupCountingEntity> {
    // Both range bounds are inclusive. Statuses with no rows in the range do not appear, and with
    // no ORDER BY the group order is not fixed by the query.
    val _sql: String = "SELECT status, count(*) as count FROM download WHERE userId = ? AND contentsNo = ? AND reqId >= ? AND reqId <= ? GROUP BY status"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, startReqId)
        _argIndex = 4
        // endReqId is bound to reqId <= ?. Passing an end below the start gives an empty list.
        _stmt.bindLong(_argIndex, endReqId)
        val _result: MutableList<DownloadStatusGroupCountingEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadStatusGroupCountingEntity
          val _tmpStatus: String
          // Columns are read by position: 0 is status and 1 is the count alias, following the
          // SELECT list.
          _tmpStatus = _stmt.getText(0)
          val _tmpCount: Int
          // Each group's count is narrowed to Int before it is placed in the entity.
          _tmpCount = _stmt.getLong(1).toInt()
          _item = DownloadStatusGroupCountingEntity(_tmpStatus,_tmpCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one row by its full key and returns null when the row is absent. It suspends and
   * reads without a transaction.
   */
  public override suspend fun getDownload(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): DownloadEntity? {
    // SELECT * returns the fourteen Download columns, which are then found by name. Adding a
    // column to the table does not shift these lookups.
    val _sql: String = "SELECT * FROM download WHERE userId = ? AND contentsNo = ? AND volumeNo = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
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
        val _result: DownloadEntity?
        if (_stmt.step()) {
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
          _result = DownloadEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpPath,_tmpDownloadLength,_tmpContentLength,_tmpStatus,_tmpDrmType,_tmpReqId,_tmpDownloadSeq,_tmpStorage,_tmpTimestamp,_tmpFailureCause,_tmpFailureMessage)
        } else {
          // A key with no row ends here as null rather than as an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Re-runs whenever Download or DownloadVolume changes. Only COMPLETE and FAILURE rows of this
   * user and storage count, one per contentsNo. With no matching rows the value is 0.
   */
  public override fun getDownloadContentsCount(userId: String, storage: DownloadStorage):
      LiveData<Int?> {
    // COUNT(DISTINCT) counts contents, not volumes. Example: three matching volumes of content 10
    // and one of content 12 give 2.
    val _sql: String = "SELECT COUNT(DISTINCT Download.contentsNo) FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = ? AND Download.status in ('COMPLETE', 'FAILURE') AND Download.storage = ?"
    // The tracker watches both Download and DownloadVolume because the join reads both. A change
    // to either table makes the LiveData re-run the query while it has active observers.
    return __db.invalidationTracker.createLiveData(arrayOf("Download","DownloadVolume"),
        false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        // storage is bound once, when the LiveData is built. Every re-query after a table change
        // reuses the same user and storage.
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sums downloadLength over the rows of one content in one storage for every user, since userId
   * is not part of the filter. SUM over no rows is NULL in SQL, so an empty match emits null, not
   * 0. Rows of 100 and 250 emit 350.
   */
  public override fun getDownloadFileSize(contentsNo: Int, storage: DownloadStorage):
      LiveData<Long?> {
    // downloadLength has no isNull check on the entity side, so every row adds a number. Only an
    // empty match makes the sum NULL.
    val _sql: String = "SELECT SUM(downloadLength) FROM Download WHERE contentsNo = ? AND storage = ?"
    // Only Download is watched, which matches the single table the query reads.
    return __db.invalidationTracker.createLiveData(arrayOf("Download"), false) {
        _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        val _result: Long?
        if (_stmt.step()) {
          // The isNull check turns SQL's NULL sum into a null Long, so observers can tell "no
          // rows" apart from a total of 0.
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
      } finally {
        _stmt.close()
      }
    }
  }

  // Pages the rows of the caller-supplied query, invalidated by the download table.
  public override fun getDownloadFinishedVolumes(query: SimpleSQLiteQuery):
      DataSource.Factory<Int, DownloadWithVolumeMetaEntity> = object : DataSource.Factory<Int, DownloadWithVolumeMetaEntity>() {
    // As with the contents source, each create() builds a fresh source, and invalidation by the
    // download table leads to a new one.
    public override fun create(): LimitOffsetDataSource<DownloadWithVolumeMetaEntity> {
      // DownloadVolume is not in the watched list. A metadata change alone does not reload the
      // pages, even if the caller's query joins that table.
      val tables: Array<String> = arrayOf("download")
      return object : LimitOffsetDataSource<DownloadWithVolumeMetaEntity>(__db, query, false, true, *tables) {
        protected override fun convertRows(cursor: Cursor): List<DownloadWithVolumeMetaEntity> {
          // The caller's query must expose the twenty DownloadVolume fields under their own column
          // names, plus status, downloadLength and contentLength. Otherwise getColumnIndexOrThrow
          // fails on the first page.
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(cursor, "userId")
          val _cursorIndexOfContentsNo: Int = getColumnIndexOrThrow(cursor, "contentsNo")
          val _cursorIndexOfVolumeNo: Int = getColumnIndexOrThrow(cursor, "volumeNo")
          val _cursorIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(cursor, "displayVolumeName")
          val _cursorIndexOfThumbnail: Int = getColumnIndexOrThrow(cursor, "thumbnail")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(cursor, "title")
          val _cursorIndexOfTitleThumbnail: Int = getColumnIndexOrThrow(cursor, "titleThumbnail")
          val _cursorIndexOfServiceType: Int = getColumnIndexOrThrow(cursor, "serviceType")
          val _cursorIndexOfRightEndDate: Int = getColumnIndexOrThrow(cursor, "rightEndDate")
          val _cursorIndexOfRightStartDate: Int = getColumnIndexOrThrow(cursor, "rightStartDate")
          val _cursorIndexOfServiceContentsFileType: Int = getColumnIndexOrThrow(cursor,
              "serviceContentsFileType")
          val _cursorIndexOfUseType: Int = getColumnIndexOrThrow(cursor, "useType")
          val _cursorIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(cursor, "volumeUnitName")
          val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(cursor, "subtitle")
          val _cursorIndexOfLimitOffline: Int = getColumnIndexOrThrow(cursor, "limitOffline")
          val _cursorIndexOfGenreNo: Int = getColumnIndexOrThrow(cursor, "genreNo")
          val _cursorIndexOfGenreName: Int = getColumnIndexOrThrow(cursor, "genreName")
          val _cursorIndexOfSerial: Int = getColumnIndexOrThrow(cursor, "serial")
          val _cursorIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(cursor,
              "ageRestrictionRuleType")
          val _cursorIndexOfRestrictionAge: Int = getColumnIndexOrThrow(cursor, "restrictionAge")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(cursor, "status")
          val _cursorIndexOfDownloadLength: Int = getColumnIndexOrThrow(cursor, "downloadLength")
          val _cursorIndexOfContentLength: Int = getColumnIndexOrThrow(cursor, "contentLength")
          val _res: MutableList<DownloadWithVolumeMetaEntity> = mutableListOf()
          // Each cursor row becomes one DownloadWithVolumeMetaEntity, built from the volume fields
          // plus three Download values.
          while (cursor.moveToNext()) {
            val _tmpUserId: String = cursor.getString(_cursorIndexOfUserId)
            val _tmpContentsNo: Int = cursor.getInt(_cursorIndexOfContentsNo)
            val _tmpVolumeNo: Int = cursor.getInt(_cursorIndexOfVolumeNo)
            // Nullable volume fields use the inline isNull test. Non-null fields such as
            // titleThumbnail, serviceType and volumeUnitName are read directly.
            val _tmpDisplayVolumeName: String? = if (cursor.isNull(_cursorIndexOfDisplayVolumeName)) null else cursor.getString(_cursorIndexOfDisplayVolumeName)
            val _tmpThumbnail: String? = if (cursor.isNull(_cursorIndexOfThumbnail)) null else cursor.getString(_cursorIndexOfThumbnail)
            val _tmpTitle: String? = if (cursor.isNull(_cursorIndexOfTitle)) null else cursor.getString(_cursorIndexOfTitle)
            val _tmpTitleThumbnail: String = cursor.getString(_cursorIndexOfTitleThumbnail)
            val _tmpServiceType: String = cursor.getString(_cursorIndexOfServiceType)
            val _tmpRightEndDate: Long = cursor.getLong(_cursorIndexOfRightEndDate)
            val _tmpRightStartDate: Long = cursor.getLong(_cursorIndexOfRightStartDate)
            val _tmpServiceContentsFileType: String? = if (cursor.isNull(_cursorIndexOfServiceContentsFileType)) null else cursor.getString(_cursorIndexOfServiceContentsFileType)
            val _tmpUseType: String? = if (cursor.isNull(_cursorIndexOfUseType)) null else cursor.getString(_cursorIndexOfUseType)
            val _tmpVolumeUnitName: String = cursor.getString(_cursorIndexOfVolumeUnitName)
            val _tmpSubtitle: String? = if (cursor.isNull(_cursorIndexOfSubtitle)) null else cursor.getString(_cursorIndexOfSubtitle)
            val _tmp: String? = if (cursor.isNull(_cursorIndexOfLimitOffline)) null else cursor.getString(_cursorIndexOfLimitOffline)
            // limitOffline is stored as text and handed to the shared converter, null included.
            // What a null or malformed text maps to is decided by that converter.
            val _tmpLimitOffline: LimitOfflineEntity? = __limitOfflineTypeConverter.jsonToLimitOffline(_tmp)
            val _tmpGenreNo: Int? = if (cursor.isNull(_cursorIndexOfGenreNo)) null else cursor.getInt(_cursorIndexOfGenreNo)
            val _tmpGenreName: String? = if (cursor.isNull(_cursorIndexOfGenreName)) null else cursor.getString(_cursorIndexOfGenreName)
            val _tmp_1: Int? = if (cursor.isNull(_cursorIndexOfSerial)) null else cursor.getInt(_cursorIndexOfSerial)
            // serial is stored as an integer: 0 maps to false, any other value to true, and NULL
            // to null.
            val _tmpSerial: Boolean? = _tmp_1?.let { it != 0 }
            val _tmpAgeRestrictionRuleType: String? = if (cursor.isNull(_cursorIndexOfAgeRestrictionRuleType)) null else cursor.getString(_cursorIndexOfAgeRestrictionRuleType)
            val _tmpRestrictionAge: Int? = if (cursor.isNull(_cursorIndexOfRestrictionAge)) null else cursor.getInt(_cursorIndexOfRestrictionAge)
            // The volume entity is built from the same row as the download values. Both halves
            // come from one joined result row, so they always describe the same key.
            val _tmpRelation: DownloadVolumeEntity = DownloadVolumeEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline,_tmpGenreNo,_tmpGenreName,_tmpSerial,_tmpAgeRestrictionRuleType,_tmpRestrictionAge)
            // The status text goes through Converters.fromString into a DownloadStatus, unlike
            // DownloadEntity, which keeps it as a String.
            val _tmpStatus: DownloadStatus = com.naver.series.data.model.database.converter.Converters.fromString(cursor.getString(_cursorIndexOfStatus))
            val _tmpDownloadLength: Long = cursor.getLong(_cursorIndexOfDownloadLength)
            // contentLength is a non-null Long here and is read without the isNull check that the
            // DownloadEntity readers use.
            val _tmpContentLength: Long = cursor.getLong(_cursorIndexOfContentLength)
            // The wrapper takes the volume entity first, then status, downloadLength and
            // contentLength, in that order.
            _res.add(DownloadWithVolumeMetaEntity(_tmpRelation,_tmpStatus,_tmpDownloadLength,_tmpContentLength))
          }
          return _res
        }
      }
    }
  }

  /**
   * Emits the user's volume rows of one content, sorted by volumeNo ascending, and emits again
   * after each change to Download. When there are none it emits an empty list. The Flow is cold,
   * so the query first runs when the Flow is collected.
   */
  public override fun getDownloadFlow(userId: String, contentsNo: Int): Flow<List<DownloadEntity>> {
    // Unlike most queries here, the WHERE clause names contentsNo before userId, which sets the
    // bind order below.
    val _sql: String = "SELECT * FROM Download WHERE download.contentsNo = ? AND download.userId = ? ORDER BY Download.volumeNo ASC"
    // The second argument, false, runs each query without a transaction. Only Download is watched.
    return createFlow(__db, false, arrayOf("Download")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Position 1 is contentsNo because the WHERE clause names download.contentsNo first.
        // Swapping these two binds would compare each value with the wrong column.
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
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
        // Rows arrive in ascending volumeNo order, so the list is already sorted for the caller.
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
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A blocking counterpart of getDownload and getDownloadState, with the same SQL and the same
   * mapping. It returns null when the key has no row.
   */
  public override fun getDownloadLegacy(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): DownloadEntity? {
    val _sql: String = "SELECT * FROM download WHERE userId = ? AND contentsNo = ? AND volumeNo = ?"
    // Read-only with no transaction, like the other single-row lookups. The only difference is
    // that it blocks the calling thread.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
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
        val _result: DownloadEntity?
        if (_stmt.step()) {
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
          _result = DownloadEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpPath,_tmpDownloadLength,_tmpContentLength,_tmpStatus,_tmpDrmType,_tmpReqId,_tmpDownloadSeq,_tmpStorage,_tmpTimestamp,_tmpFailureCause,_tmpFailureMessage)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Pages the user's COMPLETE volumes of one content in ascending volumeNo order. Each item
   * carries its DownloadVolume metadata, the download's contentLength and the read-history
   * updateTime as viewDate. Example: offset 20 and limit 10 return the 21st to 30th rows in that
   * order.
   */
  public override suspend fun getDownloadListASC(
    userId: String,
    contentsNo: Int,
    offset: Int,
    limit: Int,
  ): List<LocalVolumeMetaEntity> {
    // The inner join requires a DownloadVolume row for each download. The left join adds read
    // history only when it exists, and otherwise leaves those columns NULL.
    val _sql: String = "SELECT DownloadVolume.*, download.contentLength, h.updateTime as viewDate FROM download INNER JOIN DownloadVolume ON download.userId = DownloadVolume.userId AND download.contentsNo = DownloadVolume.contentsNo AND download.volumeNo = DownloadVolume.volumeNo LEFT JOIN ReadHistoryModel h ON download.contentsNo = h.contentsNo AND download.volumeNo = h.volumeNo AND download.userId = h.userId WHERE download.userId = ? AND download.contentsNo = ? AND download.status in ('COMPLETE') ORDER BY download.volumeNo ASC LIMIT ? OFFSET ?"
    // The query is suspending and read-only. Each page is a separate call, so rows written between
    // calls can shift what later pages contain.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        // LIMIT comes before OFFSET in the SQL, so limit binds at position 3 and offset at
        // position 4, the reverse of the parameter order.
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, offset.toLong())
        // The key columns are found by name in the DownloadVolume.* part of the result. Their
        // values match the Download row through the join condition.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleThumbnail: Int = getColumnIndexOrThrow(_stmt, "titleThumbnail")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfRightEndDate: Int = getColumnIndexOrThrow(_stmt, "rightEndDate")
        val _columnIndexOfRightStartDate: Int = getColumnIndexOrThrow(_stmt, "rightStartDate")
        val _columnIndexOfServiceContentsFileType: Int = getColumnIndexOrThrow(_stmt,
            "serviceContentsFileType")
        val _columnIndexOfUseType: Int = getColumnIndexOrThrow(_stmt, "useType")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfLimitOffline: Int = getColumnIndexOrThrow(_stmt, "limitOffline")
        val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
        val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt,
            "ageRestrictionRuleType")
        val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
        val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "contentLength")
        val _columnIndexOfViewDate: Int = getColumnIndexOrThrow(_stmt, "viewDate")
        val _result: MutableList<LocalVolumeMetaEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalVolumeMetaEntity
          // The nested volume entity is assembled field by field before the outer item is built
          // around it.
          val _tmpRelation: DownloadVolumeEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpDisplayVolumeName: String?
          if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
            _tmpDisplayVolumeName = null
          } else {
            _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleThumbnail: String
          _tmpTitleThumbnail = _stmt.getText(_columnIndexOfTitleThumbnail)
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpRightEndDate: Long
          _tmpRightEndDate = _stmt.getLong(_columnIndexOfRightEndDate)
          val _tmpRightStartDate: Long
          _tmpRightStartDate = _stmt.getLong(_columnIndexOfRightStartDate)
          val _tmpServiceContentsFileType: String?
          if (_stmt.isNull(_columnIndexOfServiceContentsFileType)) {
            _tmpServiceContentsFileType = null
          } else {
            _tmpServiceContentsFileType = _stmt.getText(_columnIndexOfServiceContentsFileType)
          }
          val _tmpUseType: String?
          if (_stmt.isNull(_columnIndexOfUseType)) {
            _tmpUseType = null
          } else {
            _tmpUseType = _stmt.getText(_columnIndexOfUseType)
          }
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpLimitOffline: LimitOfflineEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLimitOffline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLimitOffline)
          }
          // The limitOffline text, or null, goes through the shared converter into the volume
          // entity.
          _tmpLimitOffline = __limitOfflineTypeConverter.jsonToLimitOffline(_tmp)
          val _tmpGenreNo: Int?
          if (_stmt.isNull(_columnIndexOfGenreNo)) {
            _tmpGenreNo = null
          } else {
            _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
          }
          val _tmpGenreName: String?
          if (_stmt.isNull(_columnIndexOfGenreName)) {
            _tmpGenreName = null
          } else {
            _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          }
          val _tmpSerial: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSerial)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSerial).toInt()
          }
          // serial follows the same rule as elsewhere: 0 maps to false, other values to true, and
          // NULL to null.
          _tmpSerial = _tmp_1?.let { it != 0 }
          val _tmpAgeRestrictionRuleType: String?
          if (_stmt.isNull(_columnIndexOfAgeRestrictionRuleType)) {
            _tmpAgeRestrictionRuleType = null
          } else {
            _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
          }
          val _tmpRestrictionAge: Int?
          if (_stmt.isNull(_columnIndexOfRestrictionAge)) {
            _tmpRestrictionAge = null
          } else {
            _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
          }
          // The twenty values are passed positionally in DownloadVolumeEntity's constructor order,
          // the same order used in every other volume reader here.
          _tmpRelation = DownloadVolumeEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline,_tmpGenreNo,_tmpGenreName,_tmpSerial,_tmpAgeRestrictionRuleType,_tmpRestrictionAge)
          val _tmpContentLength: Long
          // contentLength is taken as non-null here, without the isNull check the DownloadEntity
          // readers use.
          _tmpContentLength = _stmt.getLong(_columnIndexOfContentLength)
          // viewDate is null when the left join finds no ReadHistoryModel row for this user,
          // content and volume.
          val _tmpViewDate: Long?
          if (_stmt.isNull(_columnIndexOfViewDate)) {
            _tmpViewDate = null
          } else {
            _tmpViewDate = _stmt.getLong(_columnIndexOfViewDate)
          }
          // Each item pairs the volume metadata with the download's size and the last read time.
          _item = LocalVolumeMetaEntity(_tmpRelation,_tmpContentLength,_tmpViewDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same FROM and WHERE clauses as getDownloadListASC and getDownloadListDESC but without
   * LIMIT, so it gives the total those pages are cut from. Example: a count of 25 with limit 10
   * means three pages, at offsets 0, 10 and 20.
   */
  public override suspend fun getDownloadListCount(userId: String, contentsNo: Int): Int {
    // The left join to ReadHistoryModel is kept so that this count matches the row count of the
    // paged list queries.
    val _sql: String = "SELECT COUNT(*) FROM download INNER JOIN DownloadVolume ON download.userId = DownloadVolume.userId AND download.contentsNo = DownloadVolume.contentsNo AND download.volumeNo = DownloadVolume.volumeNo LEFT JOIN ReadHistoryModel h ON download.contentsNo = h.contentsNo AND download.volumeNo = h.volumeNo AND download.userId = h.userId WHERE download.userId = ? AND download.contentsNo = ? AND download.status in ('COMPLETE')"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        val _result: Int
        // COUNT always returns one row, so a user with no completed volumes gets 0.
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
   * Returns the same rows and mapping as getDownloadListASC, ordered by volumeNo descending, so
   * offset 0 starts at the highest volume.
   */
  public override suspend fun getDownloadListDESC(
    userId: String,
    contentsNo: Int,
    offset: Int,
    limit: Int,
  ): List<LocalVolumeMetaEntity> {
    // Only the ORDER BY direction differs from the ascending query. The join and filters are the
    // same, so getDownloadListCount applies to both.
    val _sql: String = "SELECT DownloadVolume.*, download.contentLength, h.updateTime as viewDate FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo LEFT JOIN ReadHistoryModel h ON download.contentsNo = h.contentsNo AND download.volumeNo = h.volumeNo AND download.userId = h.userId WHERE Download.userId = ? AND Download.contentsNo = ? AND Download.status in ('COMPLETE') ORDER BY Download.volumeNo DESC LIMIT ? OFFSET ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        // As in the ascending query, limit binds before offset because LIMIT precedes OFFSET in
        // the SQL.
        _stmt.bindLong(_argIndex, limit.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, offset.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleThumbnail: Int = getColumnIndexOrThrow(_stmt, "titleThumbnail")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfRightEndDate: Int = getColumnIndexOrThrow(_stmt, "rightEndDate")
        val _columnIndexOfRightStartDate: Int = getColumnIndexOrThrow(_stmt, "rightStartDate")
        val _columnIndexOfServiceContentsFileType: Int = getColumnIndexOrThrow(_stmt,
            "serviceContentsFileType")
        val _columnIndexOfUseType: Int = getColumnIndexOrThrow(_stmt, "useType")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfLimitOffline: Int = getColumnIndexOrThrow(_stmt, "limitOffline")
        val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
        val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt,
            "ageRestrictionRuleType")
        val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
        val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "contentLength")
        val _columnIndexOfViewDate: Int = getColumnIndexOrThrow(_stmt, "viewDate")
        val _result: MutableList<LocalVolumeMetaEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LocalVolumeMetaEntity
          val _tmpRelation: DownloadVolumeEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpDisplayVolumeName: String?
          if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
            _tmpDisplayVolumeName = null
          } else {
            _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleThumbnail: String
          _tmpTitleThumbnail = _stmt.getText(_columnIndexOfTitleThumbnail)
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpRightEndDate: Long
          _tmpRightEndDate = _stmt.getLong(_columnIndexOfRightEndDate)
          val _tmpRightStartDate: Long
          _tmpRightStartDate = _stmt.getLong(_columnIndexOfRightStartDate)
          val _tmpServiceContentsFileType: String?
          if (_stmt.isNull(_columnIndexOfServiceContentsFileType)) {
            _tmpServiceContentsFileType = null
          } else {
            _tmpServiceContentsFileType = _stmt.getText(_columnIndexOfServiceContentsFileType)
          }
          val _tmpUseType: String?
          if (_stmt.isNull(_columnIndexOfUseType)) {
            _tmpUseType = null
          } else {
            _tmpUseType = _stmt.getText(_columnIndexOfUseType)
          }
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpLimitOffline: LimitOfflineEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLimitOffline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLimitOffline)
          }
          _tmpLimitOffline = __limitOfflineTypeConverter.jsonToLimitOffline(_tmp)
          val _tmpGenreNo: Int?
          if (_stmt.isNull(_columnIndexOfGenreNo)) {
            _tmpGenreNo = null
          } else {
            _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
          }
          val _tmpGenreName: String?
          if (_stmt.isNull(_columnIndexOfGenreName)) {
            _tmpGenreName = null
          } else {
            _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          }
          val _tmpSerial: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSerial)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSerial).toInt()
          }
          _tmpSerial = _tmp_1?.let { it != 0 }
          val _tmpAgeRestrictionRuleType: String?
          if (_stmt.isNull(_columnIndexOfAgeRestrictionRuleType)) {
            _tmpAgeRestrictionRuleType = null
          } else {
            _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
          }
          val _tmpRestrictionAge: Int?
          if (_stmt.isNull(_columnIndexOfRestrictionAge)) {
            _tmpRestrictionAge = null
          } else {
            _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
          }
          _tmpRelation = DownloadVolumeEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline,_tmpGenreNo,_tmpGenreName,_tmpSerial,_tmpAgeRestrictionRuleType,_tmpRestrictionAge)
          val _tmpContentLength: Long
          _tmpContentLength = _stmt.getLong(_columnIndexOfContentLength)
          val _tmpViewDate: Long?
          if (_stmt.isNull(_columnIndexOfViewDate)) {
            _tmpViewDate = null
          } else {
            _tmpViewDate = _stmt.getLong(_columnIndexOfViewDate)
          }
          _item = LocalVolumeMetaEntity(_tmpRelation,_tmpContentLength,_tmpViewDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns only the COMPLETE rows of one content, user and storage, so unfinished rows are left
   * out. The query does not join DownloadVolume, so rows without volume metadata are still listed.
   */
  public override fun getDownloadListForDelete(
    userId: String,
    contentsNo: Int,
    storage: DownloadStorage,
  ): List<DownloadEntity> {
    // status = 'COMPLETE' is the only status test. FAILURE rows of the content are not returned,
    // although deleteStateByContentsNo would still remove them.
    val _sql: String = "SELECT * FROM download WHERE userId = ? AND contentsNo = ? AND storage = ? AND status = 'COMPLETE'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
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
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the paths used by exactly one row in the whole table, where that row belongs to this
   * user. Example: if path P is shared by rows of users A and B, it is left out for both; a path
   * held only by a row of A is returned for A.
   */
  public override suspend fun getDownloadPathBy(userId: String): List<String> {
    // The inner query groups all users' rows by path and counts them. With num = 1, the group
    // holds a single row, so its userId is that row's own value.
    val _sql: String = "SELECT path FROM (SELECT *, count(*) as num FROM download GROUP BY path) WHERE num = 1 AND userId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _result: MutableList<String> = mutableListOf()
        // Each returned path is read from column 0, the only selected column.
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query as getDownload. Both suspend, and both return null for a missing key.
   */
  public override suspend fun getDownloadState(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): DownloadEntity? {
    val _sql: String = "SELECT * FROM download WHERE userId = ? AND contentsNo = ? AND volumeNo = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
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
        val _result: DownloadEntity?
        if (_stmt.step()) {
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
          _result = DownloadEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpPath,_tmpDownloadLength,_tmpContentLength,_tmpStatus,_tmpDrmType,_tmpReqId,_tmpDownloadSeq,_tmpStorage,_tmpTimestamp,_tmpFailureCause,_tmpFailureMessage)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A Flow of one keyed row that re-queries after every change to the download table, including
   * changes to other rows. It emits null while the row is absent, for example after a delete.
   */
  public override fun getDownloadStateStream(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): Flow<DownloadEntity?> {
    val _sql: String = "SELECT * FROM download WHERE userId = ? AND contentsNo = ? AND volumeNo = ?"
    // The watched name is the lowercase download, the same table named in the SQL.
    return createFlow(__db, false, arrayOf("download")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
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
        // On each re-query, the result is rebuilt from scratch from the first row found.
        val _result: DownloadEntity?
        if (_stmt.step()) {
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
          _result = DownloadEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpPath,_tmpDownloadLength,_tmpContentLength,_tmpStatus,_tmpDrmType,_tmpReqId,_tmpDownloadSeq,_tmpStorage,_tmpTimestamp,_tmpFailureCause,_tmpFailureMessage)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every download that is not COMPLETE, for every user, together with its volume metadata,
   * and watches both Download and DownloadVolume. Rows are ordered by volumeNo only, so volumes of
   * different contents interleave. Example: content 10 volumes 1 and 3 and content 12 volume 2
   * give 10/1, 12/2, 10/3.
   */
  public override fun getDownloadingList(): Flow<List<DownloadWithVolumeMetaEntity>> {
    // status, downloadLength and contentLength are unqualified. They resolve to Download's columns
    // only as long as DownloadVolume has no columns with those names.
    val _sql: String = "SELECT DownloadVolume.*, status, downloadLength, contentLength FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.status not in ('COMPLETE') ORDER BY Download.volumeNo ASC"
    // No parameters are bound. The query depends only on table contents, so every Download or
    // DownloadVolume write produces a new emission.
    return createFlow(__db, false, arrayOf("Download", "DownloadVolume")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleThumbnail: Int = getColumnIndexOrThrow(_stmt, "titleThumbnail")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfRightEndDate: Int = getColumnIndexOrThrow(_stmt, "rightEndDate")
        val _columnIndexOfRightStartDate: Int = getColumnIndexOrThrow(_stmt, "rightStartDate")
        val _columnIndexOfServiceContentsFileType: Int = getColumnIndexOrThrow(_stmt,
            "serviceContentsFileType")
        val _columnIndexOfUseType: Int = getColumnIndexOrThrow(_stmt, "useType")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfLimitOffline: Int = getColumnIndexOrThrow(_stmt, "limitOffline")
        val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
        val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt,
            "ageRestrictionRuleType")
        val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfDownloadLength: Int = getColumnIndexOrThrow(_stmt, "downloadLength")
        val _columnIndexOfContentLength: Int = getColumnIndexOrThrow(_stmt, "contentLength")
        val _result: MutableList<DownloadWithVolumeMetaEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadWithVolumeMetaEntity
          val _tmpRelation: DownloadVolumeEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpDisplayVolumeName: String?
          if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
            _tmpDisplayVolumeName = null
          } else {
            _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleThumbnail: String
          _tmpTitleThumbnail = _stmt.getText(_columnIndexOfTitleThumbnail)
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpRightEndDate: Long
          _tmpRightEndDate = _stmt.getLong(_columnIndexOfRightEndDate)
          val _tmpRightStartDate: Long
          _tmpRightStartDate = _stmt.getLong(_columnIndexOfRightStartDate)
          val _tmpServiceContentsFileType: String?
          if (_stmt.isNull(_columnIndexOfServiceContentsFileType)) {
            _tmpServiceContentsFileType = null
          } else {
            _tmpServiceContentsFileType = _stmt.getText(_columnIndexOfServiceContentsFileType)
          }
          val _tmpUseType: String?
          if (_stmt.isNull(_columnIndexOfUseType)) {
            _tmpUseType = null
          } else {
            _tmpUseType = _stmt.getText(_columnIndexOfUseType)
          }
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpLimitOffline: LimitOfflineEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLimitOffline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLimitOffline)
          }
          _tmpLimitOffline = __limitOfflineTypeConverter.jsonToLimitOffline(_tmp)
          val _tmpGenreNo: Int?
          if (_stmt.isNull(_columnIndexOfGenreNo)) {
            _tmpGenreNo = null
          } else {
            _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
          }
          val _tmpGenreName: String?
          if (_stmt.isNull(_columnIndexOfGenreName)) {
            _tmpGenreName = null
          } else {
            _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          }
          val _tmpSerial: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSerial)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSerial).toInt()
          }
          _tmpSerial = _tmp_1?.let { it != 0 }
          val _tmpAgeRestrictionRuleType: String?
          if (_stmt.isNull(_columnIndexOfAgeRestrictionRuleType)) {
            _tmpAgeRestrictionRuleType = null
          } else {
            _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
          }
          val _tmpRestrictionAge: Int?
          if (_stmt.isNull(_columnIndexOfRestrictionAge)) {
            _tmpRestrictionAge = null
          } else {
            _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
          }
          // The volume entity is assembled from the DownloadVolume.* columns exactly as in the
          // paged list readers.
          _tmpRelation = DownloadVolumeEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline,_tmpGenreNo,_tmpGenreName,_tmpSerial,_tmpAgeRestrictionRuleType,_tmpRestrictionAge)
          val _tmpStatus: DownloadStatus
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfStatus)
          // The status text becomes a DownloadStatus through Converters.fromString, as in
          // getDownloadFinishedVolumes.
          _tmpStatus = com.naver.series.data.model.database.converter.Converters.fromString(_tmp_2)
          val _tmpDownloadLength: Long
          _tmpDownloadLength = _stmt.getLong(_columnIndexOfDownloadLength)
          val _tmpContentLength: Long
          // contentLength is read as a non-null Long, without an isNull check.
          _tmpContentLength = _stmt.getLong(_columnIndexOfContentLength)
          _item = DownloadWithVolumeMetaEntity(_tmpRelation,_tmpStatus,_tmpDownloadLength,_tmpContentLength)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts rows, not distinct contents, so two expired volumes of one content count as 2. Only
   * COMPLETE and FAILURE rows whose volume has a rightEndDate below serverTime are counted.
   */
  public override fun getExpiredContentsCount(
    userId: String,
    storage: DownloadStorage,
    serverTime: Long,
  ): LiveData<Int?> {
    // The inner join means that a download whose volume row is missing is never counted as
    // expired.
    val _sql: String = "SELECT COUNT(*) FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = ? AND Download.status in ('COMPLETE', 'FAILURE') AND Download.storage = ? AND DownloadVolume.rightEndDate < ?"
    return __db.invalidationTracker.createLiveData(arrayOf("Download","DownloadVolume"),
        false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        _argIndex = 3
        // serverTime is bound once, when the LiveData is created. Later re-queries reuse that
        // value, so volumes that pass their end date afterwards are only counted by a LiveData
        // created with a newer time.
        _stmt.bindLong(_argIndex, serverTime)
        // The Int? result mirrors the other counting LiveData objects. COUNT returns a number even
        // for no matches, so the value is 0 in that case.
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the rows that deletionExpiredForContents would delete with the same arguments, since
   * both use the same WHERE clause and the same bind order.
   */
  public override fun getExpiredDownloadForContents(
    userId: String,
    contentsNo: Int,
    storage: DownloadStorage,
    serverTime: Long,
  ): List<DownloadEntity> {
    // The subquery again limits volume numbers to this user and content. volumeNo alone would not
    // be enough, because other contents reuse the same numbers.
    val _sql: String = "SELECT Download.* FROM Download WHERE userId = ? AND contentsNo = ? AND storage = ? AND volumeNo IN (SELECT volumeNo FROM DownloadVolume WHERE userId = ? AND contentsNo = ? AND rightEndDate < ?)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        // The second userId and contentsNo pair feeds the subquery and must equal the first pair
        // for the intended rows to match.
        _argIndex = 4
        _stmt.bindText(_argIndex, userId)
        _argIndex = 5
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 6
        _stmt.bindLong(_argIndex, serverTime)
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
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A per-content form of getExpiredContentsCount. It counts COMPLETE and FAILURE volume rows of
   * one content whose rightEndDate is below serverTime. Example: volumes with end dates 50, 80 and
   * 300 at serverTime 100 give 2.
   */
  public override fun getExpiredVolumeCount(
    userId: String,
    contentsNo: Int,
    storage: DownloadStorage,
    serverTime: Long,
  ): LiveData<Int?> {
    // The == in the SQL is SQLite's equality operator, the same as =.
    val _sql: String = "SELECT COUNT(*) FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = ? AND Download.contentsNo == ? AND Download.status in ('COMPLETE', 'FAILURE') AND Download.storage = ? AND DownloadVolume.rightEndDate < ?"
    return __db.invalidationTracker.createLiveData(arrayOf("Download","DownloadVolume"),
        false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        _argIndex = 4
        // As in the other expiry LiveData, serverTime stays fixed at the value bound when the
        // LiveData was created.
        _stmt.bindLong(_argIndex, serverTime)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds the earliest failed row of one user and content whose reqId lies in the inclusive range.
   * Example: failed rows (reqId 5, seq 2), (5, 1) and (7, 0) with a range of 5 to 7 give reqId 5
   * with seq 1.
   */
  public override suspend fun getFailedDownloadStateBySession(
    userId: String,
    contentsNo: Int,
    reqIdStart: Long,
    reqIdEnd: Long,
  ): DownloadEntity? {
    // The ordering is by reqId, then by downloadSeq, and LIMIT 1 keeps only the first row of that
    // order.
    val _sql: String = "SELECT * FROM download WHERE userId = ? AND contentsNo = ? AND reqId >= ? AND reqId <= ? AND status = 'FAILURE' ORDER BY reqId ASC, downloadSeq ASC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        // Positions 3 and 4 bind the range bounds for reqId >= ? and reqId <= ?, in that order.
        _stmt.bindLong(_argIndex, reqIdStart)
        _argIndex = 4
        _stmt.bindLong(_argIndex, reqIdEnd)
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
        // With LIMIT 1, a single step is enough. null means no failed row exists in the range.
        val _result: DownloadEntity?
        if (_stmt.step()) {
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
          _result = DownloadEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpPath,_tmpDownloadLength,_tmpContentLength,_tmpStatus,_tmpDrmType,_tmpReqId,_tmpDownloadSeq,_tmpStorage,_tmpTimestamp,_tmpFailureCause,_tmpFailureMessage)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * filter is compared with DownloadVolume.serviceType. Otherwise as getDownloadContentsCount,
   * with 0 when nothing matches.
   */
  public override fun getFilteredDownloadContentsCount(
    userId: String,
    filter: String,
    storage: DownloadStorage,
  ): LiveData<Int?> {
    val _sql: String = "SELECT COUNT(DISTINCT Download.contentsNo) FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = ? AND Download.status in ('COMPLETE', 'FAILURE') AND Download.storage = ? AND DownloadVolume.serviceType = ?"
    return __db.invalidationTracker.createLiveData(arrayOf("Download","DownloadVolume"),
        false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        _argIndex = 3
        // filter is bound to the third and last placeholder.
        _stmt.bindText(_argIndex, filter)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the highest reqId among the user's rows of one content, in any status. It returns null
   * when the content has no rows. Example: reqIds 3, 9 and 4 give 9.
   */
  public override suspend fun getLatestDownloadRequestId(userId: String, contentsNo: Int): Long? {
    // DESC with LIMIT 1 picks the maximum reqId. Ties between rows do not matter, because only the
    // value is returned.
    val _sql: String = "SELECT reqId FROM download WHERE userId = ? AND contentsNo = ? ORDER BY reqId DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        // The isNull branch follows the nullable return type. Since reqId is always bound as a
        // number, the null case in practice comes from having no rows.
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
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the volume metadata for the smallest volumeNo above the given one, among the volumes
   * that have both a Download and a DownloadVolume row, in any status. Example: volumes 1, 3 and 7
   * with volumeNo 3 give 7; with volumeNo 7 the result is null.
   */
  public override suspend fun getNextVolume(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): DownloadVolumeEntity? {
    // The given volumeNo does not need a row of its own, because only the strict > comparison with
    // it is used.
    val _sql: String = "SELECT DownloadVolume.* FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = ? AND Download.contentsNo = ? AND Download.volumeNo > ? ORDER BY Download.volumeNo ASC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleThumbnail: Int = getColumnIndexOrThrow(_stmt, "titleThumbnail")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfRightEndDate: Int = getColumnIndexOrThrow(_stmt, "rightEndDate")
        val _columnIndexOfRightStartDate: Int = getColumnIndexOrThrow(_stmt, "rightStartDate")
        val _columnIndexOfServiceContentsFileType: Int = getColumnIndexOrThrow(_stmt,
            "serviceContentsFileType")
        val _columnIndexOfUseType: Int = getColumnIndexOrThrow(_stmt, "useType")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfLimitOffline: Int = getColumnIndexOrThrow(_stmt, "limitOffline")
        val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
        val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt,
            "ageRestrictionRuleType")
        val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
        // A single step reads the nearest following volume chosen by the ascending order and LIMIT
        // 1.
        val _result: DownloadVolumeEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpDisplayVolumeName: String?
          if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
            _tmpDisplayVolumeName = null
          } else {
            _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleThumbnail: String
          _tmpTitleThumbnail = _stmt.getText(_columnIndexOfTitleThumbnail)
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpRightEndDate: Long
          _tmpRightEndDate = _stmt.getLong(_columnIndexOfRightEndDate)
          val _tmpRightStartDate: Long
          _tmpRightStartDate = _stmt.getLong(_columnIndexOfRightStartDate)
          val _tmpServiceContentsFileType: String?
          if (_stmt.isNull(_columnIndexOfServiceContentsFileType)) {
            _tmpServiceContentsFileType = null
          } else {
            _tmpServiceContentsFileType = _stmt.getText(_columnIndexOfServiceContentsFileType)
          }
          val _tmpUseType: String?
          if (_stmt.isNull(_columnIndexOfUseType)) {
            _tmpUseType = null
          } else {
            _tmpUseType = _stmt.getText(_columnIndexOfUseType)
          }
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpLimitOffline: LimitOfflineEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLimitOffline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLimitOffline)
          }
          _tmpLimitOffline = __limitOfflineTypeConverter.jsonToLimitOffline(_tmp)
          val _tmpGenreNo: Int?
          if (_stmt.isNull(_columnIndexOfGenreNo)) {
            _tmpGenreNo = null
          } else {
            _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
          }
          val _tmpGenreName: String?
          if (_stmt.isNull(_columnIndexOfGenreName)) {
            _tmpGenreName = null
          } else {
            _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          }
          val _tmpSerial: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSerial)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSerial).toInt()
          }
          _tmpSerial = _tmp_1?.let { it != 0 }
          val _tmpAgeRestrictionRuleType: String?
          if (_stmt.isNull(_columnIndexOfAgeRestrictionRuleType)) {
            _tmpAgeRestrictionRuleType = null
          } else {
            _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
          }
          val _tmpRestrictionAge: Int?
          if (_stmt.isNull(_columnIndexOfRestrictionAge)) {
            _tmpRestrictionAge = null
          } else {
            _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
          }
          _result = DownloadVolumeEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline,_tmpGenreNo,_tmpGenreName,_tmpSerial,_tmpAgeRestrictionRuleType,_tmpRestrictionAge)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The LiveData form of getDownloadStateStream, with the same query. Its value is null while the
   * row is absent and is refreshed after each change to the download table.
   */
  public override fun getObservableDownload(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): LiveData<DownloadEntity?> {
    val _sql: String = "SELECT * FROM download WHERE userId = ? AND contentsNo = ? AND volumeNo = ?"
    // The second argument, false, runs each re-query outside a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("download"), false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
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
        val _result: DownloadEntity?
        if (_stmt.step()) {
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
          _result = DownloadEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpPath,_tmpDownloadLength,_tmpContentLength,_tmpStatus,_tmpDrmType,_tmpReqId,_tmpDownloadSeq,_tmpStorage,_tmpTimestamp,_tmpFailureCause,_tmpFailureMessage)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The mirror of getNextVolume: it returns the largest volumeNo below the given one. Example:
   * volumes 1, 3 and 7 with volumeNo 3 give 1; with volumeNo 1 the result is null.
   */
  public override suspend fun getPrevVolume(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): DownloadVolumeEntity? {
    // The descending order with LIMIT 1 picks the closest lower volume, not the first volume of
    // the content.
    val _sql: String = "SELECT DownloadVolume.* FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = ? AND Download.contentsNo = ? AND Download.volumeNo < ? ORDER BY Download.volumeNo DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleThumbnail: Int = getColumnIndexOrThrow(_stmt, "titleThumbnail")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfRightEndDate: Int = getColumnIndexOrThrow(_stmt, "rightEndDate")
        val _columnIndexOfRightStartDate: Int = getColumnIndexOrThrow(_stmt, "rightStartDate")
        val _columnIndexOfServiceContentsFileType: Int = getColumnIndexOrThrow(_stmt,
            "serviceContentsFileType")
        val _columnIndexOfUseType: Int = getColumnIndexOrThrow(_stmt, "useType")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfLimitOffline: Int = getColumnIndexOrThrow(_stmt, "limitOffline")
        val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
        val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt,
            "ageRestrictionRuleType")
        val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
        val _result: DownloadVolumeEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpDisplayVolumeName: String?
          if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
            _tmpDisplayVolumeName = null
          } else {
            _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleThumbnail: String
          _tmpTitleThumbnail = _stmt.getText(_columnIndexOfTitleThumbnail)
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpRightEndDate: Long
          _tmpRightEndDate = _stmt.getLong(_columnIndexOfRightEndDate)
          val _tmpRightStartDate: Long
          _tmpRightStartDate = _stmt.getLong(_columnIndexOfRightStartDate)
          val _tmpServiceContentsFileType: String?
          if (_stmt.isNull(_columnIndexOfServiceContentsFileType)) {
            _tmpServiceContentsFileType = null
          } else {
            _tmpServiceContentsFileType = _stmt.getText(_columnIndexOfServiceContentsFileType)
          }
          val _tmpUseType: String?
          if (_stmt.isNull(_columnIndexOfUseType)) {
            _tmpUseType = null
          } else {
            _tmpUseType = _stmt.getText(_columnIndexOfUseType)
          }
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpLimitOffline: LimitOfflineEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLimitOffline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLimitOffline)
          }
          _tmpLimitOffline = __limitOfflineTypeConverter.jsonToLimitOffline(_tmp)
          val _tmpGenreNo: Int?
          if (_stmt.isNull(_columnIndexOfGenreNo)) {
            _tmpGenreNo = null
          } else {
            _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
          }
          val _tmpGenreName: String?
          if (_stmt.isNull(_columnIndexOfGenreName)) {
            _tmpGenreName = null
          } else {
            _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          }
          val _tmpSerial: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSerial)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSerial).toInt()
          }
          _tmpSerial = _tmp_1?.let { it != 0 }
          val _tmpAgeRestrictionRuleType: String?
          if (_stmt.isNull(_columnIndexOfAgeRestrictionRuleType)) {
            _tmpAgeRestrictionRuleType = null
          } else {
            _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
          }
          val _tmpRestrictionAge: Int?
          if (_stmt.isNull(_columnIndexOfRestrictionAge)) {
            _tmpRestrictionAge = null
          } else {
            _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
          }
          _result = DownloadVolumeEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline,_tmpGenreNo,_tmpGenreName,_tmpSerial,_tmpAgeRestrictionRuleType,_tmpRestrictionAge)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the COMPLETE and FAILURE volume rows of one content in one storage. Unlike
   * getExpiredVolumeCount it does not join DownloadVolume, so rows without volume metadata are
   * still counted.
   */
  public override fun getTotalCount(
    userId: String,
    contentsNo: Int,
    storage: DownloadStorage,
  ): LiveData<Int?> {
    // Only Download is read and watched, so a metadata change does not re-run this count.
    val _sql: String = "SELECT COUNT(*) FROM Download WHERE userId = ? AND contentsNo = ? AND status in ('COMPLETE', 'FAILURE') AND storage = ?"
    return __db.invalidationTracker.createLiveData(arrayOf("Download"), false) { _connection
        ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex,
            com.naver.series.data.model.database.converter.Converters.fromDownloadStorage(storage))
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the DownloadVolume row only when a Download row with the same key exists. A volume
   * with metadata but no download row gives null.
   */
  public override suspend fun getVolume(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): DownloadVolumeEntity? {
    // All three key columns are fixed in the WHERE clause, so LIMIT 1 keeps only the first of any
    // matching rows.
    val _sql: String = "SELECT DownloadVolume.* FROM Download INNER JOIN DownloadVolume ON Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo WHERE Download.userId = ? AND Download.contentsNo = ? AND Download.volumeNo = ? ORDER BY Download.volumeNo DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleThumbnail: Int = getColumnIndexOrThrow(_stmt, "titleThumbnail")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfRightEndDate: Int = getColumnIndexOrThrow(_stmt, "rightEndDate")
        val _columnIndexOfRightStartDate: Int = getColumnIndexOrThrow(_stmt, "rightStartDate")
        val _columnIndexOfServiceContentsFileType: Int = getColumnIndexOrThrow(_stmt,
            "serviceContentsFileType")
        val _columnIndexOfUseType: Int = getColumnIndexOrThrow(_stmt, "useType")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfLimitOffline: Int = getColumnIndexOrThrow(_stmt, "limitOffline")
        val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
        val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt,
            "ageRestrictionRuleType")
        val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
        val _result: DownloadVolumeEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpDisplayVolumeName: String?
          if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
            _tmpDisplayVolumeName = null
          } else {
            _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleThumbnail: String
          _tmpTitleThumbnail = _stmt.getText(_columnIndexOfTitleThumbnail)
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpRightEndDate: Long
          _tmpRightEndDate = _stmt.getLong(_columnIndexOfRightEndDate)
          val _tmpRightStartDate: Long
          _tmpRightStartDate = _stmt.getLong(_columnIndexOfRightStartDate)
          val _tmpServiceContentsFileType: String?
          if (_stmt.isNull(_columnIndexOfServiceContentsFileType)) {
            _tmpServiceContentsFileType = null
          } else {
            _tmpServiceContentsFileType = _stmt.getText(_columnIndexOfServiceContentsFileType)
          }
          val _tmpUseType: String?
          if (_stmt.isNull(_columnIndexOfUseType)) {
            _tmpUseType = null
          } else {
            _tmpUseType = _stmt.getText(_columnIndexOfUseType)
          }
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpLimitOffline: LimitOfflineEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLimitOffline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLimitOffline)
          }
          _tmpLimitOffline = __limitOfflineTypeConverter.jsonToLimitOffline(_tmp)
          val _tmpGenreNo: Int?
          if (_stmt.isNull(_columnIndexOfGenreNo)) {
            _tmpGenreNo = null
          } else {
            _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
          }
          val _tmpGenreName: String?
          if (_stmt.isNull(_columnIndexOfGenreName)) {
            _tmpGenreName = null
          } else {
            _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          }
          val _tmpSerial: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSerial)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSerial).toInt()
          }
          _tmpSerial = _tmp_1?.let { it != 0 }
          val _tmpAgeRestrictionRuleType: String?
          if (_stmt.isNull(_columnIndexOfAgeRestrictionRuleType)) {
            _tmpAgeRestrictionRuleType = null
          } else {
            _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
          }
          val _tmpRestrictionAge: Int?
          if (_stmt.isNull(_columnIndexOfRestrictionAge)) {
            _tmpRestrictionAge = null
          } else {
            _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
          }
          _result = DownloadVolumeEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline,_tmpGenreNo,_tmpGenreName,_tmpSerial,_tmpAgeRestrictionRuleType,_tmpRestrictionAge)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Upserts through the INSERT OR REPLACE adapter and returns the SQLite rowid of the written row.
   * A replaced row receives a new rowid.
   */
  public override suspend fun insert(entity: DownloadEntity): Long {
    // The insert runs in a write transaction, so observers of Download re-query once it commits.
    return performSuspending(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfDownloadEntity.insertAndReturnId(_connection,
          entity)
      // The rowid is returned as the value of the transaction block.
      _result
    }
  }

  /**
   * A blocking upsert through the same insert adapter. The rowid is not returned.
   */
  public override fun insertDownloadState(downloadContents: DownloadEntity): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDownloadEntity.insert(_connection, downloadContents)
      return@performBlocking Unit
    }
  }

  /**
   * A blocking full-row update by key that discards the affected-row count. updateDownloadState
   * makes the same call and returns the count.
   */
  public override fun legacyUpdate(download: DownloadEntity): Unit {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfDownloadEntity.handle(_connection, download)
      return@performBlocking Unit
    }
  }

  /**
   * Emits the ReadHistoryModel rows of one user and content, ordered by volumeNo. Only that table
   * is watched, so changes to Download do not trigger a new emission.
   */
  public override fun listenReadHistory(userId: String, contentsNo: Int):
      Flow<List<ReadHistoryEntity>> {
    val _sql: String = "SELECT * FROM ReadHistoryModel WHERE ReadHistoryModel.userId = ? AND ReadHistoryModel.contentsNo = ? ORDER BY ReadHistoryModel.volumeNo ASC"
    // Because the history table is watched alone, the Flow re-emits after any read-history write,
    // even one for other users.
    return createFlow(__db, false, arrayOf("ReadHistoryModel")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfRecentReadLocation: Int = getColumnIndexOrThrow(_stmt,
            "recentReadLocation")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _result: MutableList<ReadHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReadHistoryEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          // recentReadLocation may be NULL and maps to null, while updateTime is read as a
          // non-null Long.
          val _tmpRecentReadLocation: String?
          if (_stmt.isNull(_columnIndexOfRecentReadLocation)) {
            _tmpRecentReadLocation = null
          } else {
            _tmpRecentReadLocation = _stmt.getText(_columnIndexOfRecentReadLocation)
          }
          val _tmpUpdateTime: Long
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
          _item = ReadHistoryEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpRecentReadLocation,_tmpUpdateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns 1 when the keyed row existed and was rewritten, and 0 when it did not. A 0 also means
   * nothing was inserted; only insert and insertDownloadState create rows.
   */
  public override fun updateDownloadState(downloadContents: DownloadEntity): Int {
    return performBlocking(__db, false, true) { _connection ->
      var _result: Int = 0
      // The total starts at 0 and adds the one handle call, so the result equals that call's
      // affected-row count.
      _result += __updateAdapterOfDownloadEntity.handle(_connection, downloadContents)
      return@performBlocking _result
    }
  }

  /**
   * Applies the partial failure update in a write transaction. Whether any row matched the key is
   * not reported to the caller.
   */
  public override suspend fun updateFailureDownload(updateEntity: FailureDownloadUpdateEntity):
      Unit {
    // The handle result is not returned. The suspend function completes normally even when no row
    // had the key.
    return performSuspending(__db, false, true) { _connection ->
      __failureDownloadUpdateEntityAdapterOfFailureDownloadUpdateEntity.handle(_connection,
          updateEntity)
    }
  }

  /**
   * Applies the partial progress update in a write transaction. A key with no row changes nothing,
   * and the caller is not told.
   */
  public override suspend fun updateInProgressDownload(updateEntity: InProgressDownloadUpdateEntity):
      Unit {
    // Each call is its own transaction. Frequent progress reports each commit separately and each
    // one notifies the observers of Download.
    return performSuspending(__db, false, true) { _connection ->
      __inProgressDownloadUpdateEntityAdapterOfInProgressDownloadUpdateEntity.handle(_connection,
          updateEntity)
    }
  }

  /**
   * Moves every row of one request that is DOWNLOADING or DOWNLOAD_COMPLETE back to PENDING,
   * across all users and contents. Example: reqId 7 with rows DOWNLOADING, DOWNLOAD_COMPLETE and
   * FAILURE ends as PENDING, PENDING and FAILURE.
   */
  public override suspend fun updateInProgressDownloadToPending(requestId: Long): Unit {
    // Only status changes. downloadLength, contentLength and path keep the values the in-progress
    // updates last wrote.
    val _sql: String = "UPDATE download SET status = 'PENDING' WHERE reqId = ? AND (status = 'DOWNLOADING' OR status = 'DOWNLOAD_COMPLETE')"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, requestId)
        // A single step applies the UPDATE to every matching row at once.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the same converter instance that every limitOffline read in this class uses.
   */
  internal fun getLimitOfflineTypeConverter(): LimitOfflineTypeConverter = __limitOfflineTypeConverter

  /**
   * A companion object, so the converter list is available without an instance of this class.
   */
  public companion object {
    /**
     * The empty list means no converter instances have to be supplied to the database for this
     * class. The only converter used is built by the field initializer above.
     */
    public fun getRequiredConverters(): List<KClass<*>> {
      return emptyList()
    }
  }
}
