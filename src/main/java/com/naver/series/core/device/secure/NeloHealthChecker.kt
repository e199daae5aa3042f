/*
 * Sends the current service clock reading as an INFO log through the HTTP client, tagged with the
 * user ID. Any failure is only logged locally.
 */
package com.naver.series.core.device.secure

import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.nelo.http.LogLevel
import com.naver.series.nelo.http.NeloHttpClient
import javax.inject.Singleton
import timber.log.Timber
import javax.inject.Inject

@Singleton
class NeloHealthChecker @Inject constructor(
    private val neloHttpClient: NeloHttpClient,
    private val clock: ServiceClock
) {

    /**
     * Stays empty until setUserId is called, so earlier logs carry an empty user ID.
     */
    private var userId: String = ""

    fun logServiceClock() {
        try {
            val message = "current service clock : ${clock.getCurrentTimeMillis()}"
            neloHttpClient.log(message, userId, LogLevel.INFO)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }
}
