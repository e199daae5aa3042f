/*
 * Defines how an ad web view is owned. The container always exists, while adWebView is nullable,
 * and Factory builds one controller for a given size.
 */
package com.naver.ads.webview

import android.content.Context
import android.widget.FrameLayout

/**
 * Shows ad markup in an [AdWebView] placed in [adWebViewContainer].
 */
interface AdWebViewController {
    val adWebViewContainer: FrameLayout

    val adWebView: AdWebView?

    fun setControllerListener(listener: AdWebViewControllerListener?)

    fun fillContent(html: String)

    fun destroy()

    fun interface Factory {
        fun create(context: Context, adWebViewSize: AdWebViewSize): AdWebViewController
    }
}
