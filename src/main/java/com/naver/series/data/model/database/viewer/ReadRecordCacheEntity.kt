/*
 * Room entity caching read records keyed by content, user and view date, each with a volume, a
 * record type string and optional position fields.
 */
package com.naver.series.data.model.database.viewer

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(
    tableName = "ReadRecordCache",
    primaryKeys = ["contentsNo", "userID", "viewDate"]
)
/**
 * volumeNo is not in the primary key, so records for two volumes of one content with the same user
 * and viewDate share a key; hidden defaults to false but can still be null.
 */
data class ReadRecordCacheEntity(
    val contentsNo: Int,
    val volumeNo: Int,
    val userID: String,
    val contentsReadRecordType: String,
    val viewDate: Long,
    val lastPage: Boolean? = null,
    val nBooksUri: String? = null,
    val cfi: String? = null,
    val hidden: Boolean? = false
)
