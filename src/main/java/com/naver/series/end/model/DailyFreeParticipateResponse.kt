/*
 * Moshi JSON model: only dailyWelcomeIssueCount may be null; the other two fields are required.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyFreeParticipateResponse(
    val issueDescription: String,
    val dailyWelcomeIssueCount: Int?,
    val dailyFreeIssueCount: Int
)
