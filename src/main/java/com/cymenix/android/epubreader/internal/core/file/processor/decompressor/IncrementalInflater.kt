/*
 * Inflates a raw deflate stream stored at zipOffset in the archive; Inflater(true) expects no zlib
 * header. Compressed bytes are pulled on demand in chunks of up to 16,384 bytes. inflated and
 * consumed track the output produced and the input fed, and read stops once originalLength bytes
 * have come out.
 */
package com.cymenix.android.epubreader.internal.core.file.processor.decompressor

import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

internal class IncrementalInflater(
    private val zipFile: StreamReader,
    private val zipOffset: Int,
    private val compressedLength: Long,
    private val originalLength: Long,
) : Inflater(true) {
    private val input = ByteArray(16_384)
    private var inflated = 0
    private var consumed = 0
    private var providedDummyInput = false

    fun available(): Long = originalLength - inflated

    @Throws(DataFormatException::class, IOException::class)
    fun read(
        buffer: ByteArray?,
        offset: Int,
        length: Int,
    ): Int {
        var off = offset
        var len = length
        var result = 0
        while (inflated < originalLength && len > 0) {
            val load = super.inflate(buffer, off, len)
            off += load
            len -= load
            result += load
            inflated += load
            // Refills input whenever the inflater stalls, asks for more input or needs a
            // dictionary.
            if (load == 0 || super.needsInput() || super.needsDictionary()) {
                if (consumed < compressedLength) {
                    // For example, compressedLength 40000 with consumed 32768 gives a maxLoad of
                    // 7232.
                    val maxLoad = if (compressedLength - consumed < input.size) compressedLength - consumed else input.size.toLong()
                    val read = zipFile.read(input, zipOffset.toLong() + consumed, maxLoad)
                    consumed += read
                    super.setInput(input, 0, read)
                } else if (load == 0 && super.needsInput() && consumed >= compressedLength) {
                    // Once all compressed bytes are fed, one extra zero-filled 1024-byte input is
                    // supplied a single time, because a raw inflater can need input beyond the
                    // data to finish. A second stall of this kind throws.
                    if (!providedDummyInput) {
                        super.setInput(ByteArray(1024))
                        providedDummyInput = true
                    } else {
                        throw DataFormatException(
                            "ZipEntry corrupted compressedLength:$compressedLength consumed: $consumed needMore: ${super.needsInput()}",
                        )
                    }
                }
            }
        }
        return result
    }

    companion object
}
