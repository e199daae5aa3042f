/*
 * Exposes a fixed byte range of the archive as an InputStream, for entries that are served without
 * inflating. Each read asks the StreamReader for bytes at startPosition plus the private cursor
 * readPosition. The stream keeps no buffer of its own, and close, mark and reset do nothing.
 */
package com.cymenix.android.epubreader.internal.core.file.processor.decompressor

import java.io.InputStream

internal class EPubSimpleEntryInputStream(
    private val reader: StreamReader,
    private val startPosition: Long,
    private val streamLength: Long,
) : InputStream() {

    private var readPosition: Long = 0L

    override fun available(): Int = (streamLength - readPosition).toInt()

    override fun close() {
    }

    override fun mark(readlimit: Int) {
    }

    override fun markSupported(): Boolean = false // no need to support.

    override fun read(): Int {
        val dummy = ByteArray(1)
        return if (read(dummy, 0, 1) <= 0) -1 else dummy[0].toInt() and 0xff
    }

    // reset() and mark() need to implement together. if not, will throw exception.
    override fun reset() {
    }

    /**
     * Clamps the cursor to the range 0..streamLength, so a negative byteCount can return a
     * negative count. For example, at position 90 of 100, skip(30) moves the cursor to 100 and
     * returns 10.
     */
    override fun skip(byteCount: Long): Long {
        val orgPosition = readPosition
        readPosition =
            if (readPosition + byteCount >= streamLength) {
                streamLength
            } else if (readPosition + byteCount >= 0L) {
                readPosition + byteCount
            } else {
                0L
            }

        return readPosition - orgPosition
    }

    override fun read(buffer: ByteArray): Int = read(buffer, 0, buffer.size)

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {

        fun readLen(len: Int): Int {
            val temp = ByteArray(len)
            val n = reader.read(temp, startPosition + readPosition, len.toLong())
            if (n > 0) System.arraycopy(temp, 0, buffer, offset, n)
            return n
        }

        return if (available() <= 0) {
            -1
        } else {
            // Never asks the reader for more than the range still holds.
            val length = if (length >= available()) available() else length
            val load = readLen(length)
            readPosition += load
            // Returns -1 only when nothing was loaded and the range is used up.
            if (load > 0 || available() > 0) load else -1
        }
    }
}
