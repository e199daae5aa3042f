/*
 * Sends a request's body as a single POST over HttpURLConnection and turns the outcome into a
 * response object instead of throwing. The URL, timeouts, headers and body all come from the
 * request, and the connection is wrapped by Firebase Performance instrumentation before use. Only
 * the status code and response headers are kept, and the response body is passed on as null. Every
 * exception inside send is printed and returned as an error response. The finally block closes
 * whatever the success path did not already release.
 */
package com.navercorp.ntracker.ntrackersdk.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedInputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

internal class NTrackerHttpsURLConnectionClient : NTrackerNetworkClient {

    override fun send(networkRequest: NTrackerNetworkRequest): NTrackerNetworkResponse {
        var connection: HttpURLConnection? = null
        var os: OutputStream? = null
        return try {
            // A URL that could not be built comes back as null, so !! throws here and the catch
            // turns that into an error response. Only the "https" protocol takes the
            // HttpsURLConnection cast.
            if (networkRequest.getUrl()!!.protocol == "https") {
                connection =
                    FirebasePerfUrlConnection.instrument(networkRequest.getUrl()!!.openConnection()) as HttpsURLConnection
            } else {
                connection =
                    FirebasePerfUrlConnection.instrument(networkRequest.getUrl()!!.openConnection()) as HttpURLConnection
            }
            connection.connectTimeout = networkRequest.connectTimeout
            connection.readTimeout = networkRequest.readTimeout
            connection.doOutput = true
            connection.requestMethod = "POST"

            val headerFields: Map<String, String> = networkRequest.headerFields
            for (key in headerFields.keys) {
                // setRequestProperty replaces any earlier value for the same key, so each header
                // name is sent once.
                connection.setRequestProperty(key, headerFields[key])
            }

            val body = networkRequest.getBody()

            // The body length is known up front, so the body is streamed with a fixed length.
            connection.setFixedLengthStreamingMode(body!!.size)

            // Do request and write body
            os = connection.outputStream
            os.write(body)
            os.flush()

            // Do response and read status
            val responseStatusCode: Int = connection.responseCode
            val responseHeaders: Map<String, List<String>> = connection.headerFields
            // Only exactly 200 reads inputStream; every other code, including other 2xx codes,
            // reads errorStream.
            val inputStream = when (responseStatusCode) {
                HttpURLConnection.HTTP_OK  -> BufferedInputStream(connection.inputStream)
                else -> BufferedInputStream(connection.errorStream)
            }
            try {
                os.close()
            } catch (ignore: Exception) {
            }
            try {
                inputStream.close()
            } catch (ignore: Exception) {
            }
            try {
                connection.disconnect()
            } catch (ignore: Exception) {
            }
            // Already released above; the finally block must not release them again.
            os = null
            connection = null
            NTrackerNetworkResponse(
                networkRequest,
                responseStatusCode,
                responseHeaders,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // The finally block still runs after this return and closes the stream and connection
            // opened before the failure.
            return NTrackerNetworkResponse(networkRequest, e)
        } finally {
            try {
                os?.close()
            } catch (ignore: Exception) {
            }
            try {
                connection?.disconnect()
            } catch (ignore: Exception) {
            }
        }
    }
}
