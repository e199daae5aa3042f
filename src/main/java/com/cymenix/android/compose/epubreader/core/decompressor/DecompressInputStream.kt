/*
 * Wraps an IncrementalInflater over one compressed entry and exposes the inflated bytes as an
 * InputStream. Every read form goes through the three-argument read, which asks the inflater for
 * data and turns a DataFormatException into an IOException. End of stream is reported only when a
 * read yields nothing and the inflater has no uncompressed bytes left.
 */
package com.cymenix.android.compose.epubreader.core.decompressor

import java.io.IOException
import java.io.InputStream
import java.util.zip.DataFormatException

/**
 * Provides access to the compressed entry data.
 *
 * This implementation assumes the data is DEFLATEd (0x0008).
 */

internal class DecompressInputStream(
    zipFile: StreamReader,
    offset: Int,
    compressedLength: Long,
    originalLength: Long,
) : InputStream() {

    private val inflater: IncrementalInflater
    private val buffer: ByteArray
    private val singleByte = ByteArray(1)

    companion object {
        const val BYTE_SIZE = 8
    }

    init {
        this.inflater = IncrementalInflater(
            zipFile,
            offset,
            compressedLength,
            originalLength
        )
        buffer = ByteArray(8192)
    }

    override fun read(): Int {
        return if (read(singleByte) <= 0) -1 else singleByte[0].toInt() and 0xFF
    }

    override fun read(buffer: ByteArray): Int {
        return read(buffer, 0, buffer.size)
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val inflated = try {
            inflater.readInflated(buffer, offset, length)
        } catch (de: DataFormatException) {
            throw IOException("Invalid zip file format exception:" + de.message)
        }
        // A zero-byte read is returned as 0, not -1, while uncompressed bytes remain, so callers
        // keep reading instead of stopping early.
        return if (inflated > 0 || inflater.getUncompressedRemaining() > 0) inflated else -1
    }

    override fun available(): Int {
        return inflater.getUncompressedRemaining().toInt()
    }

    override fun close() {
        inflater.end()
        super.close()
    }

    override fun skip(byteCount: Long): Long {
        var rem = byteCount
        var skipped = 0
        var n = 0
        // Each chunk is capped at the 8192-byte scratch buffer, so skipping 20000 takes reads of
        // 8192, 8192 and 3616. A -1 from read ends the loop and adds nothing to skipped.
        while (rem > 0 && n >= 0) {
            n = read(
                buffer, 0,
                if (buffer.size > rem) rem.toInt() else buffer.size,
            )
            rem -= n.toLong()
            skipped += if (n > 0) n else 0
        }
        return skipped.toLong()
    }
}
