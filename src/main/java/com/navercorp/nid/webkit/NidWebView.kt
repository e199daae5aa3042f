/*
 * Hosts a web view inside a LinearLayout and forwards the Webkit and NidWebViewDelegate calls to
 * it. At construction the delegate comes from NidWebViewFactory. If that throws, the exception is
 * logged and an AndroidWebView is built instead, and the delegate's view is added as a child that
 * fills this layout. Navigation, loading, JavaScript, listener and lifecycle calls pass straight
 * through to the delegate. Calls tied to android.webkit types (settings, clients, cache,
 * scrollbars, timers, downloads, raw data loading) act only when the delegate is an AndroidWebView
 * and are otherwise ignored, with getSettings returning null.
 */
package com.navercorp.nid.webkit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.log.SafetyStackTracer
import com.naver.login.core.webkit.WebLoadingState
import com.navercorp.nid.webkit.listeners.OnFilteredUrlListener
import com.navercorp.nid.webkit.listeners.OnWebLoadingStateListener
import com.navercorp.nid.webkit.listeners.UrlPredicate
import com.navercorp.nid.webkit.view.AndroidWebView
import com.navercorp.nid.webkit.view.NidWebViewDelegate
import com.navercorp.nid.webkit.view.Webkit

class NidWebView : LinearLayout, NidWebViewDelegate, Webkit {
    private val delegate: NidWebViewDelegate

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Any Exception from the factory, including one thrown while building the view, falls back
        // to a plain AndroidWebView built with this view's own context, so a factory failure still
        // leaves a delegate in place.
        delegate = try {
            NidWebViewFactory.createWebView(this.context)
        } catch (e: Exception) {
            SafetyStackTracer.print(TAG, e)
            AndroidWebView(this.getContext())
        }
        NidLog.d(
            TAG, "called init {}"
        )
        // This call goes through the addView override below, so the delegate's view is stretched
        // to MATCH_PARENT; a null view from the delegate throws here.
        addView(delegate.getView()!!)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Same fallback as the two-argument constructor; defStyleAttr is only passed on to
        // LinearLayout.
        delegate = try {
            NidWebViewFactory.createWebView(this.context)
        } catch (e: Exception) {
            SafetyStackTracer.print(TAG, e)
            AndroidWebView(this.getContext())
        }
        NidLog.d(
            TAG, "called init {}"
        )
        addView(delegate.getView()!!)
    }


    override fun addJavascriptInterface2(jsInterface: Any) {
        delegate.addJavascriptInterface2(jsInterface)
    }

    /**
     * Every child added through this overload, not only the delegate's view, has its existing
     * layout params replaced.
     */
    override fun addView(child: View) {
        NidLog.d(TAG, "called addView()")

        // 부모뷰의 크기가 변경되어도 해당 뷰 주변으로 여백이 생기지 않도록 레이아웃 파라미터를 설정한다.
        child.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        super.addView(child)
    }

    override fun addPredicateListener(predicate: UrlPredicate, listener: OnFilteredUrlListener) {
        delegate.addPredicateListener(predicate, listener)
    }

    override fun addFilterListener(filter: UrlFilter, listener: OnFilteredUrlListener) {
        delegate.addFilterListener(filter, listener)
    }

    override fun canGoBack(): Boolean {
        return delegate.canGoBack()
    }

    override fun canGoForward(): Boolean {
        return delegate.canGoForward()
    }

    override fun addStateListener(
        state: WebLoadingState,
        predicate: UrlPredicate,
        listener: OnFilteredUrlListener
    ) {
        delegate.addStateListener(state, predicate, listener)
    }

    override fun destroy() {
        delegate.destroy()
    }

    override fun clearCache(includeDiskFiles: Boolean) {
        // Cache clearing is reached only on AndroidWebView; for any other delegate the call does
        // nothing.
        if (delegate is AndroidWebView) {
            delegate.clearCache(includeDiskFiles)
        }
    }

    override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
        delegate.evaluateJavascript(script, callback)
    }

    /**
     * Lets callers tell whether the android.webkit-only methods in this class will take effect,
     * since they silently do nothing otherwise.
     */
    fun isAndroidWebView(): Boolean {
        return delegate is AndroidWebView
    }

    override fun loadDataWithBaseURL(
        baseUrl: String?,
        data: String,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {
        if (delegate is AndroidWebView) {
            delegate.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        }
    }

    /**
     * Returns null rather than a settings object for any delegate that is not an AndroidWebView,
     * so callers must null-check.
     */
    override fun getSettings(): WebSettings? {
        if (delegate is AndroidWebView) {
            return delegate.settings
        }
        return null
    }

    override fun getUrl(): String? {
        return delegate.getUrl()
    }

    override fun getView(): View {
        // Unlike the delegate's nullable getView, this promises a non-null view and throws if the
        // delegate has none.
        return delegate.getView()!!
    }

    override fun goBack() {
        delegate.goBack()
    }

    override fun goForward() {
        delegate.goForward()
    }

    override fun resumeTimers() {
        if (delegate is AndroidWebView) {
            delegate.resumeTimers()
        }
    }

    override fun loadUrl(url: String) {
        delegate.loadUrl(url)
    }

    override fun onPause() {
        delegate.onPause()
    }

    override fun onResume() {
        delegate.onResume()
    }

    override fun reload() {
        delegate.reload()
    }

    override fun setDownloadListener(listener: DownloadListener?) {
        if (delegate is AndroidWebView) {
            delegate.setDownloadListener(listener)
        }
    }

    override fun setHorizontalScrollbarOverlay(overlay: Boolean) {
        if (delegate is AndroidWebView) {
            delegate.setHorizontalScrollbarOverlay(overlay)
        }
    }

    override fun setLoadingStateListener(listener: OnWebLoadingStateListener) {
        delegate.setLoadingStateListener(listener)
    }

    override fun setVerticalScrollbarOverlay(overlay: Boolean) {
        if (delegate is AndroidWebView) {
            delegate.setVerticalScrollbarOverlay(overlay)
        }
    }

    override fun setWebChromeClient(client: WebChromeClient) {
        if (delegate is AndroidWebView) {
            delegate.webChromeClient = client
        }
    }

    /**
     * Unlike getSettings, settings given as a name-to-value map reach any delegate type.
     */
    override fun setWebSettings(webSettings: Map<String, Any?>) {
        delegate.setWebSettings(webSettings)
    }

    override fun setWebViewClient(client: WebViewClient) {
        if (delegate is AndroidWebView) {
            delegate.webViewClient = client
        }
    }

    override fun stopLoading() {
        delegate.stopLoading()
    }

    companion object {
        private const val TAG = "NidWebView"
    }
}
