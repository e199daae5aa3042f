/*
 * Native Android WebView that implements NidWebViewDelegate. On construction it enables JavaScript
 * and DOM storage, turns off file access and appends the app's user agent. URL listeners are kept
 * in three NidFilterSet instances: predicate and filter listeners share one set, and PageStarted
 * and PageFinished listeners each get their own set, chosen by state. destroy tears down the
 * native view and then reports the Destroyed state to the single loading-state listener.
 */
package com.navercorp.nid.webkit.view

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.navercorp.nid.browser.webkit.js.OnNidApiJSListener
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.cookie.WebkitCookieManager
import com.navercorp.nid.utils.ApplicationUtil
import com.navercorp.nid.webkit.NidFilterSet
import com.navercorp.nid.webkit.UrlFilter
import com.naver.login.core.webkit.WebLoadingState
import com.navercorp.nid.webkit.js.OnDidCardJavascriptInterface
import com.navercorp.nid.webkit.listeners.OnFilteredUrlListener
import com.navercorp.nid.webkit.listeners.OnWebLoadingStateListener
import com.navercorp.nid.webkit.listeners.UrlPredicate

/**
 * WebView for Android native.
 *
 * @param context context.
 */
class AndroidWebView(context: Context) : WebView(context),
  NidWebViewDelegate {

    /**
     * Only one listener is held, and setLoadingStateListener replaces any earlier one. It stays
     * null until set, so destroy reports nothing before then.
     */
    private var loadingStateListener: OnWebLoadingStateListener? = null

    private val cookieManager = WebkitCookieManager()

    private val predicateFilters = NidFilterSet()

    private val startedFilters = NidFilterSet()

    private val finishedFilters = NidFilterSet()

    /**
     * Starts at Initial, and in the shown code only destroy changes it, to Destroyed.
     */
    private var loadingState = WebLoadingState.Initial

    init {
        NidLog.d(TAG, "called init block")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false

        // Append the app's user agent
        settings.userAgentString = settings.userAgentString + " " + ApplicationUtil.getUserAgent(context)
    }

    override fun addJavascriptInterface2(jsInterface: Any) {
        // Only OnNidApiJSListener objects are registered, under the "nidapi" name from
        // OnDidCardJavascriptInterface. Any other object is ignored without error.
        if (jsInterface is OnNidApiJSListener) {
            this.addJavascriptInterface(jsInterface, OnDidCardJavascriptInterface.INTERFACE_NAME)
        }
    }

    /**
     * add Filter listener.
     *
     * @param predicate matching Url.
     * @param listener Url Filter listener.
     */
    override fun addPredicateListener(predicate: UrlPredicate, listener: OnFilteredUrlListener) {
        predicateFilters.addPredicateListener(predicate, listener)
    }

    override fun addFilterListener(filter: UrlFilter, listener: OnFilteredUrlListener) {
        predicateFilters.addFilterListener(filter, listener)
    }

    override fun addStateListener(
        state: WebLoadingState,
        predicate: UrlPredicate,
        listener: OnFilteredUrlListener
    ) {
        // Only PageStarted and PageFinished have a set of their own. Any other state drops the
        // listener without error.
        when (state) {
            WebLoadingState.PageStarted -> startedFilters.addPredicateListener(predicate, listener)
            WebLoadingState.PageFinished ->
                finishedFilters.addPredicateListener(predicate, listener)

            else -> {}
        }
    }

    override fun setWebSettings(webSettings: Map<String, Any?>) { }

    /**
     * Load Url in current webView.
     *
     * @param url the Url string will be loaded.
     */
    override fun loadUrl(url: String) {
        NidLog.d(TAG, "called loadUrl() | url : $url")
        super.loadUrl(url)
    }

    override fun destroy() {
        // super.destroy runs first, so the listener hears of Destroyed only after the native view
        // is torn down. It gets an empty url and progress 0.
        super.destroy()

        loadingState = WebLoadingState.Destroyed
        url
        loadingStateListener?.onLoadingStateChanged(
            url = "", state = loadingState, progress = 0
        )
    }

    override fun setLoadingStateListener(listener: OnWebLoadingStateListener) {
        loadingStateListener = listener
    }

    override fun getView(): View = this

    companion object {
        private const val TAG = "AndroidWebView"
    }
}
