/*
 * Splits a duration in any TimeUnit into whole hours, leftover minutes and leftover seconds.
 */
package com.naver.series.extension.kotlin

import java.util.concurrent.TimeUnit

fun TimeUnit.toHoursMinutesSeconds(
    time: Long
): Triple<Long, Long, Long> =
    let { timeUnit ->
        timeUnit
            .toMillis(time)
            .let {
                // Each part first removes the larger unit, so 3_725_000 ms gives (1, 2, 5);
                // sub-second remainders are truncated.
                Triple(
                    TimeUnit.MILLISECONDS.toHours(it),
                    TimeUnit.MILLISECONDS.toMinutes(it - TimeUnit.HOURS.toMillis(TimeUnit.MILLISECONDS.toHours(it))),
                    TimeUnit.MILLISECONDS.toSeconds(it - TimeUnit.MINUTES.toMillis(TimeUnit.MILLISECONDS.toMinutes(it)))
                )
            }
    }
