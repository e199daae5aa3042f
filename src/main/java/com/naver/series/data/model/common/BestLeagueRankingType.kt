/*
 * Lists the best-league ranking periods, each pairing a tab label string resource with its click
 * code.
 */
package com.naver.series.data.model.common

import androidx.annotation.StringRes
import com.naver.series.data.model.R

enum class BestLeagueRankingType(
    @StringRes val labelId: Int,
    val clickCode: String,
) {
    DAILY(R.string.ranking_tab_daily, "daily"),
    WEEKLY(R.string.ranking_tab_weekly, "weekly"),
}
