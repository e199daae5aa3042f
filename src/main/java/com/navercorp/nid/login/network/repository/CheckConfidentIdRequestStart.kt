package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.callback.NidCheckConfidentIdCallback

/**
 * @suppress
 */
internal fun notifyCheckConfidentIdRequestStart(callback: NidCheckConfidentIdCallback?) {
    // Does nothing when the callback is null.
    callback?.onRequestStart()
}
