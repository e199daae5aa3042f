package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack

internal suspend fun notifyRefreshCookieStart(
    back: CommonConnectionCallBack?,
) {
    // With a null callback nothing is notified.
    back?.onRequestStart()
}
