/*
 * Implements ViewerSetupModelDao directly with SQLite statements on the given RoomDatabase. insert
 * passes the entity to an adapter built once in init and runs it as a write transaction. The
 * adapter binds ten fields, turning booleans into 1 or 0 and null optional fields into SQL NULL.
 * get runs a read-only query on the two keys and finds columns by name. It rebuilds at most one
 * ViewerSetupEntity, applying the same null and boolean rules in reverse.
 */
package com.naver.series.core.database.viewer

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.viewer.ViewerSetupEntity

import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-signature")
@SuppressWarnings("unchecked", "deprecation", "removal")
public class ViewerSetupModelDao_Impl(
    __db: RoomDatabase,
) : ViewerSetupModelDao {
    private val __db: RoomDatabase

    /**
     * Built once in init and reused by every insert; its SQL and its bind order must stay in step
     * with each other.
     */
    private val __insertAdapterOfViewerSetupEntity: EntityInsertAdapter<ViewerSetupEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfViewerSetupEntity =
            object : EntityInsertAdapter<ViewerSetupEntity>() {
                // OR REPLACE follows the REPLACE strategy declared on the interface, so a row that
                // conflicts with the new one is replaced instead of failing the insert.
                protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ViewerSetupModel` (`contentsNo`,`volumeNo`,`displayVolumeName`,`subtitle`,`scrollViewYn`,`thumbnailUrl`,`viewTypeFixedYn`,`viewerType`,`mobileFileSize`,`volumeUnitName`) VALUES (?,?,?,?,?,?,?,?,?,?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: ViewerSetupEntity,
                ) {
                    // Placeholders are 1-based and follow the column list above, from contentsNo
                    // at 1 to volumeUnitName at 10.
                    statement.bindLong(1, entity.contentsNo.toLong())
                    statement.bindLong(2, entity.volumeNo.toLong())
                    val _tmpDisplayVolumeName: String? = entity.displayVolumeName
                    // Nullable fields bind SQL NULL explicitly; subtitle and mobileFileSize use
                    // the same check.
                    if (_tmpDisplayVolumeName == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpDisplayVolumeName)
                    }
                    val _tmpSubtitle: String? = entity.subtitle
                    if (_tmpSubtitle == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpSubtitle)
                    }
                    // Booleans are stored as integers, true as 1 and false as 0.
                    val _tmp: Int = if (entity.scrollViewYn) 1 else 0
                    statement.bindLong(5, _tmp.toLong())
                    // thumbnailUrl, viewerType and volumeUnitName are bound without a null check,
                    // since bindText here receives them as non-null String values.
                    statement.bindText(6, entity.thumbnailUrl)
                    val _tmp_1: Int = if (entity.viewTypeFixedYn) 1 else 0
                    statement.bindLong(7, _tmp_1.toLong())
                    statement.bindText(8, entity.viewerType)
                    val _tmpMobileFileSize: Long? = entity.mobileFileSize
                    if (_tmpMobileFileSize == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindLong(9, _tmpMobileFileSize)
                    }
                    statement.bindText(10, entity.volumeUnitName)
                }
            }
    }

    /**
     * Runs as a write inside a transaction; the statement comes from the adapter.
     */
    override suspend fun insert(viewerSetupModel: ViewerSetupEntity): Unit =
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true,
        ) { _connection: SQLiteConnection ->
            __insertAdapterOfViewerSetupEntity.insert(_connection, viewerSetupModel)
        }

    override suspend fun get(
        contentsNo: Int,
        volumeNo: Int,
    ): ViewerSetupEntity? {
        val _sql: String = "SELECT * FROM ViewerSetupModel WHERE contentsNo = ? AND volumeNo = ?"
        // Read-only and outside a transaction, unlike insert.
        return performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false,
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The try lets finally close the prepared statement whether binding and reading
            // succeed or throw.
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, contentsNo.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, volumeNo.toLong())
                // Positions come from column names, so the order of SELECT * columns does not
                // matter; a missing column throws rather than mapping the wrong value.
                val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
                val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
                val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
                val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
                val _columnIndexOfScrollViewYn: Int = getColumnIndexOrThrow(_stmt, "scrollViewYn")
                val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                val _columnIndexOfViewTypeFixedYn: Int = getColumnIndexOrThrow(_stmt, "viewTypeFixedYn")
                val _columnIndexOfViewerType: Int = getColumnIndexOrThrow(_stmt, "viewerType")
                val _columnIndexOfMobileFileSize: Int = getColumnIndexOrThrow(_stmt, "mobileFileSize")
                val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
                val _result: ViewerSetupEntity?
                if (_stmt.step()) {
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
                    val _tmpSubtitle: String?
                    if (_stmt.isNull(_columnIndexOfSubtitle)) {
                        _tmpSubtitle = null
                    } else {
                        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                    }
                    val _tmpScrollViewYn: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfScrollViewYn).toInt()
                    // Any nonzero value reads as true, so a stored 1 or even 2 gives true and only
                    // 0 gives false.
                    _tmpScrollViewYn = _tmp != 0
                    val _tmpThumbnailUrl: String
                    // Read without a null check, matching the non-null field it fills.
                    _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                    val _tmpViewTypeFixedYn: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfViewTypeFixedYn).toInt()
                    _tmpViewTypeFixedYn = _tmp_1 != 0
                    val _tmpViewerType: String
                    _tmpViewerType = _stmt.getText(_columnIndexOfViewerType)
                    val _tmpMobileFileSize: Long?
                    if (_stmt.isNull(_columnIndexOfMobileFileSize)) {
                        _tmpMobileFileSize = null
                    } else {
                        _tmpMobileFileSize = _stmt.getLong(_columnIndexOfMobileFileSize)
                    }
                    val _tmpVolumeUnitName: String
                    _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
                    // Named arguments tie each value to its field, so the column order above does
                    // not affect construction.
                    _result =
                        ViewerSetupEntity(
                            contentsNo = _tmpContentsNo,
                            volumeNo = _tmpVolumeNo,
                            displayVolumeName = _tmpDisplayVolumeName,
                            subtitle = _tmpSubtitle,
                            scrollViewYn = _tmpScrollViewYn,
                            thumbnailUrl = _tmpThumbnailUrl,
                            viewTypeFixedYn = _tmpViewTypeFixedYn,
                            viewerType = _tmpViewerType,
                            mobileFileSize = _tmpMobileFileSize,
                            volumeUnitName = _tmpVolumeUnitName,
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
        /**
         * Lists no type converters; every column here is bound and read inline as text or integer.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
