/*
 * Stores, reads and trims a user's record of opened contents in the recentOpenContents table of a
 * Room database. Each row holds one contents item per user: its volume, display fields, badges and
 * flags, plus a viewDate that orders every history query newest first. Inserts, updates and
 * deletes run through performSuspending on a writable connection inside a transaction, using three
 * statement adapters built once in init or DELETE statements prepared per call. Reads map columns
 * back to RecentOpenContentsEntity or RecentReadSummaryEntity through Converters. Queries with
 * variable-size IN lists build their SQL per call with appendPlaceholders, so their binding loops
 * must number parameters in the same order the placeholders appear.
 */
package com.naver.series.core.database.locker

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.naver.series.data.model.database.converter.Converters
import com.naver.series.data.model.database.recentread.RecentOpenContentsEntity
import com.naver.series.data.model.database.recentread.RecentReadContentsBackfillUpdateEntity
import com.naver.series.data.model.database.recentread.RecentReadSummaryEntity
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.locker.SelectedContents
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Only the database handle and the three adapters are shared across calls. Every query method
 * prepares its own statement on the connection it is handed and closes it in a finally block, so
 * no statement outlives the call that created it.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class RecentReadDao_Impl(
    __db: RoomDatabase,
) : RecentReadDao {
    /**
     * The handle passed to every performSuspending, performBlocking and createFlow call. All
     * connections and transactions used by this class come from it.
     */
    private val database: RoomDatabase

    /**
     * The writer behind insert. Its bind order must match the 18 column names listed in its
     * createQuery text, position for position.
     */
    private val insertAdapter: EntityInsertAdapter<RecentOpenContentsEntity>

    /**
     * The full-row writer behind update. It matches rows by the userId and contentsNo of the same
     * entity it writes.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<RecentOpenContentsEntity>

    /**
     * The partial writer behind updateBackfill. Apart from the key columns, it changes only serial
     * and genreNo.
     */
    private val backfillUpdateAdapter: EntityDeleteOrUpdateAdapter<RecentReadContentsBackfillUpdateEntity>

    /**
     * Construction only stores the handle and builds adapter objects holding SQL text and bind
     * logic. No statement is prepared and no database work runs until a method is called.
     */
    init {
        database = __db
        insertAdapter =
            object : EntityInsertAdapter<RecentOpenContentsEntity>() {
                // With INSERT OR REPLACE, an entity that collides with an existing row on a unique
                // or primary key deletes the old row and writes the new one, instead of failing.
                // This makes insert behave as an upsert.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `recentOpenContents` (`userId`,`contentsNo`,`volumeNo`,`serviceType`,`title`,`thumbnailUrl`,`squareThumbnailUrl`,`displayAuthor`,`latestVolumeDisplayName`,`viewDate`,`rightBottomBadgeList`,`propertyBadgeList`,`stateBadge`,`exclusive`,`ageRestrictionRuleType`,`restrictionAge`,`genreNo`,`serial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Fills placeholders 1 to 18 in the column order of createQuery. Adding a column
                // means adding it to the SQL and binding it here at the matching index; otherwise
                // values land in the wrong columns.
                override fun bind(
                    statement: SQLiteStatement,
                    entity: RecentOpenContentsEntity,
                ) {
                    statement.bindText(1, entity.userId)
                    statement.bindLong(2, entity.contentsNo.toLong())
                    statement.bindLong(3, entity.volumeNo.toLong())
                    // serviceType is stored as the text Converters.fromServiceType returns and is
                    // read back with fromServiceTypeString. The two conversions must stay inverse,
                    // or stored rows will no longer map back to the same ServiceType.
                    val _tmpServiceType: String = Converters.fromServiceType(entity.serviceType)
                    statement.bindText(4, _tmpServiceType)
                    statement.bindText(5, entity.title)
                    statement.bindText(6, entity.thumbnailUrl)
                    // A null squareThumbnailUrl is written as SQL NULL; any other value is written
                    // as text. The read path checks isNull on this column before reading it.
                    val _tmpSquareThumbnailUrl: String? = entity.squareThumbnailUrl
                    if (_tmpSquareThumbnailUrl == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpSquareThumbnailUrl)
                    }
                    statement.bindText(8, entity.displayAuthor)
                    statement.bindText(9, entity.latestVolumeDisplayName)
                    statement.bindLong(10, entity.viewDate)
                    // The two badge lists and the state badge are stored as the text their
                    // Converters produce. If a converter returns null, the column gets NULL, and
                    // the read path hands that null back to the matching converter.
                    val _tmpRightBottomBadgeList: String? = Converters.fromRightBottomBadgeList(entity.rightBottomBadgeList)
                    if (_tmpRightBottomBadgeList == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindText(11, _tmpRightBottomBadgeList)
                    }
                    val _tmpPropertyBadgeList: String? = Converters.fromPropertyBadgeList(entity.propertyBadgeList)
                    if (_tmpPropertyBadgeList == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindText(12, _tmpPropertyBadgeList)
                    }
                    val _tmpStateBadge: String? = Converters.fromStateBadge(entity.stateBadge)
                    if (_tmpStateBadge == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpStateBadge)
                    }
                    // exclusive is a non-null Boolean stored as 1 or 0. The read path treats any
                    // nonzero value as true.
                    val _tmp: Int = if (entity.exclusive) 1 else 0
                    statement.bindLong(14, _tmp.toLong())
                    statement.bindText(15, entity.ageRestrictionRuleType)
                    statement.bindLong(16, entity.restrictionAge.toLong())
                    // A null genreNo stays NULL in the table. Rows with a NULL genreNo or NULL
                    // serial are the ones getContentsNosForBackfill reports.
                    val _tmpGenreNo: Int? = entity.genreNo
                    if (_tmpGenreNo == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindLong(17, _tmpGenreNo.toLong())
                    }
                    // serial is a nullable Boolean stored in three states: true becomes 1, false
                    // becomes 0, and null becomes NULL. The filter clauses in the list and count
                    // queries only treat serial = 0 as non-serial.
                    val _tmpSerial: Int? = entity.serial?.let { if (it) 1 else 0 }
                    if (_tmpSerial == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindLong(18, _tmpSerial.toLong())
                    }
                }
            }
        updateAdapter =
            object : EntityDeleteOrUpdateAdapter<RecentOpenContentsEntity>() {
                // UPDATE OR ABORT fails the statement on a constraint violation instead of
                // replacing anything. An entity whose userId and contentsNo match no row changes
                // nothing and is not reported as an error.
                override fun createQuery(): String =
                    "UPDATE OR ABORT `recentOpenContents` SET `userId` = ?,`contentsNo` = ?,`volumeNo` = ?,`serviceType` = ?,`title` = ?,`thumbnailUrl` = ?,`squareThumbnailUrl` = ?,`displayAuthor` = ?,`latestVolumeDisplayName` = ?,`viewDate` = ?,`rightBottomBadgeList` = ?,`propertyBadgeList` = ?,`stateBadge` = ?,`exclusive` = ?,`ageRestrictionRuleType` = ?,`restrictionAge` = ?,`genreNo` = ?,`serial` = ? WHERE `userId` = ? AND `contentsNo` = ?"

                // Positions 1 to 18 repeat the insert adapter's binding exactly. Positions 19 and
                // 20 fill the WHERE clause.
                override fun bind(
                    statement: SQLiteStatement,
                    entity: RecentOpenContentsEntity,
                ) {
                    statement.bindText(1, entity.userId)
                    statement.bindLong(2, entity.contentsNo.toLong())
                    statement.bindLong(3, entity.volumeNo.toLong())
                    val _tmpServiceType: String = Converters.fromServiceType(entity.serviceType)
                    statement.bindText(4, _tmpServiceType)
                    statement.bindText(5, entity.title)
                    statement.bindText(6, entity.thumbnailUrl)
                    val _tmpSquareThumbnailUrl: String? = entity.squareThumbnailUrl
                    if (_tmpSquareThumbnailUrl == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindText(7, _tmpSquareThumbnailUrl)
                    }
                    statement.bindText(8, entity.displayAuthor)
                    statement.bindText(9, entity.latestVolumeDisplayName)
                    statement.bindLong(10, entity.viewDate)
                    val _tmpRightBottomBadgeList: String? = Converters.fromRightBottomBadgeList(entity.rightBottomBadgeList)
                    if (_tmpRightBottomBadgeList == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindText(11, _tmpRightBottomBadgeList)
                    }
                    val _tmpPropertyBadgeList: String? = Converters.fromPropertyBadgeList(entity.propertyBadgeList)
                    if (_tmpPropertyBadgeList == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindText(12, _tmpPropertyBadgeList)
                    }
                    val _tmpStateBadge: String? = Converters.fromStateBadge(entity.stateBadge)
                    if (_tmpStateBadge == null) {
                        statement.bindNull(13)
                    } else {
                        statement.bindText(13, _tmpStateBadge)
                    }
                    val _tmp: Int = if (entity.exclusive) 1 else 0
                    statement.bindLong(14, _tmp.toLong())
                    statement.bindText(15, entity.ageRestrictionRuleType)
                    statement.bindLong(16, entity.restrictionAge.toLong())
                    val _tmpGenreNo: Int? = entity.genreNo
                    if (_tmpGenreNo == null) {
                        statement.bindNull(17)
                    } else {
                        statement.bindLong(17, _tmpGenreNo.toLong())
                    }
                    val _tmpSerial: Int? = entity.serial?.let { if (it) 1 else 0 }
                    if (_tmpSerial == null) {
                        statement.bindNull(18)
                    } else {
                        statement.bindLong(18, _tmpSerial.toLong())
                    }
                    // The WHERE keys come from the same entity, so the SET clause writes userId
                    // and contentsNo back unchanged. This adapter can never move a row to a
                    // different key.
                    statement.bindText(19, entity.userId)
                    statement.bindLong(20, entity.contentsNo.toLong())
                }
            }
        backfillUpdateAdapter =
            object : EntityDeleteOrUpdateAdapter<RecentReadContentsBackfillUpdateEntity>() {
                // contentsNo and userId are set to the same values the WHERE clause matches on. In
                // effect only serial and genreNo change, while title, badges, viewDate and the
                // other columns keep their stored values.
                override fun createQuery(): String =
                    "UPDATE OR ABORT `recentOpenContents` SET `contentsNo` = ?,`userId` = ?,`serial` = ?,`genreNo` = ? WHERE `userId` = ? AND `contentsNo` = ?"

                // serial and genreNo are non-null on this entity, so every row this adapter
                // updates ends with both columns set. That row then drops out of
                // getContentsNosForBackfill.
                override fun bind(
                    statement: SQLiteStatement,
                    entity: RecentReadContentsBackfillUpdateEntity,
                ) {
                    statement.bindLong(1, entity.contentsNo.toLong())
                    statement.bindText(2, entity.userId)
                    val _tmp: Int = if (entity.serial) 1 else 0
                    statement.bindLong(3, _tmp.toLong())
                    statement.bindLong(4, entity.genreNo.toLong())
                    statement.bindText(5, entity.userId)
                    statement.bindLong(6, entity.contentsNo.toLong())
                }
            }
    }

    /**
     * Emits how many rows userId has across all service types. createFlow re-runs the block
     * whenever recentOpenContents is invalidated by a write, so the count follows inserts and
     * deletes without the caller polling.
     */
    override fun getTotalCountStream(userId: String): Flow<Int> {
        val _sql: String = "SELECT COUNT(*) FROM recentOpenContents WHERE userId = ?"
        return createFlow(database, false, arrayOf("recentOpenContents")) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                val _result: Int
                // COUNT(*) always yields one row, so step() returns true here. The 0 branch covers
                // only a result with no row.
                if (_stmt.step()) {
                    val _tmp: Int
                    // SQLite returns the count as a 64-bit integer. toInt is exact for any count
                    // up to Int.MAX_VALUE.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                _stmt.close()
            }
        }
    }

    /**
     * The same live count, limited to one serviceType. The argument is compared as raw text, so it
     * must match the form Converters.fromServiceType writes into the column.
     */
    override fun getTotalCountStream(
        userId: String,
        serviceType: String,
    ): Flow<Int> {
        val _sql: String = "SELECT COUNT(*) FROM recentOpenContents WHERE userId = ? AND serviceType = ?"
        return createFlow(database, false, arrayOf("recentOpenContents")) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindText(_argIndex, serviceType)
                val _result: Int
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
     * Writes the whole vararg batch in one transaction through the insert adapter. If any row
     * throws, the transaction rolls back and none of the batch is kept. An empty call writes
     * nothing.
     */
    override suspend fun insert(vararg contents: RecentOpenContentsEntity) {
        return performSuspending(database, false, true) { _connection: SQLiteConnection ->
            insertAdapter.insert(_connection, contents)
            Unit
        }
    }

    /**
     * Applies a full-row update for each entity in one transaction. Entities without a matching
     * row are skipped silently, and the affected-row count from handleMultiple is discarded.
     */
    override suspend fun update(vararg contents: RecentOpenContentsEntity) {
        return performSuspending(database, false, true) { _connection: SQLiteConnection ->
            updateAdapter.handleMultiple(_connection, contents)
            Unit
        }
    }

    /**
     * Returns the number handleMultiple reports for the batch, which counts the rows the UPDATE
     * statements changed. A result smaller than the number of arguments means some userId and
     * contentsNo pairs had no row.
     */
    override suspend fun updateBackfill(vararg backFillUpdate: RecentReadContentsBackfillUpdateEntity): Int =
        performSuspending(database, false, true) { _connection: SQLiteConnection ->
            val _result: Int = backfillUpdateAdapter.handleMultiple(_connection, backFillUpdate)
            _result
        }

    /**
     * Removes the user's rows whose viewDate is at or before baseTime, inclusive. With baseTime
     * 1000, rows viewed at 1000 and 999 are deleted and a row at 1001 stays. Other users' rows are
     * never touched.
     */
    override suspend fun deleteBefore(
        userId: String,
        baseTime: Long,
    ) {
        return performSuspending(database, false, true) { _connection: SQLiteConnection ->
            val _sql: String = "DELETE FROM recentOpenContents WHERE userId = ? AND viewDate <= ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, baseTime)
                // A DELETE returns no result rows, so a single step() runs it to completion.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes the user's rows whose contentsNo is in the list and returns how many were removed.
     * The SQL is built per call because the IN list needs one placeholder per number. For [4, 9]
     * the text ends with IN (?,?), userId binds at position 1, and 4 and 9 bind at positions 2 and
     * 3.
     */
    override suspend fun deleteBy(
        userId: String,
        contentsNos: List<Int>,
    ): Int {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            DELETE")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM recentOpenContents")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHERE userId = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        // This SQL line comment only works because the newline appended next ends it. Without that
        // newline, the IN clause that follows would become part of the comment and drop out of the
        // query.
        _stringBuilder.append("            -- contentsNo 목록에 포함된 항목만 조회")
        _stringBuilder.append("\n")
        _stringBuilder.append("            AND contentsNo IN (")
        val _inputSize: Int = contentsNos.size
        // appendPlaceholders writes one question mark per element, separated by commas. An empty
        // contentsNos gives IN (), which SQLite evaluates as false, so nothing is deleted and 0 is
        // returned.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(database, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                // List elements bind in iteration order starting at 2, right after userId.
                // Duplicate numbers just repeat a value inside the IN list.
                for (_item: Int in contentsNos) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                _stmt.step()
                // getTotalChangedRows reads the change count of the most recent statement on this
                // connection. That statement is the DELETE just stepped, so the result covers only
                // this call's deletions.
                return@performSuspending getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Trims the user's history to the limit most recently viewed rows. The subquery selects the
     * contentsNo of the newest limit rows by viewDate, and every other row of that user is
     * deleted. With limit 3 and viewDates 50, 40, 30, 20 and 10, the rows at 20 and 10 go. Limit 0
     * empties the user's history. A negative LIMIT means no bound in SQLite, so nothing is
     * deleted. Among equal viewDates, which rows survive is not specified.
     */
    override suspend fun deleteMoreThanLimit(
        userId: String,
        limit: Int,
    ) {
        return performSuspending(database, false, true) { _connection: SQLiteConnection ->
            val _sql: String =
                "DELETE FROM recentOpenContents WHERE userId = ? AND contentsNo NOT IN " +
                    "(SELECT contentsNo FROM recentOpenContents WHERE userId = ? ORDER BY viewDate DESC LIMIT ?)"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // userId is bound twice because the outer DELETE and the subquery each have their
                // own placeholder, at positions 1 and 2. The limit binds at position 3.
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindText(_argIndex, userId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, limit.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the row for userId and contentsNo, or null when none exists. Only the first result
     * row is read.
     */
    override suspend fun get(
        userId: String,
        contentsNo: Int,
    ): RecentOpenContentsEntity? {
        val _sql: String = "SELECT * FROM recentOpenContents WHERE userId = ? AND contentsNo = ?"
        return performSuspending(database, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, contentsNo.toLong())
                // Column positions are looked up by name because the query uses SELECT * and takes
                // the table's column order. getColumnIndexOrThrow throws if any column is missing,
                // so a schema without one of these columns fails here before any row is read.
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
                val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
                val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                val _columnIndexOfSquareThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "squareThumbnailUrl")
                val _columnIndexOfDisplayAuthor: Int = getColumnIndexOrThrow(_stmt, "displayAuthor")
                val _columnIndexOfLatestVolumeDisplayName: Int = getColumnIndexOrThrow(_stmt, "latestVolumeDisplayName")
                val _columnIndexOfViewDate: Int = getColumnIndexOrThrow(_stmt, "viewDate")
                val _columnIndexOfRightBottomBadgeList: Int = getColumnIndexOrThrow(_stmt, "rightBottomBadgeList")
                val _columnIndexOfPropertyBadgeList: Int = getColumnIndexOrThrow(_stmt, "propertyBadgeList")
                val _columnIndexOfStateBadge: Int = getColumnIndexOrThrow(_stmt, "stateBadge")
                val _columnIndexOfExclusive: Int = getColumnIndexOrThrow(_stmt, "exclusive")
                val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt, "ageRestrictionRuleType")
                val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
                val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
                val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
                val _result: RecentOpenContentsEntity?
                if (_stmt.step()) {
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpContentsNo: Int
                    _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
                    val _tmpVolumeNo: Int
                    _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
                    val _tmpServiceType: ServiceType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfServiceType)
                    // This is the inverse of Converters.fromServiceType used when binding, so
                    // stored text maps back to the ServiceType that produced it.
                    _tmpServiceType = Converters.fromServiceTypeString(_tmp)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpThumbnailUrl: String
                    _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                    val _tmpSquareThumbnailUrl: String?
                    if (_stmt.isNull(_columnIndexOfSquareThumbnailUrl)) {
                        _tmpSquareThumbnailUrl = null
                    } else {
                        _tmpSquareThumbnailUrl = _stmt.getText(_columnIndexOfSquareThumbnailUrl)
                    }
                    val _tmpDisplayAuthor: String
                    _tmpDisplayAuthor = _stmt.getText(_columnIndexOfDisplayAuthor)
                    val _tmpLatestVolumeDisplayName: String
                    _tmpLatestVolumeDisplayName = _stmt.getText(_columnIndexOfLatestVolumeDisplayName)
                    val _tmpViewDate: Long
                    _tmpViewDate = _stmt.getLong(_columnIndexOfViewDate)
                    val _tmpRightBottomBadgeList: List<RightBottomBadge>?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfRightBottomBadgeList)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfRightBottomBadgeList)
                    }
                    // The nullable text, not the column, is handed to the converter, so a NULL
                    // column reaches Converters as null. Whatever the converter returns for that
                    // case becomes the field's value.
                    _tmpRightBottomBadgeList = Converters.fromRightBottomBadgeString(_tmp_1)
                    val _tmpPropertyBadgeList: List<PropertyBadge>?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfPropertyBadgeList)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfPropertyBadgeList)
                    }
                    _tmpPropertyBadgeList = Converters.fromPropertyBadgeValue(_tmp_2)
                    val _tmpStateBadge: StateBadge?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfStateBadge)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfStateBadge)
                    }
                    _tmpStateBadge = Converters.fromStateBadgeString(_tmp_3)
                    val _tmpExclusive: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfExclusive).toInt()
                    // Any nonzero stored value counts as exclusive, not only 1.
                    _tmpExclusive = _tmp_4 != 0
                    val _tmpAgeRestrictionRuleType: String
                    _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
                    val _tmpRestrictionAge: Int
                    _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
                    val _tmpGenreNo: Int?
                    if (_stmt.isNull(_columnIndexOfGenreNo)) {
                        _tmpGenreNo = null
                    } else {
                        _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
                    }
                    val _tmpSerial: Boolean?
                    val _tmp_5: Int?
                    if (_stmt.isNull(_columnIndexOfSerial)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getLong(_columnIndexOfSerial).toInt()
                    }
                    // Rebuilds the three-state serial: NULL becomes null, 0 becomes false, and any
                    // other number becomes true.
                    _tmpSerial = _tmp_5?.let { it != 0 }
                    // The constructor takes its arguments by position. They must stay in the
                    // entity's parameter order, since neighbouring fields share types and a swap
                    // would still compile.
                    _result =
                        RecentOpenContentsEntity(_tmpUserId, _tmpContentsNo, _tmpVolumeNo, _tmpServiceType, _tmpTitle, _tmpThumbnailUrl, _tmpSquareThumbnailUrl, _tmpDisplayAuthor, _tmpLatestVolumeDisplayName, _tmpViewDate, _tmpRightBottomBadgeList, _tmpPropertyBadgeList, _tmpStateBadge, _tmpExclusive, _tmpAgeRestrictionRuleType, _tmpRestrictionAge, _tmpGenreNo, _tmpSerial)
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
     * Returns the user's contentsNo values, newest viewDate first. The list is empty when the user
     * has no rows.
     */
    override suspend fun getContentsNoListBy(userId: String): List<Int> {
        val _sql: String = "SELECT contentsNo FROM recentOpenContents WHERE userId = ? ORDER BY viewDate DESC"
        return performSuspending(database, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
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
     * Lists each contentsNo of the user whose row still lacks genreNo or serial. DISTINCT
     * collapses repeated numbers, and there is no ORDER BY, so the order is unspecified. Once
     * updateBackfill sets both columns for a number, that number stops appearing here.
     */
    override suspend fun getContentsNosForBackfill(userId: String): List<Int> {
        val _sql: String =
            "\n        SELECT DISTINCT contentsNo\n        FROM recentOpenContents\n        WHERE userId = ? AND (genreNo IS NULL OR serial IS NULL)\n    "
        return performSuspending(database, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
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
     * Returns one page of the user's rows, newest first, after three optional filters: service
     * type, non-serial only, and genre. Parameters bind in placeholder order: userId at 1,
     * serviceType at 2 and 3, nonserialOnly at 4, showGenreFilter at 5, each genre from 6, then
     * limit and offset. The SQL text depends on genreFilter's size, so it is rebuilt on every
     * call.
     */
    override suspend fun getListBy(
        userId: String,
        serviceType: String?,
        offset: Int,
        limit: Int,
        nonserialOnly: Boolean,
        showGenreFilter: Boolean,
        genreFilter: List<Int>,
    ): List<RecentOpenContentsEntity> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT *")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM recentOpenContents")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHERE userId = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append(
            "            -- serviceType을 선택하지 않음(전체 필터) or 해당하는 serviceType으로 필터링",
        )
        _stringBuilder.append("\n")
        // The same serviceType is bound twice. With null, NULL IS NULL is true and every service
        // type passes; with a value, the first test is false and serviceType must equal it.
        _stringBuilder.append("            AND (")
        _stringBuilder.append("?")
        _stringBuilder.append(" IS NULL OR serviceType = ")
        _stringBuilder.append("?")
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append(
            "            -- 단행본 필터 해제 상태 or 단행본만 필터링 (serial이 0인 경우 단행본, 1인 경우 연재본)",
        )
        _stringBuilder.append("\n")
        // Binding 1 keeps only rows whose serial is exactly 0. Rows with serial NULL are dropped
        // too, because NULL = 0 is not true. Binding 0 makes the clause true for every row.
        _stringBuilder.append("            AND (")
        _stringBuilder.append("?")
        _stringBuilder.append(" = 0 OR serial = 0)")
        _stringBuilder.append("\n")
        _stringBuilder.append("            -- 장르 필터 해제 상태 or 해당하는 장르 작품만 필터링")
        _stringBuilder.append("\n")
        // When showGenreFilter binds 0, the clause is true and the genre list does not matter.
        // When it binds 1, only rows whose genreNo is in the list pass. Rows with NULL genreNo are
        // excluded, and an empty list matches nothing.
        _stringBuilder.append("            AND (")
        _stringBuilder.append("?")
        _stringBuilder.append(" = 0 OR genreNo IN (")
        val _inputSize: Int = genreFilter.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append("))")
        _stringBuilder.append("\n")
        _stringBuilder.append("            ORDER BY viewDate DESC")
        _stringBuilder.append("\n")
        // LIMIT comes before OFFSET in the SQL, so limit binds first even though offset comes
        // first in the method signature.
        _stringBuilder.append("            LIMIT ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("            OFFSET ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(database, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                // Both serviceType placeholders get the same value, so the IS NULL test and the
                // equality test always see one argument.
                if (serviceType == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, serviceType)
                }
                _argIndex = 3
                if (serviceType == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, serviceType)
                }
                _argIndex = 4
                val _tmpNonserialOnly: Int = if (nonserialOnly) 1 else 0
                _stmt.bindLong(_argIndex, _tmpNonserialOnly.toLong())
                _argIndex = 5
                val _tmpShowGenreFilter: Int = if (showGenreFilter) 1 else 0
                _stmt.bindLong(_argIndex, _tmpShowGenreFilter.toLong())
                _argIndex = 6
                // Genres bind from position 6 in list order, one per placeholder
                // appendPlaceholders wrote.
                for (_item: Int in genreFilter) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                // limit and offset sit after the genre placeholders, so their positions shift by
                // the list size. With genreFilter [3, 7], the genres take 6 and 7, limit binds at
                // 8 and offset at 9. With an empty list, limit binds at 6 and offset at 7.
                _argIndex = 6 + _inputSize
                _stmt.bindLong(_argIndex, limit.toLong())
                _argIndex = 7 + _inputSize
                _stmt.bindLong(_argIndex, offset.toLong())
                // Column lookup and row mapping below are the same as in get, repeated for each
                // row of the page.
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
                val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
                val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                val _columnIndexOfSquareThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "squareThumbnailUrl")
                val _columnIndexOfDisplayAuthor: Int = getColumnIndexOrThrow(_stmt, "displayAuthor")
                val _columnIndexOfLatestVolumeDisplayName: Int = getColumnIndexOrThrow(_stmt, "latestVolumeDisplayName")
                val _columnIndexOfViewDate: Int = getColumnIndexOrThrow(_stmt, "viewDate")
                val _columnIndexOfRightBottomBadgeList: Int = getColumnIndexOrThrow(_stmt, "rightBottomBadgeList")
                val _columnIndexOfPropertyBadgeList: Int = getColumnIndexOrThrow(_stmt, "propertyBadgeList")
                val _columnIndexOfStateBadge: Int = getColumnIndexOrThrow(_stmt, "stateBadge")
                val _columnIndexOfExclusive: Int = getColumnIndexOrThrow(_stmt, "exclusive")
                val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt, "ageRestrictionRuleType")
                val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
                val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
                val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
                val _result: MutableList<RecentOpenContentsEntity> = mutableListOf<RecentOpenContentsEntity>()
                // Each step() advances to the next row in viewDate order. The loop ends when no
                // rows remain, leaving an empty list if nothing matched.
                while (_stmt.step()) {
                    val _item_1: RecentOpenContentsEntity
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpContentsNo: Int
                    _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
                    val _tmpVolumeNo: Int
                    _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
                    val _tmpServiceType: ServiceType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfServiceType)
                    _tmpServiceType = Converters.fromServiceTypeString(_tmp)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpThumbnailUrl: String
                    _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                    val _tmpSquareThumbnailUrl: String?
                    if (_stmt.isNull(_columnIndexOfSquareThumbnailUrl)) {
                        _tmpSquareThumbnailUrl = null
                    } else {
                        _tmpSquareThumbnailUrl = _stmt.getText(_columnIndexOfSquareThumbnailUrl)
                    }
                    val _tmpDisplayAuthor: String
                    _tmpDisplayAuthor = _stmt.getText(_columnIndexOfDisplayAuthor)
                    val _tmpLatestVolumeDisplayName: String
                    _tmpLatestVolumeDisplayName = _stmt.getText(_columnIndexOfLatestVolumeDisplayName)
                    val _tmpViewDate: Long
                    _tmpViewDate = _stmt.getLong(_columnIndexOfViewDate)
                    val _tmpRightBottomBadgeList: List<RightBottomBadge>?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfRightBottomBadgeList)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfRightBottomBadgeList)
                    }
                    _tmpRightBottomBadgeList = Converters.fromRightBottomBadgeString(_tmp_1)
                    val _tmpPropertyBadgeList: List<PropertyBadge>?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfPropertyBadgeList)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfPropertyBadgeList)
                    }
                    _tmpPropertyBadgeList = Converters.fromPropertyBadgeValue(_tmp_2)
                    val _tmpStateBadge: StateBadge?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfStateBadge)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfStateBadge)
                    }
                    _tmpStateBadge = Converters.fromStateBadgeString(_tmp_3)
                    val _tmpExclusive: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfExclusive).toInt()
                    _tmpExclusive = _tmp_4 != 0
                    val _tmpAgeRestrictionRuleType: String
                    _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
                    val _tmpRestrictionAge: Int
                    _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
                    val _tmpGenreNo: Int?
                    if (_stmt.isNull(_columnIndexOfGenreNo)) {
                        _tmpGenreNo = null
                    } else {
                        _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
                    }
                    val _tmpSerial: Boolean?
                    val _tmp_5: Int?
                    if (_stmt.isNull(_columnIndexOfSerial)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getLong(_columnIndexOfSerial).toInt()
                    }
                    _tmpSerial = _tmp_5?.let { it != 0 }
                    // Arguments follow the same positional order as the constructor call in get.
                    _item_1 =
                        RecentOpenContentsEntity(_tmpUserId, _tmpContentsNo, _tmpVolumeNo, _tmpServiceType, _tmpTitle, _tmpThumbnailUrl, _tmpSquareThumbnailUrl, _tmpDisplayAuthor, _tmpLatestVolumeDisplayName, _tmpViewDate, _tmpRightBottomBadgeList, _tmpPropertyBadgeList, _tmpStateBadge, _tmpExclusive, _tmpAgeRestrictionRuleType, _tmpRestrictionAge, _tmpGenreNo, _tmpSerial)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns an unfiltered page of the user's rows, newest first. performBlocking holds the
     * calling thread until the read completes, so callers that cannot suspend can still use it.
     * With limit 20 and offset 40, rows 41 to 60 by recency are returned.
     */
    override fun getListWithoutSuspend(
        userId: String,
        offset: Int,
        limit: Int,
    ): List<RecentOpenContentsEntity> {
        val _sql: String = "SELECT * FROM recentOpenContents WHERE userId = ? ORDER BY viewDate DESC LIMIT ? OFFSET ?"
        return performBlocking(database, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                // limit binds at 2 and offset at 3, matching the LIMIT ? OFFSET ? order in the
                // SQL, not the parameter order of the method.
                _stmt.bindLong(_argIndex, limit.toLong())
                _argIndex = 3
                _stmt.bindLong(_argIndex, offset.toLong())
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
                val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
                val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                val _columnIndexOfSquareThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "squareThumbnailUrl")
                val _columnIndexOfDisplayAuthor: Int = getColumnIndexOrThrow(_stmt, "displayAuthor")
                val _columnIndexOfLatestVolumeDisplayName: Int = getColumnIndexOrThrow(_stmt, "latestVolumeDisplayName")
                val _columnIndexOfViewDate: Int = getColumnIndexOrThrow(_stmt, "viewDate")
                val _columnIndexOfRightBottomBadgeList: Int = getColumnIndexOrThrow(_stmt, "rightBottomBadgeList")
                val _columnIndexOfPropertyBadgeList: Int = getColumnIndexOrThrow(_stmt, "propertyBadgeList")
                val _columnIndexOfStateBadge: Int = getColumnIndexOrThrow(_stmt, "stateBadge")
                val _columnIndexOfExclusive: Int = getColumnIndexOrThrow(_stmt, "exclusive")
                val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt, "ageRestrictionRuleType")
                val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
                val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
                val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
                val _result: MutableList<RecentOpenContentsEntity> = mutableListOf<RecentOpenContentsEntity>()
                // Rows are mapped exactly as in get. Only the loop collecting them into a list
                // differs.
                while (_stmt.step()) {
                    val _item: RecentOpenContentsEntity
                    val _tmpUserId: String
                    _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    val _tmpContentsNo: Int
                    _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
                    val _tmpVolumeNo: Int
                    _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
                    val _tmpServiceType: ServiceType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfServiceType)
                    _tmpServiceType = Converters.fromServiceTypeString(_tmp)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpThumbnailUrl: String
                    _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                    val _tmpSquareThumbnailUrl: String?
                    if (_stmt.isNull(_columnIndexOfSquareThumbnailUrl)) {
                        _tmpSquareThumbnailUrl = null
                    } else {
                        _tmpSquareThumbnailUrl = _stmt.getText(_columnIndexOfSquareThumbnailUrl)
                    }
                    val _tmpDisplayAuthor: String
                    _tmpDisplayAuthor = _stmt.getText(_columnIndexOfDisplayAuthor)
                    val _tmpLatestVolumeDisplayName: String
                    _tmpLatestVolumeDisplayName = _stmt.getText(_columnIndexOfLatestVolumeDisplayName)
                    val _tmpViewDate: Long
                    _tmpViewDate = _stmt.getLong(_columnIndexOfViewDate)
                    val _tmpRightBottomBadgeList: List<RightBottomBadge>?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfRightBottomBadgeList)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfRightBottomBadgeList)
                    }
                    _tmpRightBottomBadgeList = Converters.fromRightBottomBadgeString(_tmp_1)
                    val _tmpPropertyBadgeList: List<PropertyBadge>?
                    val _tmp_2: String?
                    if (_stmt.isNull(_columnIndexOfPropertyBadgeList)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getText(_columnIndexOfPropertyBadgeList)
                    }
                    _tmpPropertyBadgeList = Converters.fromPropertyBadgeValue(_tmp_2)
                    val _tmpStateBadge: StateBadge?
                    val _tmp_3: String?
                    if (_stmt.isNull(_columnIndexOfStateBadge)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getText(_columnIndexOfStateBadge)
                    }
                    _tmpStateBadge = Converters.fromStateBadgeString(_tmp_3)
                    val _tmpExclusive: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfExclusive).toInt()
                    _tmpExclusive = _tmp_4 != 0
                    val _tmpAgeRestrictionRuleType: String
                    _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
                    val _tmpRestrictionAge: Int
                    _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
                    val _tmpGenreNo: Int?
                    if (_stmt.isNull(_columnIndexOfGenreNo)) {
                        _tmpGenreNo = null
                    } else {
                        _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
                    }
                    val _tmpSerial: Boolean?
                    val _tmp_5: Int?
                    if (_stmt.isNull(_columnIndexOfSerial)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getLong(_columnIndexOfSerial).toInt()
                    }
                    _tmpSerial = _tmp_5?.let { it != 0 }
                    _item =
                        RecentOpenContentsEntity(_tmpUserId, _tmpContentsNo, _tmpVolumeNo, _tmpServiceType, _tmpTitle, _tmpThumbnailUrl, _tmpSquareThumbnailUrl, _tmpDisplayAuthor, _tmpLatestVolumeDisplayName, _tmpViewDate, _tmpRightBottomBadgeList, _tmpPropertyBadgeList, _tmpStateBadge, _tmpExclusive, _tmpAgeRestrictionRuleType, _tmpRestrictionAge, _tmpGenreNo, _tmpSerial)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    // Runs the interface's default implementation inside a single transaction.
    override suspend fun getRecentReadSummariesAndDelete(
        userId: String,
        serviceType: String?,
        nonserialOnly: Boolean,
        genreFilter: List<Int>,
        selectedContents: SelectedContents?,
    ): List<RecentReadSummaryEntity> {
        // The whole interface body runs inside one transaction from
        // performInTransactionSuspending. Every read and write it makes on this DAO sees one
        // consistent state and either commits together or rolls back on an exception.
        return performInTransactionSuspending(database) {
            super@RecentReadDao_Impl.getRecentReadSummariesAndDelete(userId, serviceType, nonserialOnly, genreFilter, selectedContents)
        }
    }

    /**
     * Returns contentsNo and volumeNo for each listed number the user has a row for. Numbers
     * without a row are skipped, an empty list matches nothing, and the order is unspecified
     * because there is no ORDER BY.
     */
    override suspend fun getRecentReadSummariesBy(
        userId: String,
        contentsNos: List<Int>,
    ): List<RecentReadSummaryEntity> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT contentsNo, volumeNo")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM recentOpenContents")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHERE userId = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append("            -- contentsNo 목록에 포함된 항목만 조회")
        _stringBuilder.append("\n")
        _stringBuilder.append("            AND contentsNo IN (")
        val _inputSize: Int = contentsNos.size
        // The IN list size follows contentsNos, so the SQL is rebuilt per call and bound from
        // position 2 after userId.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(database, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                for (_item: Int in contentsNos) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                val _result: MutableList<RecentReadSummaryEntity> = mutableListOf<RecentReadSummaryEntity>()
                while (_stmt.step()) {
                    val _item_1: RecentReadSummaryEntity
                    val _tmpContentsNo: Int
                    // The SELECT lists exactly contentsNo then volumeNo, so columns are read by
                    // position 0 and 1 without a name lookup.
                    _tmpContentsNo = _stmt.getLong(0).toInt()
                    val _tmpVolumeNo: Int
                    _tmpVolumeNo = _stmt.getLong(1).toInt()
                    _item_1 = RecentReadSummaryEntity(_tmpContentsNo, _tmpVolumeNo)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Applies the same three filters and placeholder layout as getListBy, but without ORDER BY,
     * LIMIT or OFFSET. It returns only contentsNo and volumeNo for every matching row, in
     * unspecified order.
     */
    override suspend fun getRecentReadSummariesByFilter(
        userId: String,
        serviceType: String?,
        nonserialOnly: Boolean,
        showGenreFilter: Boolean,
        genreFilter: List<Int>,
    ): List<RecentReadSummaryEntity> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT contentsNo, volumeNo")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM recentOpenContents")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHERE userId = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append(
            "            -- serviceType을 선택하지 않음(전체 필터) or 해당하는 serviceType으로 필터링",
        )
        _stringBuilder.append("\n")
        _stringBuilder.append("            AND (")
        _stringBuilder.append("?")
        _stringBuilder.append(" IS NULL OR serviceType = ")
        _stringBuilder.append("?")
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append(
            "            -- 단행본 필터 해제 상태 or 단행본만 필터링 (serial이 0인 경우 단행본, 1인 경우 연재본)",
        )
        _stringBuilder.append("\n")
        _stringBuilder.append("            AND (")
        _stringBuilder.append("?")
        // As in getListBy, binding nonserialOnly as 1 keeps rows with serial exactly 0 and drops
        // rows whose serial is NULL.
        _stringBuilder.append(" = 0 OR serial = 0)")
        _stringBuilder.append("\n")
        _stringBuilder.append("            -- 장르 필터 해제 상태 or 해당하는 장르 작품만 필터링")
        _stringBuilder.append("\n")
        _stringBuilder.append("            AND (")
        _stringBuilder.append("?")
        _stringBuilder.append(" = 0 OR genreNo IN (")
        val _inputSize: Int = genreFilter.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append("))")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(database, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                // serviceType fills positions 2 and 3 so that null disables the filter and a value
                // restricts to that service type.
                if (serviceType == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, serviceType)
                }
                _argIndex = 3
                if (serviceType == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, serviceType)
                }
                _argIndex = 4
                val _tmpNonserialOnly: Int = if (nonserialOnly) 1 else 0
                _stmt.bindLong(_argIndex, _tmpNonserialOnly.toLong())
                _argIndex = 5
                val _tmpShowGenreFilter: Int = if (showGenreFilter) 1 else 0
                _stmt.bindLong(_argIndex, _tmpShowGenreFilter.toLong())
                _argIndex = 6
                // Genres bind from 6. No limit or offset follows them here, so nothing after the
                // list needs its position shifted.
                for (_item: Int in genreFilter) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                val _result: MutableList<RecentReadSummaryEntity> = mutableListOf<RecentReadSummaryEntity>()
                while (_stmt.step()) {
                    val _item_1: RecentReadSummaryEntity
                    val _tmpContentsNo: Int
                    _tmpContentsNo = _stmt.getLong(0).toInt()
                    val _tmpVolumeNo: Int
                    _tmpVolumeNo = _stmt.getLong(1).toInt()
                    _item_1 = RecentReadSummaryEntity(_tmpContentsNo, _tmpVolumeNo)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Counts the same filtered set that getListBy pages through. Given the same arguments, the
     * total here matches the number of rows all its pages can return.
     */
    override suspend fun getTotalCount(
        userId: String,
        serviceType: String?,
        nonserialOnly: Boolean,
        showGenreFilter: Boolean,
        genreFilter: List<Int>,
    ): Int {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("\n")
        _stringBuilder.append("            SELECT COUNT(*)")
        _stringBuilder.append("\n")
        _stringBuilder.append("            FROM recentOpenContents")
        _stringBuilder.append("\n")
        _stringBuilder.append("            WHERE userId = ")
        _stringBuilder.append("?")
        _stringBuilder.append("\n")
        _stringBuilder.append(
            "            -- serviceType을 선택하지 않음(전체 필터) or 해당하는 serviceType으로 필터링",
        )
        _stringBuilder.append("\n")
        _stringBuilder.append("            AND (")
        _stringBuilder.append("?")
        _stringBuilder.append(" IS NULL OR serviceType = ")
        _stringBuilder.append("?")
        _stringBuilder.append(")")
        _stringBuilder.append("\n")
        _stringBuilder.append(
            "            -- 단행본 필터 해제 상태 or 단행본만 필터링 (serial이 0인 경우 단행본, 1인 경우 연재본)",
        )
        _stringBuilder.append("\n")
        _stringBuilder.append("            AND (")
        _stringBuilder.append("?")
        _stringBuilder.append(" = 0 OR serial = 0)")
        _stringBuilder.append("\n")
        _stringBuilder.append("            -- 장르 필터 해제 상태 or 해당하는 장르 작품만 필터링")
        _stringBuilder.append("\n")
        _stringBuilder.append("            AND (")
        _stringBuilder.append("?")
        _stringBuilder.append(" = 0 OR genreNo IN (")
        val _inputSize: Int = genreFilter.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append("))")
        _stringBuilder.append("\n")
        _stringBuilder.append("        ")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(database, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, userId)
                _argIndex = 2
                if (serviceType == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, serviceType)
                }
                _argIndex = 3
                if (serviceType == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, serviceType)
                }
                _argIndex = 4
                val _tmpNonserialOnly: Int = if (nonserialOnly) 1 else 0
                _stmt.bindLong(_argIndex, _tmpNonserialOnly.toLong())
                _argIndex = 5
                val _tmpShowGenreFilter: Int = if (showGenreFilter) 1 else 0
                _stmt.bindLong(_argIndex, _tmpShowGenreFilter.toLong())
                _argIndex = 6
                for (_item: Int in genreFilter) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                val _result: Int
                // COUNT(*) always returns one row. The 0 branch covers only a result with no row.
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
     * Converters is called through its name rather than through an instance, so the list of
     * required converter classes returned here is empty.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
