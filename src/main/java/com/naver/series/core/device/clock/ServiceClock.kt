/*
 * Declares a time source that reports milliseconds and can be refreshed.
 */
package com.naver.series.core.device.clock

interface ServiceClock {

    fun getCurrentTimeMillis(): Long

    fun refresh()
}
