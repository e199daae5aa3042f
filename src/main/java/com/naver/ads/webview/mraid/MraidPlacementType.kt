package com.naver.ads.webview.mraid

/**
 * MRAID placement of an ad web view: inside the page, or covering the screen.
 */
enum class MraidPlacementType(val key: String) {
    INLINE("inline"),
    INTERSTITIAL("interstitial")
}
