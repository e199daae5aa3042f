/*
 * Intercepts each WebView request and answers it from the WebViewAssetLoader. A loader exception
 * is logged to both loggers and yields null, which leaves the request to the WebView itself. Page
 * start and finish toggle isPageFinished around each load.
 */
package com.cymenix.android.epubreader.internal.core.view.webview.client

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import com.cymenix.android.epubreader.internal.core.EPubReaderLogger
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger

/**
 * Serves the reader's content through the asset loader and tells BridgeRepository when a page
 * has finished loading.
 */
internal class EPubReaderWebViewClient(
    private val logger: EPubReaderLogger,
    private val nelo2Logger: Nelo2Logger,
    private val webViewAssetLoader: WebViewAssetLoader,
) : WebViewClientCompat() {

    /**
     * False from the start of a page load until it finishes; BridgeRepository sends nothing before.
     */
    var isPageFinished: Boolean = false
        private set

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    private var onPageFinishedListener: (() -> Unit)? = null

    fun setOnPageFinishedListener(listener: () -> Unit) {
        onPageFinishedListener = listener
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return try {
            webViewAssetLoader.shouldInterceptRequest(request.url)
        } catch (e: Exception) {
            logger.e(e)
            nelo2Logger.e("shouldInterceptRequest ${request.url} : ${e.message}")
            null
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
        // Reset before super, so code reading the flag during the new load sees false.
        isPageFinished = false
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Set before the listener runs, so the listener already sees the page as finished.
        isPageFinished = true
        onPageFinishedListener?.invoke()
    }
}
