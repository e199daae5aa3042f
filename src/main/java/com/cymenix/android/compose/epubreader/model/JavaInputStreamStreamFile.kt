/*
 * Serves reads from an in-memory byte array held by the owner. The cursor lives in the owner's
 * position field, so seek and read share that state. The input stream is touched only by close.
 */
package com.cymenix.android.compose.epubreader.model

import java.io.IOException

class JavaInputStreamStreamFile : WebtoonEPubContentsFile.WebtoonEPubStreamFile {
    lateinit var owner: WebtoonEPubContentsFile.JavaInputStream

    @Throws(IOException::class)
    override fun close() {
        owner.inputStream.close()
    }

    override fun seek(offset: Long) {
        // Clamps the offset into 0..size: with a 10-byte buffer, seek(25) sets position 10 and
        // seek(-3) sets 0.
        owner.position =
            if (offset >= 0 && offset < owner.buffer.size) {
                offset.toInt()
            } else if (offset >= owner.buffer.size) {
                owner.buffer.size
            } else {
                0
            }
    }

    override fun length(): Long {
        return owner.buffer.size.toLong()
    }

    override fun read(byteArray: ByteArray, offset: Int, len: Int): Int {
        if (owner.position >= owner.buffer.size) {
            return -1
        }
        // Copies at most what remains: at position 8 of 10 with len 5, it copies 2 bytes and
        // returns 2.
        val readSize: Int = minOf(len, owner.buffer.size - owner.position)
        owner.buffer.copyInto(
            destination = byteArray,
            destinationOffset = offset,
            startIndex = owner.position,
            endIndex = owner.position + readSize,
        )
        owner.position += readSize
        return readSize
    }
}
