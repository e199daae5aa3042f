/*
 * Supplies the app-wide service clock by wiring a ServerTimeSynchronizer to an HTTP time endpoint,
 * the device wall and monotonic clocks, and debug logging. Reads of the current time go to the
 * synchronizer, which starts a background fetch on AppScope whenever no sync has succeeded yet. A
 * refresh call starts another fetch attempt, unless one is already running.
 */
package com.naver.series.common.manager

import android.os.SystemClock
import com.naver.series.common.coroutine.AppScope
import com.naver.series.core.device.clock.ServiceClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import timber.log.Timber

object ServerTimeManager : ServiceClock {
    private val client = OkHttpClient()
    private val synchronizer = ServerTimeSynchronizer(
        scope = AppScope,
        fetchServerTime = { fetchServerTime() },
        currentTimeMillis = { System.currentTimeMillis() },
        elapsedRealtime = { SystemClock.elapsedRealtime() },
        onServerTimeSynced = { logSetServerTime(it) },
        onServerTimeRead = { logServerTime(it) },
    )

    override fun getCurrentTimeMillis(): Long = synchronizer.currentServerTime()

    override fun refresh() {
        synchronizer.sync()
    }

    // Returns 0 when the request fails or the response has no body.
    private suspend fun fetchServerTime(): Long = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            // series.api.baseUrl points it at another server (the API stand-in), as it does the API clients.
            .url((System.getProperty("series.api.baseUrl") ?: "https://api.bookstore.example/") + "current-time")
            .get()
            .build()
        // execute blocks the calling thread, which is why this runs on Dispatchers.IO; use closes
        // the response even when parsing throws.
        client.newCall(request).execute().use { response ->
            val body = response.body?.string()
            if (response.isSuccessful && body != null) {
                // A missing or non-numeric result field yields 0, which the synchronizer treats as
                // a failed sync and does not record.
                JSONObject(body).optLong("result", 0L)
            } else {
                0L
            }
        }
    }

    private fun logSetServerTime(serverTime: Long) {
        Timber.d("setServerTime : $serverTime")
    }

    private fun logServerTime(serverTime: Long) {
        Timber.d("serverTime : $serverTime")
    }
}
