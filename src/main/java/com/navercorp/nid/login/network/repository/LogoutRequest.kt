package com.navercorp.nid.login.network.repository

import android.content.Context

import com.google.gson.Gson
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
            responseData.setContent(content, response.headers().h())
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
