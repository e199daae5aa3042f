/*
 * Turns two epoch-millisecond timestamps into a recency bucket, then into localized text.
 * fromTimestamps checks the one-hour window first. It then counts calendar days with daysBetween,
 * which calls daysInYear when the dates fall in different years. toDisplayText maps each bucket to
 * a string resource.
 */
package com.naver.series.common.ui.text

import android.content.Context
import com.naver.series.common.ui.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

sealed class RecentReadDate {

    data object Now : RecentReadDate()

    data object Today : RecentReadDate()

    data object Yesterday : RecentReadDate()

    data object TwoDaysAgo : RecentReadDate()

    data class NDaysAgo(val day: Int) : RecentReadDate()

    /**
     * Today(0), Yesterday(1), TwoDaysAgo(2), ...
     */
    companion object {

        /**
         * Yields 365 or 366 by asking a calendar set to January 1 of that year for its largest
         * day-of-year.
         */
        private fun daysInYear(year: Int): Int {
            return Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, 0)
                set(Calendar.DAY_OF_MONTH, 1)
            }.getActualMaximum(Calendar.DAY_OF_YEAR)
        }

        /**
         * Counts calendar dates crossed in the default time zone, not 24-hour spans. A target
         * later in the same year gives a negative value, and a target in a later year gives 0.
         */
        private fun daysBetween(targetDate: Long, now: Long): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = targetDate
            val dayOfYearTarget = calendar[Calendar.DAY_OF_YEAR]
            val yearTarget = calendar[Calendar.YEAR]

            calendar.timeInMillis = now
            val dayOfYearNow = calendar[Calendar.DAY_OF_YEAR]
            val yearNow = calendar[Calendar.YEAR]

            if (yearTarget == yearNow) {
                return dayOfYearNow - dayOfYearTarget
            }

            var result = 0
            if (yearTarget <= yearNow) {
                // Example: target is Dec 31 (day 365 of a 365-day year) and now is Jan 2 of the
                // next year, so the sum is 365 - 365 + 2 = 2.
                for (year in yearTarget..yearNow) {
                    result += when (year) {
                        yearTarget -> daysInYear(year) - dayOfYearTarget
                        yearNow -> dayOfYearNow
                        else -> daysInYear(year)
                    }
                }
            }
            return result
        }

        fun fromTimestamps(targetDate: Long, now: Long): RecentReadDate {
            // Any gap of one hour or less returns Now before any day math, and so does a target
            // that lies after now.
            if (now - targetDate <= TimeUnit.HOURS.toMillis(1L)) {
                return Now
            }

            val days = daysBetween(targetDate, now)
            return when (days) {
                0 -> Today
                1 -> Yesterday
                2 -> TwoDaysAgo
                else -> NDaysAgo(days)
            }
        }
    }

    fun toDisplayText(context: Context): String {
        return when (this) {
            Now -> context.getString(R.string.recent_read_now)
            Today -> context.getString(R.string.recent_read_today)
            Yesterday -> context.getString(R.string.recent_read_day_1)
            TwoDaysAgo -> context.getString(R.string.recent_read_day_2)
            is NDaysAgo -> {
                // Counts above 999 are capped and shown with the over-n string.
                if (day > 999) {
                    context.getString(R.string.recent_read_day_over_n, 999)
                } else {
                    context.getString(R.string.recent_read_day_n, day)
                }
            }
        }
    }

}
