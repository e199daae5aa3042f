/*
 * Exception that carries an ApiError; its message is the request URL in brackets followed by the
 * error. The secondary constructor builds the ApiError from a Retrofit response through
 * ErrorUtils.
 */
package com.naver.series.core.network.exception

import com.naver.series.core.exception.APIException
import com.naver.series.data.model.network.shared.common.ApiError
import retrofit2.Response

open class SeriesApiException(
    val apiError: ApiError
) : APIException("ApiError : [${apiError.requestUrl}]\n $apiError") {

    // Retrofit Response 객체로부터 ApiError를 추출하여 예외를 생성
    constructor(errorResponse: Response<*>) : this(ErrorUtils.parseApiError(errorResponse))

    /**
     * The JVM name avoids a signature clash with the getApiError getter Kotlin generates for the
     * apiError property.
     */
    @JvmName("getApiErrorFunction")
    fun getApiError(): ApiError = apiError
}
