package com.naver.series.feature.cookie.charge

import timber.log.Timber

/**
 * Debug trace of the charge screen's loading steps; the message is built only when a Timber tree
 * is planted.
 */
internal inline fun logDebug(message: () -> String) {
    if (Timber.treeCount > 0) {
        Timber.tag("CookieCharge").d(message())
    }
}
