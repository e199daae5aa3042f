/*
 * Binds a ReadHistoryEntity into an INSERT OR REPLACE on ReadHistoryModel, so an existing row that
 * conflicts is replaced by the new one.
 */
package com.naver.series.core.database.end

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.viewer.ReadHistoryEntity

class ReadHistoryInsertAdapter : EntityInsertAdapter<ReadHistoryEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ReadHistoryModel` (`userId`,`contentsNo`,`volumeNo`,`recentReadLocation`,`updateTime`) VALUES (?,?,?,?,?)"

    /**
     * Placeholders are filled in the column order of the query, and a null recentReadLocation is
     * bound as SQL NULL.
     */
    protected override fun bind(statement: SQLiteStatement, entity: ReadHistoryEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindLong(3, entity.volumeNo.toLong())
        val _tmpRecentReadLocation: String? = entity.recentReadLocation
        if (_tmpRecentReadLocation == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpRecentReadLocation)
        }
        statement.bindLong(5, entity.updateTime)
    }
}
