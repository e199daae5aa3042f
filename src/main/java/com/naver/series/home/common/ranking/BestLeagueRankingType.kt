/*
 * Lists the best-league ranking periods, each pairing its tab label string resource with a click
 * code.
 */
package com.naver.series.home.common.ranking

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.naver.series.R

@Keep
enum class BestLeagueRankingType(
    @StringRes
    val labelId: Int,
    val clickCode: String
) {
    DAILY(R.string.ranking_tab_daily, "daily"),
    WEEKLY(R.string.ranking_tab_weekly, "weekly");
}
