/*
 * Maps an error code string to an HTTP status category by its prefix, falling back to UNKNOWN.
 */
package com.naver.webtoon.comment.data.remote.base

enum class NetworkErrorCodeType(val httpCode: Int) {
    BAD_REQUEST(httpCode = 400),
    UNAUTHORIZED(httpCode = 401),
    FORBIDDEN(httpCode = 403),
    NOT_FOUND(httpCode = 404),
    CONFLICT(httpCode = 409),
    TOO_MANY_REQUESTS(httpCode = 429),
    SERVER_ERROR(httpCode = 500),
    UNKNOWN(httpCode = -1),
    ;

    companion object {
        /**
         * Entries are tried in declaration order and the first status that prefixes the code wins.
         * For example, "4031" skips 400 and 401 and gives FORBIDDEN, while "502" gives UNKNOWN.
         */
        fun of(code: String): NetworkErrorCodeType {
            return NetworkErrorCodeType.entries.find { networkErrorCodeType ->
                code.startsWith(networkErrorCodeType.httpCode.toString())
            } ?: UNKNOWN
        }
    }
}
