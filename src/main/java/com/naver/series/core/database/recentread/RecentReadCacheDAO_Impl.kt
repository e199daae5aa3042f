/*
 * Reads and writes cached reading entries in the RecentReadCache table. Three adapters built in
 * init handle entity insert, update and delete. Insert and update share bindAll, and update adds
 * the key as one extra argument after it. Each DAO operation is a suspend function run through
 * performSuspending, so callers must be in a coroutine. getRecentReadList returns rows of every
 * user ordered by viewDate, while deleteAll narrows its removal to one userID.
 */
package com.naver.series.core.database.recentread

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.converter.Converters
import com.naver.series.data.model.database.recentread.RecentReadCacheEntity

import kotlin.reflect.KClass

/**
 * Room access to RecentReadCache (in the in-memory database); rows are keyed by contentsNo. The
 * badge lists are stored as comma-joined text through Converters.
 */
public class RecentReadCacheDAO_Impl(
    __db: RoomDatabase,
) : RecentReadCacheDAO {
    /**
     * Database that each operation runs against; performSuspending opens the connection the
     * adapters write through.
     */
    private val __db: RoomDatabase

    /**
     * Backs the three insert overloads; a row with the same contentsNo is replaced rather than
     * rejected.
     */
    private val __insertAdapterOfRecentReadCacheEntity: EntityInsertAdapter<RecentReadCacheEntity>

    /**
     * Backs the delete overloads and matches rows by contentsNo only.
     */
    private val __deleteAdapterOfRecentReadCacheEntity: EntityDeleteOrUpdateAdapter<RecentReadCacheEntity>

    /**
     * Backs the update overloads; the key for the WHERE clause comes after the nineteen column
     * values.
     */
    private val __updateAdapterOfRecentReadCacheEntity: EntityDeleteOrUpdateAdapter<RecentReadCacheEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfRecentReadCacheEntity = object : EntityInsertAdapter<RecentReadCacheEntity>() {
            // OR REPLACE means a second insert for the same contentsNo deletes the old row and
            // writes the new one, so inserting also refreshes an entry. If contentsNo 12 is
            // inserted twice, one row for 12 remains, holding the second call's values.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `RecentReadCache` (`contentsNo`,`volumeNo`,`serviceType`,`title`,`thumbnailUrl`,`squareThumbnailUrl`,`displayAuthor`,`exclusive`,`hiddenYn`,`latestVolumeDisplayName`,`propertyBadgeList`,`rightBottomBadgeList`,`stateBadge`,`viewDate`,`userID`,`ageRestrictionRuleType`,`restrictionAge`,`genreNo`,`serial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: RecentReadCacheEntity) {
                bindAll(statement, entity)
            }
        }
        this.__deleteAdapterOfRecentReadCacheEntity = object : EntityDeleteOrUpdateAdapter<RecentReadCacheEntity>() {
            // Only contentsNo is bound, so a delete removes the keyed row whatever the entity's
            // other fields hold.
            protected override fun createQuery(): String = "DELETE FROM `RecentReadCache` WHERE `contentsNo` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: RecentReadCacheEntity) {
                statement.bindLong(1, entity.contentsNo.toLong())
            }
        }
        this.__updateAdapterOfRecentReadCacheEntity = object : EntityDeleteOrUpdateAdapter<RecentReadCacheEntity>() {
            // bindAll fills indexes 1 to 19 and the WHERE key is bound at index 20. OR REPLACE
            // removes a row that conflicts on a unique constraint instead of failing the update.
            protected override fun createQuery(): String = "UPDATE OR REPLACE `RecentReadCache` SET `contentsNo` = ?,`volumeNo` = ?,`serviceType` = ?,`title` = ?,`thumbnailUrl` = ?,`squareThumbnailUrl` = ?,`displayAuthor` = ?,`exclusive` = ?,`hiddenYn` = ?,`latestVolumeDisplayName` = ?,`propertyBadgeList` = ?,`rightBottomBadgeList` = ?,`stateBadge` = ?,`viewDate` = ?,`userID` = ?,`ageRestrictionRuleType` = ?,`restrictionAge` = ?,`genreNo` = ?,`serial` = ? WHERE `contentsNo` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: RecentReadCacheEntity) {
                bindAll(statement, entity)
                statement.bindLong(20, entity.contentsNo.toLong())
            }
        }
    }

    // Binds the nineteen columns in table order, from index 1.
    private fun bindAll(statement: SQLiteStatement, entity: RecentReadCacheEntity) {
        // Int keys are widened to Long because SQLite integers are bound as 64-bit values; reading
        // narrows them back with toInt.
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindLong(2, entity.volumeNo.toLong())
        // Non-null text properties go straight to bindText; only squareThumbnailUrl and stateBadge
        // check for null and bind NULL.
        statement.bindText(3, entity.serviceType)
        statement.bindText(4, entity.title)
        statement.bindText(5, entity.thumbnailUrl)
        val _tmpSquareThumbnailUrl: String? = entity.squareThumbnailUrl
        if (_tmpSquareThumbnailUrl == null) statement.bindNull(6) else statement.bindText(6, _tmpSquareThumbnailUrl)
        statement.bindText(7, entity.displayAuthor)
        // Booleans are stored as 1 or 0, and getRecentReadList reads any non-zero value back as
        // true.
        statement.bindLong(8, if (entity.exclusive) 1L else 0L)
        statement.bindLong(9, if (entity.hiddenYn) 1L else 0L)
        statement.bindText(10, entity.latestVolumeDisplayName)
        // checkNotNull throws IllegalStateException if the converter yields null for a list, so
        // the insert or update fails inside its transaction.
        statement.bindText(11, checkNotNull(Converters.fromStringList(entity.propertyBadgeList)))
        statement.bindText(12, checkNotNull(Converters.fromStringList(entity.rightBottomBadgeList)))
        val _tmpStateBadge: String? = entity.stateBadge
        if (_tmpStateBadge == null) statement.bindNull(13) else statement.bindText(13, _tmpStateBadge)
        statement.bindLong(14, entity.viewDate)
        statement.bindText(15, entity.userID)
        statement.bindText(16, entity.ageRestrictionRuleType)
        // restrictionAge and genreNo are widened from Int the same way as the keys.
        statement.bindLong(17, entity.restrictionAge.toLong())
        statement.bindLong(18, entity.genreNo.toLong())
        statement.bindLong(19, if (entity.serial) 1L else 0L)
    }

    /**
     * Returns the row id reported for the inserted or replacing row.
     */
    public override suspend fun insert(entity: RecentReadCacheEntity): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfRecentReadCacheEntity.insertAndReturnId(_connection, entity)
    }

    /**
     * The array and collection overloads write every entity in one transaction and return the ids
     * in input order.
     */
    public override suspend fun insert(entities: Array<out RecentReadCacheEntity>): LongArray = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfRecentReadCacheEntity.insertAndReturnIdsArray(_connection, entities)
    }

    public override suspend fun insert(entities: Collection<RecentReadCacheEntity>): LongArray = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfRecentReadCacheEntity.insertAndReturnIdsArray(_connection, entities)
    }

    /**
     * Returns the number of rows changed; an entity whose contentsNo has no row counts as 0.
     */
    public override suspend fun update(entity: RecentReadCacheEntity): Int = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfRecentReadCacheEntity.handle(_connection, entity)
    }

    /**
     * The multi-entity update overloads return the sum of the counts for all entities, written in
     * one transaction.
     */
    public override suspend fun update(entities: Array<out RecentReadCacheEntity>): Int = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfRecentReadCacheEntity.handleMultiple(_connection, entities)
    }

    public override suspend fun update(entities: Collection<RecentReadCacheEntity>): Int = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfRecentReadCacheEntity.handleMultiple(_connection, entities)
    }

    /**
     * Returns the number of rows removed; an entity with no matching row adds 0, and the
     * multi-entity overloads sum these counts.
     */
    public override suspend fun delete(entity: RecentReadCacheEntity): Int = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfRecentReadCacheEntity.handle(_connection, entity)
    }

    public override suspend fun delete(entities: Array<out RecentReadCacheEntity>): Int = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfRecentReadCacheEntity.handleMultiple(_connection, entities)
    }

    public override suspend fun delete(entities: Collection<RecentReadCacheEntity>): Int = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfRecentReadCacheEntity.handleMultiple(_connection, entities)
    }

    public override suspend fun getRecentReadList(): List<RecentReadCacheEntity> {
        val _sql: String = "SELECT * FROM RecentReadCache ORDER BY viewDate DESC"
        // Read-only and outside a transaction. Rows for every userID come back newest viewDate
        // first, as one fully built list.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name once before the loop; a column missing
                // from the result throws instead of misreading data.
                val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
                val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
                val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                val _columnIndexOfSquareThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "squareThumbnailUrl")
                val _columnIndexOfDisplayAuthor: Int = getColumnIndexOrThrow(_stmt, "displayAuthor")
                val _columnIndexOfExclusive: Int = getColumnIndexOrThrow(_stmt, "exclusive")
                val _columnIndexOfHiddenYn: Int = getColumnIndexOrThrow(_stmt, "hiddenYn")
                val _columnIndexOfLatestVolumeDisplayName: Int = getColumnIndexOrThrow(_stmt, "latestVolumeDisplayName")
                val _columnIndexOfPropertyBadgeList: Int = getColumnIndexOrThrow(_stmt, "propertyBadgeList")
                val _columnIndexOfRightBottomBadgeList: Int = getColumnIndexOrThrow(_stmt, "rightBottomBadgeList")
                val _columnIndexOfStateBadge: Int = getColumnIndexOrThrow(_stmt, "stateBadge")
                val _columnIndexOfViewDate: Int = getColumnIndexOrThrow(_stmt, "viewDate")
                val _columnIndexOfUserID: Int = getColumnIndexOrThrow(_stmt, "userID")
                val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt, "ageRestrictionRuleType")
                val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
                val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
                val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
                val _result: MutableList<RecentReadCacheEntity> = mutableListOf()
                // Each step moves to the next row; a false result ends the loop, and an empty
                // table leaves the list empty.
                while (_stmt.step()) {
                    // The stored text is passed to toStringList without a null check; if the
                    // converter returns null, checkNotNull throws IllegalStateException with the
                    // message below and ends the read.
                    val _tmpPropertyBadgeList: List<String> = checkNotNull(Converters.toStringList(_stmt.getText(_columnIndexOfPropertyBadgeList))) {
                        "Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL."
                    }
                    val _tmpRightBottomBadgeList: List<String> = checkNotNull(Converters.toStringList(_stmt.getText(_columnIndexOfRightBottomBadgeList))) {
                        "Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL."
                    }
                    _result.add(
                        RecentReadCacheEntity(
                            contentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt(),
                            volumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt(),
                            serviceType = _stmt.getText(_columnIndexOfServiceType),
                            title = _stmt.getText(_columnIndexOfTitle),
                            thumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl),
                            squareThumbnailUrl = if (_stmt.isNull(_columnIndexOfSquareThumbnailUrl)) null else _stmt.getText(_columnIndexOfSquareThumbnailUrl),
                            displayAuthor = _stmt.getText(_columnIndexOfDisplayAuthor),
                            exclusive = _stmt.getLong(_columnIndexOfExclusive).toInt() != 0,
                            hiddenYn = _stmt.getLong(_columnIndexOfHiddenYn).toInt() != 0,
                            latestVolumeDisplayName = _stmt.getText(_columnIndexOfLatestVolumeDisplayName),
                            propertyBadgeList = _tmpPropertyBadgeList,
                            rightBottomBadgeList = _tmpRightBottomBadgeList,
                            stateBadge = if (_stmt.isNull(_columnIndexOfStateBadge)) null else _stmt.getText(_columnIndexOfStateBadge),
                            viewDate = _stmt.getLong(_columnIndexOfViewDate),
                            userID = _stmt.getText(_columnIndexOfUserID),
                            ageRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType),
                            restrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt(),
                            genreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt(),
                            serial = _stmt.getLong(_columnIndexOfSerial).toInt() != 0,
                        )
                    )
                }
                // An empty table yields an empty list, not null.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun deleteAll(userID: String) {
        // Removes only rows whose userID equals the argument; rows of other users stay.
        val _sql: String = "DELETE FROM RecentReadCache WHERE userID = ?"
        // Runs on a writable connection inside a transaction; step executes the delete, and the
        // number of removed rows is not returned.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, userID)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * The converters are called directly in this class, so no converter classes are listed for
         * the database.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
