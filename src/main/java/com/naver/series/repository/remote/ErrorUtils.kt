/*
 * Turns a failed Retrofit response into an ApiError. parse reads the error body as JSON with Moshi
 * and stamps the request URL on it. When the body is absent or cannot be parsed, it builds a
 * generic error with code 0 instead.
 */
package com.naver.series.repository.remote

import com.naver.series.repository.remote.model.ApiError
import com.squareup.moshi.Moshi
import retrofit2.Response

class ErrorUtils
{
    companion object
    {
        fun parse(response: Response<*>): ApiError
        {
            val errorBody = response.errorBody()
            if (errorBody != null)
            {
                val moshi = Moshi.Builder().build()
                // Parse failures, including malformed JSON, become null through runCatching
                // instead of propagating.
                val error = runCatching {
                    val source = errorBody.source()
                    moshi.adapter(ApiError::class.java).fromJson(source)
                }.getOrNull()

                return if (error != null)
                {
                    // The URL comes from the raw OkHttp request, not from the body.
                    error.requestUrl = resolveRequestUrl(response)
                    error
                } else
                {
                    createUnknownError(
                        response
                    )
                }
            }
            return createUnknownError(
                response
            )
        }

        private fun createUnknownError(response: Response<*>): ApiError
        {
            // Both fallback paths in parse use this, so callers always get an ApiError with a URL.
            return ApiError(0, "Unknown Server Error.", null, resolveRequestUrl(response))
        }

        private fun resolveRequestUrl(response: Response<*>): String
        {
            return response.raw().request.url.toString()
        }
    }
}
