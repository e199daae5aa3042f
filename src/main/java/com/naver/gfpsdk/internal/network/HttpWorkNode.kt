/*
 * Runs one HTTP request as a WorkQueue node: apply gets a connection from makeConnection, then
 * createHttpResponse reads the status and headers and picks a body stream. If anything fails, the
 * connection is disconnected and the exception rethrown. If it succeeds, the open connection stays
 * inside ResponseBodyStream until that stream is closed. Results and failures go to the optional
 * callback along with the original request.
 */
package com.naver.gfpsdk.internal.network

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.naver.gfpsdk.internal.WorkQueue
import java.io.ByteArrayInputStream
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal class HttpWorkNode(
    workQueue: WorkQueue,
    private val request: HttpRequest,
    private val callback: HttpCallback? = null
) : WorkQueue.BaseWorkNode<HttpResponse>(workQueue, request) {

    @VisibleForTesting
    internal fun createHttpResponse(
        connection: HttpURLConnection,
        requestProperties: HttpRequestProperties
    ): HttpResponse {
        val statusCode = connection.responseCode

        if (statusCode == -1) {
            throw IOException("Retrieval of HTTP response code failed. HttpUrlConnection#getResponseCode() returned -1")
        }

        var headers = HttpHeaders()
        // Entries with a null or blank key, such as the status line, are dropped. Repeated values
        // are joined, so ["a", "b"] becomes "a, b".
        connection.headerFields.forEach { (key, value) ->
            if (!key.isNullOrBlank()) {
                headers[key] = value?.joinToString(", ") ?: ""
            }
        }

        // Branches are tried in order, so 204 and 304 are matched before the 200-and-above range.
        // That range also takes 3xx, 4xx and 5xx codes. Only codes below 200 reach the last
        // branch.
        val inputStream = when (statusCode) {
            HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_NOT_MODIFIED -> {
                // disconnect the connection and return an empty input stream instead of reading the body
                connection.disconnect()
                ByteArrayInputStream(ByteArray(0))
            }
            in HttpURLConnection.HTTP_OK..Int.MAX_VALUE -> {
                // keep the connection open and read response from HttpUrlConnection#getInputStream() by returning
                // the wrapping input stream instead of calling the method directly
                ResponseBodyStream(connection)
            }
            else -> {
                connection.disconnect()
                ByteArrayInputStream(ByteArray(0))
            }
        }

        val response = AsyncHttpResponse(
            request = request,
            statusCode = statusCode,
            headers = headers,
            content = inputStream
        )

        // With useStream false, the response is wrapped in BufferedHttpResponse. Otherwise the
        // caller gets the live stream, and closing it is what disconnects.
        return when {
            !requestProperties.useStream -> BufferedHttpResponse(response)
            else -> response
        }
    }

    /**
     * The catch only covers failures before createHttpResponse returns. After that, the response
     * body owns the connection. The connection is still null if makeConnection threw, because
     * makeConnection disconnects its own failed attempts.
     */
    override fun apply(): HttpResponse {
        var connection: HttpURLConnection? = null
        try {
            connection = makeConnection(request.properties)
            return createHttpResponse(connection, request.properties)
        } catch (e: Exception) {
            // should disconnect in error cases
            connection?.disconnect()
            throw e
        }
    }

    @VisibleForTesting
    internal fun internalMakeConnection(requestProperties: HttpRequestProperties): HttpURLConnection = (FirebasePerfUrlConnection.instrument(URL(requestProperties.uri.toString()).openConnection()) as HttpURLConnection).let { connection ->
        connection.apply {
            connectTimeout = requestProperties.connectTimeoutMillis
            readTimeout = requestProperties.readTimeoutMillis
            doInput = true
            // Built-in following is turned off when cross-protocol redirects are allowed.
            // makeConnection then sees the 3xx status and follows it itself, including hops
            // between http and https.
            instanceFollowRedirects = !requestProperties.allowCrossProtocolRedirects

            requestProperties.headers.forEach { (key, value) ->
                addRequestProperty(key, value)
            }

            with(requestProperties.method) {
                requestMethod = name
                // Only a POST with a non-null body sets doOutput and writes the body. A write
                // failure disconnects before rethrowing.
                if (HttpMethod.POST == this) {
                    requestProperties.body?.also { body ->
                        doOutput = true
                        try {
                            outputStream?.use { it.write(body) }
                        } catch (e: Exception) {
                            disconnect()
                            throw e
                        }
                    }
                }
            }
        }
    }

    @VisibleForTesting
    internal fun makeConnection(requestProperties: HttpRequestProperties): HttpURLConnection {
        return with(requestProperties) {
            if (allowCrossProtocolRedirects) {
                var redirectCount = 0
                var nextUri = uri
                // at most 20 redirects are followed
                while (redirectCount <= 20) {
                    // Each hop reuses every property except uri, so the method, headers and body
                    // go to the new location too.
                    val connection = internalMakeConnection(copy(uri = nextUri))
                    val statusCode = try {
                        connection.responseCode
                    } catch (e: Exception) {
                        connection.disconnect()
                        throw e
                    }
                    // Codes 301, 302, 303, 307 and 308 are redirects. Location is read before
                    // disconnecting, and any other status returns the still-open connection.
                    if (statusCode == HttpURLConnection.HTTP_MOVED_PERM || statusCode == HttpURLConnection.HTTP_MOVED_TEMP ||
                        statusCode == HttpURLConnection.HTTP_SEE_OTHER || statusCode == 307 || statusCode == 308
                    ) {
                        val location = connection.getHeaderField("Location")

                        connection.disconnect()

                        if (location.isNullOrBlank()) {
                            throw IllegalStateException("Redirect location is blank.")
                        }

                        nextUri = Uri.parse(location)

                        redirectCount += 1
                    } else {
                        return connection
                    }
                }
                throw IOException("Too many redirects: $redirectCount.")
            } else {
                return internalMakeConnection(this)
            }
        }
    }

    override fun onFailure(exception: Exception) {
        callback?.onFailure(request, exception)
    }

    override fun onResponse(response: HttpResponse) {
        callback?.onResponse(request, response)
    }

    /**
     * Opens the body when it is constructed. If getInputStream throws, as for error statuses, it
     * falls back to the error stream and then to an empty stream.
     */
    @VisibleForTesting
    class ResponseBodyStream(private val connection: HttpURLConnection) :
        FilterInputStream(connection.getResponseStream()) {

        override fun close() {
            super.close()
            connection.disconnect()
        }
    }

    internal companion object {
        private fun HttpURLConnection.getResponseStream(): InputStream {
            return try {
                inputStream
            } catch (e: IOException) {
                errorStream ?: ByteArrayInputStream(ByteArray(0))
            }
        }
    }
}
