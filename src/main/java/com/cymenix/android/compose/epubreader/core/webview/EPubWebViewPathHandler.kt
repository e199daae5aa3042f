/*
 * Serves the reader WebView's requests by picking an input stream from the first path segment: the
 * reader page, the font file, or an entry from the EPUB zip. Other paths are resolved against the
 * reader file's own source, either fetched over the network or read from disk only if they stay
 * inside its directory. The setters replace these sources and the viewport size. Content requests
 * read through the zip reader that setContentsFile installs. A stream that cannot be opened yields
 * a 404 response, while an unparseable path yields null.
 */
package com.cymenix.android.compose.epubreader.core.webview

import android.content.Context
import android.net.Uri
import android.util.Size
import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader
import com.cymenix.android.compose.epubreader.core.decompressor.EPub3ZipFileReader
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubFile
import java.io.File
import java.net.URL

internal class EPubWebViewPathHandler(
    private val context: Context,
    private var readerFile: WebtoonEPubFile = WebtoonEPubFile(
        WebtoonEPubFile.Source.Asset,
        "index.html",
    ),
) : WebViewAssetLoader.PathHandler {

    /**
     * Opens EPUB zip entries for content requests; setContentsFile gives it its reader and
     * setViewportSize its view size.
     */
    private val inputStreamProvider = EPubContentsFileInputStreamProvider()
    private var contentsFile: WebtoonEPubContentsFile? = null
    private var fontFile: WebtoonEPubFile? = null

    private data class UrlType(
        val type: String,
        val path: String,
    )

    /**
     * URL parsing using the Android Uri class.
     * Splits a "/type/path" request into its first segment and the remaining file path.
     */
    private fun parseUrl(url: String): UrlType? {
        return try {
            val uri = Uri.parse(url)
            val path = uri.path
            // Example: "/reader/index.html" -> ["reader", "index.html"]
            // Example: "/content/xhtml/xhtml-00002.xhtml" -> ["content", "xhtml", "xhtml-00002.xhtml"]
            val segments = uri.pathSegments

            // The first segment selects the source
            val type = segments.getOrNull(0)

            if (segments.isEmpty() || type == null || segments[0] != type) {
                EPubLogger.warn("URL parsing failed: path or uriPath is null. path=$type, uriPath=$path, originalPath=$url")
                return null
            }
            // Join remaining segments with "/" to create file path
            val resultPath = segments.drop(1).joinToString("/")
            // The field named type receives the joined remainder and path receives the first
            // segment. So "/content/xhtml/a.xhtml" gives type "xhtml/a.xhtml" and path "content",
            // which is why handle matches segment names against url.path.
            UrlType(resultPath, type)
        } catch (e: Exception) {
            EPubLogger.logExceptionWithContext(
                Exception(
                    "URL parsing failed [Exception type: ${e::class.simpleName}]\n" +
                    "Path: $url\n" +
                    "Exception message: ${e.message}",
                    e
                )
            )
            null
        }
    }

    override fun handle(path: String): WebResourceResponse? {
        val url = parseUrl(path) ?: return null
        // The MIME type comes from the whole path and also keeps text/event-stream requests out of
        // both fallbacks.
        val mineType = EPubWebViewMediaType.getMimeType(path)
        val stream = when {
            url.path == "reader" -> readerFile.open(context)
            url.path == "font" -> fontFile?.open(context)
            url.path == "content" -> inputStreamProvider.openEntryStream(url.type)
            // For paths outside the three named segments, runCatching turns any URL or I/O failure
            // into null.
            readerFile.source == WebtoonEPubFile.Source.Network && mineType != "text/event-stream"
                -> runCatching {
                URL("${readerFile.path}/$path").openStream()
            }.getOrNull()

            readerFile.source == WebtoonEPubFile.Source.FileSystem && mineType != "text/event-stream"
                -> runCatching {
                resolveInsideBase(readerFile.path, path)?.inputStream()
            }.getOrNull()

            else -> null
        }

        // Null covers an unknown segment, an unset font file, a failed entry lookup and a rejected
        // or missing disk path; each answers 404 with no body.
        if (stream == null) {
            val response = WebResourceResponse(
                mineType,
                null,
                null,
            )
            response.setStatusCodeAndReasonPhrase(
                404,
                "Not support"
            )
            return response
        } else {
            val response = WebResourceResponse(
                mineType,
                "utf-8",
                stream,
            )
            return response
        }
    }

    /**
     * Canonicalizing resolves ".." and symlinks before comparing. For example, base /data/book
     * with ../x/a.html becomes /data/x/a.html, which lacks the prefix /data/book/ and returns
     * null. The trailing separator also stops /data/bookX from matching.
     */
    private fun resolveInsideBase(basePath: String, relativePath: String): File? {
        val base = File("$basePath/").canonicalFile
        val target = File("$basePath/$relativePath").canonicalFile
        val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
        return if (target.path == base.path || target.path.startsWith(prefix)) target else null
    }

    /**
     * If the zip reader fails to build, the failure is logged and the provider is left without a
     * reader, so content requests get 404 while contentsFile still keeps the value. Passing null
     * clears both.
     */
    fun setContentsFile(value: WebtoonEPubContentsFile?) {
        val epubFile = value?.let {
            try {
                EPub3ZipFileReader(it)
            } catch (e: Exception) {
                EPubLogger.logExceptionWithContext(
                    Exception(
                        "Failed to initialize EPub3ZipFileReader\n" +
                        "File info: ${it.streamFile}\n" +
                        "Exception type: ${e::class.simpleName}\n" +
                        "Exception message: ${e.message}",
                        e
                    )
                )
                null
            }
        }
        inputStreamProvider.entryFileReader = epubFile
        contentsFile = value
    }

    fun setFontFile(value: WebtoonEPubFile?) {
        fontFile = value
    }

    fun setReaderFile(value: WebtoonEPubFile) {
        readerFile = value
    }

    fun setViewportSize(value: Size) {
        inputStreamProvider.viewSize = value
    }
}
