package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

internal fun startSnsLogin(
    callBack: NaverLoginConnectionCallBack?,
    loginType: LoginType
) {
    // The SNS flow carries no request info, so an empty string is sent.
    callBack?.onRequestStart(loginType, "")
}
