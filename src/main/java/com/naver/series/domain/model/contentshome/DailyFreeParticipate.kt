/*
 * Carries an issue description with a daily free count and an optional welcome count.
 */
package com.naver.series.domain.model.contentshome

data class DailyFreeParticipate(
    val issueDescription: String,
    val dailyWelcomeIssueCount: Int?,
    val dailyFreeIssueCount: Int
)
