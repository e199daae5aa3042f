/*
 * Cached read record for one user: the record type is kept as a raw string and viewDate as a Long,
 * and hidden defaults to false.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep

@Keep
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
) {
}
