/*
 * Holds a push-receipt record for a contents-pass event with every field nullable; Moshi and
 * kotlinx.serialization each generate converters for it.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@JsonClass(generateAdapter = true)
@Serializable
data class ContentsPassEventPushReceivedInfoResponse(
    val userId: String?,
    val eventNo: Int?,
    val checkPushReceived: Boolean?,
    val receivePushDateString: String?,
    val registerDate: String?,
    val conditionOrder: Int?
)
