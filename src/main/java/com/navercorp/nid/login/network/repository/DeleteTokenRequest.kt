package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * @suppress
 */
internal suspend fun requestDeleteToken(
    api: NidApi,
    clientId: String,
    accessToken: String,
    refreshToken: String,
): Response<ResponseBody> =
    api.fetchUrlWithCookieAndAgent(
        clientId = clientId,
        accessToken = accessToken,
        refreshToken = refreshToken,
    )
