/*
 * Picks a MIME type for a requested URL: event-stream for sockjs-node paths, otherwise a platform
 * lookup by file extension, falling back to text/html.
 */
package com.cymenix.android.epubreader.internal.core

import android.webkit.MimeTypeMap

internal object MediaType {
    const val EVENT_STREAM = "text/event-stream"

    fun findMimeType(url: String): String {
        if (url.startsWith("sockjs-node", ignoreCase = true)) {
            return MediaType.EVENT_STREAM
        }

        val extension = MimeTypeMap.getFileExtensionFromUrl(url)

        return MimeTypeMap
            .getSingleton()
            .getMimeTypeFromExtension(extension)
            ?: "text/html"
    }
}
