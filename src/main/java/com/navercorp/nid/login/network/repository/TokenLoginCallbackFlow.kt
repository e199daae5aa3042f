package com.navercorp.nid.login.network.repository

import android.content.Context

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TokenLoginCallbackFlow(
    private val callback: NaverLoginConnectionCallBack?,
    private val loginType: LoginType,
    private val clientId: String,
    private val api: NidApi,
    private val requestId: String,
    private val code: String,
    private val state: String,
    private val entryPoint: NidLoginEntryPoint,
    private val companion: NidRepository.Companion,
    private val loginResult: LoginResult,
    private val isAppLogin: Boolean,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // The start callback runs on Main and finishes before the request is sent.
        withContext(Dispatchers.Main) {
            TokenLoginStart(callback, loginType, clientId).invoke()
        }

        // No exception is caught in this flow, so a failed request skips the result step and
        // onResult.
        val response = withContext(Dispatchers.IO) {
            TokenLoginResponseRequest(
                api = api,
                requestId = requestId,
                code = code,
                state = state,
                entryPoint = entryPoint,
            ).invoke()
        }

        // Reading the response, processing the login result and calling onResult all happen on
        // Main.
        withContext(Dispatchers.Main) {
            TokenLoginCallbackResult(
                companion = companion,
                response = response,
                loginResult = loginResult,
                isAppLogin = isAppLogin,
                context = context,
                clientId = clientId,
                loginType = loginType,
                callback = callback,
            ).invoke()
        }
    }
}
