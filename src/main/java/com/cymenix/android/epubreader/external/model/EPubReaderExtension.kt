/*
 * Adapts java.io files to EPubReaderLoadFile. A RandomAccessFile is wrapped in an anonymous object
 * that forwards each call to it, and a File is first opened read-only and then wrapped the same
 * way.
 */
package com.cymenix.android.epubreader.external.model

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Each method delegates to the receiver through this@toEPubReaderLoadFile, so closing the adapter
 * closes the underlying RandomAccessFile.
 */
fun RandomAccessFile.toEPubReaderLoadFile(): EPubReaderLoadFile =
    object : EPubReaderLoadFile {
        @Throws(IOException::class)
        override fun seek(offset: Long) = this@toEPubReaderLoadFile.seek(offset)

        @Throws(IOException::class)
        override fun read(byteArray: ByteArray, offset: Int, len: Int): Int = this@toEPubReaderLoadFile.read(byteArray, offset, len)

        @Throws(IOException::class)
        override fun close() = this@toEPubReaderLoadFile.close()

        @Throws(IOException::class)
        override fun length(): Long = this@toEPubReaderLoadFile.length()
    }

/**
 * Mode "r" throws FileNotFoundException when the file cannot be opened for reading, and the caller
 * owns the returned handle and must close it.
 */
@Throws(FileNotFoundException::class)
fun File.toEPubReaderLoadFile(): EPubReaderLoadFile = RandomAccessFile(this, "r").toEPubReaderLoadFile()
