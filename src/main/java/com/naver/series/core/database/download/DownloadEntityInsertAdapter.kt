/*
 * Writes a whole DownloadEntity into the download table. It binds all 14 fields in the order of
 * the column list. A row that conflicts on a uniqueness constraint is replaced rather than
 * rejected.
 */
package com.naver.series.core.database.download

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.download.DownloadEntity

internal class DownloadEntityInsertAdapter : EntityInsertAdapter<DownloadEntity>() {
    /**
     * OR REPLACE deletes the conflicting row and inserts the new one. As a result, every column of
     * the old row is overwritten, including the nullable failure fields.
     */
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `download` (`userId`,`contentsNo`,`volumeNo`,`path`,`downloadLength`,`contentLength`,`status`,`drmType`,`reqId`,`downloadSeq`,`storage`,`timestamp`,`failureCause`,`failureMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * The bind index must match the column's position in the query text. Adding a column means
     * changing both the list and the numbering.
     */
    protected override fun bind(statement: SQLiteStatement, entity: DownloadEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindLong(3, entity.volumeNo.toLong())
        statement.bindText(4, entity.path)
        statement.bindLong(5, entity.downloadLength)
        // The four nullable fields are contentLength, drmType, failureCause and failureMessage.
        // For these, a Kotlin null becomes SQL NULL, because bindLong and bindText take non-null
        // values.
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
        // reqId and downloadSeq are Ints widened to Long, so no value is lost.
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
    }
}
