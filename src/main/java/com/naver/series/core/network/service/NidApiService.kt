/*
 * Posts a target URL as a query parameter to get an app auth key, as a single suspend call.
 */
package com.naver.series.core.network.service

import com.naver.series.data.model.network.auth.PostAppauthAuthKeyResponse
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface NidApiService {

    @POST("v1/appauth/authkey")
    suspend fun postAuthKey(
        @Query("targetUrl") targetUrl: String,
    ): Response<PostAppauthAuthKeyResponse>
}
