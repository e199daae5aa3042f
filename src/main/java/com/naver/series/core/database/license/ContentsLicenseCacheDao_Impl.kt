/*
 * Implements the license cache DAO over the contentsLicenseCache table using blocking Room calls.
 * The lookup binds user, content and volume together with a freshness window, then maps the first
 * matching row into a ContentsLicenseCacheEntity. During that mapping, the stored integer flag is
 * turned back into a Boolean. Writes go through ContentsLicenseCacheInsertAdapter inside a write
 * transaction, and a conflicting row is replaced rather than kept.
 */
package com.naver.series.core.database.license

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking

import com.naver.series.data.model.database.contents.ContentsLicenseCacheEntity

import kotlin.reflect.KClass

class ContentsLicenseCacheDao_Impl(
        private val __db: RoomDatabase,
) : ContentsLicenseCacheDao {
        private val __insertAdapterOfContentsLicenseCacheEntity: EntityInsertAdapter<ContentsLicenseCacheEntity> = ContentsLicenseCacheInsertAdapter()

        override fun getContentsLicense(
                userId: String,
                contentsNo: Int,
                volumeNo: Int,
                currentTime: Long,
                duration: Long,
        ): ContentsLicenseCacheEntity? {
                // A row is returned only while checkDate + duration > currentTime. With checkDate
                // 1000 and duration 500, the row is returned at currentTime 1400 (1500 > 1400),
                // but not at 1500, where null comes back.
                val _sql: String = "SELECT * FROM contentsLicenseCache WHERE userId = ? AND contentsNo = ? AND volumeNo = ? AND (checkDate + ?) > ?"
                // performBlocking runs on the calling thread, read-only and outside a transaction.
                return performBlocking(__db, true, false) { _connection ->
                        _connection.prepare(_sql).use { _stmt ->
                                var _argIndex: Int = 1
                                _stmt.bindText(_argIndex, userId)
                                _argIndex = 2
                                _stmt.bindLong(_argIndex, contentsNo.toLong())
                                _argIndex = 3
                                _stmt.bindLong(_argIndex, volumeNo.toLong())
                                _argIndex = 4
                                // duration is bound before currentTime to match the placeholder
                                // order in the SQL, although the method declares them the other
                                // way round. Swapping these two binds would change the freshness
                                // test.
                                _stmt.bindLong(_argIndex, duration)
                                _argIndex = 5
                                _stmt.bindLong(_argIndex, currentTime)
                                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                                val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
                                val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
                                val _columnIndexOfHasLicense: Int = getColumnIndexOrThrow(_stmt, "hasLicense")
                                val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
                                val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
                                val _columnIndexOfCheckDate: Int = getColumnIndexOrThrow(_stmt, "checkDate")
                                val _result: ContentsLicenseCacheEntity?
                                if (_stmt.step()) {
                                        val _tmpUserId: String
                                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                                        val _tmpContentsNo: Int
                                        _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
                                        val _tmpVolumeNo: Int
                                        _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
                                        val _tmpHasLicense: Boolean
                                        val _tmp: Int
                                        _tmp = _stmt.getLong(_columnIndexOfHasLicense).toInt()
                                        // Any nonzero stored value reads as true, and the insert
                                        // adapter only writes 1 or 0.
                                        _tmpHasLicense = _tmp != 0
                                        val _tmpStartDate: String?
                                        if (_stmt.isNull(_columnIndexOfStartDate)) {
                                                _tmpStartDate = null
                                        } else {
                                                _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
                                        }
                                        val _tmpEndDate: String?
                                        if (_stmt.isNull(_columnIndexOfEndDate)) {
                                                _tmpEndDate = null
                                        } else {
                                                _tmpEndDate = _stmt.getText(_columnIndexOfEndDate)
                                        }
                                        val _tmpCheckDate: Long
                                        _tmpCheckDate = _stmt.getLong(_columnIndexOfCheckDate)
                                        _result = ContentsLicenseCacheEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpHasLicense,_tmpStartDate,_tmpEndDate,_tmpCheckDate)
                                } else {
                                        _result = null
                                }
                                _result
                        }
                }
        }

        /**
         * Runs in a write transaction on the calling thread. An existing row that conflicts with
         * the new entity is replaced, so writing the same key again refreshes its checkDate.
         */
        override fun insertContentsLicense(ebookLicense: ContentsLicenseCacheEntity) = performBlocking(__db, false, true) { _connection ->
                __insertAdapterOfContentsLicenseCacheEntity.insert(_connection, ebookLicense)
        }

        companion object {
                /**
                 * No type converters are registered, because the Boolean is converted inline when
                 * binding and reading.
                 */
                public fun getRequiredConverters(): List<KClass<*>> = emptyList()
        }
}
