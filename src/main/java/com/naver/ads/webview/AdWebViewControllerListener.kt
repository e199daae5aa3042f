/*
 * Only load, click and error must be implemented. Resize, meta, mute and unload do nothing by
 * default.
 */
package com.naver.ads.webview

/**
 * Events of an [AdWebViewController].
 */
interface AdWebViewControllerListener {
    fun onAdLoaded()

    fun onAdClicked()

    fun onAdError(errorCode: AdWebViewErrorCode)

    fun onAdResize() = Unit

    fun onAdMetaChanged(params: Map<String, String>) = Unit

    fun onAdMuted() = Unit

    fun onAdUnloaded() = Unit
}
