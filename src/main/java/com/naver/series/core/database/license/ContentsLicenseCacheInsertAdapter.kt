/*
 * Binds a ContentsLicenseCacheEntity into an INSERT OR REPLACE on contentsLicenseCache, which the
 * DAO uses for every cache write.
 */
package com.naver.series.core.database.license

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.contents.ContentsLicenseCacheEntity

class ContentsLicenseCacheInsertAdapter : EntityInsertAdapter<ContentsLicenseCacheEntity>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `contentsLicenseCache` (`userId`,`contentsNo`,`volumeNo`,`hasLicense`,`startDate`,`endDate`,`checkDate`) VALUES (?,?,?,?,?,?,?)"

        /**
         * Parameters follow the column list of the query. The Boolean hasLicense is stored as
         * integer 1 or 0, which the DAO reads back with != 0. A null startDate or endDate is bound
         * as SQL NULL instead of text.
         */
        protected override fun bind(statement: SQLiteStatement, entity: ContentsLicenseCacheEntity) {
                statement.bindText(1, entity.userId)
                statement.bindLong(2, entity.contentsNo.toLong())
                statement.bindLong(3, entity.volumeNo.toLong())
                val _tmp: Int = if (entity.hasLicense) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                val _tmpStartDate: String? = entity.startDate
                if (_tmpStartDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpStartDate)
                }
                val _tmpEndDate: String? = entity.endDate
                if (_tmpEndDate == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpEndDate)
                }
                // checkDate is the value the DAO's freshness test adds duration to. It must
                // therefore use the same time unit as the currentTime passed to
                // getContentsLicense.
                statement.bindLong(7, entity.checkDate)
        }
}
