/*
 * Models the sources an EPUB can be read from as sealed variants, each exposing a
 * WebtoonEPubStreamFile for seek, read, length and close. A SHA-256 fingerprint is computed lazily
 * by sampling bytes through that stream. equals and hashCode both use the fingerprint, so the
 * first comparison reads from the stream and then rewinds it to offset 0.
 */
package com.cymenix.android.compose.epubreader.model

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.security.MessageDigest

sealed class WebtoonEPubContentsFile {
    abstract val streamFile: WebtoonEPubStreamFile

    interface WebtoonEPubStreamFile {
        @Throws(IOException::class)
        fun close()

        fun seek(offset: Long)

        fun length(): Long

        fun read(byteArray: ByteArray, offset: Int, len: Int): Int
    }

    class JavaRandomAccessFile(
        val file: RandomAccessFile,
    ) : WebtoonEPubContentsFile() {
        override val streamFile: WebtoonEPubStreamFile = object : WebtoonEPubStreamFile {
            override fun seek(offset: Long) {
                file.seek(offset)
            }

            @Throws(IOException::class)
            override fun close() {
                file.close()
            }

            override fun length(): Long {
                return file.length()
            }

            override fun read(byteArray: ByteArray, offset: Int, len: Int): Int {
                return file.read(byteArray, offset, len)
            }
        }
    }

    /**
     * Reading streamFile before the private stream is assigned throws
     * UninitializedPropertyAccessException.
     */
    class JavaFile protected constructor() : WebtoonEPubContentsFile() {
        lateinit var file: File

        private lateinit var stream: WebtoonEPubStreamFile

        override val streamFile: WebtoonEPubStreamFile
            get() = stream
    }

    @ConsistentCopyVisibility
    data class CustomFile protected constructor(
        val file: WebtoonEPubStreamFile,
    ) : WebtoonEPubContentsFile() {
        private lateinit var stream: WebtoonEPubStreamFile

        override val streamFile: WebtoonEPubStreamFile
            get() = stream
    }

    /**
     * The buffer and position here are the state that JavaInputStreamStreamFile reads and moves.
     */
    class JavaInputStream protected constructor() : WebtoonEPubContentsFile() {
        lateinit var inputStream: InputStream
        lateinit var buffer: ByteArray
        var position: Int = 0

        private lateinit var stream: WebtoonEPubStreamFile

        override val streamFile: WebtoonEPubStreamFile
            get() = stream
    }

    /**
     * The fingerprint is computed once on first access, so later changes to the content do not
     * update it.
     */
    val fingerprint: String by lazy {
        computeFingerprint()
    }

    private fun computeFingerprint(): String {
        return try {
            val length = streamFile.length()
            val digest = MessageDigest.getInstance("SHA-256")

            // Files up to 1024 bytes are hashed whole.
            if (length <= 1024) {
                val buf = ByteArray(length.toInt())
                streamFile.seek(0)
                streamFile.read(buf, 0, buf.size)
                digest.update(buf)
            } else if (length <= 2 * 1024) {
                val buf = ByteArray(1024)
                streamFile.seek(0)
                streamFile.read(buf, 0, buf.size)
                digest.update(buf)

                val lenRemainder = (length - 1024).toInt()
                val lenBuf = ByteArray(lenRemainder)
                streamFile.seek(length - lenRemainder)
                streamFile.read(lenBuf, 0, lenBuf.size)
                digest.update(lenBuf)
            } else {
                val buf = ByteArray(1024)
                streamFile.seek(0)
                streamFile.read(buf, 0, buf.size)
                digest.update(buf)

                // middle chunk
                val midIndex = (length - 1024) / 2
                val midBuf = ByteArray(1024)
                streamFile.seek(midIndex)
                streamFile.read(midBuf, 0, midBuf.size)
                digest.update(midBuf)

                // last chunk
                val lastIndex = length - 1024
                val lastBuf = ByteArray(1024)
                streamFile.seek(lastIndex)
                streamFile.read(lastBuf, 0, lastBuf.size)
                digest.update(lastBuf)
            }

            // file size
            digest.update(ByteBuffer.allocate(8).putLong(length).array())

            val hash = digest.digest()
            // Yields 64 lowercase hex characters.
            hash.joinToString("") { "%02x".format(it) }
        } catch (e: IOException) {
            "closed_${System.identityHashCode(this)}"
        } finally {
            try {
                // Rewinds the stream so later readers start at the beginning; a failing seek is
                // ignored.
                streamFile.seek(0L)
            } catch (e: IOException) {
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any non-WebtoonEPubContentsFile yields null here, which never equals a String, so the
        // result is false.
        return (other as? WebtoonEPubContentsFile)?.fingerprint == this.fingerprint
    }

    override fun hashCode(): Int {
        return fingerprint.hashCode()
    }
}
