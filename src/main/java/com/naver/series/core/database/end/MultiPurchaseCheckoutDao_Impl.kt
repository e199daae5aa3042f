package com.naver.series.core.database.end

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.contentshome.MultiPurchaseDataEntity

import javax.annotation.processing.Generated

import kotlin.reflect.KClass

@Generated(value = arrayOf("androidx.room.RoomProcessor"))
@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
public class MultiPurchaseCheckoutDao_Impl(
  __db: RoomDatabase,
) : MultiPurchaseCheckoutDao {
  private val __db: RoomDatabase

  private val insertAdapter: EntityInsertAdapter<MultiPurchaseDataEntity>
  init {
    this.__db = __db
    this.insertAdapter = object : EntityInsertAdapter<MultiPurchaseDataEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MultiPurchaseData` (`hashKey`,`userId`,`startDate`,`contentsNo`,`contentsTitle`,`isPollingFailed`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MultiPurchaseDataEntity) {
        val _tmpHashKey: String = entity.hashKey
        statement.bindText(1, _tmpHashKey)
        val _tmpUserId: String = entity.userId
        statement.bindText(2, _tmpUserId)
        val _tmpStartDate: Long = entity.startDate
        statement.bindLong(3, _tmpStartDate)
        val _tmpContentsNo: Int = entity.contentsNo
        statement.bindLong(4, _tmpContentsNo.toLong())
        val _tmpContentsTitle: String = entity.contentsTitle
        statement.bindText(5, _tmpContentsTitle)
        val _tmp: Int = if (entity.isPollingFailed) 1 else 0
        statement.bindLong(6, _tmp.toLong())
      }
    }
  }

  public override fun insertMultiPurcahseData(item: MultiPurchaseDataEntity): Unit = performBlocking(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, item)
  }

  public override fun insertMultiPurcahseDataList(items: List<MultiPurchaseDataEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, items)
  }

  public override fun getMultiPurchaseData(userId: String): List<MultiPurchaseDataEntity> {
    val _sql: String = "SELECT * FROM MultiPurchaseData WHERE userId=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfHashKey: Int = getColumnIndexOrThrow(_stmt, "hashKey")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfContentsTitle: Int = getColumnIndexOrThrow(_stmt, "contentsTitle")
        val _columnIndexOfIsPollingFailed: Int = getColumnIndexOrThrow(_stmt, "isPollingFailed")
        val _result: MutableList<MultiPurchaseDataEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MultiPurchaseDataEntity
          val _tmpHashKey: String
          _tmpHashKey = _stmt.getText(_columnIndexOfHashKey)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpStartDate: Long
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpContentsTitle: String
          _tmpContentsTitle = _stmt.getText(_columnIndexOfContentsTitle)
          val _tmpIsPollingFailed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPollingFailed).toInt()
          _tmpIsPollingFailed = _tmp != 0
          _item = MultiPurchaseDataEntity(_tmpHashKey,_tmpUserId,_tmpStartDate,_tmpContentsNo,_tmpContentsTitle,_tmpIsPollingFailed)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getMultiPurchaseDataCount(userId: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM MultiPurchaseData WHERE userId=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else  {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updatePollingFailedByCancel(hashKey: String, userId: String): Unit {
    val _sql: String = "UPDATE MultiPurchaseData SET isPollingFailed = 1 WHERE hashKey =? AND userId=?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, hashKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteCompletedPurchase(hashKey: String, userId: String): Unit {
    val _sql: String = "DELETE FROM MultiPurchaseData WHERE hashKey=? AND userId=?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, hashKey)
        _argIndex = 2
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
