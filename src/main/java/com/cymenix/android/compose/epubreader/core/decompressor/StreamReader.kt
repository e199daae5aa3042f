package com.cymenix.android.compose.epubreader.core.decompressor

/**
 * Positional read: fills buffer from position with up to readSize bytes and returns the count
 * read.
 */
internal interface StreamReader {
    fun readAt(
        buffer: ByteArray,
        position: Long,
        readSize: Long
    ): Int
}
