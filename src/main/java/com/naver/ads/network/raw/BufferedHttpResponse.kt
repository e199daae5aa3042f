/*
 * Keeps a full HTTP response body in memory, so it can be read any number of times and close has
 * nothing to release. The secondary constructor reads an AsyncHttpResponse's stream to the end,
 * which also closes that stream.
 */
package com.naver.ads.network.raw

internal data class BufferedHttpResponse(
    override val request: HttpRequest,
    override val statusCode: Int,
    override val headers: HttpHeaders,
    private val content: ByteArray,
) : HttpResponse(request, statusCode, headers) {

    /**
     * Must run off the main thread, because the async getBody checks for it.
     */
    constructor(response: AsyncHttpResponse) : this(
        request = response.request,
        statusCode = response.statusCode,
        headers = response.headers,
        content = response.getBody(),
    )

    override fun getBody(): ByteArray {
        return content
    }

    override fun close() {
        // Do nothing
    }

    /**
     * Compares bodies by content, not by array identity; hashCode uses contentHashCode so the two
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BufferedHttpResponse

        if (request != other.request) return false
        if (statusCode != other.statusCode) return false
        if (headers != other.headers) return false
        if (!content.contentEquals(other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = request.hashCode()
        result = 31 * result + statusCode
        result = 31 * result + headers.hashCode()
        result = 31 * result + content.contentHashCode()
        return result
    }
}
