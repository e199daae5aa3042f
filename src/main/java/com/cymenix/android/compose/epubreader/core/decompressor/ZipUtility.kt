package com.cymenix.android.compose.epubreader.core.decompressor

/**
 * A utility class to handle the zip files.
 */
internal class ZipUtility {
    /**
     * Masking keeps bytes unsigned, so 0xFF becomes 255, not -1. readInt16LE therefore always
     * gives 0 to 65535, while readInt32LE turns values of 2^31 or more negative.
     */
    private fun unsignedShifted(bit: Byte, index: Int): Int = (bit.toInt() and 0xFF) shl index

    /**
     * Reads 4 bytes from [buffer] to convert into Int object.
     * @param buffer The source byte array. The expected length is 4 at least.
     * @param offset The start offset to read.
     * @return Converted Int object.
     */
    fun readInt32LE(
        buffer: ByteArray,
        offset: Int
    ): Int = unsignedShifted(buffer[offset + 3], 24) or
            unsignedShifted(buffer[offset + 2], 16) or
            unsignedShifted(buffer[offset + 1], 8) or
            unsignedShifted(buffer[offset], 0)

    /**
     * Reads 2 bytes from [buffer] to convert into Int object.
     * @param buffer The source byte array. The expected length is 2 at least.
     * @param offset The start offset to read.
     * @return Converted Int object.
     */
    fun readInt16LE(
        buffer: ByteArray,
        offset: Int
    ): Int = unsignedShifted(buffer[offset + 1], 8) or
            unsignedShifted(buffer[offset], 0)
}
