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

internal class TokenLoginProcess(
    private val companion: NidRepository.Companion,
    private val loginResult: LoginResult,
    private val isAppLogin: Boolean,
    private val context: Context,
    private val clientId: String,
    private val loginType: LoginType,
    private val api: NidApi,
    private val requestId: String,
    private val code: String,
    private val state: String,
    private val entryPoint: NidLoginEntryPoint,
) {
    suspend operator fun invoke() {
        try {
            // The request runs inside withContext, so execution resumes here only after the
            // response arrives.
            val response = withContext(Dispatchers.IO) {
                TokenLoginRequest(
                    api = api,
                    requestId = requestId,
                    code = code,
                    state = state,
                    entryPoint = entryPoint,
                ).invoke()
            }

            // XML mode stores the raw text and headers, using the body when present and otherwise
            // the error body.
            if (companion.responseType === Type.XML) {
                val responseData = ResponseData().apply {
                    setContent(
                        content = (response.body()?.string() ?: response.errorBody()?.string()),
                        headers = response.headers().toMultimap()
                    )
                }
                loginResult.setResponseData(responseData)
            } else {
                // The body is parsed when present; otherwise the error body is parsed into the
                // same DTO.
                val getTokenLoginDto = if (response.body() != null) {
                    Gson().fromJson(response.body()?.string(), GetTokenLoginDto::class.java)
                } else {
                    Gson().fromJson(response.errorBody()?.string(), GetTokenLoginDto::class.java)
                }
                // Login info and additional user info are always set; OAuth and RSA key data only
                // when present.
                loginResult.setLoginResultData(getTokenLoginDto.getLoginInfo())
                loginResult.setLoginResultData(getTokenLoginDto.getAdditionalUserInfo())
                getTokenLoginDto.getOauth()?.let { loginResult.setLoginResultData(it) }
                getTokenLoginDto.getRsaKey()?.let { loginResult.setLoginResultData(it) }
            }

            // App logins always pass false for test mode; other logins use the repository's
            // test-mode setting.
            loginResult.processAfterLogin(
                context,
                !isAppLogin,
                if (isAppLogin) false else NidRepository.isTestMode(),
                clientId,
                loginType,
            )
        } catch (error: Throwable) {
            // Request and parsing failures are reported through the login result
            companion.applyExceptionToLoginResult(loginResult, error)
        }
    }
}
