/*
 * Binds a ReadHistoryEntity into an UPDATE OR REPLACE that rewrites the row matched by the
 * entity's own key values. Room's base adapter prepares createQuery() and calls bind for each
 * entity.
 */
package com.naver.series.core.database.end

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.viewer.ReadHistoryEntity

class ReadHistoryDeleteOrUpdateAdapter : EntityDeleteOrUpdateAdapter<ReadHistoryEntity>() {
    protected override fun createQuery(): String = "UPDATE OR REPLACE `ReadHistoryModel` SET `userId` = ?,`contentsNo` = ?,`volumeNo` = ?,`recentReadLocation` = ?,`updateTime` = ? WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?"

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
        // Parameters 6 to 8 repeat the values of 1 to 3, so the key columns are set to what they
        // already hold and only recentReadLocation and updateTime change. When no row matches,
        // nothing is written.
        statement.bindText(6, entity.userId)
        statement.bindLong(7, entity.contentsNo.toLong())
        statement.bindLong(8, entity.volumeNo.toLong())
    }
}
