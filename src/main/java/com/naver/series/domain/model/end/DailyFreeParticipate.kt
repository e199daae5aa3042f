/*
 * Holds a description with two issue counts, of which only the welcome count may be null.
 */
package com.naver.series.domain.model.end

data class DailyFreeParticipate(
    val issueDescription: String,
    val dailyWelcomeIssueCount: Int?,
    val dailyFreeIssueCount: Int
)
