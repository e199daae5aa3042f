package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.callback.NidCheckConfidentIdCallback

/**
 * @suppress
 */
internal fun notifyCheckConfidentIdException(
    callback: NidCheckConfidentIdCallback?,
    e: Throwable,
) {
    // With a null callback, the throwable is dropped.
    callback?.onExceptionOccurred(e)
}
