/*
 * Holds six nullable fields of a push-received record; Moshi generates its adapter, and @Keep
 * protects it from code shrinking.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ContentsPassEventPushReceivedInfo(
    val userId: String?,
    val eventNo: Int?,
    val checkPushReceived: Boolean?,
    val receivePushDateString: String?,
    val registerDate: String?,
    val conditionOrder: Int?
)
