package com.naver.series.analytics

import android.content.Context
import android.net.Uri
import timber.log.Timber

/**
 * Adjust settings made at app start, besides event tracking (AdjustEventHelper). The Adjust SDK of
 * this build is a stand-in that only records tracked events: it has no attribution callback and
 * sends no push token, so the deep link listener is kept here and the token only logged.
 */
object AdjustManager {

    /**
     * Answers a deferred deep link: true lets the SDK open it, false keeps it for the app.
     */
    private var onDeeplinkResponseListener: ((Uri) -> Boolean)? = null

    fun setOnDeeplinkResponseListener(context: Context, listener: (Uri) -> Boolean) {
        onDeeplinkResponseListener = listener
    }

    fun setPushToken(token: String, context: Context) {
        Timber.tag("Adjust").d("push token set")
    }
}
