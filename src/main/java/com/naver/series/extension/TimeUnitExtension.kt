/*
 * Splits a duration in any TimeUnit into whole hours, leftover minutes and leftover seconds,
 * dropping smaller parts; for example 3725 seconds becomes (1, 2, 5).
 */
package com.naver.series.extension

import java.util.concurrent.TimeUnit

fun TimeUnit.toHourMinSec(time: Long): Triple<Long, Long, Long> {
    val millis = toMillis(time)
    // Hours are not wrapped at 24, so 90000 seconds gives 25 hours.
    val hour = TimeUnit.MILLISECONDS.toHours(millis)
    val min = TimeUnit.MILLISECONDS.toMinutes(millis - TimeUnit.HOURS.toMillis(hour))
    val sec = TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.HOURS.toMillis(hour) - TimeUnit.MINUTES.toMillis(min))
    return Triple(hour, min, sec)
}
