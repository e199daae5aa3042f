/*
 * Turns a failed Retrofit call into an error payload. An HTTP error body is parsed as JSON with
 * Gson. When the body is missing, empty or unparsable, a payload is built from the HTTP status
 * instead.
 */
package com.naver.webtoon.comment.data.remote.base

import com.google.gson.Gson
import com.google.gson.JsonElement
import retrofit2.HttpException

data class ApiErrorResponse(
    val result: JsonElement?,
    val error: Error?,
) {
    data class Error(val code: String, val typeMessage: String)

    companion object {
        /**
         * Throwables other than HttpException are rethrown to the caller, not wrapped.
         */
        fun create(
            error: Throwable,
            gson: Gson = Gson(),
        ): ApiErrorResponse {
            return when (error) {
                is HttpException -> {
                    try {
                        // The body is read once as a string; a null fromJson result and any parse
                        // exception both fall through to the default payload.
                        error.response()?.errorBody()?.string()?.takeIf { it.isNotEmpty() }
                            ?.let {
                                gson.fromJson(it, ApiErrorResponse::class.java) ?: createDefaultErrorResponse(error, gson)
                            } ?: createDefaultErrorResponse(error, gson)
                    } catch (e: Exception) {
                        createDefaultErrorResponse(error, gson)
                    }
                }
                else -> throw error
            }
        }

        private fun createDefaultErrorResponse(
            error: HttpException,
            gson: Gson,
        ): ApiErrorResponse {
            // The fallback code is the HTTP status as text, so a 404 response gives code "404" and
            // NetworkErrorCodeType.of can still map it.
            return ApiErrorResponse(
                null,
                Error(error.code().toString(), error.message() ?: "알 수 없는 오류가 발생했습니다"),
            )
        }
    }
}
