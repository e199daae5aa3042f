/*
 * Exposes a zip entry as an InputStream, inflated incrementally. Every read path goes through
 * read(buffer, offset, length), which delegates to the inflater and reports end of stream only
 * when nothing was read and nothing remains available. Single-byte reads and skip reuse that path
 * through the internal buffers, and close ends the inflater.
 */
package com.cymenix.android.epubreader.internal.core.file.processor.decompressor

import java.io.IOException
import java.io.InputStream
import java.util.zip.DataFormatException

internal class DecompressInputStream(
    zipFile: StreamReader,
    offset: Int,
    compressedLength: Long,
    originalLength: Long,
) : InputStream() {
    private val incrementalInflater =
        IncrementalInflater(
            zipFile = zipFile,
            zipOffset = offset,
            compressedLength = compressedLength,
            originalLength = originalLength,
        )

    var buffer = ByteArray(8196)
    var aByte = ByteArray(1)

    override fun available() = incrementalInflater.available().toInt()

    override fun close() {
        incrementalInflater.end()
        super.close()
    }

    override fun read(): Int {
        val read = read(aByte)
        // Masks the signed byte to 0..255 so a 0xFF byte reads as 255 rather than -1, which
        // callers would take as end of stream.
        return if (read <= 0) -1 else aByte[0].toInt() and 0xff
    }

    override fun skip(byteCount: Long): Long {
        var total = 0
        var skipCount = byteCount
        var read = 0

        while (skipCount > 0 && (read(buffer, 0, if (buffer.size > skipCount) skipCount.toInt() else buffer.size).also { read = it }) >= 0) {
            skipCount -= read
            total += if (read > 0) read else 0
        }

        return total.toLong()
    }

    override fun read(buffer: ByteArray): Int = read(buffer, 0, buffer.size)

    override fun read(
        buffer: ByteArray,
        offset: Int,
        length: Int,
    ): Int {
        val read =
            try {
                incrementalInflater.read(buffer, offset, length)
            } catch (e: DataFormatException) {
                // Inflater format errors become IOException so callers only deal with standard
                // stream failures.
                throw IOException("Invalid zip file format exception:" + e.message)
            }

        return if (read <= 0 && incrementalInflater.available() <= 0) -1 else read
    }

    companion object
}
