/*
 * Reads EPub archive entries by path. Construction builds the decompressor and indexes the archive
 * at once, logging rather than propagating indexing failures, then marks the reader ready. read
 * copies a whole entry into a byte array through byteStream, which strips any query string and
 * checks that the path is indexed. After close both methods throw IOException.
 */
package com.cymenix.android.epubreader.internal.core.file.processor.decompressor

import android.util.Log
import androidx.annotation.VisibleForTesting
import com.cymenix.android.epubreader.external.model.EPubReaderLoadFile
import com.cymenix.android.epubreader.internal.core.file.processor.FileIOUtility
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * @param loadFile EPub 3 file.
 */
internal class EPub3ZipFileReader(
    loadFile: EPubReaderLoadFile,
) : EPubEntryFileReader {
    override val decompressor: Decompressor
    private var initialized: Boolean
    private val fileIOUtility = FileIOUtility()

    init {
        Log.d(
            EPub3ZipFileReader::class.simpleName,
            "EPubCachedDecompressor ready to create..",
        )

        decompressor = EPubDecompressor(file = loadFile)

        Log.d(
            EPub3ZipFileReader::class.simpleName,
            "EPubCachedDecompressor has been created.. ready to decompress..",
        )

        // A failed decompress is only logged, so the reader still becomes initialized and later
        // lookups of entries that were never indexed fail with "Unmapped common resource".
        try {
            decompressor.decompress()
        } catch (e: Exception) {
            Log.e(
                EPub3ZipFileReader::class.simpleName,
                e.message ?: e.stackTraceToString(),
            )
        }

        Log.d(
            EPub3ZipFileReader::class.simpleName,
            "EPubCachedDecompressor has been decompressed..",
        )

        initialized = true
    }

    override fun read(filePath: String): ByteArray {
        if (!initialized) {
            throw IOException(
                "EPubEntryFileReader is not initialized.. " +
                    "must call 'init()' method..",
            )
        }
        ByteArrayOutputStream().run {
            val inputStream = byteStream(filePath)

            fileIOUtility.copyStream(
                inputStream = inputStream,
                outputStream = this,
            )

            return toByteArray()
        }
    }

    override fun byteStream(filePath: String): InputStream {
        if (!initialized) {
            throw IOException(
                "EPubEntryFileReader is not initialized.. " +
                    "must call 'init()' method..",
            )
        }

        // A query suffix is removed before lookup, so "OEBPS/a.css?v=2" is looked up as
        // "OEBPS/a.css".
        val cleanPath = getRemovedParameterPath(path = filePath)

        if (!decompressor.has(filePath = cleanPath)) {
            throw IOException("Unmapped common resource: $cleanPath")
        }

        return decompressor.file(filePath = cleanPath)
    }

    override fun close() {
        decompressor.close()
        initialized = false
    }

    @VisibleForTesting
    fun getRemovedParameterPath(path: String): String {
        // Everything from the first '?' onward is dropped; a path with no '?' is returned
        // unchanged.
        val paramIndex = path.indexOf("?")

        if (paramIndex > -1) {
            return path.substring(startIndex = 0, endIndex = paramIndex)
        }

        return path
    }
}
