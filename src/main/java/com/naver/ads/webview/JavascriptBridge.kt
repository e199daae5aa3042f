package com.naver.ads.webview

import android.graphics.Rect
import android.webkit.ValueCallback
import android.webkit.WebView
import com.naver.ads.visibility.ViewObserver
import com.naver.ads.visibility.ViewObserver.Companion.addExposureChangeObserver

/**
 * Talks to a script object of the page loaded in a [WebView]: [injectJavascriptIfAttached] calls a
 * function of `window.<prefix>`, and the page answers through URLs of the `<prefix>://` scheme.
 * Nothing is run while no web view is attached. A bridge can also report how much of the web view
 * is on screen ([observe], [exposureChanged]).
 */
abstract class JavascriptBridge {

    abstract val prefix: String

    private var webView: WebView? = null
    private var exposureObserver: ViewObserver? = null

    fun attach(webView: WebView) {
        this.webView = webView
    }

    fun detach() {
        unobserve()
        webView = null
    }

    /** Runs `window.<prefix>.<script>` in the attached web view. */
    fun injectJavascriptIfAttached(script: String, callback: ValueCallback<String?>? = null) {
        injectJavascriptIfAttachedWithoutPrefix("window.$prefix.$script", callback)
    }

    /** Runs the script as given; a leading `javascript:` is dropped. */
    fun injectJavascriptIfAttachedWithoutPrefix(script: String, callback: ValueCallback<String?>? = null) {
        val view = webView ?: return
        view.post { view.evaluateJavascript(script.removePrefix("javascript:"), callback) }
    }

    /** Starts reporting the web view's exposure to [exposureChanged]. */
    fun observe() {
        val view = webView ?: return
        if (exposureObserver != null) return
        exposureObserver = view.addExposureChangeObserver { _, entry ->
            exposureChanged(entry.intersectingRatio * 100.0, entry.intersectingRect)
        }.also { it.observe() }
    }

    fun unobserve() {
        exposureObserver?.release()
        exposureObserver = null
    }

    /** The visible share of the web view in percent, 0 to 100. */
    protected open fun exposureChanged(exposedPercentage: Double, visibleRect: Rect?) = Unit
}
