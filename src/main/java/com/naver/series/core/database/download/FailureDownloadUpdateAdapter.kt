/*
 * Marks a download row as failed. It writes status, failureCause and failureMessage from a
 * FailureDownloadUpdateEntity, and leaves path, lengths, storage and the other columns untouched.
 * The row is found by userId, contentsNo and volumeNo. If no row matches, nothing changes.
 */
package com.naver.series.core.database.download

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.download.FailureDownloadUpdateEntity

internal class FailureDownloadUpdateAdapter : EntityDeleteOrUpdateAdapter<FailureDownloadUpdateEntity>() {
    /**
     * This SET list orders the key columns as contentsNo, volumeNo, userId, which differs from the
     * order in the WHERE clause. The bind indexes below follow each list separately.
     */
    protected override fun createQuery(): String = "UPDATE OR ABORT `download` SET `contentsNo` = ?,`volumeNo` = ?,`userId` = ?,`status` = ?,`failureCause` = ?,`failureMessage` = ? WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: FailureDownloadUpdateEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindLong(2, entity.volumeNo.toLong())
        statement.bindText(3, entity.userId)
        statement.bindText(4, entity.status)
        val _tmpFailureCause: String? = entity.failureCause
        // A null failureCause or failureMessage clears the stored value to NULL.
        if (_tmpFailureCause == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpFailureCause)
        }
        val _tmpFailureMessage: String? = entity.failureMessage
        if (_tmpFailureMessage == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpFailureMessage)
        }
        // Placeholders 7 to 9 repeat the key in WHERE order, so the key columns are rewritten with
        // their own values.
        statement.bindText(7, entity.userId)
        statement.bindLong(8, entity.contentsNo.toLong())
        statement.bindLong(9, entity.volumeNo.toLong())
    }
}
