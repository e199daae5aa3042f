/*
 * Presents one deflated ZIP entry as an InputStream by delegating to IncrementalInflater, which
 * fetches compressed bytes on demand through a StreamReader. Every read overload funnels into the
 * three-argument read. End of stream is judged by how many uncompressed bytes are still due, not
 * by how much compressed input is left.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.zip

import java.io.IOException
import java.io.InputStream
import java.util.zip.DataFormatException

class DecompressInputStream(
    zipFile: StreamReader,
    offset: Int,
    compressedLength: Long,
    originalLength: Long
) : InputStream() {
    companion object {
        private const val BUFFER_SIZE = 8196
    }

    private val inflater = IncrementalInflater(zipFile, offset, compressedLength, originalLength)
    private val skipBuffer = ByteArray(BUFFER_SIZE)
    private val singleByteBuffer = ByteArray(1)

    override fun read(): Int {
        val read = read(singleByteBuffer)
        return if (read > 0) singleByteBuffer[0].toInt() and 0xFF else -1
    }

    override fun read(buffer: ByteArray): Int {
        return read(buffer, 0, buffer.size)
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val inflatedLength = try {
            inflater.inflateInto(buffer, offset, length)
        } catch (e: DataFormatException) {
            throw IOException("Invalid zip file format exception:" + e.message)
        }
        // -1 comes only when nothing was produced and the declared uncompressed size has been
        // fully delivered, so a zero-length request made earlier returns 0.
        return when {
            (inflatedLength <= 0 && inflater.remaining <= 0) -> -1
            else -> inflatedLength
        }
    }

    /**
     * Uncompressed bytes still due, narrowed to Int.
     */
    override fun available() = inflater.remaining.toInt()

    override fun close() {
        inflater.end()
        super.close()
    }

    /**
     * Skipping inflates into skipBuffer and discards the result: skip(20000) reads 8196, 8196,
     * then 3608 bytes, and it stops early once read returns -1.
     */
    override fun skip(byteCount: Long): Long {
        var skipped = 0L
        var inflatedThisRound = 0
        var remainingMarginToSkip = byteCount
        while (remainingMarginToSkip > 0 && inflatedThisRound >= 0) {
            val size = if (skipBuffer.size > remainingMarginToSkip) {
                remainingMarginToSkip.toInt()
            } else {
                skipBuffer.size
            }
            inflatedThisRound = read(skipBuffer, 0, size)
            remainingMarginToSkip -= inflatedThisRound
            skipped += if (inflatedThisRound > 0) inflatedThisRound else 0
        }
        return skipped
    }
}
