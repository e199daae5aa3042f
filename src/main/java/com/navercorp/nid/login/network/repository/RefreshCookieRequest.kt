package com.navercorp.nid.login.network.repository

import android.content.Context

import com.google.gson.Gson
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.RefreshCookieDto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshCookie(
    data: ResponseData,
    result: LoginResult,
    context: Context,
    deviceAdInfo: NidRepository.RefreshCookieDeviceAdInfoData,
    api: NidApi,
    nClient: String,
    appVersion: String,
    dId: Long,
    time: Long,
    key: String,
    deviceName: String,
    deviceVersion: String,
) {
    // Any Throwable thrown below is recorded in result through applyExceptionToLoginResult rather
    // than rethrown to the caller.
    try {
        val response = withContext(Dispatchers.IO) {
            fetchRefreshCookieResponse(
                api = api,
                nClient = nClient,
                appVersion = appVersion,
                dId = dId,
                time = time,
                key = key,
                deviceName = deviceName,
                deviceVersion = deviceVersion,
            )
        }
        // XML responses pass the raw text and headers into data. Other response types are parsed
        // as JSON into RefreshCookieDto.
        if (Type.XML == NidRepository.responseType) {
            // An error response has a null body, so the error body text is used instead.
            val content = if (response.body() != null) {
                response.body()?.string()
            } else {
                response.errorBody()?.string()
            }
            data.setContent(content, response.headers().toMultimap())
            result.setResponseData(data)
            result.prcessAfterRefreshCookie(context)
        } else {
            val refreshCookieResponseDto = if (response.body() != null) {
                Gson().fromJson(response.body()?.string(), RefreshCookieDto::class.java)
            } else {
                Gson().fromJson(response.errorBody()?.string(), RefreshCookieDto::class.java)
            }
            // Both login info and additional user info go into result before the post-refresh
            // processing runs.
            result.setLoginResultData(refreshCookieResponseDto.loginInfo)
            result.setLoginResultData(refreshCookieResponseDto.additionalUserInfo)
            result.prcessAfterRefreshCookie(context)
        }
        // finishKeySending runs only when prepareKeySending returns true and the login succeeded.
        if (deviceAdInfo.prepareKeySending()) {
            if (result.isLoginSuccess) {
                deviceAdInfo.finishKeySending()
            }
        }
    } catch (e: Throwable) {
        NidRepository.applyExceptionToLoginResult(result, e)
    }
}
