/*
 * Groups three optional daily promotion parts, and any of them may be absent.
 */
package com.naver.series.domain.model.contentshome

data class DailyFreePromotionModel(
    val dailyIssue: DailyIssue?,
    val dailyWelcome: DailyWelcome?,
    val dailySpecial: DailySpecial?
)
