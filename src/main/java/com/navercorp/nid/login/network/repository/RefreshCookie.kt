package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshCookie(
    callback: CommonConnectionCallBack?,
    api: NidApi,
    encId: String,
    type: String?,
    startTime: Long,
    endTime: Long,
    inHouse: String,
    os: String,
    ver: String,
    data: ResponseData,
    loginResult: LoginResult,
    context: Context
) {
    // The start notification runs on the main thread before any network work begins.
    withContext(Dispatchers.Main) {
        notifyRequestStart(callback)
    }
    // The request runs on the IO dispatcher, and the response is then handled back on Main.
    val response = withContext(Dispatchers.IO) {
        fetchRefreshResponse(api, encId, type, startTime, endTime, inHouse, os, ver)
    }
    withContext(Dispatchers.Main) {
        handleRefreshResponse(response, data, loginResult, context, callback)
    }
}
