/*
 * Indexes a zip's entries by name in a map during decompress. Existence checks, path listings and
 * extension filters are answered from that map, and entry streams are opened through the
 * EPubZipFile. No path is found until decompress has run.
 */
package com.cymenix.android.compose.epubreader.core.decompressor

import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import java.io.InputStream

internal class EPubDecompressor(
    file: WebtoonEPubContentsFile,
) : Decompressor {
    private val zipFile: EPubZipFile = EPubZipFile(file)
    private val entries: HashMap<String, EPubEntryFile> = HashMap()

    private fun addEntry(entry: EPubEntryFile) {
        // A duplicate name replaces the earlier entry, so the last one in the zip wins.
        entries[entry.name] = entry
    }

    override fun accepts(filePath: String): Boolean = entries[filePath] != null

    override fun openStream(path: String): InputStream {
        entries[path]?.run {
            return zipFile.openEntryStream(this)
                ?: throw DecompressException("not existing path: $path")
        }
        throw DecompressException("not existing path: $path")
    }

    override fun filterByExtension(extension: String) = ArrayList<String>()
        .apply {
            allPaths().forEach {
                // Case-insensitive match of the path's extension, so "html" does not match "a.xhtml".
                if (it.lowercase().endsWith("." + extension.lowercase())) {
                    add(it)
                }
            }
        }.toTypedArray<String>()

    override fun allPaths() = entries.keys.toTypedArray<String>()

    fun decompress(): Boolean {
        try {
            zipFile.prepare()
            while (true) {
                // nextEntry returns null at the end, and the elvis break ends the loop. Any
                // exception from prepare or nextEntry is wrapped as a DecompressException.
                addEntry(zipFile.nextEntry() ?: break)
            }
        } catch (e: Exception) {
            throw DecompressException(e)
        }
        return true
    }
}
