/*
 * Each code carries a readable message. Loss of the render process is split by whether the process
 * crashed.
 */
package com.naver.ads.webview

/**
 * Why an ad web view failed.
 */
enum class AdWebViewErrorCode(val message: String) {
    FAILED_TO_LOAD("Failed to load the ad markup."),
    WEBVIEW_NOT_AVAILABLE("WebView is not available."),
    RENDER_PROCESS_GONE_WITH_CRASH("The render process crashed."),
    RENDER_PROCESS_GONE_UNSPECIFIED("The render process was killed.")
}
