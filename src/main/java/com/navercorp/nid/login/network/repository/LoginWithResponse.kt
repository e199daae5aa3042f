package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loginWithResponse(
    result: LoginResult,
    context: Context,
    loginId: String,
    loginType: LoginType,
    api: NidApi,
    clientId: String,
    clientSecret: String,
    deviceId: String,
    entryPoint: NidLoginEntryPoint
) {
    // Any failure, including network and parsing errors, is recorded on result instead of being
    // thrown.
    try {
        val response = withContext(Dispatchers.IO) {
            api.fetchUrlWithEntryPoint(clientId, clientSecret, deviceId, entryPoint.buildJson())
        }

        if (NidRepository.responseType == Type.XML) {
            // Retrofit leaves body() null for non-2xx responses, so the error body is read
            // instead; string() consumes the stream and can be read only once.
            val responseBody = response.body()?.string() ?: response.errorBody()?.string()

            val responseData = ResponseData().apply {
                setContent(responseBody, response.headers().toMultimap())
            }

            result.responseData = responseData
        } else {
            val loginResultDTO = if (response.body() != null) { // 성공일 때
                Gson().fromJson(response.body()?.string(), GetTokenLoginDto::class.java)
            } else { // 실패일 때
                Gson().fromJson(response.errorBody()?.string(), GetTokenLoginDto::class.java)
            }

            result.setLoginResultData(loginResultDTO.loginInfo)
            result.setLoginResultData(loginResultDTO.additionalUserInfo)
            // oauth and rsaKey are applied only when present in the reply.
            loginResultDTO.oauth?.let { result.setLoginResultData(it) }
            loginResultDTO.rsaKey?.let { result.setLoginResultData(it) }
        }
        result.processAfterLogin(
            context,
            true,
            NidRepository.testMode,
            loginId,
            loginType
        )
    } catch (throwable: Throwable) {
        applyExceptionToLoginResult(result, throwable)
    }
}
