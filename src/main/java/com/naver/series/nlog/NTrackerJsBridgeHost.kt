/*
 * Exposes a send method to page JavaScript that hands each message to the tracking SDK and runs
 * the script the SDK returns in the same WebView.
 */
package com.naver.series.nlog

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.navercorp.ntracker.ntrackersdk.NTracker

class NTrackerJsBridgeHost(private val webView: WebView) {
    private val handler = Handler(Looper.getMainLooper())

    // 웹페이지에서 받은 메시지를 메인 스레드에서 SDK에 전달하고, 돌려받은 스크립트를 WebView에서 실행한다.
    @JavascriptInterface
    fun send(messageJson: String) {
        handler.post {
            val callback = NTracker.handleJsBridgeMessage(messageJson, webView.url)
            // The callback is null, so the script's result is discarded.
            webView.evaluateJavascript(callback, null)
        }
    }
}
