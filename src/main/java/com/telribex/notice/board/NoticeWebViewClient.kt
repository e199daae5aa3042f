package com.telribex.notice.board

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The board web view's client: link decisions go to the fragment's impl, and a failed main page
 * shows the impl's error view.
 */
open class NoticeWebViewClient : WebViewClient() {
    private var impl: WebViewFragmentImpl? = null

    fun setImpl(impl: WebViewFragmentImpl) {
        this.impl = impl
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        impl?.handleUrlLoading(view, request.url.toString()) ?: false

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) impl?.showErrorView()
    }
}
