/*
 * Serves WebView requests that the asset loader intercepts. It splits the request path into its
 * first segment and the rest, then picks a stream from the reader, font or content provider. Any
 * other request is fetched from the reader provider's external base URL. A missing stream becomes
 * a 404 response with the guessed MIME type, and a URL that cannot be parsed returns null so this
 * handler answers nothing.
 */
package com.cymenix.android.epubreader.internal.core.view.webview.client

import android.net.Uri
import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader
import com.cymenix.android.epubreader.internal.core.EPubReaderLogger
import com.cymenix.android.epubreader.internal.core.MediaType
import com.cymenix.android.epubreader.internal.core.file.provider.ContentFileProvider
import com.cymenix.android.epubreader.internal.core.file.provider.FontFileProvider
import com.cymenix.android.epubreader.internal.core.file.provider.ReaderFileProvider
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import com.cymenix.android.epubreader.internal.core.view.webview.model.UrlType
import java.net.URL

internal class EPubReaderWebViewPathHandler(
    private val logger: EPubReaderLogger,
    private val nelo2Logger: Nelo2Logger,
    private val contentFileInputStreamProvider: ContentFileProvider,
    private val fontFileInputStreamProvider: FontFileProvider,
    private val readerFileInputStreamProvider: ReaderFileProvider,
) : WebViewAssetLoader.PathHandler {

    private fun parseUrlType(url: String) =
        try {
            with(Uri.parse(url)) {
                val path = path
                // For the path /content/OEBPS/a.xhtml, the first segment is content, and the
                // remainder after it, with leading slashes trimmed, is OEBPS/a.xhtml.
                val type = pathSegments.getOrNull(0)
                if (path != null && type != null) UrlType(
                    path.substringAfter(type).trimStart('/'),
                    type
                ) else null
            }
        } catch (e: Exception) {
            logger.w(e.message)
            null
        }

    override fun handle(url: String): WebResourceResponse? {
        val info = parseUrlType(url) ?: return null
        // The MIME type is guessed from the full URL and is also used for the 404 response.
        val mimeType = MediaType.findMimeType(url)

        // 첫 경로 세그먼트에 따라 제공자를 선택하고, 그 외에는 외부 URL에서 가져온다
        val inputStream = when (info.path) {
            "reader" -> readerFileInputStreamProvider.getInputStream(url)
            "font" -> fontFileInputStreamProvider.getInputStream()
            "content" -> contentFileInputStreamProvider.getInputStreamByPath(info.type)
            else -> {
                // Event-stream requests and a null external base URL both yield no stream. A
                // network open that fails is caught by runCatching and also ends as a 404.
                val externalBaseUrl = readerFileInputStreamProvider.externalUrl
                    .takeIf { mimeType != "text/event-stream" }

                externalBaseUrl?.let {
                    runCatching {
                        URL("$externalBaseUrl/$url").openStream()
                    }.getOrNull()
                }
            }
        }

        return if (inputStream == null) {
            WebResourceResponse(mimeType, null, null).apply {
                setStatusCodeAndReasonPhrase(404, "We cant' provide this resource")
            }
        }
        else {
            WebResourceResponse(mimeType, "utf-8", inputStream)
        }
    }
}
