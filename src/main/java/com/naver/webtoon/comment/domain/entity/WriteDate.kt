/*
 * Turns a write timestamp in epoch milliseconds into a relative-age unit, measured against the
 * current clock with both ends read in UTC.
 */
package com.naver.webtoon.comment.domain.entity

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

data class WriteDate(val timeMillis: Long) {
    /**
     * Drops the sub-second remainder, so 1,999 ms reads as second 1.
     */
    private fun toDateTime(): LocalDateTime =
        LocalDateTime.ofEpochSecond(timeMillis / 1000, 0, ZoneOffset.UTC)

    fun toTimeUnit(): TimeUnit {
        val now = LocalDateTime.now(ZoneOffset.UTC)
        val delta = Duration.between(toDateTime(), now)
        // Thresholds run from largest to smallest, so 90 minutes yields Hours(1); a future
        // timestamp gives a negative delta and falls through to JustNow.
        return when {
            delta.toDays() >= 7 -> TimeUnit.None(timeMillis)
            delta.toDays() >= 1 -> TimeUnit.WithinAWeek(delta.toDays())
            delta.toHours() >= 1 -> TimeUnit.Hours(delta.toHours())
            delta.toMinutes() >= 1 -> TimeUnit.Minutes(delta.toMinutes())
            else -> TimeUnit.JustNow(0)
        }
    }

    sealed interface TimeUnit {
        val value: Long

        data class JustNow(override val value: Long) : TimeUnit

        data class Minutes(override val value: Long) : TimeUnit

        data class Hours(override val value: Long) : TimeUnit

        data class WithinAWeek(override val value: Long) : TimeUnit

        data class None(override val value: Long) : TimeUnit
    }
}
