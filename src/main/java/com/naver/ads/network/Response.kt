package com.naver.ads.network

import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpResponse

/**
 * Represents the result of a request, containing both the response body
 * and the original raw HTTP response.
 *
 * This class is a generic container that pairs a parsed [body] object
 * with the [rawResponse] for low-level access to HTTP details.
 *
 * @param T The type of the parsed body object.
 * @property statusCode The convenient access of the HTTP status code from the [rawResponse].
 * @property headers The convenient access to the HTTP headers from the [rawResponse].
 * @param body The parsed body object, or `null`.
 * @param rawResponse The original, unprocessed [HttpResponse]. This is always non-null.
 */
class Response<T>(
    val body: T?,
    val rawResponse: HttpResponse
) {

    /**
     * Captured once at construction from rawResponse, so these always match the wrapped response.
     */
    val statusCode: Int = rawResponse.statusCode

    val headers: HttpHeaders = rawResponse.headers

    /**
     * Equality compares only body and rawResponse. statusCode and headers are derived from
     * rawResponse, so they need no separate check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Response<*>) return false

        if (body != other.body) return false
        if (rawResponse != other.rawResponse) return false

        return true
    }

    override fun hashCode(): Int {
        // A null body hashes as 0, which keeps hashCode consistent with equals when both bodies
        // are null.
        var result = body?.hashCode() ?: 0
        result = 31 * result + rawResponse.hashCode()
        return result
    }

    override fun toString(): String {
        return "Response(body=$body, rawResponse=$rawResponse)"
    }
}
