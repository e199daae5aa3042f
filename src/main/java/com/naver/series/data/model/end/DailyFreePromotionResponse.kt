/*
 * Serializable by both kotlinx.serialization and a Moshi-generated adapter; each of the three
 * daily entries is nullable.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class DailyFreePromotionResponse(
    val dailyIssue: DailyIssueVO?,
    val dailyWelcome: DailyWelcomeVO?,
    val dailySpecial: DailySpecialVO?
)
