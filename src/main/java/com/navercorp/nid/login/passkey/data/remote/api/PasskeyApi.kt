/*
 * Declares the Retrofit endpoints for passkey registration, authentication and eligibility checks.
 * There are two groups: the login/passkey and nidweb/api/passkey/v1 paths take plain query values,
 * while every method on user2/help/passkey also needs an m value and a token_help session key.
 * Methods with the same name are overloads that Kotlin tells apart by their parameter lists, so a
 * call binds to a path by the arguments it passes. Each method returns Response, so an HTTP error
 * status does not throw and callers must check isSuccessful, while network failures are still
 * thrown.
 */
package com.navercorp.nid.login.passkey.data.remote.api

import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.EnrollPasskeyResultResponse
import com.navercorp.nid.login.passkey.data.remote.dto.PasskeyEligibilityResponse
import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface PasskeyApi {
    /**
     * The credential JSON goes in requestBody, and svctype is sent in the query string.
     */
    @POST("login/passkey/auth/result")
    suspend fun verifyCredential(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("svctype") svcType: String,
        @Body requestBody: RequestBody
    ): Response<VerifyCredentialResultResponse>

    @POST("nidweb/api/passkey/v1/registration/result")
    suspend fun enrollPasskeyCredentials(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("lang") lang: String,
        @Body requestBody: RequestBody
    ): Response<EnrollPasskeyResultResponse>

    /**
     * A GET with no body, so the form-urlencoded header is only declared and all input travels in
     * the query string.
     */
    @GET("user2/help/passkey")
    suspend fun fetchRegistrationRequestJson(
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded",
        @Query("m") m: String,
        @Query("token_help") sessionKey: String,
        @Query("username") username: String
    ): Response<RegistrationRequestJsonResponse>

    /**
     * This POST sends no body; the session key and m value travel only as query parameters.
     */
    @POST("user2/help/passkey")
    suspend fun fetchAuthenticationRequestJson(
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded",
        @Query("m") m: String,
        @Query("token_help") sessionKey: String,
    ): Response<AuthenticationRequestJsonFromWebResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for username or
     * clicked drops that key from the URL.
     */
    @POST("login/passkey/auth/options")
    suspend fun fetchAuthenticationRequestJson(
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded",
        @Query("svctype") svcType: String,
        @Query("username") username: String?,
        @Query("clicked") clicked: Boolean?,
    ): Response<AuthenticationRequestJsonResponse>

    /**
     * Four methods share the user2/help/passkey path and differ in HTTP method, body and the
     * response type they parse into. The m value a caller passes therefore has to match the
     * response type picked here.
     */
    @POST("user2/help/passkey")
    suspend fun verifyCredential(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("m") m: String,
        @Query("token_help") sessionKey: String,
        @Body requestBody: RequestBody
    ): Response<VerifyCredentialResultFromWebResponse>

    /**
     * The action query value is the only input to this eligibility check.
     */
    @GET("nidweb/api/passkey/v1/nudge/target")
    suspend fun getPasskeyEligibility(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("action") action: String
    ): Response<PasskeyEligibilityResponse>

    /**
     * Same path as the web verify call, but the reply is parsed as an enrollment result.
     */
    @POST("user2/help/passkey")
    suspend fun enrollPasskeyCredentials(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("m") m: String,
        @Query("token_help") sessionKey: String,
        @Body requestBody: RequestBody
    ): Response<EnrollPasskeyResultResponse>

    /**
     * Takes no query values and no body.
     */
    @POST("nidweb/api/passkey/v1/registration/option")
    suspend fun fetchRegistrationRequestJson(
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded",
    ): Response<RegistrationRequestJsonResponse>
}
