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

/**
 * Unlike TokenLoginProcess, nothing here is caught, so request and parsing failures propagate to
 * the caller.
 */
internal class TokenLoginCallbackResult(
    private val companion: NidRepository.Companion,
    private val response: Response<*>,
    private val loginResult: LoginResult,
    private val isAppLogin: Boolean,
    private val context: Context,
    private val clientId: String,
    private val loginType: LoginType,
    private val callback: NaverLoginConnectionCallBack?,
) {
    suspend operator fun invoke() {
        if (companion.responseType === Type.XML) {
            loginResult.setResponseData(ResponseData().apply {
                // The response type is unchecked, so the body is cast to ResponseBody; the error
                // body is read only when the body is null.
                setContent((response.body() as ResponseBody?)?.string() ?: response.errorBody()?.string(), response.headers().toMultimap())
            })
        } else {
            val getTokenLoginDto =
                if (response.body() != null) Gson().fromJson(
                    (response.body() as ResponseBody?)?.string(),
                    GetTokenLoginDto::class.java
                )
                else Gson().fromJson(response.errorBody()?.string(), GetTokenLoginDto::class.java)

            // Login info and additional user info are always set; OAuth and RSA key data only when
            // present.
            loginResult.setLoginResultData(getTokenLoginDto.getLoginInfo())
            loginResult.setLoginResultData(getTokenLoginDto.getAdditionalUserInfo())
            getTokenLoginDto.getOauth()?.let { loginResult.setLoginResultData(it) }
            getTokenLoginDto.getRsaKey()?.let { loginResult.setLoginResultData(it) }
        }

        loginResult.processAfterLogin(
            context,
            !isAppLogin,
            if (isAppLogin) false else NidRepository.isTestMode(),
            clientId,
            loginType,
        )
        // The callback sees the result only after processAfterLogin has run.
        callback?.onResult(loginType, clientId, loginResult)
    }
}
