/*
 * Serializable request body pairing a device identifier with a list of read records.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ReadRecordsRequestVO(
    val deviceId: String,
    val requestList: List<ReadRecordVO>
)
