package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi

import okhttp3.ResponseBody

internal suspend fun fetchRefreshCookieResponse(
    api: NidApi,
    nClient: String,
    appVersion: String,
    dId: Long,
    time: Long,
    key: String,
    deviceName: String,
    deviceVersion: String,
): retrofit2.Response<ResponseBody> {
    // The numeric id and time are sent as decimal strings. For example, a dId of 42 is sent as the
    // header value "42".
    return api.fetchAppEnv(
        nClientHeader = nClient,
        appVersionHeader = appVersion,
        dIdHeader = dId.toString(),
        timeHeader = time.toString(),
        keyHeader = key,
        deviceNameHeader = deviceName,
        deviceVersionHeader = deviceVersion,
    )
}
