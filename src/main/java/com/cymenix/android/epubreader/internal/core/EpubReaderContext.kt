/*
 * Collects per-session environment details for diagnostics: a random session ID, the app package,
 * the current WebView package name and version, mutable reader view and DOM sizes, and a display
 * size computed on demand.
 */
package com.cymenix.android.epubreader.internal.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.WindowManager
import androidx.webkit.WebViewCompat
import java.util.UUID

@SuppressLint("ObsoleteSdkInt")
internal class EpubReaderContext(
    private val context: Context,
) {
    val sessionId: String = UUID.randomUUID().toString()
    val appId: String? = context.packageName
    val webViewPackageName: String?
    val webViewVersion: String?

    init {
        // Resolved once at construction; both WebView fields stay null when no WebView package is
        // found.
        val info = WebViewCompat.getCurrentWebViewPackage(context)
        webViewPackageName = info?.packageName
        webViewVersion = info?.versionName
    }

    var readerViewWidth: Int = 0
    var readerViewHeight: Int = 0
    var domSize: String? = null

    /**
     * Recomputed on each access. From API 30 it uses the current window bounds, otherwise the
     * deprecated default display, giving text like "1080x2400", or null when no WindowManager is
     * available.
     */
    val displayScreenSize: String?
        get() =
            with(context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager) {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                        this?.currentWindowMetrics
                            ?.bounds
                            ?.let { "${it.width()}x${it.height()}" }
                    else -> {
                        @Suppress("DEPRECATION")
                        this?.defaultDisplay
                            ?.let { "${it.width}x${it.height}" }
                    }
                }
            }
}
