/*
 * Holds three optional daily promotion parts, each null when absent, and is annotated for both
 * Moshi and kotlinx.serialization.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class DailyFreePromotionModelVO(
    val dailyIssue: DailyIssueVO?,
    val dailyWelcome: DailyWelcomeVO?,
    val dailySpecial: DailySpecialVO?,
)
