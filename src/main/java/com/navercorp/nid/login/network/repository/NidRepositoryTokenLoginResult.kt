package com.navercorp.nid.login.network.repository

import android.content.Context

import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.TokenLoginDto

import okhttp3.ResponseBody

import retrofit2.Response

internal fun NidRepository.Companion.applyTokenLoginResponse(
    response: Response<*>,
    loginResult: LoginResult,
    context: Context,
    loginType: LoginType,
    requestInfo: String,
    callBack: NaverLoginConnectionCallBack?,
) {
    // XML keeps the raw text, and any other response type is parsed as JSON into TokenLoginDto.
    if (responseType == Type.XML) {
        // A body can be read only once, so only one of the body and the error body is consumed.
        val rawString = if (response.body() != null) {
            response.body()?.let { (it as? ResponseBody)?.string() }
        } else {
            response.errorBody()?.string()
        }
        loginResult.setResponseData(ResponseData().apply {
            setContent(rawString, response.headers().toMultimap())
        })
    } else {
        val tokenLoginDto = if (response.body() != null) {
            Gson().fromJson(
                (response.body() as? ResponseBody)?.string(),
                TokenLoginDto::class.java
            )
        } else {
            Gson().fromJson(
                response.errorBody()?.string(),
                TokenLoginDto::class.java
            )
        }
        loginResult.setLoginResultData(tokenLoginDto.loginInfo)
        loginResult.setLoginResultData(tokenLoginDto.additionalUserInfo)
        // Unlike the SNS result, no oauth data is stored here. rsaKey is set only when present.
        tokenLoginDto.rsaKey?.let { loginResult.setLoginResultData(it) }
    }

    // The caller's requestInfo reaches both post-processing and the callback.
    loginResult.processAfterLogin(
        context = context,
        success = true,
        isTestMode = isTestMode,
        requestInfo = requestInfo,
        loginType = loginType,
    )
    callBack?.onResult(loginType, requestInfo, loginResult)
}
