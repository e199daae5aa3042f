/*
 * Ranking periods, each with its tab label and click code, where the declaration order is the tab
 * order.
 */
package com.naver.series.home.common.ranking

import com.naver.series.R

enum class RankingType(val labelId: Int, val clickCode: String) {
    HOURLY(R.string.ranking_tab_realtime, "realtime"),
    DAILY(R.string.ranking_tab_daily, "daily"),
    WEEKLY(R.string.ranking_tab_weekly, "weekly"),
    MONTHLY(R.string.ranking_tab_monthly, "monthly");

    companion object {
        /**
         * Matches the exact constant name, so "DAILY" gives DAILY, while null, "daily" or any
         * unknown name gives HOURLY.
         */
        fun getType(type: String?): RankingType = type?.runCatching { valueOf(this) }?.getOrNull()
            ?: HOURLY
    }
}
