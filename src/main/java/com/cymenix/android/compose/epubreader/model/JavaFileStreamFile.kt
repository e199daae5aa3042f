/*
 * Adapts an open RandomAccessFile to the stream interface by passing each call straight through.
 * Both lateinit fields must be assigned before any method is called.
 */
package com.cymenix.android.compose.epubreader.model

import java.io.IOException
import java.io.RandomAccessFile

class JavaFileStreamFile : WebtoonEPubContentsFile.WebtoonEPubStreamFile {
    lateinit var file: RandomAccessFile
    lateinit var javaFile: WebtoonEPubContentsFile.JavaFile

    @Throws(IOException::class)
    override fun close() {
        file.close()
    }

    override fun seek(offset: Long) {
        file.seek(offset)
    }

    override fun length(): Long {
        // Length is read from the File held by javaFile, not from the opened RandomAccessFile.
        return javaFile.file.length()
    }

    override fun read(byteArray: ByteArray, offset: Int, len: Int): Int {
        return file.read(byteArray, offset, len)
    }

}
