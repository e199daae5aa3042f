package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.LogoutDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Logout runs in three steps: start callback on Main, request on IO, finish callback on Main.
 */
internal suspend fun NidRepository.Companion.logoutRequest(
    back: NaverLoginConnectionCallBack?,
    tag: String?,
    nidApi: NidApi,
    accessToken: String,
    tokenType: String?,
    clientID: String,
    repo: NidRepository.Companion,
    loginResult: LoginResult,
    context: Context,
    testMode: Boolean
) {
    withContext(Dispatchers.Main) {
        onLogoutStart(back, tag)
    }

    // Any throw inside, including a null tokenType hitting !!, lands in onFailure and is stored on
    // loginResult.
    runCatching {
        withContext(Dispatchers.IO) {
            nidApi.logout(
                token = accessToken,
                tokenType = tokenType!!,
                clientID = clientID
            )
        }
    }.onSuccess { response ->
        if (responseType == Type.XML) {
            // A non-2xx response leaves body() null, so the error body is parsed instead. string()
            // can be read only once.
            val body = response.body() ?: response.errorBody()
            val bodyText = body?.string()

            val responseData = ResponseData()
            responseData.setContent(bodyText, response.headers().h())
            loginResult.setResponseData(responseData)
        } else {
            val body = response.body() ?: response.errorBody()
            val bodyText = body?.string()

            val dto: LogoutDto = Gson().fromJson(bodyText, LogoutDto::class.java)

            loginResult.setLoginResultData(dto.loginInfo)
        }
    }.onFailure { error ->
        applyExceptionToLoginResult(loginResult, error)
    }

    // Always reached after success or failure, so the finish callback fires exactly once per call.
    withContext(Dispatchers.Main) {
        onLogoutFinished(loginResult, context, testMode, tag, back)
    }
}
