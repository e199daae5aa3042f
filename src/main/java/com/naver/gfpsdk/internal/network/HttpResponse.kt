/*
 * Sealed base for HTTP responses that exposes the request, status, headers and raw body, with the
 * body decodable as text (UTF-8 by default).
 */
package com.naver.gfpsdk.internal.network

import java.io.Closeable
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

/**
 * Base class of HTTP responses.
 */

sealed class HttpResponse : Closeable {
    abstract val request: HttpRequest

    abstract val statusCode: Int

    abstract val headers: HttpHeaders

    abstract val bodyAsByteArray: ByteArray

    fun getBodyAsString(charset: Charset = StandardCharsets.UTF_8): String =
        bodyAsByteArray.toString(charset)

    fun getHeaderValue(name: String): String? =
        headers.getValue(name)

    /**
     * Counts every 2xx and 3xx code (200 through 399) as success.
     */
    val isSuccessful: Boolean get() = statusCode in 200..399
}
