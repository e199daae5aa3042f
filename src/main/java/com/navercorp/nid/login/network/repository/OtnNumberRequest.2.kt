package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendOtnNumberRequest(
    back: CommonConnectionCallBack?,
    api: NidApi,
    versionName: String,
    deviceName: String,
    accountCount: String,
    data: ResponseData,
) {
    // The start hook runs on Main before any request. The fetch then runs on Dispatchers.b(), and
    // the response is handled back on Main.
    withContext(Dispatchers.Main) {
        notifyOtnRequestStart(back)
    }
    val response = withContext(Dispatchers.b()) {
        fetchOtnNumberResponse(api, versionName, deviceName, accountCount)
    }
    withContext(Dispatchers.Main) {
        handleOtnNumberResponse(response, data, back)
    }
}
