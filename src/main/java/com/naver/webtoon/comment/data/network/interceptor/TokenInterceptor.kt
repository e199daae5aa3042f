/*
 * Before each non-GET request that lacks an Api-Token header, sends a GET to a token path on the
 * same host and reads result.token from the JSON body. It then sends the original request with
 * that token as the Api-Token header. A failed token call or an unparsable body is thrown as
 * IOException, so the caller sees it as a network failure.
 */
package com.naver.webtoon.comment.data.network.interceptor

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.HttpException

internal class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val token = request.url

        // The token is fetched again for every qualifying request and is never cached.
        if (request.method != "GET" && request.header("Api-Token") == null) {
            // 라우팅 키 헤더 유무에 따라 토큰 발급 경로가 달라짐
            val tokenUrl = token.newBuilder().apply {
                if (request.headers["apigw-routing-key"] == null) {
                    encodedPath("/api/v1/api-token")
                } else {
                    encodedPath("/api/comm/v1/api-token")
                }
            }.build()

            // The token request keeps the original headers, including any routing key, and the
            // query string, but switches to GET, which drops the body.
            val tokenResponse = chain.proceed(
                request.newBuilder().url(tokenUrl).get().build()
            )

            val tokenResponseBody = tokenResponse.body

            if (!tokenResponse.isSuccessful) {
                // The error body is copied into memory and the original is closed by use, so the
                // HttpException can still carry the body afterwards.
                val errorBody = tokenResponseBody?.use { it.bytes().toResponseBody(it.contentType()) }
                val e = HttpException(retrofit2.Response.error<Any?>(errorBody, tokenResponse))
                throw IOException(tokenResponse.message, e)
            }

            val tokenResponseBodyString = tokenResponseBody?.string()

            // A body that isn't a JSON object, or one missing the result or token key, fails here
            // and is rethrown as IOException below.
            val tokenResult = runCatching {
                val jsonObject = JSONObject(tokenResponseBodyString)
                val result = jsonObject.getJSONObject("result")
                result.getString("token")
            }

            val tokenException = tokenResult.exceptionOrNull()
            if (tokenException != null) {
                throw IOException(tokenException.message, tokenException)
            }

            val tokenString = tokenResult.getOrNull()
                ?: throw IOException("token is null")

            return chain.proceed(request.newBuilder().header("Api-Token", tokenString).build())
        }

        // GET requests and requests that already carry Api-Token go through untouched.
        return chain.proceed(request)
    }
}
