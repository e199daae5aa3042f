/*
 * Streams a stored ZIP entry as a window of streamLength bytes that starts at startPosition in a
 * shared StreamReader. position is relative to that window, and each read is clamped to what is
 * left of it, so bytes beyond the entry are never returned. close, mark and reset do nothing, so
 * closing a stream leaves the shared reader open for other entries.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.zip

import java.io.InputStream

class SimpleEntryInputStream(
    private val reader: StreamReader,
    /**
     * Entry start position
     */
    private val startPosition: Long,

    /**
     * Entry length
     */
    private val streamLength: Long
) : InputStream() {
    /**
     * current Read position
     */
    private var position: Long = 0L

    override fun read(): Int {
        val singleByte = ByteArray(1)
        val read = read(singleByte, 0, 1)
        return if (read > 0) singleByte[0].toInt() and 0xFF else -1
    }

    override fun read(buffer: ByteArray): Int {
        return read(buffer, 0, buffer.size)
    }

    override fun read(buffer: ByteArray, offset: Int, len: Int): Int {
        if (available() <= 0) {
            return -1
        }

        // Example: with streamLength 100, position 90 and len 50, at most 10 bytes are read, at
        // absolute offset startPosition + 90.
        val maxLen = if (len >= available()) available() else len
        // The reader always fills from index 0, so read into a temporary buffer when an offset is given
        val target = if (offset == 0) buffer else ByteArray(maxLen)
        val read = reader.readAt(target, startPosition + position, maxLen.toLong())
        if (target !== buffer && read > 0) {
            System.arraycopy(target, 0, buffer, offset, read)
        }

        position += read

        // A read that yields 0 bytes while some of the window remains returns 0, not -1.
        return if (read > 0 || available() > 0) {
            read
        } else {
            -1
        }
    }

    override fun available(): Int {
        return (streamLength - position).toInt()
    }

    override fun close() {
    }

    override fun mark(readlimit: Int) {
    }

    override fun markSupported(): Boolean {
        return false
    }

    override fun reset() {
    }

    /**
     * Moves position within 0..streamLength without reading, and a negative length moves it
     * backwards.
     */
    override fun skip(length: Long): Long {
        // Example: from position 90 in a 100-byte entry, skip(50) stops at 100 and returns 10,
        // while skip(-200) stops at 0 and returns -90.
        val old = position
        position = if (position + length >= streamLength) {
            streamLength
        } else if (position + length < 0) {
            0
        } else {
            position + length
        }

        return position - old
    }
}
