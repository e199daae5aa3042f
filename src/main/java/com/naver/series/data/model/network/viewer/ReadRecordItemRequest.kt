/*
 * Request body for one read record, serializable by both kotlinx.serialization and a
 * Moshi-generated adapter; lastPage and viewPosition default to null, so callers may omit them.
 */
package com.naver.series.data.model.network.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class ReadRecordItemRequest(
    val contentsNo: Int,
    val volumeNo: Int,
    val contentsReadRecordType: String,
    val hidden: Boolean,
    val viewDate: String,
    val lastPage: Boolean? = null,
    val viewPosition: ViewPositionRequest? = null,
) {
    /**
     * The companion holds the record-type strings; contentsReadRecordType is a plain String, so
     * the constructor accepts values other than these two.
     */
    companion object {
        const val READ_RECORD_TYPE = "READ_RECORD"
        const val VIEW_POSITION_UPDATE_TYPE = "VIEW_POSITION_UPDATE"
    }
}
