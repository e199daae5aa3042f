/*
 * Holds user, event and push-receipt fields that are all nullable; dates are kept as raw strings.
 */
package com.naver.series.domain.model.viewer

data class ContentsPassEventPushReceivedInfo(
    val userId: String?,
    val eventNo: Int?,
    val checkPushReceived: Boolean?,
    val receivePushDateString: String?,
    val registerDate: String?,
    val conditionOrder: Int?
)
