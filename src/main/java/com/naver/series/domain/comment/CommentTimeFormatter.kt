/*
 * Turns the gap between now and a comment's creation time, both in epoch milliseconds, into a
 * CommentTimeUnit for relative display. Every threshold check is inclusive and counts are
 * truncated, so 90 minutes (5,400,000 ms) passes the hour check and yields HourAgo(1).
 */
package com.naver.series.domain.comment

import java.time.Duration

class CommentTimeFormatter {

    fun toCommentTimeUnit(currentTimeMills: Long, commentCreateTimeMills: Long): CommentTimeUnit {
        val timeDifferenceMills = currentTimeMills - commentCreateTimeMills
        return when {
            // A negative difference, from a creation time later than now, also lands here.
            timeDifferenceMills <= minuteMillis -> CommentTimeUnit.JustNow
            timeDifferenceMills <= hourMillis -> CommentTimeUnit.MinuteAgo(
                Duration.ofMillis(timeDifferenceMills).toMinutes()
            )
            timeDifferenceMills <= dayMillis -> CommentTimeUnit.HourAgo(
                Duration.ofMillis(timeDifferenceMills).toHours()
            )
            timeDifferenceMills <= weekMillis -> CommentTimeUnit.DayAgo(
                Duration.ofMillis(timeDifferenceMills).toDays()
            )
            else -> CommentTimeUnit.DateTime(commentCreateTimeMills)
        }
    }

    companion object {
        private val minuteMillis = Duration.ofMinutes(1).toMillis()
        private val hourMillis = Duration.ofHours(1).toMillis()
        private val dayMillis = Duration.ofDays(1).toMillis()
        private val weekMillis = Duration.ofDays(7).toMillis()
    }
}
