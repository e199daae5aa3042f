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
 * Three sequential steps: start handling on the main thread, the network call on IO, then finish
 * handling back on the main thread.
 */
internal suspend fun loginByTokenRequest(
    callBack: NaverLoginConnectionCallBack?,
    loginType: LoginType,
    tag: String,
    api: NidApi,
    clientId: String,
    accessToken: String,
    tokenType: String,
    entryPoint: NidLoginEntryPoint,
    companion: NidRepository.Companion,
    loginResult: LoginResult,
    mContext: Context
) {
    withContext(Dispatchers.Main) {
        loginByTokenStart(callBack, loginType, tag)
    }
    // Keeps the network call off the main thread; this suspends until the response arrives.
    val response = withContext(Dispatchers.IO) {
        loginByTokenResponse(
            api,
            clientId,
            accessToken,
            tokenType,
            entryPoint
        )
    }
    withContext(Dispatchers.Main) {
        loginByTokenFinish(
            companion,
            response,
            loginResult,
            mContext,
            tag,
            loginType,
            callBack
        )
    }
}
