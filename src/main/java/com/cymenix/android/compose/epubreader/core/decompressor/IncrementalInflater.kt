/*
 * Inflates one raw deflate entry lazily (Inflater(true) expects no zlib header), pulling
 * compressed bytes through StreamReader.readAt in chunks of up to 8192 bytes starting at
 * zipOffset. readInflated fills the caller's range until it is full or originalLength bytes have
 * been produced, and the consumed counters carry progress across calls.
 */
package com.cymenix.android.compose.epubreader.core.decompressor

import java.util.zip.DataFormatException
import java.util.zip.Inflater
import kotlin.math.min

internal class IncrementalInflater(
    private val zipFile: StreamReader,
    private val zipOffset: Int,
    private val compressedLength: Long,
    private val originalLength: Long
) : Inflater(true) {
    private var consumedOriginal = 0
    private var consumedCompressed = 0
    private val inputBuffer = ByteArray(8192)
    private var emptyInputSent = false

    private fun fillInput() {
        // For example compressedLength 10000 with 8192 already consumed reads the final 1808
        // bytes.
        val toRead = min(((compressedLength - consumedCompressed)), inputBuffer.size.toLong())
        val read = zipFile.readAt(inputBuffer, consumedCompressed + zipOffset.toLong(), toRead)
        consumedCompressed += read
        setInput(inputBuffer, 0, read)
    }

    fun getUncompressedRemaining(): Long {
        return originalLength - consumedOriginal
    }

    fun readInflated(
        buffer: ByteArray,
        offset: Int,
        length: Int
    ): Int {
        var retLen: Int
        var dataOffset = offset
        var dataLength = length
        var resultSum = 0

        while (consumedOriginal < originalLength && dataLength > 0) {
            retLen = inflate(buffer, dataOffset, dataLength)
            dataOffset += retLen
            dataLength -= retLen
            resultSum += retLen
            consumedOriginal += retLen
            // Skips refilling when inflate produced output and wants no input or dictionary, or
            // when all compressed bytes are consumed; otherwise it feeds the next chunk.
            if (retLen != 0 && !needsInput() && !needsDictionary() || consumedCompressed >= compressedLength) {
                if (retLen == 0 && needsInput() && consumedCompressed >= compressedLength) {
                    if (emptyInputSent) {
                        throw DataFormatException("ZipEntry corrupted compressedLength:$compressedLength consumed: $consumedCompressed needMore: ${needsInput()}")
                    } else {
                        // padding input lets the raw stream finish; needing it twice means corrupt data
                        setInput(ByteArray(1024))
                        emptyInputSent = true
                    }
                }
                // requested data or all processed
                continue
            }
            // more data needed
            fillInput()
        }

        return resultSum
    }
}
