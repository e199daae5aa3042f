/*
 * Holds ticketSequence, issueCount and useType, mapped to JSON by DailyWelcomeJsonAdapter.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DailyWelcome(
        val ticketSequence: Long,
        val issueCount: Int,
        val useType: String
)
