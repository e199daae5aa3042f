/*
 * Models a closeable HTTP response tied to its request, where subclasses supply the body bytes
 * that can also be decoded to text.
 */
package com.naver.ads.network.raw

import java.io.Closeable
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

public abstract class HttpResponse(
    public open val request: HttpRequest,
    public open val statusCode: Int,
    public open val headers: HttpHeaders,
) : Closeable {
    public abstract fun getBody(): ByteArray

    /**
     * Treats 3xx as successful too: 302 gives true, 404 gives false.
     */
    public val isSuccessful: Boolean
        get() = statusCode in 200..399

    public fun getBodyAsString(charset: Charset = StandardCharsets.UTF_8): String {
        return String(getBody(), charset)
    }
}
