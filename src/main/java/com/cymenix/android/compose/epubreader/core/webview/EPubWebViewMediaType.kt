/*
 * Picks a MIME type for a URL from its file extension, answering SockJS streams and unknown types
 * with fixed defaults.
 */
package com.cymenix.android.compose.epubreader.core.webview

import android.webkit.MimeTypeMap

internal object EPubWebViewMediaType {
    fun getMimeType(url: String): String {
        // The prefix check ignores case.
        if (url.startsWith("sockjs-node", true)) {
            return "text/event-stream"
        }

        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        // An empty or unknown extension gives no match and falls through to text/html.
        return mimeType ?: "text/html" // default html fallback type
    }
}
