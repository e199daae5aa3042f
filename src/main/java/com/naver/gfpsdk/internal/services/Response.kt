/*
 * Pairs a decoded body with its raw HTTP response. The status code and headers are copied into
 * fields once, at construction.
 */
package com.naver.gfpsdk.internal.services

import androidx.annotation.Keep
import com.naver.gfpsdk.internal.network.HttpHeaders
import com.naver.gfpsdk.internal.network.HttpResponse

@Keep
internal data class Response<out T> internal constructor(
    val body: T,
    val rawResponse: HttpResponse
) {
    val statusCode: Int = rawResponse.statusCode
    val headers: HttpHeaders = rawResponse.headers
}
