/*
 * Turns a view timestamp into a relative-date label. calculate picks a case from the gap between
 * two millisecond times, and getString turns that case into a localized string resource, passing
 * the day count only for NDaysAgo.
 */
package com.naver.series.locker.recentread.ui

import android.content.Context
import com.naver.series.R
import com.naver.series.extension.calculateDay
import java.util.concurrent.TimeUnit

sealed class RecentReadDate {
    object Now : RecentReadDate()
    object Today : RecentReadDate()
    object Yesterday : RecentReadDate()
    object TwoDaysAgo : RecentReadDate()
    data class NDaysAgo(
        val day: Int
    ) : RecentReadDate()

    fun getString(context: Context) = when (this) {
        Now -> context.getString(R.string.recent_read_now)
        Today -> context.getString(R.string.recent_read_today)
        Yesterday -> context.getString(R.string.recent_read_day_1)
        TwoDaysAgo -> context.getString(R.string.recent_read_day_2)
        is NDaysAgo -> context.getString(R.string.recent_read_day_n, day)
    }

    companion object {

        fun calculate(targetDate: Long, now: Long): RecentReadDate {
            val diffInMillis = now - targetDate
            // This check runs before any day count: anything up to one hour old, including a
            // future time with a negative gap, is Now, even across midnight.
            if (diffInMillis <= TimeUnit.HOURS.toMillis(1)) return Now
            return when (val day = calculateDay(targetDate, now)) {
                0 -> Today
                1 -> Yesterday
                2 -> TwoDaysAgo
                else -> NDaysAgo(day)
            }
        }
    }
}
