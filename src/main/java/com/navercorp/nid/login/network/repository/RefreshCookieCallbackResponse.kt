package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi

import okhttp3.ResponseBody

internal suspend fun fetchRefreshCookieResponseForCallback(
    api: NidApi,
    nClient: String,
    appVersion: String,
    dId: Long,
    time: Long,
    key: String,
    deviceName: String,
    deviceVersion: String,
): retrofit2.Response<ResponseBody> {
    // This sends the same fetchAppEnv headers as fetchRefreshCookieResponse. Longs become decimal
    // strings, so a time of 500 is sent as "500".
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
