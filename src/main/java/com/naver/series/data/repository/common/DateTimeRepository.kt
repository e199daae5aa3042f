/*
 * Contract that supplies the current time as a Long value.
 */
package com.naver.series.data.repository.common

interface DateTimeRepository {
    val currentTime: Long
}
