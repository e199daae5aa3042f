/*
 * Pairs a contents number with its last-update time for JSON reading.
 */
package com.naver.series.end.model.v2

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LastUpdateModel(
    var contentsNo: Int,
    var lastUpdate: Long,
)
