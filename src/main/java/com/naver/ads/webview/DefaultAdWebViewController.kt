/*
 * Implements the base controller for plain markup. Load success and load failure are reported at
 * most once between them, and only mraid-scheme commands are acted on.
 */
package com.naver.ads.webview

import android.content.Context
import android.net.Uri

/**
 * Shows markup and reports load, click and error; an "mraid://open?url=" command opens the url and
 * "mraid://close" unloads the ad.
 */
class DefaultAdWebViewController(
    context: Context,
    renderingOptions: AdWebViewRenderingOptions
) : BaseAdWebViewController<AdWebView>(context, renderingOptions) {

    /**
     * Set by whichever of success or failure comes first. After that both are ignored, so no error
     * follows onAdLoaded and no load follows onAdError.
     */
    private var loaded = false

    override fun createAdWebView(): AdWebView = AdWebView(suggestedContext, renderingOptions)

    override fun handleAdCommanded(uri: Uri) {
        if (uri.scheme != "mraid") return
        when (uri.host) {
            "open" -> uri.getQueryParameter("url")?.let { url ->
                if (renderingOptions.clickHandler.openClickThrough(suggestedContext, url)) listener?.onAdClicked()
            }
            "close" -> listener?.onAdUnloaded()
        }
    }

    override fun handleConfigurationChange() = Unit

    override fun handleFailedToLoad(errorCode: AdWebViewErrorCode) {
        if (!loaded) {
            loaded = true
            listener?.onAdError(errorCode)
        }
    }

    override fun handleSuccessToLoad() {
        if (!loaded) {
            loaded = true
            listener?.onAdLoaded()
        }
    }

    class Factory @JvmOverloads constructor(private val baseUrl: String? = null) : AdWebViewController.Factory {
        override fun create(context: Context, adWebViewSize: AdWebViewSize): AdWebViewController =
            DefaultAdWebViewController(context, AdWebViewRenderingOptions(baseUrl, adWebViewSize))
    }
}
