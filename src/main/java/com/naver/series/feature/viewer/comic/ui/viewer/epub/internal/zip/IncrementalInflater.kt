/*
 * Inflates a ZIP entry in pieces, fetching compressed bytes from a StreamReader only when the
 * inflater asks for more. Inflater(true) takes raw deflate data with no zlib header or trailer,
 * which is how ZIP stores it. inflateInto keeps filling the caller's range until the range is full
 * or originalLength bytes have been produced. compressedConsumed counts bytes fetched from
 * zipOffset, so each call resumes where the previous one stopped.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.zip

import java.util.zip.DataFormatException
import java.util.zip.Inflater

internal class IncrementalInflater(
    private val zipFile: StreamReader,
    private val zipOffset: Int,
    private val compressedLength: Long,
    private val originalLength: Long
) : Inflater(true) {
    companion object {
        private const val BUFFER_SIZE = 8
    }

    /**
     * 16384 bytes: for a compressedLength of 20000, the reads fetch 16384 and then 3616 bytes.
     */
    private val inputBuffer = ByteArray(BUFFER_SIZE * 1024 * 2)
    private var totalInflated = 0

    val remaining: Long
        get() = originalLength - totalInflated

    private var compressedConsumed = 0
    private var inputExhaustedOnce = false

    fun inflateInto(buffer: ByteArray, offset: Int, length: Int): Int {
        var inflated = 0
        var currentOffset = offset
        var remainingBytes = length
        while (totalInflated < originalLength && remainingBytes > 0) {
            val output = super.inflate(buffer, currentOffset, remainingBytes)
            currentOffset += output
            remainingBytes -= output
            inflated += output
            totalInflated += output
            if (output == 0 || super.needsInput() || super.needsDictionary()) {
                if (compressedConsumed < compressedLength) {
                    val maxRead =
                        if ((compressedLength - compressedConsumed) < inputBuffer.size) (compressedLength - compressedConsumed) else inputBuffer.size.toLong()
                    val nextRead = zipFile.readAt(
                        inputBuffer,
                        zipOffset.toLong() + compressedConsumed, maxRead
                    )
                    compressedConsumed += nextRead
                    super.setInput(inputBuffer, 0, nextRead)
                    // Fresh input is tried before the exhaustion check below, so the stall case is
                    // reached only once every compressed byte has been supplied.
                    continue
                }
            }
            // Raw inflation can need one input byte past the real data to finish, so a zero-filled
            // array is supplied once. A second stall means the entry is corrupt and throws
            // DataFormatException.
            if (output == 0 && super.needsInput() && compressedConsumed >= compressedLength) {
                if (inputExhaustedOnce) {
                    throw DataFormatException("ZipEntry corrupted compressedLength:$compressedLength consumed: $compressedConsumed needMore: ${super.needsInput()}")
                }
                super.setInput(ByteArray(1024))
                inputExhaustedOnce = true
            }
        }
        return inflated
    }
}
