package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Returns the raw response unread; the caller must read or close its body.
 */
internal suspend fun fetchSessionResponse(
    api: NidApi,
    clientId: String,
    clientSecret: String,
    deviceId: String,
    entryPoint: NidLoginEntryPoint
): Response<ResponseBody> {
    return api.fetchUrlWithSession(
        clientId = clientId,
        clientSecret = clientSecret,
        deviceId = deviceId,
        entryPointJson = entryPoint.buildJson()
    )
}
