package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

internal fun startTokenLogin(
    callBack: NaverLoginConnectionCallBack?,
    loginType: LoginType,
    requestInfo: String
) {
    // The caller's requestInfo is echoed back with the start event.
    callBack?.onRequestStart(loginType, requestInfo)
}
