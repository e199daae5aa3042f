package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

/**
 * Unlike fetchTokenLogin, this uses fetchUrlWithSession. The entry point is sent as JSON.
 */
internal suspend fun fetchSnsLogin(
    api: NidApi,
    clientId: String,
    accessToken: String,
    tokenType: String,
    entryPoint: NidLoginEntryPoint
) = api.fetchUrlWithSession(
    clientId = clientId,
    accessToken = accessToken,
    token_type = tokenType,
    entryParams = entryPoint.buildJson()
)
