/*
 * Formats a timestamp as a relative label against server time by default, and
 * calculatePreviousDate appends a suffix to it.
 */
package com.naver.series.locker.recentOpen

import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.extension.calculateDay
import java.util.concurrent.TimeUnit

class RecentOpenItemUtils {
    companion object {
        @JvmStatic
        fun calculatePreviousDate(targetDate: Long): String = readableDateFormat(targetDate) + " 본"

        fun readableDateFormat(targetDate: Long, now: Long = ServerTimeManager.getCurrentTimeMillis()): String {
            // 한 시간 이내는 '방금'으로 표시
            val gapInMillis = now - targetDate
            val thresholdMillis = TimeUnit.HOURS.toMillis(1L)

            // A gap of 0 to 3,600,000 ms inclusive reads as "just now"; a future target gives a
            // negative gap and falls through to the day count.
            if (0 <= gapInMillis && gapInMillis <= thresholdMillis) {
                return "방금"
            }

            val day = calculateDay(targetDate, now)

            return when (day) {
                0 -> "오늘"
                1 -> "어제"
                2 -> "그제"
                else -> "${day}일전"
            }
        }
    }
}
