/*
 * Derives an age, or a bare year, from a birthday string whose first "-"-separated part is a year.
 */
package com.naver.series.auth

import java.util.Calendar

import timber.log.Timber

fun calculateUserAge(birthDay: String?, currentTimeMills: Long): Int {
    if (birthDay == null) return 0
    val cal = Calendar.getInstance()
    cal.timeInMillis = currentTimeMills
    val age = try {
        // Month and day are ignored, so a year part 20 below the clock's year gives 20.
        birthDay.split("-").getOrNull(0)?.run { cal.get(Calendar.YEAR) - this.toInt() } ?: 0
    } catch (e: Exception) {
        Timber.tag("UserAge").e(e)
        0
    }
    // A year in the future gives 0.
    val result = if (age > 0) age else 0
    Timber.tag("USER_INFO").d("user age : $result")
    return result
}

fun parseBirthDay(birthDay: String?) = try {
    birthDay?.split("-")?.firstOrNull()?.toInt() ?: 0
} catch (e: Throwable) {
    0
}
