package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * 로그아웃 API 호출
 */
internal suspend inline fun logoutApiCall(
    api: NidApi,
    accessToken: String,
    tokenType: String,
    clientId: String
): Response<ResponseBody> =
   api.fetchUrlWithCookie(accessToken, tokenType, clientId)
