/*
 * Rewrites every column of an existing download row from a DownloadEntity. The row is found by its
 * key userId, contentsNo and volumeNo. Placeholders 1 to 14 fill the SET list, and 15 to 17 repeat
 * the key for the WHERE clause. If no row has that key, nothing changes.
 */
package com.naver.series.core.database.download

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.download.DownloadEntity

internal class DownloadEntityUpdateAdapter : EntityDeleteOrUpdateAdapter<DownloadEntity>() {
    /**
     * OR ABORT stops this statement on a constraint violation and undoes its changes. The key
     * columns are set to the same values they are matched on, so the key itself never moves.
     */
    protected override fun createQuery(): String = "UPDATE OR ABORT `download` SET `userId` = ?,`contentsNo` = ?,`volumeNo` = ?,`path` = ?,`downloadLength` = ?,`contentLength` = ?,`status` = ?,`drmType` = ?,`reqId` = ?,`downloadSeq` = ?,`storage` = ?,`timestamp` = ?,`failureCause` = ?,`failureMessage` = ? WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DownloadEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindLong(3, entity.volumeNo.toLong())
        statement.bindText(4, entity.path)
        statement.bindLong(5, entity.downloadLength)
        // A null contentLength, drmType, failureCause or failureMessage clears the stored value to
        // NULL. It does not keep the old one.
        val _tmpContentLength: Long? = entity.contentLength
        if (_tmpContentLength == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpContentLength)
        }
        statement.bindText(7, entity.status)
        val _tmpDrmType: String? = entity.drmType
        if (_tmpDrmType == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpDrmType)
        }
        statement.bindLong(9, entity.reqId.toLong())
        statement.bindLong(10, entity.downloadSeq.toLong())
        statement.bindText(11, entity.storage)
        statement.bindLong(12, entity.timestamp)
        val _tmpFailureCause: String? = entity.failureCause
        if (_tmpFailureCause == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmpFailureCause)
        }
        val _tmpFailureMessage: String? = entity.failureMessage
        if (_tmpFailureMessage == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, _tmpFailureMessage)
        }
        // The WHERE values come from the same entity as the SET values. To change a key, this
        // adapter cannot be used; delete the old row and insert a new one.
        statement.bindText(15, entity.userId)
        statement.bindLong(16, entity.contentsNo.toLong())
        statement.bindLong(17, entity.volumeNo.toLong())
    }
}
