/*
 * Opens the reader's entry page from the first source that works: an external URL built from the
 * request path, then a fixed external file, then the bundled "index.html" asset. Each call closes
 * the stream returned by the previous call, so callers must be finished with an earlier stream
 * before requesting a new one. URL failures are silent, while file and asset failures go to both
 * loggers.
 */
package com.cymenix.android.epubreader.internal.core.file.provider

import android.content.Context
import com.cymenix.android.epubreader.internal.core.EPubReaderLogger
import com.cymenix.android.epubreader.internal.core.log.Nelo2Logger
import com.cymenix.android.epubreader.internal.library.extension.closeSafely
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL

internal class ReaderFileProvider(
    private val context: Context,
    private val logger: EPubReaderLogger,
    private val nelo2Logger: Nelo2Logger,
) {
    /**
     * Readable by callers, but assignable only through setExternalUrl.
     */
    var externalUrl: String? = null
        private set
    private var externalFilePath: String? = null
    /**
     * Holds the last stream handed out, so that getInputStream can close it on the next call.
     */
    private var currentStream: InputStream? = null

    fun getInputStream(path: String): InputStream? {
        currentStream?.closeSafely()
        // Returns null only when all three sources fail.
        val inputStream = externalStreamByUrl(path)
            ?: externalStreamByFilePath()
            ?: assetInputStream()
        currentStream = inputStream
        return inputStream
    }

    private fun externalStreamByUrl(path: String): InputStream? {
        return runCatching {
            externalUrl?.let {
                // Every "reader" substring is stripped from the path before it is appended, so
                // "reader/page.html" becomes the URL plus "/page.html".
                URL("${it}${path.replace("reader", "")}").openStream()
            }
        }.getOrNull()
    }

    private fun externalStreamByFilePath(): InputStream? {
        return try {
            // The request path is ignored here; the same configured file is opened on every call.
            externalFilePath?.let { FileInputStream(File(it)) }
        } catch (e: Exception) {
            logger.e(e)
            e.message?.let { nelo2Logger.e(it) }
            return null
        }
    }

    private fun assetInputStream() = try {
        // The fallback is always this one asset, whatever path was requested.
        context.assets.open("index.html")
    } catch (e: Exception) {
        logger.e(e)
        e.message?.let { nelo2Logger.e(it) }
        null
    }

    fun setExternalFilePath(path: String) {
        externalFilePath = path
    }

    fun setExternalUrl(url: String) {
        externalUrl = url
    }
}
