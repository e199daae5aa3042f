/*
 * Sets up a WebView for ad markup and sends every navigation through one overridable decision. An
 * http or https link goes to the click handler and counts as a click only if the handler opened
 * it. Any other scheme goes to the listener as a command, and the view never navigates by itself.
 * Page finished, main-frame errors and loss of the render process are passed to the listener, and
 * the cleanup in destroy runs once.
 */
package com.naver.ads.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.naver.ads.util.ClickHandler

/**
 * A [WebView] for ad markup. Navigation is routed through [shouldOverrideUrlLoading]: by default
 * links open with the [ClickHandler] and count as clicks; scheme commands go to [adWebViewListener].
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
open class AdWebView(context: Context, val renderingOptions: AdWebViewRenderingOptions) : WebView(context) {

    /** Receives the commands, clicks and load results of the web view. */
    interface AdWebViewListener {
        fun handleUri(uri: Uri)

        fun onAdClicked()

        fun onPageFinished()

        fun onFailedToLoad(errorCode: AdWebViewErrorCode)
    }

    /**
     * Set by the owner and cleared in destroyInternal, so no callback reaches the owner after
     * destruction.
     */
    var adWebViewListener: AdWebViewListener? = null

    val clickHandler: ClickHandler get() = renderingOptions.clickHandler

    /**
     * Stops destroyInternal from running twice. onRenderProcessGone destroys the view itself, and
     * the owner may call destroy again afterwards.
     */
    private var destroyed = false

    init {
        setBackgroundColor(Color.TRANSPARENT)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                this@AdWebView.shouldOverrideUrlLoading(request.url?.toString())

            // Older platform versions call this String overload. Both overloads end in the same
            // decision.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean =
                this@AdWebView.shouldOverrideUrlLoading(url)

            override fun onPageFinished(view: WebView, url: String?) {
                if (!destroyed) adWebViewListener?.onPageFinished()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // A failed subresource, such as an image, is ignored. Only a failure of the main
                // document counts as a failed load.
                if (request.isForMainFrame) adWebViewListener?.onFailedToLoad(AdWebViewErrorCode.FAILED_TO_LOAD)
            }

            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                adWebViewListener?.onFailedToLoad(
                    if (detail.didCrash()) AdWebViewErrorCode.RENDER_PROCESS_GONE_WITH_CRASH
                    else AdWebViewErrorCode.RENDER_PROCESS_GONE_UNSPECIFIED
                )
                // Returning true tells the platform the app handled the loss. The view can no
                // longer render, so it is destroyed here.
                destroy()
                return true
            }
        }
    }

    /** Returns true when the web view must not navigate to [url] itself. */
    open fun shouldOverrideUrlLoading(url: String?): Boolean {
        // A null or blank url is blocked without any callback.
        val target = url?.takeIf { it.isNotBlank() } ?: return true
        val uri = Uri.parse(target)
        if (uri.scheme == "http" || uri.scheme == "https") {
            if (clickHandler.openClickThrough(context, target)) adWebViewListener?.onAdClicked()
        } else {
            adWebViewListener?.handleUri(uri)
        }
        return true
    }

    fun loadHtml(html: String) {
        loadDataWithBaseURL(renderingOptions.baseUrl, html, "text/html", "UTF-8", null)
    }

    override fun destroy() {
        if (destroyed) return
        destroyed = true
        destroyInternal()
    }

    protected open fun destroyInternal() {
        adWebViewListener = null
        stopLoading()
        super.destroy()
    }
}
