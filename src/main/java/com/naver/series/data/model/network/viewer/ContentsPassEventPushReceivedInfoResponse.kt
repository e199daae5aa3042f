/*
 * Holds one contents-pass event push-received record, with every field nullable so absent or null
 * JSON values still produce an object.
 */
package com.naver.series.data.model.network.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Keep
@Serializable
data class ContentsPassEventPushReceivedInfoResponse(
        val userId: String?,
        val eventNo: Int?,
        val checkPushReceived: Boolean?,
        val receivePushDateString: String?,
        val registerDate: String?,
        val conditionOrder: Int?
)
