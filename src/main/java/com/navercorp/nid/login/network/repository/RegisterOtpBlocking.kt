package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.network.api.NidApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun registerOtpBlocking(
    data: ResponseData,
    back: CommonConnectionCallBack?,
    api: NidApi,
    token: String,
    hash: String,
    inHouse: String
) {
    // Any failure, network errors included, is written into data rather than thrown, and onResult
    // is then not called.
    try {
        val response = withContext(Dispatchers.IO) {
            api.fetchRedirectUrl(token, hash, inHouse)
        }
        // A non-success response has no body, so the error body is read instead; both may be null.
        val body = response.body()?.string() ?: response.errorBody()?.string()
        NidLog.d("NidRepository", "registerOTP() | isBlockingMethod | body : $body")

        data.mCookieList = NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())
        data.setContent(body, response.headers().toMultimap())

        back?.onResult(data)
    } catch (e: Throwable) {
        NidRepository.applyExceptionToResponseData(data, e)
    }
}
