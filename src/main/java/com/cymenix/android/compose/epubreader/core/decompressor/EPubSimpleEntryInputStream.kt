/*
 * Reads a fixed byte window of a StreamReader: streamLength bytes starting at startPosition. A
 * relative position is tracked so every read and skip stays inside that window. Close, mark and
 * reset do nothing.
 */
package com.cymenix.android.compose.epubreader.core.decompressor

import java.io.InputStream

/**
 * Simple Entry File reader to support unEncrypted & stored Zip compression type.
 */

internal class EPubSimpleEntryInputStream(
    private val reader: StreamReader,
    private val startPosition: Long,
    private val streamLength: Long,
) : InputStream() {
    private var position: Long = 0

    override fun read(): Int {
        val b = ByteArray(1)
        return if (read(b, 0, 1) <= 0) -1 else b[0].toInt() and 0xFF
    }

    override fun read(buffer: ByteArray): Int = read(buffer, 0, buffer.size)

    override fun read(
        buffer: ByteArray,
        offset: Int,
        len: Int,
    ): Int {
        if (available() <= 0) return -1

        // Each read is clamped to the bytes remaining. When the offset is nonzero, the bytes go
        // into a temporary array and are then copied into buffer at offset, because readAt takes
        // no array offset.
        val readLength = if (len >= available()) available() else len
        val target = if (offset == 0) buffer else ByteArray(readLength)
        val actualReadLength =
            reader.readAt(target, startPosition + position, readLength.toLong())
        if (target !== buffer && actualReadLength > 0) {
            System.arraycopy(target, 0, buffer, offset, actualReadLength)
        }
        position += actualReadLength.toLong()

        return if (actualReadLength <= 0 && available() <= 0) {
            -1
        } else {
            actualReadLength
        }
    }

    override fun available(): Int = (streamLength - position).toInt()

    override fun close() {
    }

    override fun mark(readlimit: Int) {
    }

    override fun markSupported(): Boolean = false

    override fun reset() {
    }

    override fun skip(length: Long): Long {
        val offset = position
        // The new position is clamped to 0..streamLength. For example, at position 90 of 100,
        // skipping 30 lands at 100 and returns 10. A negative length can move the position
        // backward.
        position =
            if (position + length >= streamLength) {
                streamLength
            } else if (position + length < 0) {
                0
            } else {
                position + length
            }

        return position - offset
    }
}
