/*
 * Relative-time buckets, each pairing a divisor, an upper bound and a postfix string resource;
 * MORE_THAN_DAY carries zeros.
 */
package com.naver.series.comment

import com.naver.series.R

internal enum class TimeFormat(val divideValue: Long, val maximum: Long, val postfixResId: Int) {
    JUST_NOW(1L, 60L, R.string.comment_list_date_just_now),
    MIN(60L, 60L, R.string.comment_list_date_before_minute),
    HOUR(60L, 24L, R.string.comment_list_date_before_hour),
    MORE_THAN_DAY(1L, 0L, 0)
}
