package com.navercorp.nid.login.network.repository

import android.content.Context

import com.google.gson.Gson
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.RefreshCookieDto

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * This does the same parsing as refreshCookie but without catching exceptions. It reports the
 * outcome to the callback once processing is done.
 */
internal fun handleRefreshCookieResult(
    response: Response<ResponseBody>,
    data: ResponseData,
    result: LoginResult,
    context: Context,
    back: CommonConnectionCallBack?,
) {
    if (Type.XML == NidRepository.responseType) {
        // The error body is used when the response body is null.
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

        result.setLoginResultData(refreshCookieResponseDto.loginInfo)
        result.setLoginResultData(refreshCookieResponseDto.additionalUserInfo)
        result.prcessAfterRefreshCookie(context)
    }
    // The callback sees result only after prcessAfterRefreshCookie has run. A null callback is
    // skipped.
    back?.onResult(result)
}
