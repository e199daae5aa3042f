/*
 * Stores, reads and deletes a user's viewer scraps (bookmarks, highlights and memos) in the
 * `viewerScrap` table, and implements `ViewerScrapDao` on top of a Room database. Writes go
 * through `insertAdapter`, which turns each `ViewerScrapEntity` into an INSERT OR REPLACE row, and
 * through `delete`/`deleteAll`, which run as write transactions. Reads prepare a statement, bind
 * arguments in placeholder order, and turn each result row back into an entity through
 * `ServiceTypeConverter`. Almost every read keeps only bookmarks, and highlights or memos that
 * have a `cfi`. Paged lists come from `LimitOffsetPagingSource` subclasses, and `listen` gives a
 * `Flow` that re-queries whenever the table changes.
 */
package com.naver.series.core.database.scrap

import androidx.paging.PagingSource
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.converter.ServiceTypeConverter
import com.naver.series.data.model.database.scrap.ViewerScrapContentsEntity
import com.naver.series.data.model.database.scrap.ViewerScrapEntity
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.model.common.ServiceType

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Room-style DAO implementation that holds no state besides the database and the insert adapter,
 * so one instance can serve all callers. Every SQL call goes through `performSuspending`,
 * `performInTransactionSuspending`, `createFlow` or a paging source, and these borrow a connection
 * from `database` for the call. The suppressions silence unchecked-cast and deprecation warnings
 * for the whole class.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ViewerScrapDao_Impl(
  __db: RoomDatabase,
) : ViewerScrapDao {
  /**
   * Database that every query, transaction, flow and paging source in this class runs against; it
   * is set once in `init` from the constructor argument.
   */
  private val database: RoomDatabase

  /**
   * Adapter for `insert` that owns the INSERT statement text and the mapping from entity fields to
   * its 20 placeholders; it is built once in `init` and reused for every insert.
   */
  private val insertAdapter: EntityInsertAdapter<ViewerScrapEntity>

  /**
   * Wires up both fields before any DAO method can run. The adapter is an anonymous subclass, so
   * its SQL and binding order live here, next to the column list they must match.
   */
  init {
    database = __db
    this.insertAdapter = object : EntityInsertAdapter<ViewerScrapEntity>() {
      // OR REPLACE means an insert that hits a uniqueness or primary-key conflict first deletes
      // the clashing row and then writes the new one, so re-inserting an existing scrap overwrites
      // it rather than failing. Column order here fixes the placeholder numbers that `bind` uses:
      // scrapSequence is 1 and tocIndex is 20.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `viewerScrap` (`scrapSequence`,`userId`,`contentsNo`,`volumeNo`,`serviceType`,`scrapType`,`uniqueLocation`,`location`,`cfi`,`selectedText`,`selectedType`,`memoText`,`registerDate`,`scrapDate`,`title`,`authorName`,`displayVolumeName`,`thumbnailUrl`,`progress`,`tocIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills the 20 placeholders of `createQuery` for one entity, using 1-based indexes that must
      // stay in the same order as the column list. Nullable fields are checked and bound as SQL
      // NULL when absent. Non-null fields are bound directly. If a column is added to the table,
      // both the list and this method need a matching entry at the same position.
      protected override fun bind(statement: SQLiteStatement, entity: ViewerScrapEntity) {
        val scrapSequence: Long? = entity.scrapSequence
        // A null `scrapSequence` is written as SQL NULL rather than skipped, so the column is
        // still present in the row. Any value the table assigns on NULL depends on the schema,
        // which this class does not state.
        if (scrapSequence == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, scrapSequence)
        }
        statement.bindText(2, entity.userId)
        // Int fields go through `bindLong` because the SQLite statement API has only a 64-bit
        // integer binder; widening to Long never loses a value.
        statement.bindLong(3, entity.contentsNo.toLong())
        statement.bindLong(4, entity.volumeNo.toLong())
        // ServiceType is stored as text produced by `ServiceTypeConverter.fromServiceType`. Reads
        // use `fromServiceTypeString` to turn it back, so the two functions must stay inverses or
        // stored rows will decode to a different type.
        statement.bindText(5, ServiceTypeConverter.fromServiceType(entity.serviceType))
        statement.bindText(6, entity.scrapType)
        statement.bindText(7, entity.uniqueLocation)
        // Same null pattern for each optional text column from here on (location, cfi,
        // selectedText, memoText, title, authorName, displayVolumeName, thumbnailUrl). For
        // example, an entity with `memoText = null` binds NULL at index 12 and leaves the other
        // indexes unaffected.
        val location: String? = entity.location
        if (location == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, location)
        }
        val cfi: String? = entity.cfi
        if (cfi == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, cfi)
        }
        val selectedText: String? = entity.selectedText
        if (selectedText == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, selectedText)
        }
        statement.bindText(11, entity.selectedType)
        val memoText: String? = entity.memoText
        if (memoText == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, memoText)
        }
        val registerDate: Long? = entity.registerDate
        if (registerDate == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, registerDate)
        }
        // scrapDate is non-null and always bound as a number. The paging, listening and
        // by-timestamp reads sort on this column, so its value decides where a scrap appears in
        // those lists.
        statement.bindLong(14, entity.scrapDate)
        val title: String? = entity.title
        if (title == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, title)
        }
        val authorName: String? = entity.authorName
        if (authorName == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, authorName)
        }
        val displayVolumeName: String? = entity.displayVolumeName
        if (displayVolumeName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, displayVolumeName)
        }
        val thumbnailUrl: String? = entity.thumbnailUrl
        if (thumbnailUrl == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, thumbnailUrl)
        }
        // progress is a non-null Int widened to Long. Reads narrow it back with `toInt()`, so
        // values written from an Int round-trip unchanged.
        statement.bindLong(19, entity.progress.toLong())
        // tocIndex is the last placeholder (20) and the only nullable Int, bound as NULL when
        // absent and as a widened Long otherwise.
        val tocIndex: Int? = entity.tocIndex
        if (tocIndex == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, tocIndex.toLong())
        }
      }
    }
  }

  /**
   * Deletes the scraps matching all five key values: user, content, volume, scrap type and unique
   * location. Arguments `false, true` make this a writable call run inside a transaction. No row
   * count is returned, so deleting a key that does not exist completes silently. Unlike the reads,
   * it applies no bookmark/cfi filter, so highlights or memos without a cfi are deleted too.
   */
  public override suspend fun delete(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
    scrapType: String,
    uniqueLocation: String,
  ): Unit = performSuspending(database, false, true) { _connection ->
    val _sql: String = "DELETE FROM viewerScrap WHERE (userId= ? and contentsNo = ? and volumeNo = ? and scrapType = ? and uniqueLocation = ?)"
    // `use` closes the prepared statement when the block ends, even if binding or stepping throws,
    // so the connection does not keep an open statement.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, contentsNo.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, volumeNo.toLong())
      _argIndex = 4
      _stmt.bindText(_argIndex, scrapType)
      _argIndex = 5
      _stmt.bindText(_argIndex, uniqueLocation)
      // For a DELETE, a single `step()` runs the statement to completion. Its boolean result
      // (whether a row was produced) is not needed here.
      _stmt.step()
    }
  }

  /**
   * Removes every scrap row of one user, whatever its type or cfi, as a single write transaction.
   * A user with no rows is a no-op.
   */
  public override suspend fun deleteAll(userId: String): Unit = performSuspending(database, false, true) { _connection ->
    val _sql: String = "DELETE FROM viewerScrap WHERE userId= ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _stmt.step()
    }
  }

  /**
   * Loads all of a user's visible scraps in one read-only call (`true, false`: read-only, no
   * explicit transaction). Rows count as visible when scrapType is BOOKMARK, or when it is
   * HIGHLIGHT or MEMO with a non-null cfi. There is no ORDER BY, so the list order is whatever
   * SQLite produces and should not be relied on. An unknown user yields an empty list.
   */
  public override suspend fun `get`(userId: String): List<ViewerScrapEntity> = performSuspending(database, true, false) { _connection ->
    val _sql: String = "SELECT * FROM viewerScrap WHERE (userId= ? AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL)))"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      // Column positions are looked up by name once, before stepping, because `SELECT *` gives no
      // fixed order. `getColumnIndexOrThrow` fails if the table no longer has a column, so a
      // schema mismatch shows up as an exception before any row is read.
      val _columnIndexOfScrapSequence: Int = getColumnIndexOrThrow(_stmt, "scrapSequence")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
      val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
      val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
      val _columnIndexOfScrapType: Int = getColumnIndexOrThrow(_stmt, "scrapType")
      val _columnIndexOfUniqueLocation: Int = getColumnIndexOrThrow(_stmt, "uniqueLocation")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfCfi: Int = getColumnIndexOrThrow(_stmt, "cfi")
      val _columnIndexOfSelectedText: Int = getColumnIndexOrThrow(_stmt, "selectedText")
      val _columnIndexOfSelectedType: Int = getColumnIndexOrThrow(_stmt, "selectedType")
      val _columnIndexOfMemoText: Int = getColumnIndexOrThrow(_stmt, "memoText")
      val _columnIndexOfRegisterDate: Int = getColumnIndexOrThrow(_stmt, "registerDate")
      val _columnIndexOfScrapDate: Int = getColumnIndexOrThrow(_stmt, "scrapDate")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
      val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
      val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
      val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
      val _columnIndexOfTocIndex: Int = getColumnIndexOrThrow(_stmt, "tocIndex")
      // Collects one entity per result row; it stays empty, not null, when nothing matches.
      val _result: MutableList<ViewerScrapEntity> = mutableListOf()
      // `step()` returns true while there is a current row and false after the last one, so the
      // loop reads each matching row exactly once.
      while (_stmt.step()) {
        val _item: ViewerScrapEntity
        // Each nullable column is probed with `isNull` before reading, because a typed getter
        // would not give Kotlin null for a SQL NULL. Non-null columns such as userId are read
        // directly.
        val _tmpScrapSequence: Long?
        if (_stmt.isNull(_columnIndexOfScrapSequence)) {
          _tmpScrapSequence = null
        } else {
          _tmpScrapSequence = _stmt.getLong(_columnIndexOfScrapSequence)
        }
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpContentsNo: Int
        // Integers come back as Long and are narrowed with `toInt()`, which keeps only the low 32
        // bits. Values written through `insert` came from Ints, so they round-trip exactly.
        _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
        val _tmpVolumeNo: Int
        _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
        val _tmpServiceType: ServiceType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfServiceType)
        // The stored service-type text is decoded through the converter, the counterpart of the
        // encoding used in `bind`.
        _tmpServiceType = ServiceTypeConverter.fromServiceTypeString(_tmp)
        val _tmpScrapType: String
        _tmpScrapType = _stmt.getText(_columnIndexOfScrapType)
        val _tmpUniqueLocation: String
        _tmpUniqueLocation = _stmt.getText(_columnIndexOfUniqueLocation)
        val _tmpLocation: String?
        if (_stmt.isNull(_columnIndexOfLocation)) {
          _tmpLocation = null
        } else {
          _tmpLocation = _stmt.getText(_columnIndexOfLocation)
        }
        val _tmpCfi: String?
        if (_stmt.isNull(_columnIndexOfCfi)) {
          _tmpCfi = null
        } else {
          _tmpCfi = _stmt.getText(_columnIndexOfCfi)
        }
        val _tmpSelectedText: String?
        if (_stmt.isNull(_columnIndexOfSelectedText)) {
          _tmpSelectedText = null
        } else {
          _tmpSelectedText = _stmt.getText(_columnIndexOfSelectedText)
        }
        val _tmpSelectedType: String
        _tmpSelectedType = _stmt.getText(_columnIndexOfSelectedType)
        val _tmpMemoText: String?
        if (_stmt.isNull(_columnIndexOfMemoText)) {
          _tmpMemoText = null
        } else {
          _tmpMemoText = _stmt.getText(_columnIndexOfMemoText)
        }
        val _tmpRegisterDate: Long?
        if (_stmt.isNull(_columnIndexOfRegisterDate)) {
          _tmpRegisterDate = null
        } else {
          _tmpRegisterDate = _stmt.getLong(_columnIndexOfRegisterDate)
        }
        val _tmpScrapDate: Long
        _tmpScrapDate = _stmt.getLong(_columnIndexOfScrapDate)
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpAuthorName: String?
        if (_stmt.isNull(_columnIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        }
        val _tmpDisplayVolumeName: String?
        if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
          _tmpDisplayVolumeName = null
        } else {
          _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
        }
        val _tmpThumbnailUrl: String?
        if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null
        } else {
          _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
        }
        val _tmpProgress: Int
        _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
        val _tmpTocIndex: Int?
        if (_stmt.isNull(_columnIndexOfTocIndex)) {
          _tmpTocIndex = null
        } else {
          _tmpTocIndex = _stmt.getLong(_columnIndexOfTocIndex).toInt()
        }
        // Arguments are positional and follow the column order of the insert statement, from
        // scrapSequence through tocIndex. Reordering the entity's constructor parameters would
        // silently swap fields of the same type, for example title and authorName.
        _item = ViewerScrapEntity(_tmpScrapSequence,_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpServiceType,_tmpScrapType,_tmpUniqueLocation,_tmpLocation,_tmpCfi,_tmpSelectedText,_tmpSelectedType,_tmpMemoText,_tmpRegisterDate,_tmpScrapDate,_tmpTitle,_tmpAuthorName,_tmpDisplayVolumeName,_tmpThumbnailUrl,_tmpProgress,_tmpTocIndex)
        _result.add(_item)
      }
      // Last expression of `use`, so the list becomes the result of `performSuspending` and of
      // `get`.
      _result
    }
  }

  /**
   * Builds a paging source over one content's scraps, newest scrapDate first, limited to the scrap
   * types the caller lists and to the usual visible-scrap filter. The SQL is assembled at call
   * time because the IN list needs one placeholder per requested type.
   */
  public override fun getContentScrapsDataSourceOrderByTimeStamp(
    userId: String,
    contentsNo: Int,
    scrapTypes: List<String>,
  ): PagingSource<Int, ViewerScrapEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM viewerScrap WHERE (userId= ")
    appendPlaceholders(_stringBuilder, 1)
    _stringBuilder.append(" and contentsNo = ")
    appendPlaceholders(_stringBuilder, 1)
    // The fixed visibility filter and the caller's type list are ANDed together, so listing
    // HIGHLIGHT still drops highlights whose cfi is NULL, and listing a type outside the three
    // known ones matches nothing.
    _stringBuilder.append(" AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL))) and scrapType in(")
    // Adds `scrapTypes.size` comma-separated placeholders. For example, ["MEMO", "BOOKMARK"] gives
    // `?,?`. SQLite accepts an empty `in()` and treats it as matching no rows, so an empty list
    // gives an empty page.
    appendPlaceholders(_stringBuilder, scrapTypes.size)
    _stringBuilder.append(") ORDER BY scrapDate DESC")
    val _sql: String = _stringBuilder.toString()
    // The binding lambda is stored with the SQL and runs on each statement the paging source
    // prepares, including the LIMIT/OFFSET variants. Index 1 is userId, 2 is contentsNo, and 3
    // onward are the types.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, contentsNo.toLong())
      _argIndex = 3
      // Types are bound in list order starting at 3. With ["MEMO", "BOOKMARK"], MEMO goes to 3 and
      // BOOKMARK to 4. `_argIndex` ends one past the last used placeholder.
      for (_item: String in scrapTypes) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
    }
    // The paging source pages the raw query with LIMIT/OFFSET and watches the `viewerScrap` table,
    // so a write to that table invalidates the source and the pager reloads.
    return object : LimitOffsetPagingSource<ViewerScrapEntity>(_rawQuery, database, "viewerScrap") {
      /**
       * Turns one page query into entities. The statement is prepared here, not with `use`, so the
       * `try`/`finally` below is what guarantees it is closed.
       */
      private fun queryScraps(query: RoomRawQuery, connection: SQLiteConnection): List<ViewerScrapEntity> {
        val _stmt: SQLiteStatement = connection.prepare(query.sql)
        // Applies the binding lambda of the query being run, so the user, content and type
        // arguments reach the limited query the paging source built.
        query.getBindingFunction().invoke(_stmt)
        // Everything after binding is inside `try` so that the `finally` closes the statement on
        // both normal return and exceptions, such as a missing column from
        // `getColumnIndexOrThrow`.
        try {
          val _columnIndexOfScrapSequence: Int = getColumnIndexOrThrow(_stmt, "scrapSequence")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
          val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
          val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
          val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
          val _columnIndexOfScrapType: Int = getColumnIndexOrThrow(_stmt, "scrapType")
          val _columnIndexOfUniqueLocation: Int = getColumnIndexOrThrow(_stmt, "uniqueLocation")
          val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
          val _columnIndexOfCfi: Int = getColumnIndexOrThrow(_stmt, "cfi")
          val _columnIndexOfSelectedText: Int = getColumnIndexOrThrow(_stmt, "selectedText")
          val _columnIndexOfSelectedType: Int = getColumnIndexOrThrow(_stmt, "selectedType")
          val _columnIndexOfMemoText: Int = getColumnIndexOrThrow(_stmt, "memoText")
          val _columnIndexOfRegisterDate: Int = getColumnIndexOrThrow(_stmt, "registerDate")
          val _columnIndexOfScrapDate: Int = getColumnIndexOrThrow(_stmt, "scrapDate")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
          val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
          val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
          val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
          val _columnIndexOfTocIndex: Int = getColumnIndexOrThrow(_stmt, "tocIndex")
          val _result: MutableList<ViewerScrapEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: ViewerScrapEntity
            val _tmpScrapSequence: Long?
            if (_stmt.isNull(_columnIndexOfScrapSequence)) {
              _tmpScrapSequence = null
            } else {
              _tmpScrapSequence = _stmt.getLong(_columnIndexOfScrapSequence)
            }
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpContentsNo: Int
            _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
            val _tmpVolumeNo: Int
            _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
            val _tmpServiceType: ServiceType
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfServiceType)
            _tmpServiceType = ServiceTypeConverter.fromServiceTypeString(_tmp)
            val _tmpScrapType: String
            _tmpScrapType = _stmt.getText(_columnIndexOfScrapType)
            val _tmpUniqueLocation: String
            _tmpUniqueLocation = _stmt.getText(_columnIndexOfUniqueLocation)
            val _tmpLocation: String?
            if (_stmt.isNull(_columnIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _stmt.getText(_columnIndexOfLocation)
            }
            val _tmpCfi: String?
            if (_stmt.isNull(_columnIndexOfCfi)) {
              _tmpCfi = null
            } else {
              _tmpCfi = _stmt.getText(_columnIndexOfCfi)
            }
            val _tmpSelectedText: String?
            if (_stmt.isNull(_columnIndexOfSelectedText)) {
              _tmpSelectedText = null
            } else {
              _tmpSelectedText = _stmt.getText(_columnIndexOfSelectedText)
            }
            val _tmpSelectedType: String
            _tmpSelectedType = _stmt.getText(_columnIndexOfSelectedType)
            val _tmpMemoText: String?
            if (_stmt.isNull(_columnIndexOfMemoText)) {
              _tmpMemoText = null
            } else {
              _tmpMemoText = _stmt.getText(_columnIndexOfMemoText)
            }
            val _tmpRegisterDate: Long?
            if (_stmt.isNull(_columnIndexOfRegisterDate)) {
              _tmpRegisterDate = null
            } else {
              _tmpRegisterDate = _stmt.getLong(_columnIndexOfRegisterDate)
            }
            val _tmpScrapDate: Long
            _tmpScrapDate = _stmt.getLong(_columnIndexOfScrapDate)
            val _tmpTitle: String?
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            }
            val _tmpAuthorName: String?
            if (_stmt.isNull(_columnIndexOfAuthorName)) {
              _tmpAuthorName = null
            } else {
              _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
            }
            val _tmpDisplayVolumeName: String?
            if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
              _tmpDisplayVolumeName = null
            } else {
              _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
            }
            val _tmpThumbnailUrl: String?
            if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null
            } else {
              _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
            }
            val _tmpProgress: Int
            _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
            val _tmpTocIndex: Int?
            if (_stmt.isNull(_columnIndexOfTocIndex)) {
              _tmpTocIndex = null
            } else {
              _tmpTocIndex = _stmt.getLong(_columnIndexOfTocIndex).toInt()
            }
            _item = ViewerScrapEntity(_tmpScrapSequence,_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpServiceType,_tmpScrapType,_tmpUniqueLocation,_tmpLocation,_tmpCfi,_tmpSelectedText,_tmpSelectedType,_tmpMemoText,_tmpRegisterDate,_tmpScrapDate,_tmpTitle,_tmpAuthorName,_tmpDisplayVolumeName,_tmpThumbnailUrl,_tmpProgress,_tmpTocIndex)
            _result.add(_item)
          }
          // Returns one page of rows in the query's ORDER BY order. A page past the end yields an
          // empty list.
          return _result
        } finally {
          // Closing here releases the prepared statement before the connection goes back to the
          // database.
          _stmt.close()
        }
      }

      /**
       * Called by the paging base class for each load. It runs `queryScraps` on a read-only
       * connection outside any explicit transaction and returns the mapped page; `itemCount` is
       * not used to build the list.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<ViewerScrapEntity> = performSuspending(this@ViewerScrapDao_Impl.database, true, false) { _connection ->
        queryScraps(limitOffsetQuery, _connection)
      }
    }
  }

  /**
   * Paging source like the by-timestamp one, with the same arguments and filters, but rows are
   * grouped by volume number ascending, with the newest scrapDate first inside each volume.
   */
  public override fun getContentScrapsDataSourceOrderByVolumeNo(
    userId: String,
    contentsNo: Int,
    scrapTypes: List<String>,
  ): PagingSource<Int, ViewerScrapEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM viewerScrap WHERE (userId= ")
    appendPlaceholders(_stringBuilder, 1)
    _stringBuilder.append(" and contentsNo = ")
    appendPlaceholders(_stringBuilder, 1)
    // The parentheses close after the user and content tests here instead of after the visibility
    // filter, but every part is joined with AND, so the rows selected are the same as in the
    // by-timestamp variant.
    _stringBuilder.append(") AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL)) and scrapType in(")
    appendPlaceholders(_stringBuilder, scrapTypes.size)
    // Example: rows (volume 2, date 100), (volume 1, date 50) and (volume 1, date 90) come out as
    // volume 1/90, volume 1/50, then volume 2/100.
    _stringBuilder.append(") ORDER BY volumeNo ASC, scrapDate DESC")
    val _sql: String = _stringBuilder.toString()
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, contentsNo.toLong())
      _argIndex = 3
      for (_item: String in scrapTypes) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
    }
    // Watches the same table as the other paging sources, so one write to `viewerScrap`
    // invalidates every live source created by this class.
    return object : LimitOffsetPagingSource<ViewerScrapEntity>(_rawQuery, database, "viewerScrap") {
      /**
       * Row mapping matches the by-timestamp source column for column. Only the SQL and its
       * ordering differ between the two paging methods.
       */
      private fun queryScraps(query: RoomRawQuery, connection: SQLiteConnection): List<ViewerScrapEntity> {
        val _stmt: SQLiteStatement = connection.prepare(query.sql)
        query.getBindingFunction().invoke(_stmt)
        try {
          val _columnIndexOfScrapSequence: Int = getColumnIndexOrThrow(_stmt, "scrapSequence")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
          val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
          val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
          val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
          val _columnIndexOfScrapType: Int = getColumnIndexOrThrow(_stmt, "scrapType")
          val _columnIndexOfUniqueLocation: Int = getColumnIndexOrThrow(_stmt, "uniqueLocation")
          val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
          val _columnIndexOfCfi: Int = getColumnIndexOrThrow(_stmt, "cfi")
          val _columnIndexOfSelectedText: Int = getColumnIndexOrThrow(_stmt, "selectedText")
          val _columnIndexOfSelectedType: Int = getColumnIndexOrThrow(_stmt, "selectedType")
          val _columnIndexOfMemoText: Int = getColumnIndexOrThrow(_stmt, "memoText")
          val _columnIndexOfRegisterDate: Int = getColumnIndexOrThrow(_stmt, "registerDate")
          val _columnIndexOfScrapDate: Int = getColumnIndexOrThrow(_stmt, "scrapDate")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
          val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
          val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
          val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
          val _columnIndexOfTocIndex: Int = getColumnIndexOrThrow(_stmt, "tocIndex")
          val _result: MutableList<ViewerScrapEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: ViewerScrapEntity
            val _tmpScrapSequence: Long?
            if (_stmt.isNull(_columnIndexOfScrapSequence)) {
              _tmpScrapSequence = null
            } else {
              _tmpScrapSequence = _stmt.getLong(_columnIndexOfScrapSequence)
            }
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpContentsNo: Int
            _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
            val _tmpVolumeNo: Int
            _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
            val _tmpServiceType: ServiceType
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfServiceType)
            _tmpServiceType = ServiceTypeConverter.fromServiceTypeString(_tmp)
            val _tmpScrapType: String
            _tmpScrapType = _stmt.getText(_columnIndexOfScrapType)
            val _tmpUniqueLocation: String
            _tmpUniqueLocation = _stmt.getText(_columnIndexOfUniqueLocation)
            val _tmpLocation: String?
            if (_stmt.isNull(_columnIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _stmt.getText(_columnIndexOfLocation)
            }
            val _tmpCfi: String?
            if (_stmt.isNull(_columnIndexOfCfi)) {
              _tmpCfi = null
            } else {
              _tmpCfi = _stmt.getText(_columnIndexOfCfi)
            }
            val _tmpSelectedText: String?
            if (_stmt.isNull(_columnIndexOfSelectedText)) {
              _tmpSelectedText = null
            } else {
              _tmpSelectedText = _stmt.getText(_columnIndexOfSelectedText)
            }
            val _tmpSelectedType: String
            _tmpSelectedType = _stmt.getText(_columnIndexOfSelectedType)
            val _tmpMemoText: String?
            if (_stmt.isNull(_columnIndexOfMemoText)) {
              _tmpMemoText = null
            } else {
              _tmpMemoText = _stmt.getText(_columnIndexOfMemoText)
            }
            val _tmpRegisterDate: Long?
            if (_stmt.isNull(_columnIndexOfRegisterDate)) {
              _tmpRegisterDate = null
            } else {
              _tmpRegisterDate = _stmt.getLong(_columnIndexOfRegisterDate)
            }
            val _tmpScrapDate: Long
            _tmpScrapDate = _stmt.getLong(_columnIndexOfScrapDate)
            val _tmpTitle: String?
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            }
            val _tmpAuthorName: String?
            if (_stmt.isNull(_columnIndexOfAuthorName)) {
              _tmpAuthorName = null
            } else {
              _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
            }
            val _tmpDisplayVolumeName: String?
            if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
              _tmpDisplayVolumeName = null
            } else {
              _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
            }
            val _tmpThumbnailUrl: String?
            if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null
            } else {
              _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
            }
            val _tmpProgress: Int
            _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
            val _tmpTocIndex: Int?
            if (_stmt.isNull(_columnIndexOfTocIndex)) {
              _tmpTocIndex = null
            } else {
              _tmpTocIndex = _stmt.getLong(_columnIndexOfTocIndex).toInt()
            }
            _item = ViewerScrapEntity(_tmpScrapSequence,_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpServiceType,_tmpScrapType,_tmpUniqueLocation,_tmpLocation,_tmpCfi,_tmpSelectedText,_tmpSelectedType,_tmpMemoText,_tmpRegisterDate,_tmpScrapDate,_tmpTitle,_tmpAuthorName,_tmpDisplayVolumeName,_tmpThumbnailUrl,_tmpProgress,_tmpTocIndex)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }

      /**
       * Same page-loading path as the by-timestamp source: a read-only, non-transactional
       * connection, with the statement closed by `queryScraps`.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<ViewerScrapEntity> = performSuspending(this@ViewerScrapDao_Impl.database, true, false) { _connection ->
        queryScraps(limitOffsetQuery, _connection)
      }
    }
  }

  /**
   * Pages one summary row per content that has visible scraps for the user, with the content
   * holding the most recent scrap first. Each row carries per-type counts rather than the scraps
   * themselves.
   */
  public override fun getContentsDataSourceOrderByTimeStamp(userId: String): PagingSource<Int, ViewerScrapContentsEntity> {
    // Grouping by contentsNo gives one row per content. Each `sum(scrapType == ...)` adds 1 for
    // every row where the comparison is true, so a content with visible rows HIGHLIGHT, MEMO and
    // HIGHLIGHT gets highlightCount 2, memoCount 1 and bookmarkCount 0. The title, authorName and
    // thumbnailUrl values are taken from a row in the group, and the groups are ordered by their
    // latest scrapDate.
    val _sql: String = "SELECT title, authorName, thumbnailUrl, contentsNo,\n" +
            "        sum(scrapType == \"HIGHLIGHT\") as highlightCount,\n" +
            "        sum(scrapType == \"MEMO\") as memoCount,\n" +
            "        sum(scrapType == \"BOOKMARK\") as bookmarkCount\n" +
            "    FROM viewerScrap\n" +
            "    WHERE (userId = ? AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL)))\n" +
            "    GROUP BY contentsNo\n" +
            "    ORDER BY max(scrapDate) DESC"
    // Only one argument, userId at index 1. The GROUP BY query has no other placeholders.
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
    }
    // The rows are aggregates, but the source still watches `viewerScrap`, so adding or deleting
    // any scrap refreshes the counts.
    return object : LimitOffsetPagingSource<ViewerScrapContentsEntity>(_rawQuery, database, "viewerScrap") {
      /**
       * Maps summary rows by position rather than by name, because the select list has a fixed
       * order: title 0, authorName 1, thumbnailUrl 2, contentsNo 3, then the three counts at 4–6.
       */
      private fun queryContents(query: RoomRawQuery, connection: SQLiteConnection):
          List<ViewerScrapContentsEntity> {
        val _stmt: SQLiteStatement = connection.prepare(query.sql)
        query.getBindingFunction().invoke(_stmt)
        try {
          val _result: MutableList<ViewerScrapContentsEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: ViewerScrapContentsEntity
            val _tmpTitle: String
            // Index 0 must be title. Changing the order of the SELECT list shifts every index
            // below and breaks the mapping without any error.
            _tmpTitle = _stmt.getText(0)
            val _tmpAuthorName: String?
            if (_stmt.isNull(1)) {
              _tmpAuthorName = null
            } else {
              _tmpAuthorName = _stmt.getText(1)
            }
            val _tmpThumbnailUrl: String?
            if (_stmt.isNull(2)) {
              _tmpThumbnailUrl = null
            } else {
              _tmpThumbnailUrl = _stmt.getText(2)
            }
            val _tmpContentsNo: Int
            _tmpContentsNo = _stmt.getLong(3).toInt()
            val _tmpHighlightCount: Int
            // The counts are SQLite integer sums, read as Long and narrowed to Int. Within a group
            // each count is at most the group's row count.
            _tmpHighlightCount = _stmt.getLong(4).toInt()
            val _tmpMemoCount: Int
            _tmpMemoCount = _stmt.getLong(5).toInt()
            val _tmpBookmarkCount: Int
            _tmpBookmarkCount = _stmt.getLong(6).toInt()
            _item = ViewerScrapContentsEntity(_tmpTitle,_tmpAuthorName,_tmpThumbnailUrl,_tmpContentsNo,_tmpHighlightCount,_tmpMemoCount,_tmpBookmarkCount)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }

      /**
       * Loads each page through `queryContents` on a read-only connection. The page query is the
       * grouped query wrapped with LIMIT and OFFSET by the base class.
       */
      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<ViewerScrapContentsEntity> = performSuspending(this@ViewerScrapDao_Impl.database, true, false) { _connection ->
        queryContents(limitOffsetQuery, _connection)
      }
    }
  }

  /**
   * Same per-content summary and counts as the by-timestamp variant, with the same single userId
   * argument, but pages are ordered alphabetically by title.
   */
  public override fun getContentsDataSourceOrderByTitle(userId: String):
      PagingSource<Int, ViewerScrapContentsEntity> {
    // Ordering by title uses SQLite's default collation for that column, so uppercase and
    // lowercase letters compare by their byte values unless the schema says otherwise.
    val _sql: String = "SELECT title, authorName, thumbnailUrl, contentsNo,\n" +
            "        sum(scrapType == \"HIGHLIGHT\") as highlightCount,\n" +
            "        sum(scrapType == \"MEMO\") as memoCount,\n" +
            "        sum(scrapType == \"BOOKMARK\") as bookmarkCount\n" +
            "    FROM viewerScrap\n" +
            "    WHERE (userId = ? AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL)))\n" +
            "    GROUP BY contentsNo\n" +
            "    ORDER BY title ASC"
    val _rawQuery: RoomRawQuery = RoomRawQuery(_sql) { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
    }
    return object : LimitOffsetPagingSource<ViewerScrapContentsEntity>(_rawQuery, database, "viewerScrap") {
      private fun queryContents(query: RoomRawQuery, connection: SQLiteConnection):
          List<ViewerScrapContentsEntity> {
        val _stmt: SQLiteStatement = connection.prepare(query.sql)
        query.getBindingFunction().invoke(_stmt)
        try {
          val _result: MutableList<ViewerScrapContentsEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: ViewerScrapContentsEntity
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(0)
            val _tmpAuthorName: String?
            if (_stmt.isNull(1)) {
              _tmpAuthorName = null
            } else {
              _tmpAuthorName = _stmt.getText(1)
            }
            val _tmpThumbnailUrl: String?
            if (_stmt.isNull(2)) {
              _tmpThumbnailUrl = null
            } else {
              _tmpThumbnailUrl = _stmt.getText(2)
            }
            val _tmpContentsNo: Int
            _tmpContentsNo = _stmt.getLong(3).toInt()
            val _tmpHighlightCount: Int
            _tmpHighlightCount = _stmt.getLong(4).toInt()
            val _tmpMemoCount: Int
            _tmpMemoCount = _stmt.getLong(5).toInt()
            val _tmpBookmarkCount: Int
            _tmpBookmarkCount = _stmt.getLong(6).toInt()
            _item = ViewerScrapContentsEntity(_tmpTitle,_tmpAuthorName,_tmpThumbnailUrl,_tmpContentsNo,_tmpHighlightCount,_tmpMemoCount,_tmpBookmarkCount)
            _result.add(_item)
          }
          return _result
        } finally {
          _stmt.close()
        }
      }

      protected override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<ViewerScrapContentsEntity> = performSuspending(this@ViewerScrapDao_Impl.database, true, false) { _connection ->
        queryContents(limitOffsetQuery, _connection)
      }
    }
  }

  /**
   * Returns all visible scraps of one content for a user in a single read-only call, across all
   * volumes and types. There is no ORDER BY, so callers that need an order must sort the list
   * themselves.
   */
  public override suspend fun getFromContentNo(userId: String, contentsNo: Int):
      List<ViewerScrapEntity> = performSuspending(database, true, false) { _connection ->
    val _sql: String = "SELECT * FROM viewerScrap WHERE (userId= ? AND contentsNo = ? AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL)))"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      // contentsNo is bound at index 2 as a widened Long, matching how `insert` stored it.
      _stmt.bindLong(_argIndex, contentsNo.toLong())
      val _columnIndexOfScrapSequence: Int = getColumnIndexOrThrow(_stmt, "scrapSequence")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
      val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
      val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
      val _columnIndexOfScrapType: Int = getColumnIndexOrThrow(_stmt, "scrapType")
      val _columnIndexOfUniqueLocation: Int = getColumnIndexOrThrow(_stmt, "uniqueLocation")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfCfi: Int = getColumnIndexOrThrow(_stmt, "cfi")
      val _columnIndexOfSelectedText: Int = getColumnIndexOrThrow(_stmt, "selectedText")
      val _columnIndexOfSelectedType: Int = getColumnIndexOrThrow(_stmt, "selectedType")
      val _columnIndexOfMemoText: Int = getColumnIndexOrThrow(_stmt, "memoText")
      val _columnIndexOfRegisterDate: Int = getColumnIndexOrThrow(_stmt, "registerDate")
      val _columnIndexOfScrapDate: Int = getColumnIndexOrThrow(_stmt, "scrapDate")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
      val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
      val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
      val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
      val _columnIndexOfTocIndex: Int = getColumnIndexOrThrow(_stmt, "tocIndex")
      val _result: MutableList<ViewerScrapEntity> = mutableListOf()
      // One entity per matching row, built the same way as in `get`; a content with no visible
      // scraps returns an empty list.
      while (_stmt.step()) {
        val _item: ViewerScrapEntity
        val _tmpScrapSequence: Long?
        if (_stmt.isNull(_columnIndexOfScrapSequence)) {
          _tmpScrapSequence = null
        } else {
          _tmpScrapSequence = _stmt.getLong(_columnIndexOfScrapSequence)
        }
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpContentsNo: Int
        _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
        val _tmpVolumeNo: Int
        _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
        val _tmpServiceType: ServiceType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfServiceType)
        _tmpServiceType = ServiceTypeConverter.fromServiceTypeString(_tmp)
        val _tmpScrapType: String
        _tmpScrapType = _stmt.getText(_columnIndexOfScrapType)
        val _tmpUniqueLocation: String
        _tmpUniqueLocation = _stmt.getText(_columnIndexOfUniqueLocation)
        val _tmpLocation: String?
        if (_stmt.isNull(_columnIndexOfLocation)) {
          _tmpLocation = null
        } else {
          _tmpLocation = _stmt.getText(_columnIndexOfLocation)
        }
        val _tmpCfi: String?
        if (_stmt.isNull(_columnIndexOfCfi)) {
          _tmpCfi = null
        } else {
          _tmpCfi = _stmt.getText(_columnIndexOfCfi)
        }
        val _tmpSelectedText: String?
        if (_stmt.isNull(_columnIndexOfSelectedText)) {
          _tmpSelectedText = null
        } else {
          _tmpSelectedText = _stmt.getText(_columnIndexOfSelectedText)
        }
        val _tmpSelectedType: String
        _tmpSelectedType = _stmt.getText(_columnIndexOfSelectedType)
        val _tmpMemoText: String?
        if (_stmt.isNull(_columnIndexOfMemoText)) {
          _tmpMemoText = null
        } else {
          _tmpMemoText = _stmt.getText(_columnIndexOfMemoText)
        }
        val _tmpRegisterDate: Long?
        if (_stmt.isNull(_columnIndexOfRegisterDate)) {
          _tmpRegisterDate = null
        } else {
          _tmpRegisterDate = _stmt.getLong(_columnIndexOfRegisterDate)
        }
        val _tmpScrapDate: Long
        _tmpScrapDate = _stmt.getLong(_columnIndexOfScrapDate)
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpAuthorName: String?
        if (_stmt.isNull(_columnIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        }
        val _tmpDisplayVolumeName: String?
        if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
          _tmpDisplayVolumeName = null
        } else {
          _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
        }
        val _tmpThumbnailUrl: String?
        if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null
        } else {
          _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
        }
        val _tmpProgress: Int
        _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
        val _tmpTocIndex: Int?
        if (_stmt.isNull(_columnIndexOfTocIndex)) {
          _tmpTocIndex = null
        } else {
          _tmpTocIndex = _stmt.getLong(_columnIndexOfTocIndex).toInt()
        }
        _item = ViewerScrapEntity(_tmpScrapSequence,_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpServiceType,_tmpScrapType,_tmpUniqueLocation,_tmpLocation,_tmpCfi,_tmpSelectedText,_tmpSelectedType,_tmpMemoText,_tmpRegisterDate,_tmpScrapDate,_tmpTitle,_tmpAuthorName,_tmpDisplayVolumeName,_tmpThumbnailUrl,_tmpProgress,_tmpTocIndex)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Visible scraps of one volume, newest registerDate first. registerDate is nullable, and SQLite
   * treats NULL as smaller than any value, so rows without a registerDate come last in this
   * descending order.
   */
  public override suspend fun getFromContentNoAndVolumeNo(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): List<ViewerScrapEntity> = performSuspending(database, true, false) { _connection ->
    val _sql: String = "SELECT * FROM viewerScrap WHERE (userId= ? and contentsNo = ? and volumeNo = ? AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL))) ORDER BY registerDate DESC"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, contentsNo.toLong())
      _argIndex = 3
      // volumeNo takes placeholder 3, after user and content; the order of the binds must match
      // the order of the `?` marks in the SQL.
      _stmt.bindLong(_argIndex, volumeNo.toLong())
      val _columnIndexOfScrapSequence: Int = getColumnIndexOrThrow(_stmt, "scrapSequence")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
      val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
      val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
      val _columnIndexOfScrapType: Int = getColumnIndexOrThrow(_stmt, "scrapType")
      val _columnIndexOfUniqueLocation: Int = getColumnIndexOrThrow(_stmt, "uniqueLocation")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfCfi: Int = getColumnIndexOrThrow(_stmt, "cfi")
      val _columnIndexOfSelectedText: Int = getColumnIndexOrThrow(_stmt, "selectedText")
      val _columnIndexOfSelectedType: Int = getColumnIndexOrThrow(_stmt, "selectedType")
      val _columnIndexOfMemoText: Int = getColumnIndexOrThrow(_stmt, "memoText")
      val _columnIndexOfRegisterDate: Int = getColumnIndexOrThrow(_stmt, "registerDate")
      val _columnIndexOfScrapDate: Int = getColumnIndexOrThrow(_stmt, "scrapDate")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
      val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
      val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
      val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
      val _columnIndexOfTocIndex: Int = getColumnIndexOrThrow(_stmt, "tocIndex")
      val _result: MutableList<ViewerScrapEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: ViewerScrapEntity
        val _tmpScrapSequence: Long?
        if (_stmt.isNull(_columnIndexOfScrapSequence)) {
          _tmpScrapSequence = null
        } else {
          _tmpScrapSequence = _stmt.getLong(_columnIndexOfScrapSequence)
        }
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpContentsNo: Int
        _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
        val _tmpVolumeNo: Int
        _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
        val _tmpServiceType: ServiceType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfServiceType)
        _tmpServiceType = ServiceTypeConverter.fromServiceTypeString(_tmp)
        val _tmpScrapType: String
        _tmpScrapType = _stmt.getText(_columnIndexOfScrapType)
        val _tmpUniqueLocation: String
        _tmpUniqueLocation = _stmt.getText(_columnIndexOfUniqueLocation)
        val _tmpLocation: String?
        if (_stmt.isNull(_columnIndexOfLocation)) {
          _tmpLocation = null
        } else {
          _tmpLocation = _stmt.getText(_columnIndexOfLocation)
        }
        val _tmpCfi: String?
        if (_stmt.isNull(_columnIndexOfCfi)) {
          _tmpCfi = null
        } else {
          _tmpCfi = _stmt.getText(_columnIndexOfCfi)
        }
        val _tmpSelectedText: String?
        if (_stmt.isNull(_columnIndexOfSelectedText)) {
          _tmpSelectedText = null
        } else {
          _tmpSelectedText = _stmt.getText(_columnIndexOfSelectedText)
        }
        val _tmpSelectedType: String
        _tmpSelectedType = _stmt.getText(_columnIndexOfSelectedType)
        val _tmpMemoText: String?
        if (_stmt.isNull(_columnIndexOfMemoText)) {
          _tmpMemoText = null
        } else {
          _tmpMemoText = _stmt.getText(_columnIndexOfMemoText)
        }
        val _tmpRegisterDate: Long?
        if (_stmt.isNull(_columnIndexOfRegisterDate)) {
          _tmpRegisterDate = null
        } else {
          _tmpRegisterDate = _stmt.getLong(_columnIndexOfRegisterDate)
        }
        val _tmpScrapDate: Long
        _tmpScrapDate = _stmt.getLong(_columnIndexOfScrapDate)
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpAuthorName: String?
        if (_stmt.isNull(_columnIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        }
        val _tmpDisplayVolumeName: String?
        if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
          _tmpDisplayVolumeName = null
        } else {
          _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
        }
        val _tmpThumbnailUrl: String?
        if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null
        } else {
          _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
        }
        val _tmpProgress: Int
        _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
        val _tmpTocIndex: Int?
        if (_stmt.isNull(_columnIndexOfTocIndex)) {
          _tmpTocIndex = null
        } else {
          _tmpTocIndex = _stmt.getLong(_columnIndexOfTocIndex).toInt()
        }
        _item = ViewerScrapEntity(_tmpScrapSequence,_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpServiceType,_tmpScrapType,_tmpUniqueLocation,_tmpLocation,_tmpCfi,_tmpSelectedText,_tmpSelectedType,_tmpMemoText,_tmpRegisterDate,_tmpScrapDate,_tmpTitle,_tmpAuthorName,_tmpDisplayVolumeName,_tmpThumbnailUrl,_tmpProgress,_tmpTocIndex)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Like the by-volume read, but narrowed to a single scrapType and ordered by scrapDate
   * descending. The type is also checked against the visibility filter, so "HIGHLIGHT" returns
   * only highlights that have a cfi, and a type outside BOOKMARK/HIGHLIGHT/MEMO returns an empty
   * list.
   */
  public override suspend fun getFromContentNoAndVolumeNoByTimeStamp(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
    scrapType: String,
  ): List<ViewerScrapEntity> = performSuspending(database, true, false) { _connection ->
    val _sql: String = "SELECT * FROM viewerScrap WHERE (userId= ? and contentsNo = ? and volumeNo = ? and scrapType = ? AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL))) ORDER BY scrapDate DESC"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, contentsNo.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, volumeNo.toLong())
      _argIndex = 4
      // The requested type is bound as text at index 4, the last placeholder in this query.
      _stmt.bindText(_argIndex, scrapType)
      val _columnIndexOfScrapSequence: Int = getColumnIndexOrThrow(_stmt, "scrapSequence")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
      val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
      val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
      val _columnIndexOfScrapType: Int = getColumnIndexOrThrow(_stmt, "scrapType")
      val _columnIndexOfUniqueLocation: Int = getColumnIndexOrThrow(_stmt, "uniqueLocation")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfCfi: Int = getColumnIndexOrThrow(_stmt, "cfi")
      val _columnIndexOfSelectedText: Int = getColumnIndexOrThrow(_stmt, "selectedText")
      val _columnIndexOfSelectedType: Int = getColumnIndexOrThrow(_stmt, "selectedType")
      val _columnIndexOfMemoText: Int = getColumnIndexOrThrow(_stmt, "memoText")
      val _columnIndexOfRegisterDate: Int = getColumnIndexOrThrow(_stmt, "registerDate")
      val _columnIndexOfScrapDate: Int = getColumnIndexOrThrow(_stmt, "scrapDate")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
      val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
      val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
      val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
      val _columnIndexOfTocIndex: Int = getColumnIndexOrThrow(_stmt, "tocIndex")
      val _result: MutableList<ViewerScrapEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: ViewerScrapEntity
        val _tmpScrapSequence: Long?
        if (_stmt.isNull(_columnIndexOfScrapSequence)) {
          _tmpScrapSequence = null
        } else {
          _tmpScrapSequence = _stmt.getLong(_columnIndexOfScrapSequence)
        }
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpContentsNo: Int
        _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
        val _tmpVolumeNo: Int
        _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
        val _tmpServiceType: ServiceType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfServiceType)
        _tmpServiceType = ServiceTypeConverter.fromServiceTypeString(_tmp)
        val _tmpScrapType: String
        _tmpScrapType = _stmt.getText(_columnIndexOfScrapType)
        val _tmpUniqueLocation: String
        _tmpUniqueLocation = _stmt.getText(_columnIndexOfUniqueLocation)
        val _tmpLocation: String?
        if (_stmt.isNull(_columnIndexOfLocation)) {
          _tmpLocation = null
        } else {
          _tmpLocation = _stmt.getText(_columnIndexOfLocation)
        }
        val _tmpCfi: String?
        if (_stmt.isNull(_columnIndexOfCfi)) {
          _tmpCfi = null
        } else {
          _tmpCfi = _stmt.getText(_columnIndexOfCfi)
        }
        val _tmpSelectedText: String?
        if (_stmt.isNull(_columnIndexOfSelectedText)) {
          _tmpSelectedText = null
        } else {
          _tmpSelectedText = _stmt.getText(_columnIndexOfSelectedText)
        }
        val _tmpSelectedType: String
        _tmpSelectedType = _stmt.getText(_columnIndexOfSelectedType)
        val _tmpMemoText: String?
        if (_stmt.isNull(_columnIndexOfMemoText)) {
          _tmpMemoText = null
        } else {
          _tmpMemoText = _stmt.getText(_columnIndexOfMemoText)
        }
        val _tmpRegisterDate: Long?
        if (_stmt.isNull(_columnIndexOfRegisterDate)) {
          _tmpRegisterDate = null
        } else {
          _tmpRegisterDate = _stmt.getLong(_columnIndexOfRegisterDate)
        }
        val _tmpScrapDate: Long
        _tmpScrapDate = _stmt.getLong(_columnIndexOfScrapDate)
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpAuthorName: String?
        if (_stmt.isNull(_columnIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        }
        val _tmpDisplayVolumeName: String?
        if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
          _tmpDisplayVolumeName = null
        } else {
          _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
        }
        val _tmpThumbnailUrl: String?
        if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null
        } else {
          _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
        }
        val _tmpProgress: Int
        _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
        val _tmpTocIndex: Int?
        if (_stmt.isNull(_columnIndexOfTocIndex)) {
          _tmpTocIndex = null
        } else {
          _tmpTocIndex = _stmt.getLong(_columnIndexOfTocIndex).toInt()
        }
        _item = ViewerScrapEntity(_tmpScrapSequence,_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpServiceType,_tmpScrapType,_tmpUniqueLocation,_tmpLocation,_tmpCfi,_tmpSelectedText,_tmpSelectedType,_tmpMemoText,_tmpRegisterDate,_tmpScrapDate,_tmpTitle,_tmpAuthorName,_tmpDisplayVolumeName,_tmpThumbnailUrl,_tmpProgress,_tmpTocIndex)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Looks up scraps by the same five values that `delete` matches on. It returns a list rather
   * than a single entity, so no match gives an empty list. A matching row that fails the
   * visibility filter (a highlight or memo with NULL cfi) is not returned even though `delete`
   * would remove it.
   */
  public override suspend fun getFromPrimaryKey(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
    scrapType: String,
    uniqueLocation: String,
  ): List<ViewerScrapEntity> = performSuspending(database, true, false) { _connection ->
    val _sql: String = "SELECT * FROM viewerScrap WHERE (userId= ? and contentsNo = ? and volumeNo = ? and scrapType = ? and uniqueLocation = ? AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL)))"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, contentsNo.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, volumeNo.toLong())
      _argIndex = 4
      _stmt.bindText(_argIndex, scrapType)
      _argIndex = 5
      // uniqueLocation is the fifth and last argument. Together with the four before it, it
      // narrows the result to the rows identified by that location within one volume and type.
      _stmt.bindText(_argIndex, uniqueLocation)
      val _columnIndexOfScrapSequence: Int = getColumnIndexOrThrow(_stmt, "scrapSequence")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
      val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
      val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
      val _columnIndexOfScrapType: Int = getColumnIndexOrThrow(_stmt, "scrapType")
      val _columnIndexOfUniqueLocation: Int = getColumnIndexOrThrow(_stmt, "uniqueLocation")
      val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
      val _columnIndexOfCfi: Int = getColumnIndexOrThrow(_stmt, "cfi")
      val _columnIndexOfSelectedText: Int = getColumnIndexOrThrow(_stmt, "selectedText")
      val _columnIndexOfSelectedType: Int = getColumnIndexOrThrow(_stmt, "selectedType")
      val _columnIndexOfMemoText: Int = getColumnIndexOrThrow(_stmt, "memoText")
      val _columnIndexOfRegisterDate: Int = getColumnIndexOrThrow(_stmt, "registerDate")
      val _columnIndexOfScrapDate: Int = getColumnIndexOrThrow(_stmt, "scrapDate")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
      val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
      val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
      val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
      val _columnIndexOfTocIndex: Int = getColumnIndexOrThrow(_stmt, "tocIndex")
      val _result: MutableList<ViewerScrapEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: ViewerScrapEntity
        val _tmpScrapSequence: Long?
        if (_stmt.isNull(_columnIndexOfScrapSequence)) {
          _tmpScrapSequence = null
        } else {
          _tmpScrapSequence = _stmt.getLong(_columnIndexOfScrapSequence)
        }
        val _tmpUserId: String
        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        val _tmpContentsNo: Int
        _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
        val _tmpVolumeNo: Int
        _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
        val _tmpServiceType: ServiceType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfServiceType)
        _tmpServiceType = ServiceTypeConverter.fromServiceTypeString(_tmp)
        val _tmpScrapType: String
        _tmpScrapType = _stmt.getText(_columnIndexOfScrapType)
        val _tmpUniqueLocation: String
        _tmpUniqueLocation = _stmt.getText(_columnIndexOfUniqueLocation)
        val _tmpLocation: String?
        if (_stmt.isNull(_columnIndexOfLocation)) {
          _tmpLocation = null
        } else {
          _tmpLocation = _stmt.getText(_columnIndexOfLocation)
        }
        val _tmpCfi: String?
        if (_stmt.isNull(_columnIndexOfCfi)) {
          _tmpCfi = null
        } else {
          _tmpCfi = _stmt.getText(_columnIndexOfCfi)
        }
        val _tmpSelectedText: String?
        if (_stmt.isNull(_columnIndexOfSelectedText)) {
          _tmpSelectedText = null
        } else {
          _tmpSelectedText = _stmt.getText(_columnIndexOfSelectedText)
        }
        val _tmpSelectedType: String
        _tmpSelectedType = _stmt.getText(_columnIndexOfSelectedType)
        val _tmpMemoText: String?
        if (_stmt.isNull(_columnIndexOfMemoText)) {
          _tmpMemoText = null
        } else {
          _tmpMemoText = _stmt.getText(_columnIndexOfMemoText)
        }
        val _tmpRegisterDate: Long?
        if (_stmt.isNull(_columnIndexOfRegisterDate)) {
          _tmpRegisterDate = null
        } else {
          _tmpRegisterDate = _stmt.getLong(_columnIndexOfRegisterDate)
        }
        val _tmpScrapDate: Long
        _tmpScrapDate = _stmt.getLong(_columnIndexOfScrapDate)
        val _tmpTitle: String?
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        }
        val _tmpAuthorName: String?
        if (_stmt.isNull(_columnIndexOfAuthorName)) {
          _tmpAuthorName = null
        } else {
          _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
        }
        val _tmpDisplayVolumeName: String?
        if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
          _tmpDisplayVolumeName = null
        } else {
          _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
        }
        val _tmpThumbnailUrl: String?
        if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null
        } else {
          _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
        }
        val _tmpProgress: Int
        _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
        val _tmpTocIndex: Int?
        if (_stmt.isNull(_columnIndexOfTocIndex)) {
          _tmpTocIndex = null
        } else {
          _tmpTocIndex = _stmt.getLong(_columnIndexOfTocIndex).toInt()
        }
        _item = ViewerScrapEntity(_tmpScrapSequence,_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpServiceType,_tmpScrapType,_tmpUniqueLocation,_tmpLocation,_tmpCfi,_tmpSelectedText,_tmpSelectedType,_tmpMemoText,_tmpRegisterDate,_tmpScrapDate,_tmpTitle,_tmpAuthorName,_tmpDisplayVolumeName,_tmpThumbnailUrl,_tmpProgress,_tmpTocIndex)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Writes all given entities in one writable, transactional call through the shared adapter, so a
   * failure partway leaves none of them written. Entities that clash with existing rows replace
   * them because of OR REPLACE. An empty vararg writes nothing.
   */
  public override suspend fun insert(vararg ePubMetaVO: ViewerScrapEntity): Unit = performSuspending(database, false, true) { _connection ->
    insertAdapter.insert(_connection, ePubMetaVO)
  }

  /**
   * Returns a Flow of one volume's visible scraps, newest scrapDate first. The query is not run
   * when the Flow is created, only when it is collected.
   */
  public override fun listen(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): Flow<List<ViewerScrapEntity>> {
    val _sql: String = "SELECT * FROM viewerScrap WHERE (userId= ? and contentsNo = ? and volumeNo = ? AND (scrapType = \"BOOKMARK\" OR (scrapType IN (\"HIGHLIGHT\", \"MEMO\") AND cfi IS NOT NULL))) ORDER BY scrapDate DESC"
    // `createFlow` runs the block once on collection and again each time the `viewerScrap` table
    // is invalidated, emitting a fresh list each time. The `false` argument means the re-query is
    // not wrapped in a transaction. Any insert or delete on the table, even for another volume,
    // triggers a re-query.
    return createFlow(database, false, arrayOf("viewerScrap")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
        val _columnIndexOfScrapSequence: Int = getColumnIndexOrThrow(_stmt, "scrapSequence")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfScrapType: Int = getColumnIndexOrThrow(_stmt, "scrapType")
        val _columnIndexOfUniqueLocation: Int = getColumnIndexOrThrow(_stmt, "uniqueLocation")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfCfi: Int = getColumnIndexOrThrow(_stmt, "cfi")
        val _columnIndexOfSelectedText: Int = getColumnIndexOrThrow(_stmt, "selectedText")
        val _columnIndexOfSelectedType: Int = getColumnIndexOrThrow(_stmt, "selectedType")
        val _columnIndexOfMemoText: Int = getColumnIndexOrThrow(_stmt, "memoText")
        val _columnIndexOfRegisterDate: Int = getColumnIndexOrThrow(_stmt, "registerDate")
        val _columnIndexOfScrapDate: Int = getColumnIndexOrThrow(_stmt, "scrapDate")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
        // Split across two lines only for width; it is the same name lookup as the other columns.
        val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt,
            "displayVolumeName")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfTocIndex: Int = getColumnIndexOrThrow(_stmt, "tocIndex")
        val _result: MutableList<ViewerScrapEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ViewerScrapEntity
          val _tmpScrapSequence: Long?
          if (_stmt.isNull(_columnIndexOfScrapSequence)) {
            _tmpScrapSequence = null
          } else {
            _tmpScrapSequence = _stmt.getLong(_columnIndexOfScrapSequence)
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpServiceType: ServiceType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfServiceType)
          _tmpServiceType = ServiceTypeConverter.fromServiceTypeString(_tmp)
          val _tmpScrapType: String
          _tmpScrapType = _stmt.getText(_columnIndexOfScrapType)
          val _tmpUniqueLocation: String
          _tmpUniqueLocation = _stmt.getText(_columnIndexOfUniqueLocation)
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpCfi: String?
          if (_stmt.isNull(_columnIndexOfCfi)) {
            _tmpCfi = null
          } else {
            _tmpCfi = _stmt.getText(_columnIndexOfCfi)
          }
          val _tmpSelectedText: String?
          if (_stmt.isNull(_columnIndexOfSelectedText)) {
            _tmpSelectedText = null
          } else {
            _tmpSelectedText = _stmt.getText(_columnIndexOfSelectedText)
          }
          val _tmpSelectedType: String
          _tmpSelectedType = _stmt.getText(_columnIndexOfSelectedType)
          val _tmpMemoText: String?
          if (_stmt.isNull(_columnIndexOfMemoText)) {
            _tmpMemoText = null
          } else {
            _tmpMemoText = _stmt.getText(_columnIndexOfMemoText)
          }
          val _tmpRegisterDate: Long?
          if (_stmt.isNull(_columnIndexOfRegisterDate)) {
            _tmpRegisterDate = null
          } else {
            _tmpRegisterDate = _stmt.getLong(_columnIndexOfRegisterDate)
          }
          val _tmpScrapDate: Long
          _tmpScrapDate = _stmt.getLong(_columnIndexOfScrapDate)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpAuthorName: String?
          if (_stmt.isNull(_columnIndexOfAuthorName)) {
            _tmpAuthorName = null
          } else {
            _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
          }
          val _tmpDisplayVolumeName: String?
          if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
            _tmpDisplayVolumeName = null
          } else {
            _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
          }
          val _tmpThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpProgress: Int
          _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
          val _tmpTocIndex: Int?
          if (_stmt.isNull(_columnIndexOfTocIndex)) {
            _tmpTocIndex = null
          } else {
            _tmpTocIndex = _stmt.getLong(_columnIndexOfTocIndex).toInt()
          }
          _item = ViewerScrapEntity(_tmpScrapSequence,_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpServiceType,_tmpScrapType,_tmpUniqueLocation,_tmpLocation,_tmpCfi,_tmpSelectedText,_tmpSelectedType,_tmpMemoText,_tmpRegisterDate,_tmpScrapDate,_tmpTitle,_tmpAuthorName,_tmpDisplayVolumeName,_tmpThumbnailUrl,_tmpProgress,_tmpTocIndex)
          _result.add(_item)
        }
        // Becomes the value emitted by the Flow for this run of the query. An empty list is
        // emitted when the volume has no visible scraps.
        _result
      }
    }
  }

  /**
   * Runs the `update` logic of the `ViewerScrapDao` interface inside one database transaction, so
   * every read and write it makes through this DAO commits together or rolls back together if it
   * throws.
   */
  public override suspend fun update(scraps: List<ViewerScrapEntity>, contents: List<ViewerScrap.PrimaryKey>): Unit = performInTransactionSuspending(database) {
    // Calls the interface's own implementation through `super`, so this class adds only the
    // transaction around it; changing what update does means changing the interface, not this
    // class.
    super@ViewerScrapDao_Impl.update(scraps, contents)
  }

  /**
   * Holds the type-converter requirements for this DAO.
   */
  public companion object {
    /**
     * No converters need to be supplied, because `ServiceTypeConverter` is called directly as an
     * object in `bind` and in the row mapping rather than injected.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
