package com.navercorp.ntracker.ntrackersdk.util

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.Deflater

object CompressionUtils {

    /**
     * Compress data by using deflate algorithm.
     *
     * @param data the data to compress
     * @return the compressed data
     */
    @Throws(IOException::class)
    fun compress(data: ByteArray): ByteArray {
        // The input length is only a starting capacity, and the stream grows if the output is
        // larger.
        val byteArrayOutputStream = ByteArrayOutputStream(data.size)
        val compressor = Deflater()
        compressor.setInput(data)
        // finish() must come before the loop, or finished() never becomes true and the loop does
        // not end.
        compressor.finish()

        val buf = ByteArray(1024 * 4)
        while (!compressor.finished()) {
            val count = compressor.deflate(buf)
            byteArrayOutputStream.write(buf, 0, count)
        }
        byteArrayOutputStream.close()
        // Releases the native memory held by the Deflater.
        compressor.end()

        return byteArrayOutputStream.toByteArray()
    }
}
