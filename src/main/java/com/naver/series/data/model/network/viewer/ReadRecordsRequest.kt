/*
 * Request body that pairs a device ID with a list of read-record items, serializable by Moshi and
 * kotlinx.serialization.
 */
package com.naver.series.data.model.network.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class ReadRecordsRequest(
    val deviceId: String,
    val requestList: List<ReadRecordItemRequest>
)
