/*
 * Random-access reads: one overload returns bytes at a position, the other fills a caller's buffer
 * and returns a count.
 */
package com.cymenix.android.epubreader.internal.core.file.processor.decompressor

internal interface StreamReader {
    fun read(
        position: Long,
        readSize: Long,
    ): ByteArray

    fun read(
        buffer: ByteArray,
        position: Long,
        readSize: Long,
    ): Int
}
