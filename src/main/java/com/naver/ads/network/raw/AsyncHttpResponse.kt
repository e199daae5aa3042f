package com.naver.ads.network.raw

import com.naver.ads.util.Validate
import java.io.InputStream

/**
 * Represents an asynchronous HTTP response. The response body is not
 * buffered in memory; it is read from the stream on demand.
 *
 * @property request The request that produced this response.
 * @property statusCode The HTTP status code returned by the server.
 * @property headers The headers returned by the server.
 * @property content An input stream for reading the response body.
 */
internal data class AsyncHttpResponse(
    override val request: HttpRequest,
    override val statusCode: Int,
    override val headers: HttpHeaders,
    val content: InputStream,
) : HttpResponse(request, statusCode, headers) {

    override fun getBody(): ByteArray {
        // Reading the stream blocks on I/O, so this is checked against the main thread.
        Validate.checkNotMainThread()
        // use closes the stream after reading it to the end, so the first call consumes the body.
        return content.use { it.readBytes() }
    }

    override fun close() {
        content.close()
    }
}
