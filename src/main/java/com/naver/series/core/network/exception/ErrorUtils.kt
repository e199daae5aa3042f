/*
 * Turns a failed Retrofit response into an ApiError. parseApiError decodes the error body with a
 * new Moshi instance and sets the request URL on the result. A missing body, a null decode or an
 * exception while decoding all give code 0 with a generic message, still carrying the URL.
 */
package com.naver.series.core.network.exception

import com.naver.series.data.model.network.shared.common.ApiError
import com.squareup.moshi.Moshi
import retrofit2.Response

class ErrorUtils {
    companion object {

        private fun buildFallbackError(response: Response<*>): ApiError {
            return ApiError(
                code = 0,
                message = "Unknown Server Error.",
                requestUrl = extractRequestUrl(response)
            )
        }

        private fun extractRequestUrl(response: Response<*>): String {
            val rawRequest = response.raw().request // 원시 응답에서 요청 정보 추출
            return rawRequest.url.toString() // 요청 URL 문자열 반환
        }

        fun parseApiError(response: Response<*>): ApiError {
            // Retrofit 응답에서 에러 본문 추출
            val errorBody = response.errorBody() ?: return buildFallbackError(response)

            // JSON(Moshi)을 사용하여 에러 본문을 ApiError 객체로 변환

            val moshi = Moshi.Builder().build()
            // Catches malformed JSON and read failures from the body source and turns them into
            // the fallback error.
            return runCatching {
                val apiError = moshi.adapter(ApiError::class.java).fromJson(errorBody.source())
                apiError?.also {
                    // The URL comes from the raw OkHttp request and replaces any requestUrl the
                    // body contained.
                    it.requestUrl = extractRequestUrl(response)
                } ?: buildFallbackError(response)
            }.getOrElse { buildFallbackError(response) }
        }
    }

}
