package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.network.api.NidApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exceptions are not caught here, so they reach the caller and onResult is skipped.
 */
internal suspend fun registerOtpNonBlocking(
    back: CommonConnectionCallBack?,
    api: NidApi,
    token: String,
    hash: String,
    inHouse: String,
    data: ResponseData
) {
    // onRequestStart fires on the main thread before the request is sent.
    withContext(Dispatchers.Main) {
        back?.onRequestStart()
    }
    val response = withContext(Dispatchers.IO) {
        api.fetchRedirectUrl(token, hash, inHouse)
    }
    withContext(Dispatchers.Main) {
        // string() consumes the stream, so each body is read once; the error body covers
        // non-success responses.
        val body = response.body()?.string() ?: response.errorBody()?.string()
        NidLog.d("NidRepository", "registerOTP() | nonBlockingMethod | body : $body")
        val cookieList = NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())
        data.mCookieList = cookieList
        data.setContent(body, response.headers().toMultimap())
        back?.onResult(data)
    }
}
