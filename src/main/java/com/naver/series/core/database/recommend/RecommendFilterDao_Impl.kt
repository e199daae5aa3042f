/*
 * Implements RecommendFilterDao over raw SQLite statements. The constructor keeps the database and
 * prepares a delete adapter that binds an entity's userId and contentsNo. delete runs that adapter
 * in a write transaction, and deleteSet wraps the inherited loop in one transaction. The two reads
 * prepare, bind, step and close a statement on a read-only connection.
 */
package com.naver.series.core.database.recommend

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.naver.series.data.model.database.recommend.RecommendFilterEntity
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
class RecommendFilterDao_Impl(
  __db: RoomDatabase,
) : RecommendFilterDao() {
  private val __db: RoomDatabase

  private val __deleteAdapterOfRecommendFilterEntity:
      EntityDeleteOrUpdateAdapter<RecommendFilterEntity>
  init {
    this.__db = __db
    this.__deleteAdapterOfRecommendFilterEntity = object :
        EntityDeleteOrUpdateAdapter<RecommendFilterEntity>() {
      protected override fun createQuery(): String =
          "DELETE FROM `RecommendFilter` WHERE `userId` = ? AND `contentsNo` = ?"

      // The binding order matches the placeholders: index 1 is userId and index 2 is contentsNo,
      // widened to Long.
      protected override fun bind(statement: SQLiteStatement, entity: RecommendFilterEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.contentsNo.toLong())
      }
    }
  }

  public override suspend fun delete(filteredContents: RecommendFilterEntity): Unit {
    // The flags mean not read-only and inside a transaction.
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfRecommendFilterEntity.handle(_connection, filteredContents)
    }
  }

  /**
   * The inherited loop's delete calls run inside this one transaction, so a failure partway
   * through rolls back the earlier deletes.
   */
  public override suspend fun deleteSet(contentsNoList: List<RecommendFilterEntity>): Unit =
      performInTransactionSuspending(__db) {
    super@RecommendFilterDao_Impl.deleteSet(contentsNoList)
  }

  public override suspend fun getList(userId: String, size: Int): List<RecommendFilterEntity> {
    val _sql: String = "SELECT * FROM RecommendFilter WHERE userId = ? LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, size.toLong())
        // Columns are looked up by name, so the column order of SELECT * does not matter; a
        // missing column throws.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _result: MutableList<RecommendFilterEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecommendFilterEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          // SQLite integers come back as Long and are narrowed to Int.
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          _item = RecommendFilterEntity(userId = _tmpUserId, contentsNo = _tmpContentsNo)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even if binding or stepping throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getCount(userId: String): Int {
    val _sql: String = "SELECT count(*) FROM RecommendFilter WHERE userId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _result: Int
        // count(*) always yields one row, so step normally succeeds; for example, three rows for
        // the user return 3.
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

  public companion object {
    /**
     * This entity's columns need no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
