/*
 * Clears the web view's native mouse-scroll fallback, setting it to null when the effect that
 * returned this result is disposed.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.runtime.DisposableEffectResult

import com.cymenix.android.compose.epubreader.core.webview.EPubWebView

internal class NativeMouseScrollDisposable(
    private val webView: EPubWebView,
) : DisposableEffectResult {
    override fun dispose() {
        webView.nativeMouseScrollFallback = null
    }
}
