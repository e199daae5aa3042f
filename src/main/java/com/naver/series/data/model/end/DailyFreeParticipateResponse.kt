/*
 * Serializable holder of an issue description and daily issue counts, where only
 * dailyWelcomeIssueCount may be null.
 */
package com.naver.series.data.model.end

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DailyFreeParticipateResponse(
    val issueDescription: String,
    val dailyWelcomeIssueCount: Int?,
    val dailyFreeIssueCount: Int
)
