/*
 * Owns a container that exists from construction and creates the web view only in fillContent. It
 * then turns the web view's listener callbacks into the abstract handle* methods that subclasses
 * implement. The controller listener is read at the moment each event fires, so it must be set
 * before content is filled for the first load or error to reach the owner. destroy removes and
 * destroys the web view and drops the listener.
 */
package com.naver.ads.webview

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Creates the ad web view when content is filled, places it in the container and turns its events
 * into calls of the handle* methods.
 */
abstract class BaseAdWebViewController<TAdWebView : AdWebView>(
    context: Context,
    protected val renderingOptions: AdWebViewRenderingOptions
) : AdWebViewController {

    protected val suggestedContext: Context = context
    /**
     * Falls back to the given context when it has no application context.
     */
    protected val applicationContext: Context = context.applicationContext ?: context

    override val adWebViewContainer: FrameLayout = FrameLayout(context)

    override var adWebView: TAdWebView? = null
        protected set

    protected var listener: AdWebViewControllerListener? = null

    override fun setControllerListener(listener: AdWebViewControllerListener?) {
        this.listener = listener
    }

    protected abstract fun createAdWebView(): TAdWebView

    override fun fillContent(html: String) {
        // Any exception from creating the web view is reported as WEBVIEW_NOT_AVAILABLE, and
        // nothing is added to the container.
        val webView = try {
            createAdWebView()
        } catch (e: Exception) {
            handleFailedToLoad(AdWebViewErrorCode.WEBVIEW_NOT_AVAILABLE)
            return
        }
        adWebView = webView
        // The listener is installed before the view is added and loaded, so the first
        // page-finished callback already has a receiver.
        webView.adWebViewListener = object : AdWebView.AdWebViewListener {
            override fun handleUri(uri: Uri) = handleAdCommanded(uri)

            override fun onAdClicked() {
                listener?.onAdClicked()
            }

            override fun onPageFinished() = handleSuccessToLoad()

            override fun onFailedToLoad(errorCode: AdWebViewErrorCode) = handleFailedToLoad(errorCode)
        }
        adWebViewContainer.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        fillContentInternal(webView, html)
    }

    protected open fun fillContentInternal(adWebView: AdWebView, html: String) {
        adWebView.loadHtml(html)
    }

    protected abstract fun handleAdCommanded(uri: Uri)

    protected abstract fun handleConfigurationChange()

    protected abstract fun handleFailedToLoad(errorCode: AdWebViewErrorCode)

    protected abstract fun handleSuccessToLoad()

    override fun destroy() {
        adWebView?.let {
            adWebViewContainer.removeView(it)
            it.destroy()
        }
        adWebView = null
        listener = null
    }
}
