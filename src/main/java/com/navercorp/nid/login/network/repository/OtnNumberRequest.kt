package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.network.api.NidApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NidRepository.Companion.otnNumberRequest(
    data: ResponseData,
    back: CommonConnectionCallBack?,
    nidApi: NidApi,
    oauthConsumerKey: String?,
    oauthToken: String?,
    coupaKey: String,
    repo: NidRepository.Companion
) {
    // On any failure the error is written into data and back is not notified.
    runCatching {
        val response = withContext(Dispatchers.IO) {
            nidApi.validOtnNumber(oauthConsumerKey, oauthToken, coupaKey)
        }

        // Falls back to the error body so non-2xx replies are still recorded.
        val body = response.body() ?: response.errorBody()
        val bodyText = body?.string()

        NidLog.d("NidRepository", "otnNumber() | isBlockingMethod | body : $bodyText")

        data.mCookieList =
            NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())
        data.setContent(bodyText, response.headers().toMultimap())
        // Reached only after cookies and content are set on data.
        back?.onResult(data)
    }.onFailure { error ->
        applyExceptionToResponseData(data, error)
    }
}

internal suspend fun sendOtnNumberRequest(
    back: CommonConnectionCallBack?,
    api: NidApi,
    versionName: String,
    deviceName: String,
    accountCount: String,
    data: ResponseData,
) {
    // The start hook runs on Main before any request. The fetch then runs on Dispatchers.IO, and
    // the response is handled back on Main.
    withContext(Dispatchers.Main) {
        notifyOtnRequestStart(back)
    }
    val response = withContext(Dispatchers.IO) {
        fetchOtnNumberResponse(api, versionName, deviceName, accountCount)
    }
    withContext(Dispatchers.Main) {
        handleOtnNumberResponse(response, data, back)
    }
}
