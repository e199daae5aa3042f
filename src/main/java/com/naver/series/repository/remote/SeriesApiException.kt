/*
 * Wraps an ApiError, with a message showing the URL and the error; the response constructor parses
 * it through ErrorUtils.
 */
package com.naver.series.repository.remote

import com.naver.series.repository.remote.model.ApiError
import retrofit2.Response

open class SeriesApiException(val apiError: ApiError) : Exception("ApiError : [${apiError.requestUrl}]\n $apiError")
{
    constructor(errorResponse: Response<*>) : this(ErrorUtils.parse(errorResponse))
}
