/*
 * Decodes little-endian unsigned 16-bit and signed 32-bit integers from byte arrays, the byte
 * order ZIP headers use.
 */
package com.cymenix.android.epubreader.internal.core.file.processor.decompressor

import kotlin.jvm.JvmOverloads

internal class ZipUtility {
    /**
     * Masking after the shift removes the byte's sign extension. For example, byte -1 at index 8
     * gives 0xff00.
     */
    private fun shiftByte(
        bit: Byte,
        index: Int,
    ): Int = (bit.toInt() shl index) and (0xff shl index)

    @JvmOverloads
    fun makeInt(
        buffer: ByteArray,
        offset: Int = 0,
    ): Int {
        // The byte at offset+3 is the most significant, so bytes 01 02 03 04 yield 0x04030201.
        var result = shiftByte(buffer[offset + 3], 24)
        result = result or shiftByte(buffer[offset + 2], 16)
        result = result or shiftByte(buffer[offset + 1], 8)
        result = result or shiftByte(buffer[offset + 0], 0)
        return result
    }

    @JvmOverloads
    fun makeShortInt(
        buffer: ByteArray,
        offset: Int = 0,
    ): Int {
        var result = shiftByte(buffer[offset + 1], 8)
        result = result or shiftByte(buffer[offset + 0], 0)
        return result
    }
}
