package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

/**
 * Unlike fetchSnsLogin, this uses fetchUrlWithCookieAndEntryPoint. The entry point is sent as
 * JSON.
 */
internal suspend fun fetchTokenLogin(
    api: NidApi,
    clientId: String,
    accessToken: String,
    tokenType: String,
    entryPoint: NidLoginEntryPoint,
) = api.fetchUrlWithCookieAndEntryPoint(
    clientId = clientId,
    accessToken = accessToken,
    token_type = tokenType,
    entryParams = entryPoint.buildJson(),
)
