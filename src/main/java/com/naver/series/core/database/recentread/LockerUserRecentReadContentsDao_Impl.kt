/*
 * Stores, reads and removes per-user recent-read records in the table LockerUserRecentOpenContents
 * by running SQL through Room on a RoomDatabase passed in at construction. Writes go either
 * through three statement adapters built once in init or through DELETE statements bound by hand,
 * and every write runs inside a write transaction. Reads bind their arguments, look up column
 * indexes by name, then step the statement and rebuild OldRecentReadContentsEntity objects field
 * by field. On both the write and read paths, enum-like fields pass through a
 * RecentReadTypeConverter held by the DAO, and badge lists pass through the static Converters as
 * text. Each statement prepared by hand is closed in a finally block, and one query is exposed as
 * LiveData that re-runs whenever the table is invalidated.
 */
package com.naver.series.core.database.recentread

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.converter.Converters
import com.naver.series.data.model.database.converter.RecentReadTypeConverter
import com.naver.series.data.model.database.recentread.OldRecentReadContentsEntity
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType

import kotlin.reflect.KClass

/**
 * Implements the abstract LockerUserRecentReadContentsDao over a single table. Every query here
 * names only LockerUserRecentOpenContents. Deletes, updates and single-row lookups address a row
 * by the pair userId and contentsNo.
 */
