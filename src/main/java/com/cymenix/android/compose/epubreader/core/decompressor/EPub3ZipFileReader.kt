/*
 * Opens an EPUB contents file through an EPubDecompressor and indexes all of its entries in the
 * constructor. After that it serves entries by path, either as a stream or as a whole byte array.
 * Any query suffix is removed from a path before lookup, and unknown paths are rejected with an
 * IOException before the decompressor is asked to open them. Construction failures are logged with
 * the file info and rethrown as DecompressException.
 */
package com.cymenix.android.compose.epubreader.core.decompressor

import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

internal class EPub3ZipFileReader(loadFile: WebtoonEPubContentsFile) : EPubEntryFileReader {
    override val decompressor: Decompressor
    private val fileIOUtility: FileIOUtility = FileIOUtility()

    init {
        EPubLogger.notifyDebug("EPubCachedDecompressor ready to create..")
        decompressor = EPubDecompressor(loadFile)
        EPubLogger.notifyDebug("EPubCachedDecompressor has been created.. ready to decompress..")

        // The cast holds because decompressor was just assigned an EPubDecompressor. decompress
        // must run before open or read, since it fills the entry map they look up.
        try {
            (decompressor as EPubDecompressor).decompress()
            EPubLogger.notifyDebug("EPubCachedDecompressor has been decompressed..")
        } catch (e: DecompressException) {
            val className = DecompressException::class.simpleName
            EPubLogger.logExceptionWithContext(
                Exception(
                    "EPUB 파일 압축 해제 실패 [예외 타입: $className]\n" +
                        "파일 정보: ${loadFile.streamFile}\n" +
                        "예외 메시지: ${e.message}",
                    e,
                ),
            )
            // A DecompressException is rethrown unchanged. Any other Exception is caught below and
            // wrapped, so decompression failures always surface as DecompressException.
            throw e
        } catch (e: Exception) {
            val className = e::class.simpleName
            EPubLogger.logExceptionWithContext(
                Exception(
                    "EPUB 파일 압축 해제 중 예상치 못한 오류 발생 [예외 타입: $className]\n" +
                        "파일 정보: ${loadFile.streamFile}\n" +
                        "예외 메시지: ${e.message}",
                    e,
                ),
            )
            throw DecompressException(e)
        }
    }

    /**
     * Strip query, the token of the path.
     * For example, Decompressor or other IO stream library cannot handle it so strip converts
     * below.
     * ex.
     * from headCover.jpg?lgcs=...&rdcs=...
     * to  headCover.jpg
     */

    private fun stripQuery(filePath: String): String {
        val queryStartIndex: Int = filePath.indexOf("?")
        if (queryStartIndex > -1) {
            // For example, "a/headCover.jpg?x=1" becomes "a/headCover.jpg", and a path starting
            // with "?" becomes empty.
            return filePath.take(queryStartIndex)
        }
        return filePath
    }

    @Throws(IOException::class)
    override fun open(filePath: String): InputStream {
        val path = stripQuery(filePath)

        return if (!decompressor.accepts(path)) {
            throw IOException("Unmapped common resource: $path")
        } else {
            decompressor.openStream(path)
        }
    }

    @Throws(IOException::class)
    override fun read(filePath: String): ByteArray {
        // The whole entry is buffered in memory before the array is returned.
        val os = ByteArrayOutputStream()
        val inputStream = open(filePath)
        fileIOUtility.copy(inputStream, os)
        return os.toByteArray()
    }
}
