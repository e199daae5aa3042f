package com.navercorp.nid.webkit.view

import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

/**
 * The Android WebView calls that a web view wrapper passes on to a native web view; a wrapper
 * around another engine may ignore them.
 */
interface Webkit {
    fun clearCache(includeDiskFiles: Boolean)

    fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?)

    fun getSettings(): WebSettings?

    fun resumeTimers()

    fun setDownloadListener(listener: DownloadListener?)

    fun setHorizontalScrollbarOverlay(overlay: Boolean)

    fun setVerticalScrollbarOverlay(overlay: Boolean)

    fun setWebChromeClient(client: WebChromeClient)

    fun setWebViewClient(client: WebViewClient)
}
