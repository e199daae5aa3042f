/*
 * Turns a rental end time into a remaining-time label and tells whether that time has passed. Both
 * checks use ServerTimeManager's clock rather than the device clock. getRemainedDate checks the
 * use type first, so a "BUY" item reads as everlasting even when its end date is null or already
 * past.
 */
package com.naver.series.contentshome.util

import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.common.manager.ServerTimeManager
import java.util.concurrent.TimeUnit

class EndItemUtils {
    companion object {
        @JvmStatic
        fun getRemainedDate(useType: String?, endDate: Long?): String {
            if (useType == "BUY") {
                return SeriesApplication.appContext.getString(R.string.contents_home_volume_rights_everlasting)
            } else if (endDate == null) {
                return SeriesApplication.appContext.getString(R.string.contents_home_volume_rights_expired)
            }

            val currentTime = ServerTimeManager.getCurrentTimeMillis()
            val remainedTime = endDate - currentTime

            // A remaining time of zero or less is reported as expired. Anything positive is
            // formatted.
            if (remainedTime <= 0L) {
                return SeriesApplication.appContext.getString(R.string.contents_home_volume_rights_expired)
            } else {
                return formatRemainedTime(remainedTime)
            }
        }

        private fun formatRemainedTime(remained: Long): String {
            val builder = StringBuilder()

            // Above one hour, the label shows whole hours, plus days when at least one full day
            // remains. For example, 90,000,000 ms is 25 hours, which gives 1 day and 1 hour.
            // Exactly one hour or less goes to the minutes branch.
            if (remained > TimeUnit.HOURS.toMillis(1)) {
                val days = (remained / TimeUnit.DAYS.toMillis(1)).toInt()
                val hours = (remained % TimeUnit.DAYS.toMillis(1) / TimeUnit.HOURS.toMillis(1)).toInt()

                if (days > 0) builder.append("${days}일 ")

                builder.append("${hours}시간")
                builder.append(" 남음")
            } else if (remained > 0) {
                // Minutes are floored but kept at a minimum of 1, so 30 seconds left reads as 1
                // minute rather than 0.
                val minutes = TimeUnit.MILLISECONDS.toMinutes(remained).coerceAtLeast(1)
                builder.append("${minutes}분 남음")
            }

            return builder.toString()
        }

        @JvmStatic
        fun isExpired(endData: Long?): Boolean {
            // A null end date counts as expired. Otherwise only an end time strictly before the
            // server's current time counts as expired.
            return endData?.let {
                val currentTime = ServerTimeManager.getCurrentTimeMillis()
                it < currentTime
            } ?: true
        }
    }
}
