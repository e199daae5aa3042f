/*
 * Two ranking periods, each with a tab label and click code; the constant name goes to the API.
 */
package com.naver.series.home.novel.bestleague

import androidx.annotation.StringRes
import com.naver.series.R

enum class BestLeagueRankingType(@StringRes val labelId: Int, val clickCode: String) {
    DAILY(R.string.ranking_tab_daily, "daily"), WEEKLY(R.string.ranking_tab_weekly, "weekly")
}
