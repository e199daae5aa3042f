/*
 * Declares a suspending Retrofit POST that sends a ClientLogRequest as the body and yields the
 * raw, possibly null, response.
 */
package com.naver.series.analytics.internal.data.repository

import com.naver.series.analytics.internal.data.model.ClientLogRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface LoggerApiService {
    @POST("series/app/client_log")
    suspend fun sendClientLog(@Body request: ClientLogRequest): ResponseBody?
}
