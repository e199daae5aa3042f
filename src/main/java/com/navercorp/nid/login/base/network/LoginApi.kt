/*
 * Declares the Retrofit suspend endpoints for login, logout, token deletion and ID status lookups.
 * Each call returns a Response wrapper, so a non-2xx reply comes back as a Response instead of an
 * exception, while network failures still throw. Login, logout and token calls send all their
 * inputs through a query map. The status list call posts a prebuilt body.
 */
package com.navercorp.nid.login.base.network

import com.navercorp.nid.login.data.remote.dto.ConfidentIdList
import com.navercorp.nid.login.data.remote.dto.DeleteToken
import com.navercorp.nid.login.data.remote.dto.IdStatus
import com.navercorp.nid.login.data.remote.dto.LoginResult
import com.navercorp.nid.login.data.remote.dto.LogoutResult
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LoginApi {

    /**
     * Retrofit leaves out a header whose value is null, so a null entryPoint sends no entry-point
     * header. Retrofit rejects null values in a query map despite the nullable type.
     */
    @GET("/nidlogin.login")
    suspend fun getLoginResult(
        @Header("Content-Type") contentType: String = "application/json",
        @Header("X-LOGIN-ENTRYPOINT") entryPoint: String?,
        @QueryMap parameters: Map<String, String?>
    ): Response<LoginResult>

    @GET("/naver.oauth")
    suspend fun getLoginResultAndToken(
        @Header("Content-Type") contentType: String = "application/json",
        @Header("X-LOGIN-ENTRYPOINT") entryPoint: String?,
        @QueryMap parameters: Map<String, String?>
    ): Response<LoginResult>

    @GET("/nidlogin.logout")
    suspend fun getLogoutResult(
        @Header("Content-Type") contentType: String = "application/json",
        @QueryMap parameters: Map<String, String?>
    ): Response<LogoutResult>

    /**
     * It shares its path with getLoginResultAndToken; only the query parameters and the parsed
     * result type tell the two apart.
     */
    @GET("/naver.oauth")
    suspend fun deleteToken(
        @Header("Content-Type") contentType: String = "application/json",
        @QueryMap parameters: Map<String, String?>
    ): Response<DeleteToken>

    @POST("/login/ext/getStatusList")
    suspend fun getStatusList(@Body requestBody : RequestBody): Response<List<IdStatus>>

    @GET("/login/ext/getSecretIDList")
    suspend fun getSecretIdList(@Query("idlist") idList: String): Response<ConfidentIdList>
}
