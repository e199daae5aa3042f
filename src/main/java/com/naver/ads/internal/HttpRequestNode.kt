package com.naver.ads.internal

import android.net.Uri
import com.naver.ads.deferred.CallableDeferredNode
import com.naver.ads.deferred.DeferredQueue
import com.naver.ads.network.raw.AsyncHttpResponse
import com.naver.ads.network.raw.BufferedHttpResponse
import com.naver.ads.network.raw.HttpCallback
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpResponse
import java.io.ByteArrayInputStream
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runs one HTTP request on a [DeferredQueue] and hands the outcome to the callback, if any.
 * Unless the request asks to stream, the body is read into memory before the response is returned.
 */
internal class HttpRequestNode(
    queue: DeferredQueue,
    private val request: HttpRequest,
    private val callback: HttpCallback? = null,
) : CallableDeferredNode<HttpResponse>(queue, request) {

    override fun computeResult(): HttpResponse {
        var connection: HttpURLConnection? = null
        try {
            connection = connect(request.properties)
            return createResponse(connection, request.properties)
        } catch (e: Exception) {
            connection?.disconnect()
            throw e
        }
    }

    private fun createResponse(connection: HttpURLConnection, properties: HttpRequestProperties): HttpResponse {
        val statusCode = connection.responseCode
        if (statusCode == -1) throw IOException("Retrieval of HTTP response code failed.")
        val headers = HttpHeaders()
        connection.headerFields.forEach { (key, values) ->
            if (!key.isNullOrBlank()) headers.addHeader(key, values?.joinToString(", ").orEmpty())
        }
        val content: InputStream = if (statusCode >= HttpURLConnection.HTTP_OK &&
            statusCode != HttpURLConnection.HTTP_NO_CONTENT && statusCode != HttpURLConnection.HTTP_NOT_MODIFIED
        ) {
            ResponseBodyStream(connection)
        } else {
            connection.disconnect()
            ByteArrayInputStream(ByteArray(0))
        }
        val response = AsyncHttpResponse(request, statusCode, headers, content)
        return if (properties.useStream) response else BufferedHttpResponse(response)
    }

    private fun openConnection(properties: HttpRequestProperties, uri: Uri): HttpURLConnection =
        (URL(uri.toString()).openConnection() as HttpURLConnection).apply {
            connectTimeout = properties.connectTimeoutMillis
            readTimeout = properties.readTimeoutMillis
            doInput = true
            instanceFollowRedirects = !properties.allowCrossProtocolRedirects
            properties.headers.forEach { header -> header.value?.let { addRequestProperty(header.name, it) } }
            requestMethod = properties.method.name
            if (properties.method == HttpMethod.POST) {
                properties.body?.let { body ->
                    doOutput = true
                    try {
                        outputStream.use { it.write(body) }
                    } catch (e: Exception) {
                        disconnect()
                        throw e
                    }
                }
            }
        }

    /**
     * Follows up to 20 redirects by hand when cross-protocol redirects are allowed.
     */
    private fun connect(properties: HttpRequestProperties): HttpURLConnection {
        if (!properties.allowCrossProtocolRedirects) return openConnection(properties, properties.uri)
        var uri = properties.uri
        repeat(MAX_REDIRECTS + 1) {
            val connection = openConnection(properties, uri)
            val statusCode = try {
                connection.responseCode
            } catch (e: Exception) {
                connection.disconnect()
                throw e
            }
            if (statusCode != HttpURLConnection.HTTP_MOVED_PERM && statusCode != HttpURLConnection.HTTP_MOVED_TEMP &&
                statusCode != HttpURLConnection.HTTP_SEE_OTHER && statusCode != 307 && statusCode != 308
            ) {
                return connection
            }
            val location = connection.getHeaderField("Location")
            connection.disconnect()
            if (location.isNullOrBlank()) throw IllegalStateException("Redirect location is blank.")
            uri = Uri.parse(location)
        }
        throw IOException("Too many redirects.")
    }

    override fun onSuccess(result: HttpResponse) {
        callback?.onResponse(request, result)
    }

    override fun onFailure(exception: Exception) {
        callback?.onError(request, exception)
    }

    /**
     * Releases the connection when the body is closed.
     */
    private class ResponseBodyStream(private val connection: HttpURLConnection) :
        FilterInputStream(runCatching { connection.inputStream }.getOrElse { connection.errorStream ?: ByteArrayInputStream(ByteArray(0)) }) {

        override fun close() {
            super.close()
            connection.disconnect()
        }
    }

    private companion object {
        const val MAX_REDIRECTS = 20
    }
}
