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
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 로그아웃 요청 실행
 */
internal suspend fun logoutRequest(
    api: NidApi,
    accessToken: String,
    tokenType: String,
    clientId: String,
    companion: NidRepository.Companion,
    loginResult: LoginResult,
    mContext: Context,
    logoutAll: Boolean,
    tag: String
): Result<Response<ResponseBody>> {
    // Failures of the call, such as network errors, are captured in the Result instead of thrown,
    // so the post-logout step below still runs.
    val response = runCatching {
        withContext(Dispatchers.IO) {
            logoutApiCall(
                api,
                accessToken,
                tokenType,
                clientId
            )
        }
    }
    response.onSuccess { response ->
        if (companion.responseType == Type.XML) {
            var content: String? = null
            // Prefer the success body; fall back to the error body so HTTP error responses are
            // still parsed.
            if (response.body() != null) {
                content = response.body()?.string()
            } else if (response.errorBody() != null) {
                content = response.errorBody()?.string()
            }
            val responseData = ResponseData()
            responseData.setContent(content, response.headers().toMultimap())
            loginResult.responseData = responseData
        } else {
            val responseDto: LogoutDto = if (response.body() != null) {
                Gson().fromJson(
                    response.body()?.string(),
                    LogoutDto::class.java
                )
            } else {
                Gson().fromJson(
                    response.errorBody()?.string(),
                    LogoutDto::class.java
                )
            }
            loginResult.setLoginResultData(responseDto.getLoginInfo())
        }
    }
    // A failed call is recorded on loginResult instead of being rethrown.
    response.exceptionOrNull()?.run {
        companion.applyExceptionToLoginResult(loginResult, this)
    }

    // Runs after both success and failure of the call.
    loginResult.processAfterLogout(mContext, true, logoutAll, tag, null)
    return response
}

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
            responseData.setContent(bodyText, response.headers().toMultimap())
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
