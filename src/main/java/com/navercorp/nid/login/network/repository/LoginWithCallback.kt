package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unlike loginWithResponse, errors are not caught here: they propagate to the caller, and onResult
 * is then never called.
 */
internal suspend fun loginWithCallback(
    callBack: NaverLoginConnectionCallBack?,
    loginType: LoginType,
    loginId: String,
    api: NidApi,
    clientId: String,
    clientSecret: String,
    deviceId: String,
    entryPoint: NidLoginEntryPoint,
    result: LoginResult,
    context: Context
) {
    // Callbacks run on the main thread; onRequestStart fires before the request is sent.
    withContext(Dispatchers.Main) {
        callBack?.onRequestStart(loginType, loginId)
    }

    val response = withContext(Dispatchers.IO) {
        api.fetchUrlWithEntryPoint(
            clientId = clientId,
            clientSecret = clientSecret,
            deviceId = deviceId,
            entryPointJson = entryPoint.buildJson()
        )
    }

    withContext(Dispatchers.Main) {
        if (NidRepository.responseType == Type.XML) {
            // A non-2xx response has a null body, so the error body is read instead; each body can
            // be read only once.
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
        // Reached only after result has been filled and processed.
        callBack?.onResult(loginType, loginId, result)
    }
}
