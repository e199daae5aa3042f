package com.navercorp.nid.login.network.repository

import android.content.Context

import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto

import okhttp3.ResponseBody

import retrofit2.Response

internal fun NidRepository.Companion.applySnsLoginResponse(
    response: Response<*>,
    loginResult: LoginResult,
    context: Context,
    loginType: LoginType,
    callBack: NaverLoginConnectionCallBack?,
) {
    // The response type decides parsing. XML keeps the raw text, and any other type is parsed as
    // JSON into GetTokenLoginDto.
    if (responseType == Type.XML) {
        // An OkHttp body can be read only once, so each branch reads either the body or the error
        // body, never both.
        val rawString = if (response.body() != null) {
            response.body()?.let { (it as? ResponseBody)?.string() }
        } else {
            response.errorBody()?.string()
        }
        loginResult.setResponseData(ResponseData().apply {
            setContent(rawString, response.headers().toMultimap())
        })
    } else {
        val getTokenLoginDto = if (response.body() != null) {
            Gson().fromJson(
                (response.body() as? ResponseBody)?.string(),
                GetTokenLoginDto::class.java
            )
        } else {
            Gson().fromJson(
                response.errorBody()?.string(),
                GetTokenLoginDto::class.java
            )
        }
        loginResult.setLoginResultData(getTokenLoginDto.loginInfo)
        loginResult.setLoginResultData(getTokenLoginDto.additionalUserInfo)
        // oauth and rsaKey are stored only when present.
        getTokenLoginDto.oauth?.let { loginResult.setLoginResultData(it) }
        getTokenLoginDto.rsaKey?.let { loginResult.setLoginResultData(it) }
    }

    // Post-processing runs before the callback is handed the result.
    loginResult.processAfterLogin(
        context = context,
        success = true,
        isTestMode = isTestMode,
        requestInfo = "",
        loginType = loginType
    )
    callBack?.onResult(loginType, "", loginResult)
}
