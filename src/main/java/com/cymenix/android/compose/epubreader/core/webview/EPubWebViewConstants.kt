/*
 * Groups the fixed asset host, base URL, root path and special file names that the WebView client
 * matches requests against.
 */
package com.cymenix.android.compose.epubreader.core.webview

internal object EPubWebViewConstants {
    object Url {
        const val DOMAIN = "appassets.androidplatform.net"
        const val BASE_URL = "https://$DOMAIN"
        const val DISPLAY_OPTIONS_PATH = "com.apple.ibooks.display-options.xml"
        const val FAVICON_PATH = "favicon.ico"
    }

    object Path {
        const val ROOT = "/"
    }

    object Config
}
