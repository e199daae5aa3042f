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
 * Runs the SNS token login in three steps. The start event fires on the main thread, the request
 * runs on the IO dispatcher, and the result is applied back on the main thread.
 */
internal suspend fun NidRepository.Companion.loginBySnsTokenFlow(
    callBack: NaverLoginConnectionCallBack?,
    loginType: LoginType,
    api: NidApi,
    clientId: String,
    accessToken: String,
    tokenType: String,
    entryPoint: NidLoginEntryPoint,
    loginResult: LoginResult,
    context: Context
) {
    // Start SNS login
    withContext(Dispatchers.Main) { startSnsLogin(callBack, loginType) }

    // Fetch response
    val response = withContext(Dispatchers.IO) {
        fetchSnsLogin(api, clientId, accessToken, tokenType, entryPoint)
    }

    // Apply result
    withContext(Dispatchers.Main) {
        applySnsLoginResponse(response, loginResult, context, loginType, callBack)
    }
}
