/*
 * Turns each page of a query over download contents into DownloadContentsEntity objects. The base
 * LimitOffsetDataSource runs the query one page at a time and passes each page's statement to
 * convertRows. convertRows looks up the column indexes once per page. It then steps through the
 * rows and builds one entity per row. An empty page gives an empty list.
 */
package com.naver.series.core.database.download

import androidx.room.util.getColumnIndex
import androidx.room.RoomDatabase
import androidx.room.paging.LimitOffsetDataSource
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery

import com.naver.series.data.model.database.download.DownloadContentsEntity

/**
 * The query, the database and the table names go straight to the base class, which watches those
 * tables to invalidate the source.
 */
internal class DownloadContentsLimitOffsetDataSource(sQLiteQuery: SimpleSQLiteQuery, roomDatabase: RoomDatabase, vararg tables: String) : LimitOffsetDataSource<DownloadContentsEntity>(roomDatabase, sQLiteQuery, false, true, *tables) {
    protected override fun convertRows(statement: SQLiteStatement): List<DownloadContentsEntity> {
        // Columns are found by name, so the order of columns in the SELECT does not matter. An
        // index of -1 means the column is missing from the result.
        val _cursorIndexOfContentsNo: Int = getColumnIndex(statement, "contentsNo")
        val _cursorIndexOfTitle: Int = getColumnIndex(statement, "title")
        val _cursorIndexOfTitleThumbnail: Int = getColumnIndex(statement, "titleThumbnail")
        val _cursorIndexOfVolumeUnitName: Int = getColumnIndex(statement, "volumeUnitName")
        val _cursorIndexOfVolumeCount: Int = getColumnIndex(statement, "volumeCount")
        val _cursorIndexOfDiskSpace: Int = getColumnIndex(statement, "diskSpace")
        val _result: MutableList<DownloadContentsEntity> = mutableListOf<DownloadContentsEntity>()
        while (statement.step()) {
            val _item: DownloadContentsEntity
            val _tmpContentsNo: Int
            // A missing numeric column falls back to 0. A stored value outside the Int range wraps
            // on toInt, so 2147483648 becomes -2147483648.
            if (_cursorIndexOfContentsNo == -1) {
                _tmpContentsNo = 0
            } else {
                _tmpContentsNo = statement.getLong(_cursorIndexOfContentsNo).toInt()
            }
            val _tmpTitle: String
            // A missing text column throws on the first row. An empty result never reaches this
            // check, so it cannot fail here.
            if (_cursorIndexOfTitle == -1) {
                throw IllegalStateException("Missing value for a NON-NULL column 'title', found NULL value instead.")
            }
            _tmpTitle = statement.getText(_cursorIndexOfTitle)
            val _tmpTitleThumbnail: String
            if (_cursorIndexOfTitleThumbnail == -1) {
                throw IllegalStateException("Missing value for a NON-NULL column 'titleThumbnail', found NULL value instead.")
            }
            _tmpTitleThumbnail = statement.getText(_cursorIndexOfTitleThumbnail)
            val _tmpVolumeUnitName: String
            if (_cursorIndexOfVolumeUnitName == -1) {
                throw IllegalStateException("Missing value for a NON-NULL column 'volumeUnitName', found NULL value instead.")
            }
            _tmpVolumeUnitName = statement.getText(_cursorIndexOfVolumeUnitName)
            val _tmpVolumeCount: Int
            if (_cursorIndexOfVolumeCount == -1) {
                _tmpVolumeCount = 0
            } else {
                _tmpVolumeCount = statement.getLong(_cursorIndexOfVolumeCount).toInt()
            }
            val _tmpDiskSpace: Long
            if (_cursorIndexOfDiskSpace == -1) {
                _tmpDiskSpace = 0L
            } else {
                _tmpDiskSpace = statement.getLong(_cursorIndexOfDiskSpace)
            }
            // Arguments are positional. title, titleThumbnail and volumeUnitName are all Strings,
            // so swapping two of them would still compile.
            _item = DownloadContentsEntity(_tmpContentsNo,_tmpTitle,_tmpTitleThumbnail,_tmpVolumeUnitName,_tmpVolumeCount,_tmpDiskSpace)
            _result.add(_item)
        }
        return _result
    }
}
