package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

internal class TokenLoginStart(
    private val callback: NaverLoginConnectionCallBack?,
    private val loginType: LoginType,
    private val requestId: String,
) {
    suspend operator fun invoke() {
        // With a null callback this does nothing.
        callback?.onRequestStart(loginType, requestId)
    }
}
