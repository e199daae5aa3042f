/*
 * Records download progress on an existing download row. It writes downloadLength, contentLength,
 * status, path and failureCause from an InProgressDownloadUpdateEntity. The row is found by
 * userId, contentsNo and volumeNo. Columns outside the SET list, such as failureMessage, drmType
 * and timestamp, keep their stored values.
 */
package com.naver.series.core.database.download

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.download.InProgressDownloadUpdateEntity

internal class InProgressDownloadUpdateAdapter : EntityDeleteOrUpdateAdapter<InProgressDownloadUpdateEntity>() {
    /**
     * OR ABORT stops the statement and undoes its changes on a constraint violation.
     */
    protected override fun createQuery(): String = "UPDATE OR ABORT `download` SET `contentsNo` = ?,`volumeNo` = ?,`userId` = ?,`downloadLength` = ?,`contentLength` = ?,`status` = ?,`path` = ?,`failureCause` = ? WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: InProgressDownloadUpdateEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindLong(2, entity.volumeNo.toLong())
        statement.bindText(3, entity.userId)
        statement.bindLong(4, entity.downloadLength)
        val _tmpContentLength: Long? = entity.contentLength
        // A null contentLength stores NULL and erases any length saved earlier.
        if (_tmpContentLength == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpContentLength)
        }
        statement.bindText(6, entity.status)
        statement.bindText(7, entity.path)
        val _tmpFailureCause: String? = entity.failureCause
        // failureCause is always written, so passing null clears it, while failureMessage stays as
        // it was.
        if (_tmpFailureCause == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpFailureCause)
        }
        // Placeholders 9 to 11 bind the key in WHERE order: userId, then contentsNo, then
        // volumeNo.
        statement.bindText(9, entity.userId)
        statement.bindLong(10, entity.contentsNo.toLong())
        statement.bindLong(11, entity.volumeNo.toLong())
    }
}
