package com.naver.series.core.database.download

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.download.DownloadSessionEntity

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 0)
public class DownloadSessionDao_Impl(
  __db: RoomDatabase,
) : DownloadSessionDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfDownloadSessionEntity: EntityInsertAdapter<DownloadSessionEntity>

  private val __deleteAdapterOfDownloadSessionEntity: EntityDeleteOrUpdateAdapter<DownloadSessionEntity>

  private val __updateAdapterOfDownloadSessionEntity: EntityDeleteOrUpdateAdapter<DownloadSessionEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfDownloadSessionEntity = object : EntityInsertAdapter<DownloadSessionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `DownloadSession` (`userId`,`contentsNo`,`startReqId`,`endReqId`,`total`,`succeed`,`failure`,`resultNotified`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadSessionEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindLong(3, entity.startReqId)
        statement.bindLong(4, entity.endReqId)
        statement.bindLong(5, entity.total.toLong())
        statement.bindLong(6, entity.succeed.toLong())
        statement.bindLong(7, entity.failure.toLong())
        val _tmp: Int = if (entity.resultNotified) 1 else 0
        statement.bindLong(8, _tmp.toLong())
      }
    }
    this.__deleteAdapterOfDownloadSessionEntity = object : EntityDeleteOrUpdateAdapter<DownloadSessionEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `DownloadSession` WHERE `userId` = ? AND `contentsNo` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadSessionEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.contentsNo.toLong())
      }
    }
    this.__updateAdapterOfDownloadSessionEntity = object : EntityDeleteOrUpdateAdapter<DownloadSessionEntity>() {
      protected override fun createQuery(): String = "UPDATE OR REPLACE `DownloadSession` SET `userId` = ?,`contentsNo` = ?,`startReqId` = ?,`endReqId` = ?,`total` = ?,`succeed` = ?,`failure` = ?,`resultNotified` = ? WHERE `userId` = ? AND `contentsNo` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadSessionEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindLong(3, entity.startReqId)
        statement.bindLong(4, entity.endReqId)
        statement.bindLong(5, entity.total.toLong())
        statement.bindLong(6, entity.succeed.toLong())
        statement.bindLong(7, entity.failure.toLong())
        val _tmp: Int = if (entity.resultNotified) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindText(9, entity.userId)
        statement.bindLong(10, entity.contentsNo.toLong())
      }
    }
  }

  public override suspend fun insert(entity: DownloadSessionEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDownloadSessionEntity.insertAndReturnId(_connection, entity)
    _result
  }

  public override suspend fun insert(entities: Array<out DownloadSessionEntity>): LongArray = performSuspending(__db, false, true) { _connection ->
    val _result: LongArray = __insertAdapterOfDownloadSessionEntity.insertAndReturnIdsArray(_connection, entities)
    _result
  }

  public override suspend fun delete(entities: Collection<DownloadSessionEntity>): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __deleteAdapterOfDownloadSessionEntity.handleMultiple(_connection, entities)
    _result
  }

  public override suspend fun delete(entities: Array<out DownloadSessionEntity>): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __deleteAdapterOfDownloadSessionEntity.handleMultiple(_connection, entities)
    _result
  }

  public override suspend fun delete(entity: DownloadSessionEntity): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __deleteAdapterOfDownloadSessionEntity.handle(_connection, entity)
    _result
  }

  public override suspend fun insert(entities: Collection<DownloadSessionEntity>): LongArray = performSuspending(__db, false, true) { _connection ->
    val _result: LongArray = __insertAdapterOfDownloadSessionEntity.insertAndReturnIdsArray(_connection, entities)
    _result
  }

  public override suspend fun update(entity: DownloadSessionEntity): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __updateAdapterOfDownloadSessionEntity.handle(_connection, entity)
    _result
  }

  public override suspend fun update(entities: Collection<DownloadSessionEntity>): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __updateAdapterOfDownloadSessionEntity.handleMultiple(_connection, entities)
    _result
  }

  public override suspend fun update(entities: Array<out DownloadSessionEntity>): Int = performSuspending(__db, false, true) { _connection ->
    val _result: Int = __updateAdapterOfDownloadSessionEntity.handleMultiple(_connection, entities)
    _result
  }

  public override suspend fun getDownloadSession(userId: String, contentsNo: Int): DownloadSessionEntity? {
    val _sql: String = "SELECT * FROM DownloadSession WHERE userId = ? AND contentsNo = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfStartReqId: Int = getColumnIndexOrThrow(_stmt, "startReqId")
        val _columnIndexOfEndReqId: Int = getColumnIndexOrThrow(_stmt, "endReqId")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfSucceed: Int = getColumnIndexOrThrow(_stmt, "succeed")
        val _columnIndexOfFailure: Int = getColumnIndexOrThrow(_stmt, "failure")
        val _columnIndexOfResultNotified: Int = getColumnIndexOrThrow(_stmt, "resultNotified")
        val _result: DownloadSessionEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpStartReqId: Long
          _tmpStartReqId = _stmt.getLong(_columnIndexOfStartReqId)
          val _tmpEndReqId: Long
          _tmpEndReqId = _stmt.getLong(_columnIndexOfEndReqId)
          val _tmpTotal: Int
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal).toInt()
          val _tmpSucceed: Int
          _tmpSucceed = _stmt.getLong(_columnIndexOfSucceed).toInt()
          val _tmpFailure: Int
          _tmpFailure = _stmt.getLong(_columnIndexOfFailure).toInt()
          val _tmpResultNotified: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfResultNotified).toInt()
          _tmpResultNotified = _tmp != 0
          _result = DownloadSessionEntity(
              userId = _tmpUserId,
              contentsNo = _tmpContentsNo,
              startReqId = _tmpStartReqId,
              endReqId = _tmpEndReqId,
              total = _tmpTotal,
              succeed = _tmpSucceed,
              failure = _tmpFailure,
              resultNotified = _tmpResultNotified,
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

  public override fun getDownloadSessionStream(userId: String, contentsNo: Int): Flow<DownloadSessionEntity?> {
    val _sql: String = "SELECT * FROM DownloadSession WHERE userId = ? AND contentsNo = ?"
    return createFlow(__db, false, arrayOf("DownloadSession")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfStartReqId: Int = getColumnIndexOrThrow(_stmt, "startReqId")
        val _columnIndexOfEndReqId: Int = getColumnIndexOrThrow(_stmt, "endReqId")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfSucceed: Int = getColumnIndexOrThrow(_stmt, "succeed")
        val _columnIndexOfFailure: Int = getColumnIndexOrThrow(_stmt, "failure")
        val _columnIndexOfResultNotified: Int = getColumnIndexOrThrow(_stmt, "resultNotified")
        val _result: DownloadSessionEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpStartReqId: Long
          _tmpStartReqId = _stmt.getLong(_columnIndexOfStartReqId)
          val _tmpEndReqId: Long
          _tmpEndReqId = _stmt.getLong(_columnIndexOfEndReqId)
          val _tmpTotal: Int
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal).toInt()
          val _tmpSucceed: Int
          _tmpSucceed = _stmt.getLong(_columnIndexOfSucceed).toInt()
          val _tmpFailure: Int
          _tmpFailure = _stmt.getLong(_columnIndexOfFailure).toInt()
          val _tmpResultNotified: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfResultNotified).toInt()
          _tmpResultNotified = _tmp != 0
          _result = DownloadSessionEntity(
              userId = _tmpUserId,
              contentsNo = _tmpContentsNo,
              startReqId = _tmpStartReqId,
              endReqId = _tmpEndReqId,
              total = _tmpTotal,
              succeed = _tmpSucceed,
              failure = _tmpFailure,
              resultNotified = _tmpResultNotified,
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

  public override fun getFailureDownloadSessionAfter(
    userId: String,
    contentsNo: Int,
    reqId: Long,
  ): Flow<DownloadSessionEntity?> {
    val _sql: String =
        "SELECT * FROM DownloadSession WHERE userId = ? AND contentsNo = ? AND startReqId > ? AND failure > 0"
    return createFlow(__db, false, arrayOf("DownloadSession")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, reqId)
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfStartReqId: Int = getColumnIndexOrThrow(_stmt, "startReqId")
        val _columnIndexOfEndReqId: Int = getColumnIndexOrThrow(_stmt, "endReqId")
        val _columnIndexOfTotal: Int = getColumnIndexOrThrow(_stmt, "total")
        val _columnIndexOfSucceed: Int = getColumnIndexOrThrow(_stmt, "succeed")
        val _columnIndexOfFailure: Int = getColumnIndexOrThrow(_stmt, "failure")
        val _columnIndexOfResultNotified: Int = getColumnIndexOrThrow(_stmt, "resultNotified")
        val _result: DownloadSessionEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpStartReqId: Long
          _tmpStartReqId = _stmt.getLong(_columnIndexOfStartReqId)
          val _tmpEndReqId: Long
          _tmpEndReqId = _stmt.getLong(_columnIndexOfEndReqId)
          val _tmpTotal: Int
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal).toInt()
          val _tmpSucceed: Int
          _tmpSucceed = _stmt.getLong(_columnIndexOfSucceed).toInt()
          val _tmpFailure: Int
          _tmpFailure = _stmt.getLong(_columnIndexOfFailure).toInt()
          val _tmpResultNotified: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfResultNotified).toInt()
          _tmpResultNotified = _tmp != 0
          _result = DownloadSessionEntity(
              userId = _tmpUserId,
              contentsNo = _tmpContentsNo,
              startReqId = _tmpStartReqId,
              endReqId = _tmpEndReqId,
              total = _tmpTotal,
              succeed = _tmpSucceed,
              failure = _tmpFailure,
              resultNotified = _tmpResultNotified,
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