@Suppress("ktlint:standard:property-naming")
public class LockerUserRecentReadContentsDao_Impl(
  __db: RoomDatabase,
) : LockerUserRecentReadContentsDao() {
  /**
   * Every operation runs against this database: the transaction helpers, the adapters' connections
   * and the LiveData invalidation tracker.
   */
  private val __db: RoomDatabase

  /**
   * A single converter instance serves every bind and every read in this DAO. It maps state and
   * serviceType between their Kotlin types and stored text in both directions, so each write
   * method must pair with the matching read method.
   */
  private val __recentReadTypeConverter: RecentReadTypeConverter = RecentReadTypeConverter()

  /**
   * Prepares and binds the full-row insert statement; only insert uses it.
   */
  private val __insertAdapterOfOldRecentReadContentsEntity:
      EntityInsertAdapter<OldRecentReadContentsEntity>

  /**
   * Binds the DELETE keyed on userId and contentsNo; only delete uses it.
   */
  private val __deleteAdapterOfOldRecentReadContentsEntity:
      EntityDeleteOrUpdateAdapter<OldRecentReadContentsEntity>

  /**
   * Binds the full-row UPDATE keyed on userId and contentsNo; only update uses it.
   */
  private val __updateAdapterOfOldRecentReadContentsEntity:
      EntityDeleteOrUpdateAdapter<OldRecentReadContentsEntity>

  /**
   * The constructor parameter and the field share the name __db, so this.__db selects the field.
   * The four vals assigned here are set once and never change afterwards.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfOldRecentReadContentsEntity = object :
        EntityInsertAdapter<OldRecentReadContentsEntity>() {
      // When a row conflicts with an existing one on a uniqueness constraint, it replaces that row
      // instead of failing. Inserting an entity that is already stored therefore overwrites every
      // column, including checked and readCount, with the new values rather than merging them.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `LockerUserRecentOpenContents` (`userId`,`contentsNo`,`titleName`,`displayAuthor`,`genreName`,`state`,`ageRestriction`,`thumbnailUrl`,`squareThumbnailUrl`,`lastReadDate`,`lastReadVolumeNo`,`lastReadVolumeName`,`volumeUnitName`,`propertyBadge`,`rightBottomBadgeList`,`serviceType`,`exclusive`,`contentsType`,`readCount`,`continuousReadVolumeNo`,`continuousReadVolumeName`,`continuousReadVolumeFree`,`landingType`,`subtitle`,`checked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 25 follow the column order of the INSERT text exactly. Adding, removing or
      // reordering a column means changing the query string, this bind, the update adapter's bind
      // and all four row readers together.
      override fun bind(statement: SQLiteStatement, entity: OldRecentReadContentsEntity) {
        statement.bindText(1, entity.userId)
        // The Int contentsNo is widened to Long for binding, and the readers narrow it back with
        // toInt.
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindText(3, entity.titleName)
        statement.bindText(4, entity.displayAuthor)
        statement.bindText(5, entity.genreName)
        // The state is stored as the text from toStringFromContentState, and every reader turns it
        // back with fromStringToContentState.
        statement.bindText(6, __recentReadTypeConverter.toStringFromContentState(entity.state))
        statement.bindLong(7, entity.ageRestriction.toLong())
        statement.bindText(8, entity.thumbnailUrl)
        // A nullable field binds SQL NULL when it is absent, so on read the stored NULL comes back
        // as Kotlin null through an isNull check.
        entity.squareThumbnailUrl?.let {
          statement.bindText(9, it)
        } ?: statement.bindNull(9)
        // lastReadDate is already a Long and is bound unchanged. deleteBefore and getCountBefore
        // compare against this value, and getByUserId sorts by it.
        statement.bindLong(10, entity.lastReadDate)
        statement.bindLong(11, entity.lastReadVolumeNo.toLong())
        statement.bindText(12, entity.lastReadVolumeName)
        statement.bindText(13, entity.volumeUnitName)
        // The column is named propertyBadge although the field is propertyBadgeList. If the text
        // form is null, SQL NULL is stored. On read, that NULL is still passed to
        // fromPropertyBadgeValue, and a null result from it makes the read throw.
        val _tmpjsonStr_badge: String? = Converters.fromPropertyBadgeList(entity.propertyBadgeList)
        _tmpjsonStr_badge?.let {
          statement.bindText(14, it)
        } ?: statement.bindNull(14)
        // The right-bottom badges are stored the same way as text, with NULL when Converters
        // returns null.
        val _tmpjsonStr_rightBottomBadgeList: String? =
            Converters.fromRightBottomBadgeList(entity.rightBottomBadgeList)
        _tmpjsonStr_rightBottomBadgeList?.let {
          statement.bindText(15, it)
        } ?: statement.bindNull(15)
        // serviceType is stored as the text from toStringFromServiceType and decoded with
        // fromStringToServiceType.
        statement.bindText(16, __recentReadTypeConverter.toStringFromServiceType(entity.serviceType))
        // Booleans are stored as 1 or 0. The readers treat any non-zero value as true.
        statement.bindLong(17, if (entity.exclusive) 1L else 0L)
        entity.contentsType?.let {
          statement.bindText(18, it)
        } ?: statement.bindNull(18)
        // readCount is stored as an integer; no counting happens here, so the caller supplies the
        // new value.
        statement.bindLong(19, entity.readCount.toLong())
        entity.continuousReadVolumeNo?.let {
          statement.bindLong(20, it.toLong())
        } ?: statement.bindNull(20)
        entity.continuousReadVolumeName?.let {
          statement.bindText(21, it)
        } ?: statement.bindNull(21)
        // A nullable Boolean keeps three states in one column: true becomes 1, false becomes 0 and
        // null becomes SQL NULL. The readers map them back the same way.
        val _tmp: Int? = entity.continuousReadVolumeFree?.let { if (it) 1 else 0 }
        _tmp?.let {
          statement.bindLong(22, it.toLong())
        } ?: statement.bindNull(22)
        entity.landingType?.let {
          statement.bindText(23, it)
        } ?: statement.bindNull(23)
        entity.subtitle?.let {
          statement.bindText(24, it)
        } ?: statement.bindNull(24)
        // checked is written like any other column, but the readers set it after building the
        // object because it is not among the constructor arguments they pass.
        statement.bindLong(25, if (entity.checked) 1L else 0L)
      }
    }
    // Delete adapter: only the key matters here, not the row's contents.
    this.__deleteAdapterOfOldRecentReadContentsEntity = object :
        EntityDeleteOrUpdateAdapter<OldRecentReadContentsEntity>() {
      // Matches at most the rows carrying both key values. An entity with no stored row removes
      // nothing and raises no error.
      override fun createQuery(): String =
          "DELETE FROM `LockerUserRecentOpenContents` WHERE `userId` = ? AND `contentsNo` = ?"
      override fun bind(statement: SQLiteStatement, entity: OldRecentReadContentsEntity) {
        // Only the two key values are bound and the rest of the entity is ignored, so a stale copy
        // with matching keys still deletes the stored row.
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.contentsNo.toLong())
      }
    }
    // Update adapter: rewrites a stored row from an entity with the same key.
    this.__updateAdapterOfOldRecentReadContentsEntity = object :
        EntityDeleteOrUpdateAdapter<OldRecentReadContentsEntity>() {
      // OR ABORT makes a constraint violation fail this statement with an error instead of
      // replacing rows. The SET list writes all 25 columns, key columns included, while the WHERE
      // clause finds the row by the entity's own userId and contentsNo, so the keys are rewritten
      // with their current values. An entity with no stored row changes nothing and is not
      // inserted.
      override fun createQuery(): String =
          "UPDATE OR ABORT `LockerUserRecentOpenContents` SET `userId` = ?,`contentsNo` = ?,`titleName` = ?,`displayAuthor` = ?,`genreName` = ?,`state` = ?,`ageRestriction` = ?,`thumbnailUrl` = ?,`squareThumbnailUrl` = ?,`lastReadDate` = ?,`lastReadVolumeNo` = ?,`lastReadVolumeName` = ?,`volumeUnitName` = ?,`propertyBadge` = ?,`rightBottomBadgeList` = ?,`serviceType` = ?,`exclusive` = ?,`contentsType` = ?,`readCount` = ?,`continuousReadVolumeNo` = ?,`continuousReadVolumeName` = ?,`continuousReadVolumeFree` = ?,`landingType` = ?,`subtitle` = ?,`checked` = ? WHERE `userId` = ? AND `contentsNo` = ?"

      // Positions 1 to 25 are bound exactly as in the insert adapter, so the two bind methods must
      // change together.
      override fun bind(statement: SQLiteStatement, entity: OldRecentReadContentsEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindText(3, entity.titleName)
        statement.bindText(4, entity.displayAuthor)
        statement.bindText(5, entity.genreName)
        statement.bindText(6, __recentReadTypeConverter.toStringFromContentState(entity.state))
        statement.bindLong(7, entity.ageRestriction.toLong())
        statement.bindText(8, entity.thumbnailUrl)
        entity.squareThumbnailUrl?.let {
          statement.bindText(9, it)
        } ?: statement.bindNull(9)
        statement.bindLong(10, entity.lastReadDate)
        statement.bindLong(11, entity.lastReadVolumeNo.toLong())
        statement.bindText(12, entity.lastReadVolumeName)
        statement.bindText(13, entity.volumeUnitName)
        val _tmpjsonStr_badge: String? = Converters.fromPropertyBadgeList(entity.propertyBadgeList)
        _tmpjsonStr_badge?.let {
          statement.bindText(14, it)
        } ?: statement.bindNull(14)
        val _tmpjsonStr_rightBottomBadgeList: String? =
            Converters.fromRightBottomBadgeList(entity.rightBottomBadgeList)
        _tmpjsonStr_rightBottomBadgeList?.let {
          statement.bindText(15, it)
        } ?: statement.bindNull(15)
        statement.bindText(16, __recentReadTypeConverter.toStringFromServiceType(entity.serviceType))
        statement.bindLong(17, if (entity.exclusive) 1L else 0L)
        entity.contentsType?.let {
          statement.bindText(18, it)
        } ?: statement.bindNull(18)
        statement.bindLong(19, entity.readCount.toLong())
        entity.continuousReadVolumeNo?.let {
          statement.bindLong(20, it.toLong())
        } ?: statement.bindNull(20)
        entity.continuousReadVolumeName?.let {
          statement.bindText(21, it)
        } ?: statement.bindNull(21)
        val _tmp: Int? = entity.continuousReadVolumeFree?.let { if (it) 1 else 0 }
        _tmp?.let {
          statement.bindLong(22, it.toLong())
        } ?: statement.bindNull(22)
        entity.landingType?.let {
          statement.bindText(23, it)
        } ?: statement.bindNull(23)
        entity.subtitle?.let {
          statement.bindText(24, it)
        } ?: statement.bindNull(24)
        statement.bindLong(25, if (entity.checked) 1L else 0L)
        // Positions 26 and 27 feed the WHERE clause and repeat the key bound at 1 and 2. For
        // userId u1 and contentsNo 42, the statement sets every column and matches only the row
        // where userId is u1 and contentsNo is 42.
        statement.bindText(26, entity.userId)
        statement.bindLong(27, entity.contentsNo.toLong())
      }
    }
  }

  /**
   * Runs as a suspending write inside one transaction. The false argument asks for a writable
   * connection, and the true argument wraps the block in a transaction, so if any element fails to
   * bind or insert, the whole array is rolled back. An empty array inserts nothing.
   */
  public override suspend fun insert(contents: Array<OldRecentReadContentsEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfOldRecentReadContentsEntity.insert(_connection, contents)
    }
  }

  /**
   * Blocks the calling thread until done. handleMultiple runs the keyed DELETE once per entity and
   * returns the total of changed rows, so the result counts only entities that had a stored row.
   * For three entities where one is not stored, the result is 2.
   */
  public override fun delete(contents: List<OldRecentReadContentsEntity>): Int {
    val _result: Int = performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfOldRecentReadContentsEntity.handleMultiple(_connection, contents)
    }
    return _result
  }

  /**
   * Uses the same blocking write transaction as delete, but discards the changed-row total from
   * handleMultiple. A caller cannot tell whether any entity matched a stored row.
   */
  public override fun update(contents: List<OldRecentReadContentsEntity>) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfOldRecentReadContentsEntity.handleMultiple(_connection, contents)
    }
  }

  /**
   * Removes every row of one user with the same SQL as deleteByUserId but returns nothing. Rows of
   * other users are not touched.
   */
  public override suspend fun deleteAll(userID: String) {
    val _sql: String = "DELETE FROM LockerUserRecentOpenContents WHERE userId = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite argument positions start at 1, matching the single placeholder in the query.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userID)
        // A DELETE yields no result rows, so one step runs it to completion and its Boolean result
        // is not needed.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        // The exception still propagates out of the transaction block afterwards.
        _stmt.close()
      }
    }
  }

  /**
   * The bound is inclusive. With baseTime 1000, rows with lastReadDate 1000 or 999 are removed and
   * a row with 1001 stays. getCountBefore uses the same condition, so calling it first gives the
   * number this call removes, as long as nothing writes in between.
   */
  public override suspend fun deleteBefore(userID: String, baseTime: Long) {
    val _sql: String = "DELETE FROM LockerUserRecentOpenContents WHERE userId = ? AND lastReadDate <= ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // userId takes position 1 and baseTime takes position 2, in the order the placeholders
        // appear in the SQL.
        _stmt.bindText(_argIndex, userID)
        _argIndex = 2
        _stmt.bindLong(_argIndex, baseTime)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The IN list is built at call time because its length follows the input. For contentNos [3, 7],
   * the SQL ends in contentsNo IN (?,?); userId goes to position 1, 3 to position 2 and 7 to
   * position 3. Duplicate numbers only add placeholders and do not raise the count. Returns the
   * number of rows removed.
   */
  public override suspend fun deleteByContentNoList(contentNos: List<Int>, userId: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM LockerUserRecentOpenContents WHERE userId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND contentsNo IN (")
    // Appends one comma-separated placeholder per element, so the placeholder count always equals
    // the number of values bound in the loop below.
    appendPlaceholders(_stringBuilder, contentNos.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        // Content numbers start at position 2 because position 1 holds userId. Each pass of the
        // loop binds one number and moves on to the next position.
        _argIndex = 2
        for (_item: Int in contentNos) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
        // The changed-row count is read from the same connection right after step. In the [3, 7]
        // example with only 7 stored for that user, the result is 1.
        val _result: Int = getTotalChangedRows(_connection).toInt()
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps only the listed contents for the user and removes the rest. With stored numbers 1, 2 and
   * 3 and contentNos [2], rows 1 and 3 are removed and the result is 2. Rows of other users are
   * kept because the userId condition must also hold.
   */
  public override suspend fun deleteByContentNoListNotIn(contentNos: List<Int>, userId: String): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM LockerUserRecentOpenContents WHERE userId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND contentsNo NOT IN (")
    // The placeholder count is fixed here, and the loop below must bind exactly this many numbers
    // after userId.
    val _inputSize: Int = contentNos.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        for (_item: Int in contentNos) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _stmt.step()
        // Returns the rows removed, which is 0 when every stored number for the user was in the
        // list.
        val _result: Int = getTotalChangedRows(_connection).toInt()
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns how many rows the user had before removal, or 0 when the user had none.
   */
  public override suspend fun deleteByUserId(userId: String): Int {
    val _sql: String = "DELETE FROM LockerUserRecentOpenContents WHERE userId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
        val _result: Int = getTotalChangedRows(_connection).toInt()
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocking single-row lookup by key. The true and false arguments ask for a read-only connection
   * without a transaction. When no row matches, the result is null.
   */
  public override fun get(userId: String, contentsNo: Int): OldRecentReadContentsEntity? {
    val _sql: String = "SELECT * FROM LockerUserRecentOpenContents WHERE userId = ? AND contentsNo = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        // Column positions are resolved by name once, before stepping. getColumnIndexOrThrow fails
        // the call if a name is missing from the SELECT * result, so renaming a column in the
        // table without updating these strings breaks every read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfTitleName: Int = getColumnIndexOrThrow(_stmt, "titleName")
        val _columnIndexOfDisplayAuthor: Int = getColumnIndexOrThrow(_stmt, "displayAuthor")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAgeRestriction: Int = getColumnIndexOrThrow(_stmt, "ageRestriction")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfSquareThumbnailUrl: Int = getColumnIndexOrThrow(_stmt,
            "squareThumbnailUrl")
        val _columnIndexOfLastReadDate: Int = getColumnIndexOrThrow(_stmt, "lastReadDate")
        val _columnIndexOfLastReadVolumeNo: Int = getColumnIndexOrThrow(_stmt, "lastReadVolumeNo")
        val _columnIndexOfLastReadVolumeName: Int = getColumnIndexOrThrow(_stmt, "lastReadVolumeName")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        // The badge list lives in the column propertyBadge, not propertyBadgeList. This string
        // must match the INSERT and UPDATE column lists.
        val _columnIndexOfPropertyBadgeList: Int = getColumnIndexOrThrow(_stmt, "propertyBadge")
        val _columnIndexOfRightBottomBadgeList: Int = getColumnIndexOrThrow(_stmt,
            "rightBottomBadgeList")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfExclusive: Int = getColumnIndexOrThrow(_stmt, "exclusive")
        val _columnIndexOfContentsType: Int = getColumnIndexOrThrow(_stmt, "contentsType")
        val _columnIndexOfReadCount: Int = getColumnIndexOrThrow(_stmt, "readCount")
        val _columnIndexOfContinuousReadVolumeNo: Int = getColumnIndexOrThrow(_stmt,
            "continuousReadVolumeNo")
        val _columnIndexOfContinuousReadVolumeName: Int = getColumnIndexOrThrow(_stmt,
            "continuousReadVolumeName")
        val _columnIndexOfContinuousReadVolumeFree: Int = getColumnIndexOrThrow(_stmt,
            "continuousReadVolumeFree")
        val _columnIndexOfLandingType: Int = getColumnIndexOrThrow(_stmt, "landingType")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfChecked: Int = getColumnIndexOrThrow(_stmt, "checked")
        // step returns true only when a row is available. A single step is taken, so only the
        // first matching row is ever read.
        val _result: OldRecentReadContentsEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpTitleName: String
          _tmpTitleName = _stmt.getText(_columnIndexOfTitleName)
          val _tmpDisplayAuthor: String
          _tmpDisplayAuthor = _stmt.getText(_columnIndexOfDisplayAuthor)
          val _tmpGenreName: String
          _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          val _tmpState: StateBadge
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfState)
          // The stored text is decoded by fromStringToContentState, the reverse of the
          // toStringFromContentState call used when binding.
          _tmpState = __recentReadTypeConverter.fromStringToContentState(_tmp)
          val _tmpAgeRestriction: Int
          _tmpAgeRestriction = _stmt.getLong(_columnIndexOfAgeRestriction).toInt()
          val _tmpThumbnailUrl: String
          _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          // Nullable columns are checked with isNull before getText, because a NULL column must
          // become Kotlin null rather than a text value.
          val _tmpSquareThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfSquareThumbnailUrl)) {
            _tmpSquareThumbnailUrl = null
          } else {
            _tmpSquareThumbnailUrl = _stmt.getText(_columnIndexOfSquareThumbnailUrl)
          }
          val _tmpLastReadDate: Long
          _tmpLastReadDate = _stmt.getLong(_columnIndexOfLastReadDate)
          val _tmpLastReadVolumeNo: Int
          _tmpLastReadVolumeNo = _stmt.getLong(_columnIndexOfLastReadVolumeNo).toInt()
          val _tmpLastReadVolumeName: String
          _tmpLastReadVolumeName = _stmt.getText(_columnIndexOfLastReadVolumeName)
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpPropertyBadgeList: List<PropertyBadge>
          val _tmpjsonStr_badge: String?
          if (_stmt.isNull(_columnIndexOfPropertyBadgeList)) {
            _tmpjsonStr_badge = null
          } else {
            _tmpjsonStr_badge = _stmt.getText(_columnIndexOfPropertyBadgeList)
          }
          // The badge text, null or not, is always passed to fromPropertyBadgeValue. If that
          // returns null, error throws IllegalStateException and the whole get call fails instead
          // of yielding a row with a missing list.
          val _tmpPropertyBadgeList_ : List<PropertyBadge>? =
              Converters.fromPropertyBadgeValue(_tmpjsonStr_badge)
          if (_tmpPropertyBadgeList_ == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.naver.series.domain.model.badge.PropertyBadge?>', but it was NULL.")
          } else {
            _tmpPropertyBadgeList = _tmpPropertyBadgeList_
          }
          val _tmpRightBottomBadgeList: List<RightBottomBadge>
          val _tmpjsonStr_rightBottomBadgeList: String?
          if (_stmt.isNull(_columnIndexOfRightBottomBadgeList)) {
            _tmpjsonStr_rightBottomBadgeList = null
          } else {
            _tmpjsonStr_rightBottomBadgeList = _stmt.getText(_columnIndexOfRightBottomBadgeList)
          }
          // The right-bottom badges follow the same rule: a null result from
          // fromRightBottomBadgeString aborts the read.
          val _tmpRightBottomBadgeList_ : List<RightBottomBadge>? =
              Converters.fromRightBottomBadgeString(_tmpjsonStr_rightBottomBadgeList)
          if (_tmpRightBottomBadgeList_ == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.naver.series.domain.model.badge.RightBottomBadge?>', but it was NULL.")
          } else {
            _tmpRightBottomBadgeList = _tmpRightBottomBadgeList_
          }
          val _tmpServiceType: ServiceType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfServiceType)
          // serviceType is decoded by the converter method that pairs with
          // toStringFromServiceType.
          _tmpServiceType = __recentReadTypeConverter.fromStringToServiceType(_tmp_1)
          val _tmpExclusive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfExclusive).toInt()
          // Any non-zero integer counts as true, so a stored 2 reads back as true, even though
          // bind writes only 1 or 0.
          _tmpExclusive = _tmp_2 != 0
          val _tmpContentsType: String?
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType)
          }
          val _tmpReadCount: Int
          _tmpReadCount = _stmt.getLong(_columnIndexOfReadCount).toInt()
          val _tmpContinuousReadVolumeNo: Int?
          if (_stmt.isNull(_columnIndexOfContinuousReadVolumeNo)) {
            _tmpContinuousReadVolumeNo = null
          } else {
            _tmpContinuousReadVolumeNo = _stmt.getLong(_columnIndexOfContinuousReadVolumeNo).toInt()
          }
          val _tmpContinuousReadVolumeName: String?
          if (_stmt.isNull(_columnIndexOfContinuousReadVolumeName)) {
            _tmpContinuousReadVolumeName = null
          } else {
            _tmpContinuousReadVolumeName = _stmt.getText(_columnIndexOfContinuousReadVolumeName)
          }
          val _tmpContinuousReadVolumeFree: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfContinuousReadVolumeFree)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfContinuousReadVolumeFree).toInt()
          }
          // NULL stays null, 0 becomes false and any other number becomes true, mirroring the
          // three-state bind.
          _tmpContinuousReadVolumeFree = _tmp_3?.let { it != 0 }
          val _tmpLandingType: String?
          if (_stmt.isNull(_columnIndexOfLandingType)) {
            _tmpLandingType = null
          } else {
            _tmpLandingType = _stmt.getText(_columnIndexOfLandingType)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          // The constructor receives 24 values in column order, without checked. The argument
          // order here must match the entity's constructor parameters.
          _result =
              OldRecentReadContentsEntity(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadgeList,_tmpRightBottomBadgeList,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle)
          val _tmpChecked: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfChecked).toInt()
          _tmpChecked = _tmp_4 != 0
          // checked is set on the built object after construction, so the entity property has to
          // stay assignable.
          _result.checked = _tmpChecked
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        // The block's last expression is its value, which performBlocking returns after finally
        // has closed the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists one user's rows newest first by lastReadDate, capped by limit, which is bound as a
   * parameter. A limit of 0 gives an empty list, and a negative limit imposes no cap in SQLite.
   * Rows with equal lastReadDate come back in an order the query does not fix.
   */
  public override suspend fun getByUserId(userId: String, limit: Int): List<OldRecentReadContentsEntity> {
    val _sql: String =
        "SELECT * FROM LockerUserRecentOpenContents WHERE userId = ? ORDER BY lastReadDate DESC limit ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        // The limit is bound at position 2, after userId, because its placeholder follows the
        // WHERE clause.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfTitleName: Int = getColumnIndexOrThrow(_stmt, "titleName")
        val _columnIndexOfDisplayAuthor: Int = getColumnIndexOrThrow(_stmt, "displayAuthor")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAgeRestriction: Int = getColumnIndexOrThrow(_stmt, "ageRestriction")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfSquareThumbnailUrl: Int = getColumnIndexOrThrow(_stmt,
            "squareThumbnailUrl")
        val _columnIndexOfLastReadDate: Int = getColumnIndexOrThrow(_stmt, "lastReadDate")
        val _columnIndexOfLastReadVolumeNo: Int = getColumnIndexOrThrow(_stmt, "lastReadVolumeNo")
        val _columnIndexOfLastReadVolumeName: Int = getColumnIndexOrThrow(_stmt, "lastReadVolumeName")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        val _columnIndexOfPropertyBadgeList: Int = getColumnIndexOrThrow(_stmt, "propertyBadge")
        val _columnIndexOfRightBottomBadgeList: Int = getColumnIndexOrThrow(_stmt,
            "rightBottomBadgeList")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfExclusive: Int = getColumnIndexOrThrow(_stmt, "exclusive")
        val _columnIndexOfContentsType: Int = getColumnIndexOrThrow(_stmt, "contentsType")
        val _columnIndexOfReadCount: Int = getColumnIndexOrThrow(_stmt, "readCount")
        val _columnIndexOfContinuousReadVolumeNo: Int = getColumnIndexOrThrow(_stmt,
            "continuousReadVolumeNo")
        val _columnIndexOfContinuousReadVolumeName: Int = getColumnIndexOrThrow(_stmt,
            "continuousReadVolumeName")
        val _columnIndexOfContinuousReadVolumeFree: Int = getColumnIndexOrThrow(_stmt,
            "continuousReadVolumeFree")
        val _columnIndexOfLandingType: Int = getColumnIndexOrThrow(_stmt, "landingType")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfChecked: Int = getColumnIndexOrThrow(_stmt, "checked")
        // Rows are appended in the order the query returns them, so the list keeps the
        // newest-first ordering. An unknown user gives an empty list, never null.
        val _result: MutableList<OldRecentReadContentsEntity> = mutableListOf()
        // Each step moves to the next row, and one entity is built per row with the same
        // per-column decoding as get.
        while (_stmt.step()) {
          val _item: OldRecentReadContentsEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpTitleName: String
          _tmpTitleName = _stmt.getText(_columnIndexOfTitleName)
          val _tmpDisplayAuthor: String
          _tmpDisplayAuthor = _stmt.getText(_columnIndexOfDisplayAuthor)
          val _tmpGenreName: String
          _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          val _tmpState: StateBadge
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfState)
          _tmpState = __recentReadTypeConverter.fromStringToContentState(_tmp)
          val _tmpAgeRestriction: Int
          _tmpAgeRestriction = _stmt.getLong(_columnIndexOfAgeRestriction).toInt()
          val _tmpThumbnailUrl: String
          _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpSquareThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfSquareThumbnailUrl)) {
            _tmpSquareThumbnailUrl = null
          } else {
            _tmpSquareThumbnailUrl = _stmt.getText(_columnIndexOfSquareThumbnailUrl)
          }
          val _tmpLastReadDate: Long
          _tmpLastReadDate = _stmt.getLong(_columnIndexOfLastReadDate)
          val _tmpLastReadVolumeNo: Int
          _tmpLastReadVolumeNo = _stmt.getLong(_columnIndexOfLastReadVolumeNo).toInt()
          val _tmpLastReadVolumeName: String
          _tmpLastReadVolumeName = _stmt.getText(_columnIndexOfLastReadVolumeName)
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpPropertyBadgeList: List<PropertyBadge>
          val _tmpjsonStr_badge: String?
          if (_stmt.isNull(_columnIndexOfPropertyBadgeList)) {
            _tmpjsonStr_badge = null
          } else {
            _tmpjsonStr_badge = _stmt.getText(_columnIndexOfPropertyBadgeList)
          }
          val _tmpPropertyBadgeList_ : List<PropertyBadge>? =
              Converters.fromPropertyBadgeValue(_tmpjsonStr_badge)
          // Here a single row whose badge text decodes to null aborts the entire list, not just
          // that row.
          if (_tmpPropertyBadgeList_ == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.naver.series.domain.model.badge.PropertyBadge?>', but it was NULL.")
          } else {
            _tmpPropertyBadgeList = _tmpPropertyBadgeList_
          }
          val _tmpRightBottomBadgeList: List<RightBottomBadge>
          val _tmpjsonStr_rightBottomBadgeList: String?
          if (_stmt.isNull(_columnIndexOfRightBottomBadgeList)) {
            _tmpjsonStr_rightBottomBadgeList = null
          } else {
            _tmpjsonStr_rightBottomBadgeList = _stmt.getText(_columnIndexOfRightBottomBadgeList)
          }
          val _tmpRightBottomBadgeList_ : List<RightBottomBadge>? =
              Converters.fromRightBottomBadgeString(_tmpjsonStr_rightBottomBadgeList)
          if (_tmpRightBottomBadgeList_ == null) {
            // Likewise, one row with undecodable right-bottom badges fails the whole call.
            error("Expected NON-NULL 'kotlin.collections.List<com.naver.series.domain.model.badge.RightBottomBadge?>', but it was NULL.")
          } else {
            _tmpRightBottomBadgeList = _tmpRightBottomBadgeList_
          }
          val _tmpServiceType: ServiceType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfServiceType)
          _tmpServiceType = __recentReadTypeConverter.fromStringToServiceType(_tmp_1)
          val _tmpExclusive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfExclusive).toInt()
          _tmpExclusive = _tmp_2 != 0
          val _tmpContentsType: String?
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType)
          }
          val _tmpReadCount: Int
          _tmpReadCount = _stmt.getLong(_columnIndexOfReadCount).toInt()
          val _tmpContinuousReadVolumeNo: Int?
          if (_stmt.isNull(_columnIndexOfContinuousReadVolumeNo)) {
            _tmpContinuousReadVolumeNo = null
          } else {
            _tmpContinuousReadVolumeNo = _stmt.getLong(_columnIndexOfContinuousReadVolumeNo).toInt()
          }
          val _tmpContinuousReadVolumeName: String?
          if (_stmt.isNull(_columnIndexOfContinuousReadVolumeName)) {
            _tmpContinuousReadVolumeName = null
          } else {
            _tmpContinuousReadVolumeName = _stmt.getText(_columnIndexOfContinuousReadVolumeName)
          }
          val _tmpContinuousReadVolumeFree: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfContinuousReadVolumeFree)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfContinuousReadVolumeFree).toInt()
          }
          _tmpContinuousReadVolumeFree = _tmp_3?.let { it != 0 }
          val _tmpLandingType: String?
          if (_stmt.isNull(_columnIndexOfLandingType)) {
            _tmpLandingType = null
          } else {
            _tmpLandingType = _stmt.getText(_columnIndexOfLandingType)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          _item =
              OldRecentReadContentsEntity(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadgeList,_tmpRightBottomBadgeList,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle)
          val _tmpChecked: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfChecked).toInt()
          _tmpChecked = _tmp_4 != 0
          // checked is assigned before the item is added, so each listed entity carries its stored
          // flag.
          _item.checked = _tmpChecked
          _result.add(_item)
        }
        // All rows are collected into the list before finally closes the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the rows deleteBefore would remove, using the same inclusive bound. The SQL says userID
   * where other queries say userId; SQLite matches column names regardless of case, so both name
   * the same column.
   */
  public override suspend fun getCountBefore(userID: String, baseTime: Long): Int {
    val _sql: String = "SELECT count(*) FROM LockerUserRecentOpenContents WHERE userID = ? AND lastReadDate <= ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userID)
        _argIndex = 2
        _stmt.bindLong(_argIndex, baseTime)
        val _result: Int
        // count(*) without GROUP BY yields exactly one row, so the else branch returning 0 is only
        // a fallback. A user with no rows also counts 0 through the first branch.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the single count(*) result, read as a Long and narrowed to Int.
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
   * Returns a LiveData that runs the lookup when observed and again whenever the invalidation
   * tracker reports a change to LockerUserRecentOpenContents. The false argument runs the query
   * without a transaction. Any write to the table re-runs the query, including writes to rows of
   * other users or other contents.
   */
  public override
      fun getRecentReadContentsObservable(userId: String, contentsNo: Int): LiveData<OldRecentReadContentsEntity?> {
    val _sql: String = "SELECT * FROM LockerUserRecentOpenContents WHERE userId = ? AND contentsNo = ?"
    return __db.invalidationTracker.createLiveData(arrayOf("LockerUserRecentOpenContents"),
        false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        // Indexes are resolved on every run, because the block executes afresh after each
        // invalidation.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfTitleName: Int = getColumnIndexOrThrow(_stmt, "titleName")
        val _columnIndexOfDisplayAuthor: Int = getColumnIndexOrThrow(_stmt, "displayAuthor")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAgeRestriction: Int = getColumnIndexOrThrow(_stmt, "ageRestriction")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfSquareThumbnailUrl: Int = getColumnIndexOrThrow(_stmt,
            "squareThumbnailUrl")
        val _columnIndexOfLastReadDate: Int = getColumnIndexOrThrow(_stmt, "lastReadDate")
        val _columnIndexOfLastReadVolumeNo: Int = getColumnIndexOrThrow(_stmt, "lastReadVolumeNo")
        val _columnIndexOfLastReadVolumeName: Int = getColumnIndexOrThrow(_stmt, "lastReadVolumeName")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        val _columnIndexOfPropertyBadgeList: Int = getColumnIndexOrThrow(_stmt, "propertyBadge")
        val _columnIndexOfRightBottomBadgeList: Int = getColumnIndexOrThrow(_stmt,
            "rightBottomBadgeList")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfExclusive: Int = getColumnIndexOrThrow(_stmt, "exclusive")
        val _columnIndexOfContentsType: Int = getColumnIndexOrThrow(_stmt, "contentsType")
        val _columnIndexOfReadCount: Int = getColumnIndexOrThrow(_stmt, "readCount")
        val _columnIndexOfContinuousReadVolumeNo: Int = getColumnIndexOrThrow(_stmt,
            "continuousReadVolumeNo")
        val _columnIndexOfContinuousReadVolumeName: Int = getColumnIndexOrThrow(_stmt,
            "continuousReadVolumeName")
        val _columnIndexOfContinuousReadVolumeFree: Int = getColumnIndexOrThrow(_stmt,
            "continuousReadVolumeFree")
        val _columnIndexOfLandingType: Int = getColumnIndexOrThrow(_stmt, "landingType")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfChecked: Int = getColumnIndexOrThrow(_stmt, "checked")
        val _result: OldRecentReadContentsEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpTitleName: String
          _tmpTitleName = _stmt.getText(_columnIndexOfTitleName)
          val _tmpDisplayAuthor: String
          _tmpDisplayAuthor = _stmt.getText(_columnIndexOfDisplayAuthor)
          val _tmpGenreName: String
          _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          val _tmpState: StateBadge
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfState)
          _tmpState = __recentReadTypeConverter.fromStringToContentState(_tmp)
          val _tmpAgeRestriction: Int
          _tmpAgeRestriction = _stmt.getLong(_columnIndexOfAgeRestriction).toInt()
          val _tmpThumbnailUrl: String
          _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpSquareThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfSquareThumbnailUrl)) {
            _tmpSquareThumbnailUrl = null
          } else {
            _tmpSquareThumbnailUrl = _stmt.getText(_columnIndexOfSquareThumbnailUrl)
          }
          val _tmpLastReadDate: Long
          _tmpLastReadDate = _stmt.getLong(_columnIndexOfLastReadDate)
          val _tmpLastReadVolumeNo: Int
          _tmpLastReadVolumeNo = _stmt.getLong(_columnIndexOfLastReadVolumeNo).toInt()
          val _tmpLastReadVolumeName: String
          _tmpLastReadVolumeName = _stmt.getText(_columnIndexOfLastReadVolumeName)
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpPropertyBadgeList: List<PropertyBadge>
          val _tmpjsonStr_badge: String?
          if (_stmt.isNull(_columnIndexOfPropertyBadgeList)) {
            _tmpjsonStr_badge = null
          } else {
            _tmpjsonStr_badge = _stmt.getText(_columnIndexOfPropertyBadgeList)
          }
          val _tmpPropertyBadgeList_ : List<PropertyBadge>? =
              Converters.fromPropertyBadgeValue(_tmpjsonStr_badge)
          if (_tmpPropertyBadgeList_ == null) {
            // A row whose badges decode to null makes this run throw instead of delivering a
            // value.
            error("Expected NON-NULL 'kotlin.collections.List<com.naver.series.domain.model.badge.PropertyBadge?>', but it was NULL.")
          } else {
            _tmpPropertyBadgeList = _tmpPropertyBadgeList_
          }
          val _tmpRightBottomBadgeList: List<RightBottomBadge>
          val _tmpjsonStr_rightBottomBadgeList: String?
          if (_stmt.isNull(_columnIndexOfRightBottomBadgeList)) {
            _tmpjsonStr_rightBottomBadgeList = null
          } else {
            _tmpjsonStr_rightBottomBadgeList = _stmt.getText(_columnIndexOfRightBottomBadgeList)
          }
          val _tmpRightBottomBadgeList_ : List<RightBottomBadge>? =
              Converters.fromRightBottomBadgeString(_tmpjsonStr_rightBottomBadgeList)
          if (_tmpRightBottomBadgeList_ == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.naver.series.domain.model.badge.RightBottomBadge?>', but it was NULL.")
          } else {
            _tmpRightBottomBadgeList = _tmpRightBottomBadgeList_
          }
          val _tmpServiceType: ServiceType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfServiceType)
          _tmpServiceType = __recentReadTypeConverter.fromStringToServiceType(_tmp_1)
          val _tmpExclusive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfExclusive).toInt()
          _tmpExclusive = _tmp_2 != 0
          val _tmpContentsType: String?
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType)
          }
          val _tmpReadCount: Int
          _tmpReadCount = _stmt.getLong(_columnIndexOfReadCount).toInt()
          val _tmpContinuousReadVolumeNo: Int?
          if (_stmt.isNull(_columnIndexOfContinuousReadVolumeNo)) {
            _tmpContinuousReadVolumeNo = null
          } else {
            _tmpContinuousReadVolumeNo = _stmt.getLong(_columnIndexOfContinuousReadVolumeNo).toInt()
          }
          val _tmpContinuousReadVolumeName: String?
          if (_stmt.isNull(_columnIndexOfContinuousReadVolumeName)) {
            _tmpContinuousReadVolumeName = null
          } else {
            _tmpContinuousReadVolumeName = _stmt.getText(_columnIndexOfContinuousReadVolumeName)
          }
          val _tmpContinuousReadVolumeFree: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfContinuousReadVolumeFree)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfContinuousReadVolumeFree).toInt()
          }
          // The same three-state mapping as the bind keeps observers able to tell an unknown free
          // flag from false.
          _tmpContinuousReadVolumeFree = _tmp_3?.let { it != 0 }
          val _tmpLandingType: String?
          if (_stmt.isNull(_columnIndexOfLandingType)) {
            _tmpLandingType = null
          } else {
            _tmpLandingType = _stmt.getText(_columnIndexOfLandingType)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          // The entity is built the same way as in get, so observers and direct callers see
          // identical objects for the same row.
          _result =
              OldRecentReadContentsEntity(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadgeList,_tmpRightBottomBadgeList,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle)
          val _tmpChecked: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfChecked).toInt()
          _tmpChecked = _tmp_4 != 0
          // checked is applied after construction, as in the other readers.
          _result.checked = _tmpChecked
        } else {
          // Once the row is deleted, observers receive null on the next run.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Suspending twin of get, with the same SQL, the same decoding and null when no row matches, run
   * on a read-only connection without a transaction.
   */
  public override suspend fun getSuspend(userId: String, contentsNo: Int): OldRecentReadContentsEntity?
      {
    val _sql: String = "SELECT * FROM LockerUserRecentOpenContents WHERE userId = ? AND contentsNo = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        // Column lookups happen before the first step and throw if the table lacks any named
        // column.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfTitleName: Int = getColumnIndexOrThrow(_stmt, "titleName")
        val _columnIndexOfDisplayAuthor: Int = getColumnIndexOrThrow(_stmt, "displayAuthor")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAgeRestriction: Int = getColumnIndexOrThrow(_stmt, "ageRestriction")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfSquareThumbnailUrl: Int = getColumnIndexOrThrow(_stmt,
            "squareThumbnailUrl")
        val _columnIndexOfLastReadDate: Int = getColumnIndexOrThrow(_stmt, "lastReadDate")
        val _columnIndexOfLastReadVolumeNo: Int = getColumnIndexOrThrow(_stmt, "lastReadVolumeNo")
        val _columnIndexOfLastReadVolumeName: Int = getColumnIndexOrThrow(_stmt, "lastReadVolumeName")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        val _columnIndexOfPropertyBadgeList: Int = getColumnIndexOrThrow(_stmt, "propertyBadge")
        val _columnIndexOfRightBottomBadgeList: Int = getColumnIndexOrThrow(_stmt,
            "rightBottomBadgeList")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfExclusive: Int = getColumnIndexOrThrow(_stmt, "exclusive")
        val _columnIndexOfContentsType: Int = getColumnIndexOrThrow(_stmt, "contentsType")
        val _columnIndexOfReadCount: Int = getColumnIndexOrThrow(_stmt, "readCount")
        val _columnIndexOfContinuousReadVolumeNo: Int = getColumnIndexOrThrow(_stmt,
            "continuousReadVolumeNo")
        val _columnIndexOfContinuousReadVolumeName: Int = getColumnIndexOrThrow(_stmt,
            "continuousReadVolumeName")
        val _columnIndexOfContinuousReadVolumeFree: Int = getColumnIndexOrThrow(_stmt,
            "continuousReadVolumeFree")
        val _columnIndexOfLandingType: Int = getColumnIndexOrThrow(_stmt, "landingType")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfChecked: Int = getColumnIndexOrThrow(_stmt, "checked")
        // One step is taken; a true result means the keyed row exists.
        val _result: OldRecentReadContentsEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpTitleName: String
          _tmpTitleName = _stmt.getText(_columnIndexOfTitleName)
          val _tmpDisplayAuthor: String
          _tmpDisplayAuthor = _stmt.getText(_columnIndexOfDisplayAuthor)
          val _tmpGenreName: String
          _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          val _tmpState: StateBadge
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfState)
          _tmpState = __recentReadTypeConverter.fromStringToContentState(_tmp)
          val _tmpAgeRestriction: Int
          _tmpAgeRestriction = _stmt.getLong(_columnIndexOfAgeRestriction).toInt()
          val _tmpThumbnailUrl: String
          _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpSquareThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfSquareThumbnailUrl)) {
            _tmpSquareThumbnailUrl = null
          } else {
            _tmpSquareThumbnailUrl = _stmt.getText(_columnIndexOfSquareThumbnailUrl)
          }
          val _tmpLastReadDate: Long
          _tmpLastReadDate = _stmt.getLong(_columnIndexOfLastReadDate)
          val _tmpLastReadVolumeNo: Int
          _tmpLastReadVolumeNo = _stmt.getLong(_columnIndexOfLastReadVolumeNo).toInt()
          val _tmpLastReadVolumeName: String
          _tmpLastReadVolumeName = _stmt.getText(_columnIndexOfLastReadVolumeName)
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpPropertyBadgeList: List<PropertyBadge>
          val _tmpjsonStr_badge: String?
          if (_stmt.isNull(_columnIndexOfPropertyBadgeList)) {
            _tmpjsonStr_badge = null
          } else {
            _tmpjsonStr_badge = _stmt.getText(_columnIndexOfPropertyBadgeList)
          }
          val _tmpPropertyBadgeList_ : List<PropertyBadge>? =
              Converters.fromPropertyBadgeValue(_tmpjsonStr_badge)
          if (_tmpPropertyBadgeList_ == null) {
            // A null badge decode throws here too, so a caller sees an exception rather than null
            // for a stored but undecodable row.
            error("Expected NON-NULL 'kotlin.collections.List<com.naver.series.domain.model.badge.PropertyBadge?>', but it was NULL.")
          } else {
            _tmpPropertyBadgeList = _tmpPropertyBadgeList_
          }
          val _tmpRightBottomBadgeList: List<RightBottomBadge>
          val _tmpjsonStr_rightBottomBadgeList: String?
          if (_stmt.isNull(_columnIndexOfRightBottomBadgeList)) {
            _tmpjsonStr_rightBottomBadgeList = null
          } else {
            _tmpjsonStr_rightBottomBadgeList = _stmt.getText(_columnIndexOfRightBottomBadgeList)
          }
          val _tmpRightBottomBadgeList_ : List<RightBottomBadge>? =
              Converters.fromRightBottomBadgeString(_tmpjsonStr_rightBottomBadgeList)
          if (_tmpRightBottomBadgeList_ == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.naver.series.domain.model.badge.RightBottomBadge?>', but it was NULL.")
          } else {
            _tmpRightBottomBadgeList = _tmpRightBottomBadgeList_
          }
          val _tmpServiceType: ServiceType
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfServiceType)
          _tmpServiceType = __recentReadTypeConverter.fromStringToServiceType(_tmp_1)
          val _tmpExclusive: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfExclusive).toInt()
          _tmpExclusive = _tmp_2 != 0
          val _tmpContentsType: String?
          if (_stmt.isNull(_columnIndexOfContentsType)) {
            _tmpContentsType = null
          } else {
            _tmpContentsType = _stmt.getText(_columnIndexOfContentsType)
          }
          val _tmpReadCount: Int
          _tmpReadCount = _stmt.getLong(_columnIndexOfReadCount).toInt()
          val _tmpContinuousReadVolumeNo: Int?
          if (_stmt.isNull(_columnIndexOfContinuousReadVolumeNo)) {
            _tmpContinuousReadVolumeNo = null
          } else {
            _tmpContinuousReadVolumeNo = _stmt.getLong(_columnIndexOfContinuousReadVolumeNo).toInt()
          }
          val _tmpContinuousReadVolumeName: String?
          if (_stmt.isNull(_columnIndexOfContinuousReadVolumeName)) {
            _tmpContinuousReadVolumeName = null
          } else {
            _tmpContinuousReadVolumeName = _stmt.getText(_columnIndexOfContinuousReadVolumeName)
          }
          val _tmpContinuousReadVolumeFree: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfContinuousReadVolumeFree)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfContinuousReadVolumeFree).toInt()
          }
          _tmpContinuousReadVolumeFree = _tmp_3?.let { it != 0 }
          val _tmpLandingType: String?
          if (_stmt.isNull(_columnIndexOfLandingType)) {
            _tmpLandingType = null
          } else {
            _tmpLandingType = _stmt.getText(_columnIndexOfLandingType)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          // Everything except checked goes through the constructor in column order.
          _result =
              OldRecentReadContentsEntity(_tmpUserId,_tmpContentsNo,_tmpTitleName,_tmpDisplayAuthor,_tmpGenreName,_tmpState,_tmpAgeRestriction,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpLastReadDate,_tmpLastReadVolumeNo,_tmpLastReadVolumeName,_tmpVolumeUnitName,_tmpPropertyBadgeList,_tmpRightBottomBadgeList,_tmpServiceType,_tmpExclusive,_tmpContentsType,_tmpReadCount,_tmpContinuousReadVolumeNo,_tmpContinuousReadVolumeName,_tmpContinuousReadVolumeFree,_tmpLandingType,_tmpSubtitle)
          val _tmpChecked: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfChecked).toInt()
          _tmpChecked = _tmp_4 != 0
          // checked is the last field filled, after construction.
          _result.checked = _tmpChecked
        } else {
          // No stored row gives null.
          _result = null
        }
        // The value is returned through performSuspending after finally closes the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getRequiredConverters returns an empty list of converter classes for the database to supply.
   * RecentReadTypeConverter is created by the DAO itself, and Converters is called directly.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
