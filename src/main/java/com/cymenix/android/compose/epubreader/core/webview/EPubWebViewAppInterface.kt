package com.cymenix.android.compose.epubreader.core.webview

import android.webkit.JavascriptInterface
import androidx.annotation.WorkerThread

/**
 * JavaScript interface exposed to the WebView.
 *
 * Forwards each JSON message posted from JavaScript to [onPostMessage].
 */
class EPubWebViewAppInterface(
    private val onPostMessage: (String) -> Unit,
) {
    /**
     * Receives JSON-encoded event from JavaScript.
     */
    @WorkerThread
    @JavascriptInterface
    fun postMessage(json: String) {
        // WebView calls this on a background thread, so onPostMessage must not touch views
        // directly.
        onPostMessage(json)
    }
}
