/*
 * Declares the ure check POST. Cookie and user agent go in headers, and session key, level and
 * service go as the s, l and v queries. The body is sent as given.
 */
package com.navercorp.nid.login.ure.data.remote.api

import com.navercorp.nid.login.ure.data.remote.dto.VerificationRequestResult
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

internal interface UreApi {
    @POST("nidweb/api/v1/ure/check")
    suspend fun checkUre(
        @Header("Cookie") cookie: String?,
        @Header("User-Agent") userAgent: String,
        @Query("s") sessionKey: String,
        @Query("l") level: String,
        @Query("v") svc: String,
        @Body requestBody: RequestBody,
    ): Response<VerificationRequestResult>
}
