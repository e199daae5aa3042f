/*
 * Retrofit endpoint: GET "m" with the client name as query "u", and the response body is
 * discarded.
 */
package com.navercorp.nid.core.cookie.data.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface CookieApi {

    @GET("m")
    suspend fun getCookie(
        @Query("u") encodedClientName: String,
    ): Response<Unit>
}
