package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

/**
 * 로그아웃 시작 콜백
 */
internal inline fun logoutStartCallback(
    logoutCallBack: NaverLoginConnectionCallBack?,
    tag: String
): Unit? {
    // Returns null without notifying when no callback is supplied.
    return logoutCallBack?.onRequestStart(null, tag)
}
