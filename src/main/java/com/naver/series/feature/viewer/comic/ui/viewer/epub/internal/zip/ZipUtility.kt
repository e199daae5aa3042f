/*
 * Decodes little-endian ZIP integer fields. Masking each byte with 0xFF stops sign extension, so
 * readShort yields 0..65535 (bytes 0x34, 0x12 give 0x1234). readInt returns a signed Int.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.zip

class ZipUtility {
    private fun readByteShifted(bit: Byte, index: Int): Int {
        return bit.toInt().and(0xFF).shl(index)
    }

    fun readInt(buffer: ByteArray, offset: Int): Int {
        return readByteShifted(buffer[offset + 3], 24) or
                readByteShifted(buffer[offset + 2], 16) or
                readByteShifted(buffer[offset + 1], 8) or
                readByteShifted(buffer[offset], 0)
    }

    fun readShort(buffer: ByteArray, offset: Int): Int {
        return readByteShifted(buffer[offset + 1], 8) or readByteShifted(buffer[offset], 0)
    }
}
