/*
 * Pages rows that combine download state with volume metadata into DownloadWithVolumeMetaEntity
 * objects. The base LimitOffsetDataSource runs the query one page at a time and hands each page's
 * statement to convertRows. convertRows resolves every column index once per page. For each row it
 * builds a DownloadVolumeEntity from the metadata columns and wraps it with the status and byte
 * counts. Converters turns the stored status text into a DownloadStatus, and a converter reached
 * through daoImpl turns the limitOffline text into a LimitOfflineEntity.
 */
package com.naver.series.core.database.download

import androidx.room.util.getColumnIndex
import androidx.room.RoomDatabase
import androidx.room.paging.LimitOffsetDataSource
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery

import com.naver.series.data.model.database.contentshome.LimitOfflineEntity
import com.naver.series.data.model.database.converter.Converters
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.data.model.database.download.DownloadWithVolumeMetaEntity
import com.naver.series.domain.model.download.DownloadStatus

/**
 * daoImpl is kept only to reach its limitOffline type converter while rows are converted. The
 * query, the database and the tables go to the base class.
 */
internal class DownloadWithVolumeMetaLimitOffsetDataSource(sQLiteQuery: SimpleSQLiteQuery, private val daoImpl: DownloadStateDao_Impl, roomDatabase: RoomDatabase, vararg tables: String) : LimitOffsetDataSource<DownloadWithVolumeMetaEntity>(roomDatabase, sQLiteQuery, false, true, *tables) {
    /**
     * Returns one item per row, in step order. A page with no rows returns an empty list, and none
     * of the missing-column checks run.
     */
    protected override fun convertRows(statement: SQLiteStatement): List<DownloadWithVolumeMetaEntity> {
        // An index of -1 means the result has no column with that name. Each field below handles
        // that case in one of three ways: numbers default to 0, nullable fields become null, and
        // required text throws IllegalStateException.
        val _cursorIndexOfStatus: Int = getColumnIndex(statement, "status")
        val _cursorIndexOfDownloadLength: Int = getColumnIndex(statement, "downloadLength")
        val _cursorIndexOfContentLength: Int = getColumnIndex(statement, "contentLength")
        val _cursorIndexOfUserId: Int = getColumnIndex(statement, "userId")
        val _cursorIndexOfContentsNo: Int = getColumnIndex(statement, "contentsNo")
        val _cursorIndexOfVolumeNo: Int = getColumnIndex(statement, "volumeNo")
        val _cursorIndexOfDisplayVolumeName: Int = getColumnIndex(statement, "displayVolumeName")
        val _cursorIndexOfThumbnail: Int = getColumnIndex(statement, "thumbnail")
        val _cursorIndexOfTitle: Int = getColumnIndex(statement, "title")
        val _cursorIndexOfTitleThumbnail: Int = getColumnIndex(statement, "titleThumbnail")
        val _cursorIndexOfServiceType: Int = getColumnIndex(statement, "serviceType")
        val _cursorIndexOfRightEndDate: Int = getColumnIndex(statement, "rightEndDate")
        val _cursorIndexOfRightStartDate: Int = getColumnIndex(statement, "rightStartDate")
        val _cursorIndexOfServiceContentsFileType: Int = getColumnIndex(statement, "serviceContentsFileType")
        val _cursorIndexOfUseType: Int = getColumnIndex(statement, "useType")
        val _cursorIndexOfVolumeUnitName: Int = getColumnIndex(statement, "volumeUnitName")
        val _cursorIndexOfSubtitle: Int = getColumnIndex(statement, "subtitle")
        val _cursorIndexOfLimitOffline: Int = getColumnIndex(statement, "limitOffline")
        val _cursorIndexOfGenreNo: Int = getColumnIndex(statement, "genreNo")
        val _cursorIndexOfGenreName: Int = getColumnIndex(statement, "genreName")
        // The isSerial field is read from a column named "serial".
        val _cursorIndexOfIsSerial: Int = getColumnIndex(statement, "serial")
        val _cursorIndexOfAgeRestrictionRuleType: Int = getColumnIndex(statement, "ageRestrictionRuleType")
        val _cursorIndexOfRestrictionAge: Int = getColumnIndex(statement, "restrictionAge")
        val _result: MutableList<DownloadWithVolumeMetaEntity> = mutableListOf<DownloadWithVolumeMetaEntity>()
        // step moves to the next row and returns false after the last one. This ends the loop.
        while (statement.step()) {
            val _tmpStatus: DownloadStatus
            val _tmp_2: String
            // status is required. A query that omits it throws on the first row, before any item
            // is added.
            if (_cursorIndexOfStatus == -1) {
                throw IllegalStateException("Missing value for a NON-NULL column 'status', found NULL value instead.")
            }
            _tmp_2 = statement.getText(_cursorIndexOfStatus)
            // Converters.fromString decides which DownloadStatus the stored text maps to.
            _tmpStatus = Converters.fromString(_tmp_2)
            val _tmpDownloadLength: Long
            // A missing downloadLength or contentLength column gives 0. Unlike the nullable fields
            // further down, these are read without an isNull check, and the result is always a
            // Long.
            if (_cursorIndexOfDownloadLength == -1) {
                _tmpDownloadLength = 0L
            } else {
                _tmpDownloadLength = statement.getLong(_cursorIndexOfDownloadLength)
            }
            val _tmpContentLength: Long
            if (_cursorIndexOfContentLength == -1) {
                _tmpContentLength = 0L
            } else {
                _tmpContentLength = statement.getLong(_cursorIndexOfContentLength)
            }
            // The volume's fields are collected one by one and passed to the DownloadVolumeEntity
            // constructor further down.
            val _tmpVolumeEntity: DownloadVolumeEntity
            val _tmpUserId_1: String
            // userId is required, like status.
            if (_cursorIndexOfUserId == -1) {
                throw IllegalStateException("Missing value for a NON-NULL column 'userId', found NULL value instead.")
            }
            _tmpUserId_1 = statement.getText(_cursorIndexOfUserId)
            val _tmpContentsNo: Int
            // contentsNo and volumeNo default to 0 when their column is missing. Values outside
            // the Int range wrap on toInt, so 4294967297 becomes 1.
            if (_cursorIndexOfContentsNo == -1) {
                _tmpContentsNo = 0
            } else {
                _tmpContentsNo = statement.getLong(_cursorIndexOfContentsNo).toInt()
            }
            val _tmpVolumeNo: Int
            if (_cursorIndexOfVolumeNo == -1) {
                _tmpVolumeNo = 0
            } else {
                _tmpVolumeNo = statement.getLong(_cursorIndexOfVolumeNo).toInt()
            }
            // For nullable text, a missing column and a NULL value both give null. The same
            // two-part test is used for thumbnail, title, serviceContentsFileType, useType,
            // subtitle, genreName and ageRestrictionRuleType.
            val _tmpDisplayVolumeName: String?
            if (_cursorIndexOfDisplayVolumeName == -1 || statement.isNull(_cursorIndexOfDisplayVolumeName)) {
                _tmpDisplayVolumeName = null
            } else {
                _tmpDisplayVolumeName = statement.getText(_cursorIndexOfDisplayVolumeName)
            }
            val _tmpThumbnail: String?
            if (_cursorIndexOfThumbnail == -1 || statement.isNull(_cursorIndexOfThumbnail)) {
                _tmpThumbnail = null
            } else {
                _tmpThumbnail = statement.getText(_cursorIndexOfThumbnail)
            }
            // title is nullable here, while the contents page source requires it.
            val _tmpTitle: String?
            if (_cursorIndexOfTitle == -1 || statement.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null
            } else {
                _tmpTitle = statement.getText(_cursorIndexOfTitle)
            }
            val _tmpTitleThumbnail: String
            // titleThumbnail, serviceType and volumeUnitName are required. A missing column
            // throws, just like status and userId.
            if (_cursorIndexOfTitleThumbnail == -1) {
                throw IllegalStateException("Missing value for a NON-NULL column 'titleThumbnail', found NULL value instead.")
            }
            _tmpTitleThumbnail = statement.getText(_cursorIndexOfTitleThumbnail)
            val _tmpServiceType: String
            if (_cursorIndexOfServiceType == -1) {
                throw IllegalStateException("Missing value for a NON-NULL column 'serviceType', found NULL value instead.")
            }
            _tmpServiceType = statement.getText(_cursorIndexOfServiceType)
            val _tmpRightEndDate: Long
            // A missing rightEndDate gives 0. That is a value the DAO's getVolumeWithRight query
            // excludes with its rightEndDate > 0 filter.
            if (_cursorIndexOfRightEndDate == -1) {
                _tmpRightEndDate = 0L
            } else {
                _tmpRightEndDate = statement.getLong(_cursorIndexOfRightEndDate)
            }
            val _tmpRightStartDate: Long
            if (_cursorIndexOfRightStartDate == -1) {
                _tmpRightStartDate = 0L
            } else {
                _tmpRightStartDate = statement.getLong(_cursorIndexOfRightStartDate)
            }
            val _tmpServiceContentsFileType: String?
            if (_cursorIndexOfServiceContentsFileType == -1 || statement.isNull(_cursorIndexOfServiceContentsFileType)) {
                _tmpServiceContentsFileType = null
            } else {
                _tmpServiceContentsFileType = statement.getText(_cursorIndexOfServiceContentsFileType)
            }
            val _tmpUseType: String?
            if (_cursorIndexOfUseType == -1 || statement.isNull(_cursorIndexOfUseType)) {
                _tmpUseType = null
            } else {
                _tmpUseType = statement.getText(_cursorIndexOfUseType)
            }
            val _tmpVolumeUnitName: String
            if (_cursorIndexOfVolumeUnitName == -1) {
                throw IllegalStateException("Missing value for a NON-NULL column 'volumeUnitName', found NULL value instead.")
            }
            _tmpVolumeUnitName = statement.getText(_cursorIndexOfVolumeUnitName)
            val _tmpSubtitle: String?
            if (_cursorIndexOfSubtitle == -1 || statement.isNull(_cursorIndexOfSubtitle)) {
                _tmpSubtitle = null
            } else {
                _tmpSubtitle = statement.getText(_cursorIndexOfSubtitle)
            }
            // A missing limitOffline column gives null without calling the converter. A present
            // column passes its text, or null for SQL NULL, to the converter, which decides what
            // each becomes.
            val _tmpLimitOffline: LimitOfflineEntity?
            if (_cursorIndexOfLimitOffline == -1) {
                _tmpLimitOffline = null
            } else {
                val _tmp: String?
                if (statement.isNull(_cursorIndexOfLimitOffline)) {
                    _tmp = null
                } else {
                    _tmp = statement.getText(_cursorIndexOfLimitOffline)
                }
                // The converter is fetched from daoImpl again for every row.
                _tmpLimitOffline = daoImpl.getLimitOfflineTypeConverter().jsonToLimitOffline(_tmp)
            }
            // genreNo is a nullable Int. Like the other integers, it wraps on toInt when the
            // stored value is out of range.
            val _tmpGenreNo: Int?
            if (_cursorIndexOfGenreNo == -1 || statement.isNull(_cursorIndexOfGenreNo)) {
                _tmpGenreNo = null
            } else {
                _tmpGenreNo = statement.getLong(_cursorIndexOfGenreNo).toInt()
            }
            val _tmpGenreName: String?
            if (_cursorIndexOfGenreName == -1 || statement.isNull(_cursorIndexOfGenreName)) {
                _tmpGenreName = null
            } else {
                _tmpGenreName = statement.getText(_cursorIndexOfGenreName)
            }
            // serial is stored as an integer. A missing column or NULL gives null, 0 gives false,
            // and any other value, such as 1 or -1, gives true.
            val _tmpIsSerial: Boolean?
            if (_cursorIndexOfIsSerial == -1) {
                _tmpIsSerial = null
            } else {
                val _tmp_1: Int?
                if (statement.isNull(_cursorIndexOfIsSerial)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = statement.getLong(_cursorIndexOfIsSerial).toInt()
                }
                _tmpIsSerial = _tmp_1?.let { it != 0 }
            }
            val _tmpAgeRestrictionRuleType: String?
            if (_cursorIndexOfAgeRestrictionRuleType == -1 || statement.isNull(_cursorIndexOfAgeRestrictionRuleType)) {
                _tmpAgeRestrictionRuleType = null
            } else {
                _tmpAgeRestrictionRuleType = statement.getText(_cursorIndexOfAgeRestrictionRuleType)
            }
            // restrictionAge follows the same null rules as genreNo.
            val _tmpRestrictionAge: Int?
            if (_cursorIndexOfRestrictionAge == -1 || statement.isNull(_cursorIndexOfRestrictionAge)) {
                _tmpRestrictionAge = null
            } else {
                _tmpRestrictionAge = statement.getLong(_cursorIndexOfRestrictionAge).toInt()
            }
            // The arguments are positional. Several neighbours share a type (thumbnail and title
            // are both String?), so putting them in the wrong order would compile and misplace
            // values.
            _tmpVolumeEntity = DownloadVolumeEntity(_tmpUserId_1,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline,_tmpGenreNo,_tmpGenreName,_tmpIsSerial,_tmpAgeRestrictionRuleType,_tmpRestrictionAge)
            // The wrapper puts the volume entity first, then status, downloadLength and
            // contentLength, in the constructor's order.
            val _item: DownloadWithVolumeMetaEntity = DownloadWithVolumeMetaEntity(_tmpVolumeEntity,_tmpStatus,_tmpDownloadLength,_tmpContentLength)
            _result.add(_item)
        }
        return _result
    }
}
