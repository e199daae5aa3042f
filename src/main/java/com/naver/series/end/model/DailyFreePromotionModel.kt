/*
 * Groups four optional daily promotions, each left null when that promotion is absent.
 */
package com.naver.series.end.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DailyFreePromotionModel(
    val dailyIssue: DailyIssue?,
    val dailyWelcome: DailyWelcome?,
    val dailySpecial: DailySpecial?,
    val dailyLucky: DailyLucky?
)
