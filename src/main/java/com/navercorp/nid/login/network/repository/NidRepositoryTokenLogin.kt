package com.navercorp.nid.login.network.repository

import android.content.Context

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same three steps as the SNS flow, but requestInfo is passed through to the start event,
 * post-processing and the result callback.
 */
internal suspend fun NidRepository.Companion.loginByTokenFlow(
    callBack: NaverLoginConnectionCallBack?,
    loginType: LoginType,
    api: NidApi,
    clientId: String,
    accessToken: String,
    tokenType: String,
    entryPoint: NidLoginEntryPoint,
    loginResult: LoginResult,
    context: Context,
    requestInfo: String,
) {
    withContext(Dispatchers.Main) { startTokenLogin(callBack, loginType, requestInfo) }
    // Only the request runs on the IO dispatcher. Both callbacks stay on the main thread.
    val response = withContext(Dispatchers.IO) {
        fetchTokenLogin(api, clientId, accessToken, tokenType, entryPoint)
    }
    withContext(Dispatchers.Main) {
        applyTokenLoginResponse(response, loginResult, context, loginType, requestInfo, callBack)
    }
}
