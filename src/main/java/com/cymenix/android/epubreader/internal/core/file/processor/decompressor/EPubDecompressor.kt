/*
 * Indexes an EPub zip by entry name and serves entry streams from it. decompress must run first:
 * it readies the zip, walks every entry into the map and wraps any failure in DecompressException.
 * has, file and the listing methods only see what that pass stored.
 */
package com.cymenix.android.epubreader.internal.core.file.processor.decompressor

import com.cymenix.android.epubreader.external.model.EPubReaderLoadFile
import com.cymenix.android.epubreader.internal.core.file.processor.DecompressException
import java.io.InputStream

/**
 * @param file EPub 3 file.
 */
internal class EPubDecompressor(
    file: EPubReaderLoadFile,
) : Decompressor {
    private val zipFile = EPubZipFile(file = file)
    private val fileMap = HashMap<String, EPubEntryFile>()

    private fun putEntry(entry: EPubEntryFile) {
        // A repeated entry name replaces the earlier entry, so the last one in the archive wins.
        fileMap[entry.name] = entry
    }

    override fun close() = zipFile.close()

    override fun has(filePath: String) = fileMap[filePath] != null

    override fun decompress(): Boolean {
        try {
            zipFile.makeReady()
            var entry: EPubEntryFile?

            while ((zipFile.nextEntry().also { entry = it }) != null) {
                putEntry(entry!!)
            }
            return true
        } catch (e: Exception) {
            throw DecompressException(e)
        }
    }

    override fun file(path: String): InputStream {
        fileMap[path]?.let { entry ->
            zipFile.streamFor(entry)?.let { return it }
        }
        throw DecompressException("not existing path: $path")
    }

    override fun listOfAllFilePathes(): Array<String> = fileMap.keys.toTypedArray()

    override fun pathesWithExtension(extension: String): Array<String> {
        val result = mutableListOf<String>()
        for (path in listOfAllFilePathes()) {
            // Matching is a case-insensitive substring test anywhere in the path, so "html" also
            // matches "a.xhtml".
            if (path.lowercase().contains(extension.lowercase())) {
                result.add(path)
            }
        }
        return result.toTypedArray()
    }
}
