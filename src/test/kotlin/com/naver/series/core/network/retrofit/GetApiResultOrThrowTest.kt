/*
 * Checks the getApiResultOrThrow extension on Retrofit responses. A successful response yields its
 * body. An error response becomes a SeriesApiException: its API error takes its code and message
 * from a JSON error body and its URL from the request that produced the response, and it falls
 * back to fixed values when the body is not JSON.
 */
package com.naver.series.core.network.retrofit

import com.naver.series.core.network.exception.SeriesApiException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class GetApiResultOrThrowTest {
    private val json = "application/json".toMediaType()

    /**
     * Builds an error response whose raw okhttp response carries a request, because the expected
     * requestUrl comes from that request. The HTTP status and the body are chosen by each test.
     */
    private fun errorResponse(code: Int, body: String): Response<String> = Response.error(
        body.toResponseBody(json),
        okhttp3.Response.Builder()
            .code(code).message("error").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://localhost/v1/contents/7").build())
            .build(),
    )

    @Test
    fun successReturnsTheBody() {
        assertEquals("home", Response.success("home").getApiResultOrThrow())
    }

    @Test
    fun errorBodyBecomesApiErrorWithItsCodeMessageAndRequestUrl() {
        val e = runCatching {
            errorResponse(403, """{"code":1004,"message":"access denied"}""").getApiResultOrThrow()
        }.exceptionOrNull()
        assertTrue(e is SeriesApiException)
        // The code 1004 comes from the JSON body, not from the HTTP status 403.
        val apiError = (e as SeriesApiException).getApiError()
        assertEquals(1004, apiError.code)
        assertEquals("access denied", apiError.message)
        assertEquals("http://localhost/v1/contents/7", apiError.requestUrl)
    }

    @Test
    fun unreadableErrorBodyFallsBackToCodeZero() {
        // A body that isn't JSON gives code 0 and the generic message rather than a parse failure,
        // even with HTTP status 500.
        val e = runCatching { errorResponse(500, "<html>oops</html>").getApiResultOrThrow() }.exceptionOrNull()
        val apiError = (e as SeriesApiException).getApiError()
        assertEquals(0, apiError.code)
        assertEquals("Unknown Server Error.", apiError.message)
    }
}
