package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Has no exception handling, so a failed string() read propagates to the caller.
 */
internal fun NidRepository.Companion.otnNumberResponse(
    response: Response<ResponseBody>,
    data: ResponseData,
    back: CommonConnectionCallBack?,
) {
    // The error body is used when the response was not successful.
    val body = response.body() ?: response.errorBody()
    val bodyText = body?.string()
    NidLog.d("NidRepository", "otnNumber() | nonBlockingMethod | body : $bodyText")

    data.mCookieList = NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())
    data.setContent(bodyText, response.headers().toMultimap())
    back?.onResult(data)
}
