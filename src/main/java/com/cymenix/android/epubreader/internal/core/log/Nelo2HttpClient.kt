/*
 * Sends one JSON log body per call as a blocking HTTP POST over a Firebase
 * Performance–instrumented connection. Nelo2Logger calls it from an IO coroutine. Every exception
 * is logged to Logcat and swallowed, and the connection is disconnected in all cases.
 */
package com.cymenix.android.epubreader.internal.core.log

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedWriter
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

internal class Nelo2HttpClient(val timeout: Int) {
    fun postMessage(jsonBody: String) {
        var con: HttpURLConnection? = null
        try {
            val url = URL("https://logs.example:443/_store")
            con = (FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection)
                .apply {
                    requestMethod = "POST"
                    connectTimeout = timeout
                    readTimeout = timeout
                    doOutput = true
                    // A chunk length of 0 selects the default chunk size, so the body length need
                    // not be known before writing.
                    setChunkedStreamingMode(0)
                    addRequestProperty("Accept", "application/json")
                    addRequestProperty("Content-type", "application/json")
                    addRequestProperty("Accept-Charset", "UTF-8")
                }

            BufferedWriter(OutputStreamWriter(con.outputStream, "UTF-8")).use {
                it.write(jsonBody)
                it.flush()
            }

            con.connect()
            // Reading responseCode makes the request complete, but the code itself is ignored.
            con.responseCode
        } catch (e: Exception) {
            Log.i("Nelo2Client", e.message, e)
        } finally {
            con?.disconnect()
        }
    }
}
