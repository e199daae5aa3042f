/*
 * The possible results of CommentTimeFormatter: an immediate case, three relative counts, and
 * DateTime carrying the unchanged creation time for older comments.
 */
package com.naver.series.domain.comment

sealed class CommentTimeUnit {
    data object JustNow : CommentTimeUnit()
    data class MinuteAgo(val minuteAgo: Long) : CommentTimeUnit()
    data class HourAgo(val hourAgo: Long) : CommentTimeUnit()
    data class DayAgo(val dayAgo: Long) : CommentTimeUnit()
    data class DateTime(val timeMills: Long) : CommentTimeUnit()
}
