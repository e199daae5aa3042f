package com.navercorp.nid.login.passkey.domain.datasource

import okhttp3.RequestBody

internal interface PasskeyRemoteDataSource {
    suspend fun postRequest(
        m: String,
        sessionKey: String?,
        requestBody: RequestBody,
    ): ApiResponse<PostRequestResponse>

    suspend fun putRequest(
        m: String,
        sessionKey: String?,
        requestBody: RequestBody,
    ): ApiResponse<PutRequestResponse>

    suspend fun checkClickState(
        svctype: String,
        username: String?,
        clicked: Boolean?,
    ): ApiResponse<CheckClickStateResponse>

    /**
     * Unlike postRequest, putRequest and logout, this call requires a non-null sessionKey and
     * username.
     */
    suspend fun requestChallenge(
        m: String,
        sessionKey: String,
        username: String,
    ): ApiResponse<RequestChallengeResponse>

    suspend fun fetchSessionKey(): ApiResponse<SessionKeyResponse>

    /**
     * The Unit payload means callers read only the ApiResponse outcome.
     */
    suspend fun sendAction(
        action: String,
    ): ApiResponse<Unit>

    suspend fun logout(
        m: String,
        sessionKey: String?,
    ): ApiResponse<LogoutResponse>

    /**
     * Only this payload is wrapped in NaverAuthResponse, so callers unwrap one extra level.
     */
    suspend fun fetchLocalizedText(
        lang: String,
        requestBody: RequestBody,
    ): ApiResponse<NaverAuthResponse<FetchPasskeyTextResponse>>

    suspend fun uploadForService(
        svctype: String,
        requestBody: RequestBody,
    ): ApiResponse<UploadForServiceResponse>
}
