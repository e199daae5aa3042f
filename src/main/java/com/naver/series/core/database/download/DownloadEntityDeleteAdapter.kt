/*
 * Deletes one download row. The row is matched by the three-part key userId, contentsNo and
 * volumeNo, and every other field of the entity is ignored. If no row matches, nothing is deleted.
 */
package com.naver.series.core.database.download

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.download.DownloadEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class DownloadEntityDeleteAdapter : EntityDeleteOrUpdateAdapter<DownloadEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `download` WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?"

    /**
     * Placeholders 1 to 3 are bound in the same order as the WHERE clause. The Int keys are
     * widened to Long exactly.
     */
    protected override fun bind(statement: SQLiteStatement, entity: DownloadEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindLong(3, entity.volumeNo.toLong())
    }
}
